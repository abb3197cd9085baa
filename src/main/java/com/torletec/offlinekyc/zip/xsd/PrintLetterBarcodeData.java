/*
 * Maps the attributes of a single PrintLetterBarcodeData XML element onto string fields through
 * Simple XML, and the element carries no children. Each field is bound by its annotation's
 * attribute name, and the getters and setters only read and write those fields. Values such as dob
 * or yob are not parsed, trimmed or validated and stay as raw text. Reading a document that lacks
 * the name attribute fails, while any other missing attribute leaves its field null.
 */
package com.torletec.offlinekyc.zip.xsd;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "PrintLetterBarcodeData")
public class PrintLetterBarcodeData {
    @Attribute(name = "co", required = false)
    private String co;

    @Attribute(name = "dist", required = false)
    private String dist;

    @Attribute(name = "dob", required = false)
    private String dob;

    @Attribute(name = "gender", required = false)
    private String gender;

    @Attribute(name = "house", required = false)
    private String house;

    @Attribute(name = "lm", required = false)
    private String lm;

    @Attribute(name = "loc", required = false)
    private String loc;

    /**
     * This is the only attribute marked required, so Simple XML rejects the whole element when
     * name is absent. Callers that build this class by reading XML can count on name being
     * non-null.
     */
    @Attribute(name = "name", required = true)
    private String name;

    @Attribute(name = "pc", required = false)
    private String pc;

    @Attribute(name = "po", required = false)
    private String po;

    @Attribute(name = "state", required = false)
    private String state;

    @Attribute(name = "street", required = false)
    private String street;

    @Attribute(name = "subdist", required = false)
    private String subdist;

    /**
     * uid is optional and kept as text, so leading zeros or any other formatting in the source
     * value are preserved.
     */
    @Attribute(name = "uid", required = false)
    private String uid;

    @Attribute(name = "vtc", required = false)
    private String vtc;

    /**
     * The XML attribute is yob while the field and accessors say yearOfBirth. Serialization
     * follows the annotation name, so XML produced from this object uses yob.
     */
    @Attribute(name = "yob", required = false)
    private String yearOfBirth;

    public String getCo() {
        return co;
    }

    public String getDist() {
        return dist;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getHouse() {
        return house;
    }

    public String getLm() {
        return lm;
    }

    public String getLoc() {
        return loc;
    }

    public String getName() {
        return name;
    }

    public String getPc() {
        return pc;
    }

    public String getPo() {
        return po;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getSubdist() {
        return subdist;
    }

    public String getUid() {
        return uid;
    }

    public String getVtc() {
        return vtc;
    }

    public String getYearOfBirth() {
        return yearOfBirth;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setLm(String lm) {
        this.lm = lm;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public void setPo(String po) {
        this.po = po;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setSubdist(String subdist) {
        this.subdist = subdist;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVtc(String vtc) {
        this.vtc = vtc;
    }

    public void setYearOfBirth(String yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }
}
