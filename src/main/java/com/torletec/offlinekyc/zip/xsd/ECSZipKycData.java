package com.torletec.offlinekyc.zip.xsd;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ECSZipKycData")
public class ECSZipKycData implements Serializable {

    /**
     * This and the other byte[] elements are optional and stay null when absent. Callers must
     * check for null before reading the length or contents.
     */
    @Element(name = "FaceAuthImage", required=false)
    protected byte[] faceAuthImage;
    @Element(name = "EAadhaarImage", required=false)
    protected byte[] eAadhaarImage;
    @Element(name = "OtpAuthStatus", required=false)
    protected String otpAuthStatus;
    @Element(name = "MobileNumber", required=false)
    protected String MobileNumber;
    @Element(name = "MaskedAadhaarNumber", required=false)
    protected String maskedAadhaarNumber;
    @Element(name = "KycTimestamp", required=false)
    protected String kycTimestamp;
    @Element(name = "FaceAuthStatus", required=false)
    protected String faceAuthStatus;
    @Element(name = "FaceAuthScore", required=false)
    protected String faceAuthScore;
    @Element(name = "EmailId", required=false)
    protected String EmailId;
    /**
     * Primitive boolean, so an absent element leaves the default false, and "not present" reads
     * the same as "false". Changing to Boolean would let the getter return null.
     */
    @Element(name = "EmailHashVerified", required=false)
    protected boolean EmailHashVerified;
    @Element(name = "Dob", required=false)
    protected String dob;
    @Element(name = "CustomKycPdf", required=false)
    protected byte[] customKycPdf;
    @Element(name = "RawXml", required=false)
    protected String rawXml;
    @Element(name = "MaskedMobile", required=false)
    protected String maskedMobile;
    /**
     * Like EmailHashVerified, an absent element reads as false.
     */
    @Element(name = "MobileHashVerified", required=false)
    protected boolean MobileHashVerified;
    @Element(name = "MaskedEmail", required=false)
    protected String maskedEmail;
    @Element(name = "Photo", required=false)
    protected byte[] photo;
    /**
     * One of only two required elements. On read, Simple rejects a document with no Name element
     * rather than leaving the field null. On write, a null name makes serialization fail as well.
     */
    @Element(name = "Name", required = true)
    protected String name;
    /**
     * Address is required even though the structured address parts below (House, Street, Pincode
     * and the rest) are all optional. A document that carries only those parts and no Address
     * element is rejected.
     */
    @Element(name = "Address", required = true)
    protected String address;
    @Element(name = "TransactionReferenceNumber", required=false)
    protected String transactionReferenceNumber;
    @Element(name = "TransactionTimestamp", required=false)
    protected String transactionTimestamp;
    @Element(name = "Gender", required=false)
    protected String gender;
    @Element(name = "Version", required=false)
    protected String version;
    @Element(name = "SourceData", required=false)
    private byte[] sourceData;
    @Element(name = "SourceDataPassword", required=false)
    private String sourceDataPassword;

    /**
     * The address parts from here on are private, unlike the fields above. Subclasses reach them
     * only through the accessors.
     */
    @Element(name = "Landmark", required=false)
    private String Landmark;
    @Element(name = "Country", required=false)
    private String country;
    @Element(name = "Street", required=false)
    private String street;
    @Element(name = "Po", required=false)
    private String postOffice;
    @Element(name = "Vtc", required=false)
    private String vtc;
    @Element(name = "Careof", required=false)
    private String careOf;
    @Element(name = "State", required=false)
    private String state;
    @Element(name = "Subdist", required=false)
    private String subDistrict;
    @Element(name = "Location", required=false)
    private String location;
    @Element(name = "District", required=false)
    private String district;
    @Element(name = "Pincode", required=false)
    private String pincode;
    @Element(name = "House", required=false)
    private String house;

    public String getLandmark() {
        return Landmark;
    }

    public String getCountry() {
        return country;
    }

    public String getStreet() {
        return street;
    }

    public String getPostOffice() {
        return postOffice;
    }

    public String getVtc() {
        return vtc;
    }

    public String getCareOf() {
        return careOf;
    }

    public String getState() {
        return state;
    }

    public String getSubDistrict() {
        return subDistrict;
    }

    public String getLocation() {
        return location;
    }

    public String getDistrict() {
        return district;
    }

    public String getPincode() {
        return pincode;
    }

    public String getHouse() {
        return house;
    }

