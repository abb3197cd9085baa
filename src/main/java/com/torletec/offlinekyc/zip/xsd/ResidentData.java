/*
 * Holds a resident's details as one ResidentData XML element in two shapes. Address parts, the
 * share code and the version sit as attributes on the element itself. Address, name, dob, gender,
 * the hashed email and mobile, photo, raw XML, reference number and timestamp are child elements.
 * Every value is a plain string with a plain getter and setter, so no hashing, decoding or date
 * parsing happens here. Reading fails unless both the Address and name child elements are present,
 * and all other members stay null when absent.
 */
package com.torletec.offlinekyc.zip.xsd;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ResidentData")
public class ResidentData {
    /**
     * Address is a required child element, so a ResidentData element without it cannot be read.
     * This single string sits alongside the separate house, street, vtc and other address
     * attributes rather than being built from them.
     */
    @Element(name = "Address", required = true)
    protected String address;

    @Attribute(name = "district", required = false)
    private String district;

    @Element(name = "Dob", required = false)
    protected String dob;

    @Element(name = "Gender", required = false)
    protected String gender;

    /**
     * The element names Email and Mobile do not match the field names hashedEmail and
     * hashedMobileNumber. The annotation names decide what is read and written.
     */
    @Element(name = "Email", required = false)
    protected String hashedEmail;

    @Element(name = "Mobile", required = false)
    protected String hashedMobileNumber;

    @Attribute(name = "house", required = false)
    private String house;

    /**
     * The field is spelled Landmark with a capital L. getLandmark and setLandmark are its
     * accessors, and the XML attribute stays landmark.
     */
    @Attribute(name = "landmark", required = false)
    private String Landmark;

    @Attribute(name = "location", required = false)
    private String location;

    /**
     * This element is required like Address, but its name is lowercase name. Simple XML matches
     * names case-sensitively, so a Name element would not satisfy it.
     */
    @Element(name = "name", required = true)
    protected String name;

    @Element(name = "Photo", required = false)
    protected String photo;

    @Attribute(name = "pincode", required = false)
    private String pincode;

    @Attribute(name = "po", required = false)
    private String postOffice;

    /**
     * RawXml is stored as a plain string, and nothing in this class parses its contents.
     */
    @Element(name = "RawXml", required = false)
    protected String rawXml;

    @Element(name = "ReferenceNumber", required = false)
    protected String referenceNumber;

    /**
     * shareCode and version are protected like the child-element fields, but unlike them they are
     * written as attributes of ResidentData.
     */
    @Attribute(name = "shareCode", required = false)
    protected String shareCode;

    @Attribute(name = "state", required = false)
    private String state;

    @Attribute(name = "street", required = false)
    private String street;

    @Attribute(name = "subdist", required = false)
    private String subDistrict;

    /**
     * The Timestamp text is kept raw, so any comparison or ordering by time has to parse it first.
     */
    @Element(name = "Timestamp", required = false)
    protected String timeStamp;

    @Attribute(name = "ver", required = false)
    protected String version;

    @Attribute(name = "vtc", required = false)
    private String vtc;

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getHashedEmail() {
        return hashedEmail;
    }

    public String getHashedMobileNumber() {
        return hashedMobileNumber;
    }

    public String getHouse() {
        return house;
    }

    public String getLandmark() {
        return Landmark;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPincode() {
        return pincode;
    }

    public String getPostOffice() {
        return postOffice;
    }

    public String getRawXml() {
        return rawXml;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getShareCode() {
        return shareCode;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getSubDistrict() {
        return subDistrict;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getVersion() {
        return version;
    }

    public String getVtc() {
        return vtc;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHashedEmail(String hashedEmail) {
        this.hashedEmail = hashedEmail;
    }

    public void setHashedMobileNumber(String hashedMobileNumber) {
        this.hashedMobileNumber = hashedMobileNumber;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setLandmark(String landmark) {
        Landmark = landmark;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPostOffice(String postOffice) {
        this.postOffice = postOffice;
    }

    public void setRawXml(String rawXml) {
        this.rawXml = rawXml;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setSubDistrict(String subDistrict) {
        this.subDistrict = subDistrict;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVtc(String vtc) {
        this.vtc = vtc;
    }
}
