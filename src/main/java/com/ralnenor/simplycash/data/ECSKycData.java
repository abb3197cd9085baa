/*
 * Holds one KYC record that the Simple XML framework reads from or writes to a KycData element,
 * with one annotated field per child element and a plain getter and setter for each. Only Name and
 * Address are marked required, so any other element may be absent, and its field then stays null.
 * Serializable lets the whole record, byte arrays included, go through Java serialization.
 */
package com.ralnenor.simplycash.data;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The root element must be named KycData, not after the class, for Simple XML to accept the input.
 */
@Root(name = "KycData")
public class ECSKycData implements Serializable {
    /**
     * XML names come from each annotation, not from field names: renaming a field keeps the
     * format, but changing a name string stops existing XML from mapping to that field.
     */
    @Element(name = "FaceAuthImage", required = false)
    protected byte[] faceAuthImage;
    @Element(name = "Gender", required = false)
    protected String gender;
    @Element(name = "CustomKycPdf", required = false)
    protected byte[] customKycPdf;
    /**
     * This field alone starts with a capital letter, and getLandmark and setLandmark use that
     * exact spelling.
     */
    @Element(name = "Landmark", required = false)
    private String Landmark;
    @Element(name = "FaceAuthStatus", required = false)
    protected String faceAuthStatus;
    @Element(name = "EAadhaarImage", required = false)
    protected byte[] eAadhaarImage;
    @Element(name = "MaskedAadhaarNumber", required = false)
    protected String maskedAadhaarNumber;
    @Element(name = "Version", required = false)
    protected String version;
    @Element(name = "RawXml", required = false)
    protected String rawXml;
    /**
     * The short element name Po maps to postoffice, which the accessors spell as PostOffice.
     */
    @Element(name = "Po", required = false)
    private String postoffice;
    @Element(name = "MaskedEmail", required = false)
    protected String maskedEmail;
    @Element(name = "TransactionTimestamp", required = false)
    protected String transactionTimestamp;
    /**
     * The element Subdist maps to subDistrict.
     */
    @Element(name = "Subdist", required = false)
    private String subDistrict;
    @Element(name = "Dob", required = false)
    protected String dob;
    @Element(name = "Street", required = false)
    private String street;
    /**
     * With required = true, input that has no Name element makes Simple XML throw instead of
     * leaving the field null.
     */
    @Element(name = "Name", required = true)
    protected String name;
    @Element(name = "House", required = false)
    private String house;
    @Element(name = "OtpAuthStatus", required = false)
    protected String otpAuthStatus;
    @Element(name = "FaceAuthScore", required = false)
    protected String faceAuthScore;
    @Element(name = "VerifiedEmailId", required = false)
    protected String verifiedEmailId;
    @Element(name = "KycTimestamp", required = false)
    protected String kycTimestamp;
    @Element(name = "Vtc", required = false)
    private String vtc;
    @Element(name = "TransactionReferenceNumber", required = false)
    protected String transactionReferenceNumber;
    @Element(name = "VerifiedMobileNumber", required = false)
    protected String verifiedMobileNumber;
    /**
     * Address is the other required element besides Name, so input without it fails to read.
     */
    @Element(name = "Address", required = true)
    protected String address;
    @Element(name = "District", required = false)
    private String district;
    @Element(name = "Location", required = false)
    private String location;
    /**
     * These two element names start in lower case, unlike the rest, and the XML must match that
     * case exactly.
     */
    @Element(name = "sourceDataPassword", required = false)
    private String sourceDataPassword;
    @Element(name = "Country", required = false)
    private String country;
    @Element(name = "sourceData", required = false)
    private byte[] sourceData;
    /**
     * Photo is held as a String, while FaceAuthImage and EAadhaarImage are held as byte arrays.
     */
    @Element(name = "Photo", required = false)
    protected String photo;
    @Element(name = "MaskedMobile", required = false)
    protected String maskedMobile;
    /**
     * The element Careof maps to careOf.
     */
    @Element(name = "Careof", required = false)
    private String careOf;
    @Element(name = "Pincode", required = false)
    private String pincode;
    @Element(name = "State", required = false)
    private String state;

    public String getAddress() {
        return address;
    }

