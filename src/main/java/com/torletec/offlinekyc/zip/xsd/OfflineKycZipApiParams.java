/*
 * Serializable settings passed as the API_PARAMS extra to DownloadKycZipAadhaarSiteActivity. That
 * activity finishes with INVALID_PARAMS when the server url or the token is null. From these
 * settings it reads the server url, the token and the site url for every Messages call. It also
 * reads the flags that decide whether a face check follows the download and whether the zip itself
 * is returned.
 */
package com.torletec.offlinekyc.zip.xsd;

import java.io.Serializable;

/**
 * Settings a screen hands to DownloadKycZipAadhaarSiteActivity in the "API_PARAMS" extra: the
 * licence key, token and server url of the KYC service, where to get the Aadhaar zip, what to
 * verify and which activity captures the face.
 */
public class OfflineKycZipApiParams implements Serializable {
    private boolean verifyPhoneNumber;
    /**
     * Face capture starts after the download only when faceCaptureActivityClass is also set. With
     * a null class the data is returned without any face check.
     */
    private boolean verifyPhoto;
    /**
     * When this is true, the zip contents and the share code are put into the returned
     * ECSZipKycData as the source data and its password.
     */
    private boolean sendSourceDataInResponse;
    private boolean useAadhaarWebsiteForDownload;
    private String licenseKey;
    /**
     * Required and passed to every Messages call, so a null value ends the activity with
     * INVALID_PARAMS.
     */
    private String token;
    /**
     * The base url of every Messages call, required in the same way as the token.
     */
    private String okycServerUrl;
    /**
     * Passed as the site url to each Messages call, and it is not checked for null.
     */
    private String aadhaarZipFileWebSiteUrl;
    /**
     * An Activity class that is started for a result. It must return the
     * FaceTrackerActivity.FACE_IMAGE_ID extra naming the IPCData entry that holds the captured
     * face bytes; otherwise the flow ends with FACE_CAPTURE_CANCELLED.
     */
    private Class<?> faceCaptureActivityClass;

    public boolean isVerifyPhoneNumber() {
        return verifyPhoneNumber;
    }

    public boolean isVerifyPhoto() {
        return verifyPhoto;
    }

    public boolean isSendSourceDataInResponse() {
        return sendSourceDataInResponse;
    }

    public boolean isUseAadhaarWebsiteForDownload() {
        return useAadhaarWebsiteForDownload;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public String getToken() {
        return token;
    }

    public String getOkycServerUrl() {
        return okycServerUrl;
    }

    public String getAadhaarZipFileWebSiteUrl() {
        return aadhaarZipFileWebSiteUrl;
    }

    public Class<?> getFaceCaptureActivityClass() {
        return faceCaptureActivityClass;
    }

    public void setVerifyPhoneNumber(boolean verifyPhoneNumber) {
        this.verifyPhoneNumber = verifyPhoneNumber;
    }

    public void setVerifyPhoto(boolean verifyPhoto) {
        this.verifyPhoto = verifyPhoto;
    }

    public void setSendSourceDataInResponse(boolean sendSourceDataInResponse) {
        this.sendSourceDataInResponse = sendSourceDataInResponse;
    }

    public void setUseAadhaarWebsiteForDownload(boolean useAadhaarWebsiteForDownload) {
        this.useAadhaarWebsiteForDownload = useAadhaarWebsiteForDownload;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOkycServerUrl(String okycServerUrl) {
        this.okycServerUrl = okycServerUrl;
    }

    public void setAadhaarZipFileWebSiteUrl(String aadhaarZipFileWebSiteUrl) {
        this.aadhaarZipFileWebSiteUrl = aadhaarZipFileWebSiteUrl;
    }

    public void setFaceCaptureActivityClass(Class<?> faceCaptureActivityClass) {
        this.faceCaptureActivityClass = faceCaptureActivityClass;
    }
}
