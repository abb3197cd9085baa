package com.torletec.offlinekyc.zip.xsd;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Root of the short Aadhaar QR code: u the masked Aadhaar number, n the name, g the gender, d the
 * date of birth, a the address and m the masked mobile number. Each getter returns null when the
 * code omits that attribute.
 */
@Root(name = "QPDB")
public class QPDB {
    @Attribute(name = "u", required = false)
    private String u;

    @Attribute(name = "n", required = false)
    private String n;

    @Attribute(name = "g", required = false)
    private String g;

    @Attribute(name = "d", required = false)
    private String d;

    @Attribute(name = "a", required = false)
    private String a;

    @Attribute(name = "m", required = false)
    private String m;

    public String getU() {
        return u;
    }

    public String getN() {
        return n;
    }

    public String getG() {
        return g;
    }

    public String getD() {
        return d;
    }

    public String getA() {
        return a;
    }

    public String getM() {
        return m;
    }
}