    public String getCareOf() {
        return careOf;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that writes into it changes this
     * record; the same holds for the other byte array getters.
     */
    public byte[] getCustomKycPdf() {
        return customKycPdf;
    }

    public String getDistrict() {
        return district;
    }

    public String getDob() {
        return dob;
    }

    public byte[] getFaceAuthImage() {
        return faceAuthImage;
    }

    /**
     * The score is kept as text, so any numeric parsing is left to callers.
     */
    public String getFaceAuthScore() {
        return faceAuthScore;
    }

    public String getFaceAuthStatus() {
        return faceAuthStatus;
    }

    public String getGender() {
        return gender;
    }

    public String getHouse() {
        return house;
    }

    public String getKycTimestamp() {
        return kycTimestamp;
    }

    public String getLandmark() {
        return Landmark;
    }

    public String getLocation() {
        return location;
    }

    public String getMaskedAadhaarNumber() {
        return maskedAadhaarNumber;
    }

    public String getMaskedEmail() {
        return maskedEmail;
    }

    public String getMaskedMobile() {
        return maskedMobile;
    }

    public String getName() {
        return name;
    }

    public String getOtpAuthStatus() {
        return otpAuthStatus;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPincode() {
        return pincode;
    }

    /**
     * Reads the field filled from the Po element.
     */
    public String getPostOffice() {
        return postoffice;
    }

    public String getRawXml() {
        return rawXml;
    }

    public byte[] getSourceData() {
        return sourceData;
    }

    /**
     * The password is an ordinary field, so it goes through XML and Java serialization like every
     * other field.
     */
    public String getSourceDataPassword() {
        return sourceDataPassword;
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

    public String getTransactionReferenceNumber() {
        return transactionReferenceNumber;
    }

    public String getTransactionTimestamp() {
        return transactionTimestamp;
    }

    public String getVerifiedEmailId() {
        return verifiedEmailId;
    }

    public String getVerifiedMobileNumber() {
        return verifiedMobileNumber;
    }

    public String getVersion() {
        return version;
    }

    public String getVtc() {
        return vtc;
    }

    /**
     * The lower-case e after get follows the field name eAadhaarImage, so callers must use this
     * exact spelling.
     */
    public byte[] geteAadhaarImage() {
        return eAadhaarImage;
    }

    /**
     * A null accepted here leaves the required Address element with no value.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Keeps the caller's array by reference, so later changes to it by the caller show in this
     * record.
     */
    public void setCustomKycPdf(byte[] customKycPdf) {
        this.customKycPdf = customKycPdf;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setFaceAuthImage(byte[] faceAuthImage) {
        this.faceAuthImage = faceAuthImage;
    }

    public void setFaceAuthScore(String faceAuthScore) {
        this.faceAuthScore = faceAuthScore;
    }

    public void setFaceAuthStatus(String faceAuthStatus) {
        this.faceAuthStatus = faceAuthStatus;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setKycTimestamp(String kycTimestamp) {
        this.kycTimestamp = kycTimestamp;
    }

    /**
     * The assignment needs no this prefix because the parameter landmark and the field Landmark
     * differ in case.
     */
    public void setLandmark(String landmark) {
        Landmark = landmark;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMaskedAadhaarNumber(String maskedAadhaarNumber) {
        this.maskedAadhaarNumber = maskedAadhaarNumber;
    }

    public void setMaskedEmail(String maskedEmail) {
        this.maskedEmail = maskedEmail;
    }

    public void setMaskedMobile(String maskedMobile) {
        this.maskedMobile = maskedMobile;
    }

    /**
     * Name is required on read, so a null here leaves the record without its one other required
     * value besides Address.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setOtpAuthStatus(String otpAuthStatus) {
        this.otpAuthStatus = otpAuthStatus;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    /**
     * Writes the field that is written out as the Po element.
     */
    public void setPostOffice(String postOffice) {
        this.postoffice = postOffice;
    }

    public void setRawXml(String rawXml) {
        this.rawXml = rawXml;
    }

    /**
     * Keeps the caller's array by reference, like the other byte array setters.
     */
    public void setSourceData(byte[] sourceData) {
        this.sourceData = sourceData;
    }

    public void setSourceDataPassword(String sourceDataPassword) {
        this.sourceDataPassword = sourceDataPassword;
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

    public void setTransactionReferenceNumber(String transactionReferenceNumber) {
        this.transactionReferenceNumber = transactionReferenceNumber;
    }

    public void setTransactionTimestamp(String transactionTimestamp) {
        this.transactionTimestamp = transactionTimestamp;
    }

    public void setVerifiedEmailId(String verifiedEmailId) {
        this.verifiedEmailId = verifiedEmailId;
    }

    public void setVerifiedMobileNumber(String verifiedMobileNumber) {
        this.verifiedMobileNumber = verifiedMobileNumber;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVtc(String vtc) {
        this.vtc = vtc;
    }

    /**
     * The setter follows the same lower-case e spelling as geteAadhaarImage.
     */
    public void seteAadhaarImage(byte[] eAadhaarImage) {
        this.eAadhaarImage = eAadhaarImage;
    }
}
