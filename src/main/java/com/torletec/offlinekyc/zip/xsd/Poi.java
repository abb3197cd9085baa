/*
 * Binds the attributes of a Poi XML element, as nested under UidData, to five string fields. Every
 * attribute is optional, so a missing one leaves its field null rather than failing the read.
 */
package com.torletec.offlinekyc.zip.xsd;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Poi")
public class Poi {
    @Attribute(name = "dob", required = false)
    private String dob;

    /**
     * Field names differ from the XML here: attribute e fills emailHash and attribute m fills
     * mobileHash. Renaming a field does not change the XML, but changing the annotation name does.
     */
    @Attribute(name = "e", required = false)
    private String emailHash;

    @Attribute(name = "gender", required = false)
    private String gender;

    @Attribute(name = "m", required = false)
    private String mobileHash;

    @Attribute(name = "name", required = false)
    private String name;

    public String getDob() {
        return dob;
    }

    public String getEmailHash() {
        return emailHash;
    }

    public String getGender() {
        return gender;
    }

    public String getMobileHash() {
        return mobileHash;
    }

    public String getName() {
        return name;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmailHash(String emailHash) {
        this.emailHash = emailHash;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMobileHash(String mobileHash) {
        this.mobileHash = mobileHash;
    }

    public void setName(String name) {
        this.name = name;
    }
}
