package com.torletec.offlinekyc.xsd;

import java.io.StringWriter;

import org.simpleframework.xml.core.Persister;

/**
 * Turns the annotated request and response models into XML and back through Simple XML.
 */
public class XMLUtilities {

    /**
     * Writes the model as an XML document. Fails when a required field is null.
     */
    public static String getXML(Object object) throws Exception {
        StringWriter writer = new StringWriter();
        new Persister().write(object, writer);
        return writer.toString();
    }

    /**
     * Reads an XML document into a new instance of the given model class. Fails when the document
     * does not match the model.
     */
    public static Object parseXML(Class<?> type, String xml) throws Exception {
        return new Persister().read(type, xml);
    }
}
