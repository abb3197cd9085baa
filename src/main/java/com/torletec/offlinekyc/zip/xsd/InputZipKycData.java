/*
 * Plain Serializable holder for the resident's details read from the QR code, with no Simple XML
 * annotations, so it is not written as XML. Each number comes with an InfoType that says whether
 * it is given in full or masked. The validated flag records whether the details have been checked
 * against the zip. The class marks no field as required and checks no value.
 */
package com.torletec.offlinekyc.zip.xsd;

import java.io.Serializable;

/**
 * The resident's details as read from the Aadhaar QR code, before they are checked against the
 * zip file.
 */
public class InputZipKycData implements Serializable {

    /**
     * Whether a number is given in full or with most digits hidden.
     */
    public enum InfoType {
        /**
         * Masked means most digits are hidden, so only the visible ones can be compared.
         */
        Masked,
        Clear
    }

    /**
     * Stored exactly as read, and its length and digits are not checked here.
     */
    private String aadhaarNumber;
    /**
     * Meant to be set together with aadhaarNumber, but it is null until set, so readers must allow
     * for a missing type.
     */
    private InfoType aadhaarNumberType;
    /**
     * Stored exactly as read, and it may be masked according to mobileType.
     */
    private String mobileNumber;
    /**
     * Null until set, just like aadhaarNumberType.
     */
    private InfoType mobileType;
    private String name;
    /**
     * Kept as text in whatever form the QR code gives, with no date parsing here.
     */
    private String dateOfBirth;
    private String address;
    private String gender;
    private String pincode;
    /**
     * A new object starts with this false, and only setValidated(true) changes it.
     */
    private boolean validated;

    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    public InfoType getAadhaarNumberType() {
        return aadhaarNumberType;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public InfoType getMobileType() {
        return mobileType;
    }

    public String getName() {
        return name;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }

    public String getPincode() {
        return pincode;
    }

    public boolean isValidated() {
        return validated;
    }

    public void setAadhaarNumber(String aadhaarNumber) {
        this.aadhaarNumber = aadhaarNumber;
    }

    public void setAadhaarNumberType(InfoType aadhaarNumberType) {
        this.aadhaarNumberType = aadhaarNumberType;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMobileType(InfoType mobileType) {
        this.mobileType = mobileType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }
}