    public void setLandmark(String landmark) {
        this.Landmark = landmark;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setPostOffice(String postOffice) {
        this.postOffice = postOffice;
    }

    public void setVtc(String vtc) {
        this.vtc = vtc;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubDistrict(String subDistrict) {
        this.subDistrict = subDistrict;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    /**
     * Gets the value of the faceAuthImage property.
     *
     * @return possible object is
     * {@link byte[] }
     */
    public byte[] getFaceAuthImage() {
        // Returns the stored array, not a copy, and every byte[] getter here does the same.
        // Writing into the result changes this object's data, including what is serialized next.
        return faceAuthImage;
    }

    /**
     * Sets the value of the faceAuthImage property.
     *
     * @param value allowed object is
     *              {@link byte[]  }
     */
    public void setFaceAuthImage(byte[] value) {
        // Keeps a reference to the caller's array, as every byte[] setter here does. Later changes
        // the caller makes to that array show through in this object.
        this.faceAuthImage = value;
    }

    /**
     * Gets the value of the eAadhaarImage property.
     *
     * @return possible object is
     * {@link byte[] }
     */
    public byte[] geteAadhaarImage() {
        return eAadhaarImage;
    }

    /**
     * Sets the value of the eAadhaarImage property.
     *
     * @param value allowed object is
     *              {@link byte[] }
     */
    public void seteAadhaarImage(byte[] value) {
        this.eAadhaarImage = value;
    }

    /**
     * Gets the value of the otpAuthStatus property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOtpAuthStatus() {
        return otpAuthStatus;
    }

    /**
     * Sets the value of the otpAuthStatus property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOtpAuthStatus(String value) {
        this.otpAuthStatus = value;
    }


    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    /**
     * Gets the value of the maskedAadhaarNumber property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMaskedAadhaarNumber() {
        return maskedAadhaarNumber;
    }

    /**
     * Sets the value of the maskedAadhaarNumber property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMaskedAadhaarNumber(String value) {
        this.maskedAadhaarNumber = value;
    }

    /**
     * Gets the value of the kycTimestamp property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getKycTimestamp() {
        return kycTimestamp;
    }

    /**
     * Sets the value of the kycTimestamp property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setKycTimestamp(String value) {
        this.kycTimestamp = value;
    }

    /**
     * Gets the value of the faceAuthStatus property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFaceAuthStatus() {
        return faceAuthStatus;
    }

    /**
     * Sets the value of the faceAuthStatus property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFaceAuthStatus(String value) {
        this.faceAuthStatus = value;
    }

    /**
     * Gets the value of the faceAuthScore property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFaceAuthScore() {
        return faceAuthScore;
    }

    /**
     * Sets the value of the faceAuthScore property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFaceAuthScore(String value) {
        this.faceAuthScore = value;
    }

    /**
     * Gets the value of the emailId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    /**
     * Gets the value of the emailHashVerified property.
     *
     * @return possible object is
     * {@link boolean }
     */
    public boolean isEmailHashVerified() {
        return EmailHashVerified;
    }

    public void setEmailHashVerified(boolean emailHashVerified) {
        EmailHashVerified = emailHashVerified;
    }

    /**
     * Gets the value of the mobileHashVerified property.
     *
     * @return possible object is
     * {@link boolean }
     */
    public boolean isMobileHashVerified() {
        return MobileHashVerified;
    }

    public void setMobileHashVerified(boolean mobileHashVerified) {
        MobileHashVerified = mobileHashVerified;
    }

    /**
     * Gets the value of the dob property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDob() {
        return dob;
    }

    /**
     * Sets the value of the dob property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDob(String value) {
        this.dob = value;
    }

    /**
     * Gets the value of the customKycPdf property.
     *
     * @return possible object is
     * {@link byte[] }
     */
    public byte[] getCustomKycPdf() {
        return customKycPdf;
    }

    /**
     * Sets the value of the customKycPdf property.
     *
     * @param value allowed object is
     *              {@link byte[] }
     */
    public void setCustomKycPdf(byte[] value) {
        this.customKycPdf = value;
    }

    /**
     * Gets the value of the rawXml property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRawXml() {
        return rawXml;
    }

    /**
     * Sets the value of the rawXml property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRawXml(String value) {
        this.rawXml = value;
    }

    /**
     * Gets the value of the maskedMobile property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMaskedMobile() {
        return maskedMobile;
    }

    /**
     * Sets the value of the maskedMobile property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMaskedMobile(String value) {
        this.maskedMobile = value;
    }

    /**
     * Gets the value of the maskedEmail property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMaskedEmail() {
        return maskedEmail;
    }

    /**
     * Sets the value of the maskedEmail property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMaskedEmail(String value) {
        this.maskedEmail = value;
    }

    /**
     * Gets the value of the photo property.
     *
     * @return possible object is
     * {@link byte[] }
     */
    public byte[] getPhoto() {
        return photo;
    }

    /**
     * Sets the value of the photo property.
     *
     * @param value allowed object is
     *              {@link byte[] }
     */
    public void setPhoto(byte[] value) {
        this.photo = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the address property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Gets the value of the transactionReferenceNumber property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTransactionReferenceNumber() {
        return transactionReferenceNumber;
    }

    /**
     * Sets the value of the transactionReferenceNumber property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTransactionReferenceNumber(String value) {
        this.transactionReferenceNumber = value;
    }

    /**
     * Gets the value of the transactionTimestamp property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTransactionTimestamp() {
        return transactionTimestamp;
    }

    /**
     * Sets the value of the transactionTimestamp property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTransactionTimestamp(String value) {
        this.transactionTimestamp = value;
    }

    /**
     * Gets the value of the gender property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getGender() {
        return gender;
    }

    /**
     * Sets the value of the gender property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setGender(String value) {
        this.gender = value;
    }

    /**
     * Gets the value of the version property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the sourceData property.
     *
     * @return possible object is
     * {@link byte[] }
     */
    public byte[] getSourceData() {
        return sourceData;
    }

    /**
     * Sets the value of the sourceData property.
     *
     * @param value allowed object is
     *              {@link byte[] }
     */
    public void setSourceData(byte[] value) {
        this.sourceData = value;
    }

    /**
     * Gets the value of the sourceDataPassword property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSourceDataPassword() {
        return sourceDataPassword;
    }

    /**
     * Sets the value of the sourceDataPassword property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSourceDataPassword(String value) {
        this.sourceDataPassword = value;
    }

}
