/*
 * Gathers the string literals used as keys, header names and fixed code values into one companion
 * object, so other code can refer to each text by a constant name instead of retyping it. The
 * class holds no state and has no methods, so nothing depends on call order. Most entries are
 * const val and are inlined at compile time, while the first eleven are plain val properties read
 * through the companion at runtime. Values are not unique: some names share the same text, and
 * some texts differ only in letter case or word order, so callers must pick the constant whose
 * exact spelling is wanted.
 */
package com.ralnenor.simplycash.data.remote

/**
 * The class declares nothing outside its companion, so Kotlin code reads the values as
 * ApiFeilds.NAME and never needs an instance.
 */
class ApiFeilds {
    /**
     * From Java, the const entries appear as static fields on ApiFeilds, while the plain val
     * entries are reached through ApiFeilds.Companion getters.
     */
    companion object {
        /**
         * These eleven are ordinary val properties, not compile-time constants, so they cannot be
         * used as annotation arguments the way the const entries below can.
         */
        val LOAN_APP_TERMS = "loanAppTerms"
        val PAN_NUMBER = "panNumber"
        val DATA_PERMISSION_CONSENT = "data_permission_consent"
        val HFCL_PERMISSION_CONSENT = "hfcl_permission_consent"
        val AADHAAR_CONSENT = "aadhaar_consent"
        val MAILING_CONSENT = "mailing_address_consent"
        val KYC_TNC_1 = "kyc_tnc1"
        val KYC_TNC_2 = "kyc_tnc2"
        val KYC_TNC_3 = "kyc_tnc3"
        /**
         * Unlike its neighbours, this value begins with a capital letter; string keys compare
         * case-sensitively, so the capital matters.
         */
        val AADHAR_REFERENCE_ID = "AadharReferenceId"
        val BANK_ACC_IFSC_CONSENT = "bank_acc_ifsc_consent"
        /**
         * Const values are copied into each caller at compile time, so a caller built against an
         * older value keeps that older text until it is recompiled.
         */
        const val DOB = "dob"
        const val GENDER = "gender"

        /**
         * PAN and AADHAAR here are lowercase; the uppercase CAPITAL_PAN and CAPITAL_AADHAAR
         * entries further down are separate constants with different text.
         */
        const val PAN = "pan"
        const val AADHAAR = "aadhaar"
        const val SELFIE = "selfie"
        /**
         * RAW_RESPONSE and RAWRESPONSE are distinct texts, one snake_case and one camelCase, so
         * they cannot be swapped for each other.
         */
        const val RAW_RESPONSE = "raw_response"
        const val RAWRESPONSE = "rawResponse"

        /**
         * These four values start with a capital letter, unlike the camelCase keys around them.
         */
        const val OTHER = "Other"
        const val DIRECT = "Direct"
        const val INDIRECT = "Indirect"
        const val BOTH = "Both"
        const val APP_NAME = "app_name"
        const val APP_VERSION = "app_version"
        const val OS_VERSION = "os_version"
        const val APP_STORE = "appStore"
        const val PLATFORM = "Platform"
        /**
         * Authorization and Accept are standard HTTP header names; HTTP treats header names
         * case-insensitively, unlike JSON keys.
         */
        const val AUTHORIZATION = "Authorization"
        const val DEVICE_ID = "DeviceId"
        /**
         * WLH_APP_ID_Small and WLH_APP_ID differ only in the case of their first letter, so in any
         * case-sensitive comparison they are different keys.
         */
        const val WLH_APP_ID_Small = "wlhAppId"
        const val WLH_APP_ID = "WlhAppId"
        /**
         * The value is all uppercase, so it is not equal to a lowercase or mixed-case platform
         * string.
         */
        const val ANDROID = "ANDROID"
        const val GEOTAG_HEADER = "GeoTag"
        const val X_RESPONSE_TYPE = "X-Response-Type"
        const val ACCEPT_HEADER = "Accept"
        const val DEVICE = "device"
        const val BRAND = "brand"
        const val MANUFACTURER = "manufacturer"
        const val MODEL = "model"
        const val BUILD = "build"
        const val VERSION = "version"
        const val LOCATION = "location"
        const val IPADDRESS = "ipaddress"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val EVENTS = "events"
        const val EVENT = "event"
        /**
         * EVENT_MESSAGE has the same text as MESSAGE further down, so the two constants produce
         * identical keys, and editing one leaves the other unchanged.
         */
        const val EVENT_MESSAGE = "message"
        const val EVENT_VALUE = "eventValue"
        const val EVENT_TIME = "eventTime"
        const val EVENT_NAME = "eventName"
        const val SCREEN_NAME = "screenName"
        const val TASK = "task"
        const val ID = "id"
        const val LIMIT = "limit"
        const val OFFSET = "offset"
        /**
         * This lower-camel "deviceId" differs from DEVICE_ID above, whose text starts with a
         * capital letter.
         */
        const val dEVICE_ID = "deviceId"
        const val TOKEN = "token"
        const val QUERY = "query"
        const val FILTER = "filter"
        const val STATUS = "status"
        const val MODE = "mode"
        const val IMEINo = "imei"
        const val APPFLYERS_ID = "appsFlyerId"
        const val APPSFLYER_ADVERTISING_ID = "appsFlyerAdvertisingId"
        const val USER_ID = "userId"
        const val PRODUCT_ID = "productId"
        const val OFFER_ID = "offerId"
        const val APP_ID = "appId"
        const val APP_VERSION_ID = "appVersionId"
        /**
         * These uppercase codes are used exactly as written; for VERIFI_BANK the text is
         * "BANKASVERI", which differs from the constant name.
         */
        const val VALBEMEX = "VALBEMEX"
        const val ESIGNALLOWED = "ESIGNALLOWED"
        const val MANUALDECISION = "MANUALDECISION"
        const val VERIFI_BANK = "BANKASVERI"
        const val MASTERS = "masters"
        const val EADHAARIMAGE="eAadhaarImage"
        const val GENERATE_LIVENESS_SIGNED_URL="generateLivenessSignedURL"
        const val GENERATE_FACEMATCH_SIGNED_URL="generateFacematchSignedURL"
        const val LOOKUP = "lookup"
        const val KEY = "key"
        const val VALUE = "value"
        const val PRODUCT = "product"
        const val DATA = "data"
        const val JSON = "json"
        const val NAME = "name"
        const val FACEMATCH_CUTOFF = "facematch_cutoff"
        const val LIFECYCLESTATUS="lifeCycleStatus"
        const val MESSAGE = "message"
        const val TYPE = "type"
        const val CODE = "code"
        const val URL = "url"
        const val CHANNEL = "channel"
        const val SUBTYPE = "subType"
        const val DOCNAME= "docName"
        const val COMMENT = "comment"
        const val COMMENTS= "comments"

        const val EMAIL_CHANNEL_PROFILE="emailChannelProfile"
        const val PHONE_CHANNEL_PROFILE="phoneChannelProfile"

        const val MASTER_ID = "masterId"
        const val RELATION_TYPE_ID = "relationTypeId"
        const val EDUCATION_ID = "educationId"
        const val MARITALSTATUS_TYPE_ID = "maritalStatusId"
        const val OCCUPATION_TYPE_ID = "occupationTypeId"
        const val CITY_ID = "cityId"
        const val DISTRICT = "district"
        const val CITY_TALUKA = "cityTaluka"
        const val SUBDISTRICT = "subDistrict"
        const val STATE_ID="stateId"
        const val VTC_ID="vtcId"
        const val VTC="vtc"
        const val STATE = "state"
        const val COUNTRY = "country"
        const val POSTOFFICE="postoffice"
        const val IS_VISITED="isVisited"
        const val ADDRESSSAMEAS="addressSameAs"

        /**
         * The value is "languageId", whereas PREFERRED_SPOKEN_LANGUAGE_TYPE below is "language";
         * the two names differ only by the _ID suffix, but their texts differ more.
         */
        const val PREFERRED_SPOKEN_LANGUAGE_TYPE_ID = "languageId"
        const val RELATIONSHIP_TYPE_ID = "relationshipTypeId"
        const val ALIAS = "alias"

        const val FREE_CREDIT_REPORT = "creditReport"

        const val CHANNEL_TYPE = "channelType"
        const val CHANNEL_ID = "channelId"

        const val COMPANY = "company"
        const val BANK = "bank"
        const val BANK_ACCOUNT_INFO = "bankAccountInfo"
        const val PHOTO = "photo"
        const val PAYMENTID = "paymentId"
        const val BANK_ID = "bankId"
        const val BANK_NAME = "bankName"
        const val BRANCH = "branch"
        const val IFSC = "ifsc"
        /**
         * The name PDC_BANK and its text "karzaBank" do not match, so anything matching on text
         * must use the value and not the name.
         */
        const val PDC_BANK = "karzaBank"
        const val PDC_BANK_ID = "pdcBankId"
        const val PDC_MICR = "pdcMicr"
        const val PDC_BRANCHES = "pdcMicr"
        const val PDC_CITY = "pdcCity"
        const val PDC_CITY_ID = "pdcCityId"

        const val LOAN_ENTITY_ID = "loanEntityId"

        const val VOTERID = "voterId"
        const val DRIVINGLICENSENUMBER = "drivingLicenseNumber"

        const val CITY = "city"
        const val HOUSE = "house"
        const val STREET = "street"
        const val LANDMARK = "landmark"
        const val LOCALITY = "locality"
        const val ADDRESS = "address"
        const val ADDRESS_TYPE_ID = "addressTypeId"
        const val PINCODE = "pincode"
        const val PINCODE_ID = "pincodeId"
        /**
         * LOAN_OFFER_DETAILS and LOAN_DETAIL further down both hold "loanDetail", so either name
         * yields the same key.
         */
        const val LOAN_OFFER_DETAILS = "loanDetail"
        const val ROI = "roi"
        const val PROCESSING_FEE_RATE = "processingFeeRate"
        const val PROCESSING_FEE_AMOUNT = "processingFeeAmount"
        const val PROCESSING_FEE_TYPE = "processingFeeType"
        const val PROCE_FEE_AMOUNT = "procFeeAmount"
        const val TOTAL_REPAYMENT_AMOUNT = "totalRepaymentAmount"
        const val LOAN_AMOUNT = "loanAmount"
        const val EMI = "emi"
        const val LOAN_DETAIL = "loanDetail"
        const val TENURE = "tenure"
        const val APP_DETAILS = "appDetails"
        const val PHONE = "phone"
        /**
         * The dot in "ph.no" is part of the key text itself.
         */
        const val PH_NO = "ph.no"
        const val OTP = "otp"
        const val LOAN_OFFER_INFO = "loanOffer"
        const val OCCUPTATION = "occupation"
        const val INVOCATION_POINTS = "invocationPoint"
        const val OBNOVO = "OBNOVO"
        const val PINDROPADDRESS = "pinDropAddress"
        const val CAREOF = "careOf"
        const val INCOME_SLAB = "incomeSlab"
        const val EMAIL_OTP = "emailOtp"
        const val PHONE_OTP = "phoneOtp"

        const val NOMINEE_NAME = "nomineeName"
        const val NOMINEE_DOB = "nomineeDob"
        const val NOMINEE_RELATION_TYPE_ID = "nomineeRelationTypeId"
        const val NOMINEE_MOBILE = "nomineeMobile"

        const val INCOME_SLAB_ID = "incomeSlabId"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val MIDDLE_NAME = "middleName"
        const val FATHER_NAME = "fatherName"
        const val SPOUSE_NAME = "spouseName"
        const val GEO_LAT = "geoLat"
        const val GEO_LONG = "geoLong"

        /**
         * These uppercase codes stand apart from the camelCase field keys and are matched exactly
         * as written.
         */
        const val STAMPDUTY = "STAMPDUTY"
        const val TVR_CPV = "TVR_CPV"

        const val UPI_ID = "upiId"

        const val EMAIL = "email"
        const val EMAIL_ID = "emailId"
        const val PREFERRED_SPOKEN_LANGUAGE_TYPE = "language"
        const val OCCUPATION_TYPE = "occupationType"
        const val MARITAL_TYPE = "maritalStatus"
        const val EDUCATION = "education"
        const val APPLICANT = "applicant"

        const val IFSC_CODE = "ifscCode"
        const val ACCOUNT_NO = "accountNo"

        /**
         * MASKED is "maskedMobileNumber", while MASKEDMOBILE below is "maskedMobile"; these are
         * two different keys.
         */
        const val MASKED="maskedMobileNumber"
        const val DOCUMENT_ID = "docId"

        const val FACEAUTHIMAGE="faceAuthImage"
        const val FACEAUTHSCORE="faceAuthScore"
        const val FACEAUTHSTATUS="faceAuthStatus"
        const val MASKEDADHAARNUMBER="maskedAadhaarNumber"
        const val IDFACESTRING="idFaceString"

        const val KYCTYPE="kycType"
        const val KYCTIMESTAMP="kycTimestamp"

        /**
         * Like the other all-caps values in this object, this text is used exactly as written.
         */
        const val EMANDATEALLOWED="EMANDATEALLOWED"

        const val TXN_AMOUNT="txnAmount"

        const val LIVENESS_IMAGE = "liveness_image"

        const val RELATION_NAME = "relationName"
        const val COMPANY_OTHER = "companyOther"

        const val VERIFYBANKACC="VERIFYBANKACC"
        const val CURRENT_OCCUPATION_YEARS="currentOccupationYrs"
        const val CURRENT_OCCUPATION_MONTHS="currentOccupationMonths"
        const val PREV_OCCUPATION_YEARS="prevOccupationYrs"
        const val PREV_OCCUPATION_MONTHS="prevOccupationMonths"
        const val MONTHLY_NET_INCOME="monthlyNetIncome"

        const val OTPAUTHSTATUS="otpAuthStatus"
        const val MASKEDMOBILE="maskedMobile"
        const val MASKEDEMAIL="maskedEmail"

        const val EMPTYPEID="empTypeId"
        const val SALARIED="SALARIED"

        const val COMPANY_ID="companyId"
        const val ACTIVITY_ID="activityId"
        const val ACCOUNT_CATEGORY = "accountCategory"
        const val EMPLOYMENT_TYPE="employmentType"
        const val SERVICEPROVIDER="serviceProvider"
        const val RAWXML="rawXml"
        const val ENACH= "enach"
        /**
         * These are the uppercase counterparts of the lowercase aadhaar, pan and bank keys above;
         * because case differs, they never match those keys.
         */
        const val CAPITAL_AADHAAR="AADHAAR"
        const val CAPITAL_PAN="PAN"
        const val CAPITAL_SANCTION="SANCTION"
        const val CAPITAL_BANK="BANK"
        /**
         * VERIFIEDEMAILID and OFFICIAL_EMAIL_ID are separate keys from EMAIL and EMAIL_ID above.
         */
        const val VERIFIEDEMAILID="verifiedEmailId"
        const val OFFICIAL_EMAIL_ID="officialEmailId"
        const val VERIFIED_MOBILE_NUMBER="verifiedMobileNumber"
        const val ADDRESS_LINE_1="addressLine1"
        const val ADDRESS_LINE_2="addressLine2"
        const val IS_EULA_ACCEPTED="isEulaAccepted"
        const val REQUEST_DATE="requestDate"
        const val EXTERNAL_SEARCH = "externalSearch"
        const val ACCOUNT_HOLDER_NAME = "accountHolderName"
        const val ACCOUNT_NUMBER = "accountNumber"
        const val MOTHER_NAME = "motherName"
        const val IDENTITY = "identity"
        const val IDENTITY_NAME = "identityName"
        const val IDENTITY_VALUE = "identityValue"
        const val UI_MAP="uiMap"
        const val RELATIONSHIP_TYPE="relationshipType"
        const val FILTER_KEY="filterKey"
        const val IS_CONSENT_ACCEPTED="isConsentAccepted"
        const val RELATIONSHIP_TYPE_NAME="relationshipTypeName"

        const val PURPOSE_OF_LOAN="purposeOfLoan"
        const val PURPOSE_OF_LOAN_ID="purposeOfLoanId"
        const val PURPOSE_OF_LOAN_OTHER="purposeOfLoanOther"
        /**
         * PURPOSE_OF_LOAN_OTHER and PURPOSE_OF_LOAN_CUSTOM_TEXT use the same words in a different
         * order, "purposeOfLoanOther" against "otherPurposeOfLoan", so they are distinct keys.
         */
        const val PURPOSE_OF_LOAN_CUSTOM_TEXT="otherPurposeOfLoan"

        const val ISINSURANCEREJECTED="isInsuranceRejected"
        const val TRANSACTIONREFERENCENUMBER="transactionReferenceNumber"
        const val TRANSACTIONTIMESTAMP="transactionTimestamp"
        const val SOURCEDATA="sourceData"
        /**
         * Like the password key below it, this constant is only a key name; the value sent with it
         * comes from the caller.
         */
        const val SOURCEDATAPASSWORD="sourceDataPassword"
        const val SOURCE_ID="sourceId"
        const val PASSWORD="password"
        const val APPLICANT_ID="applicantId"
        const val APP_KEY="appKey"
        const val SOURCING_SYSTEM_ID="sourcingSystemId"
        const val OFFER_ACCEPTED="offerAccepted"
        /**
         * The name mentions an account number, but the text is "bankVerificationConsent"; go by
         * the text when matching.
         */
        const val ACCOUNT_NUMBER_CONSENT="bankVerificationConsent"
        const val IFSC_CONSENT="ifscConsent"
        const val CPV_ACTION="cpv_action"
        /**
         * The last entry; new constants can be added anywhere in the companion, because nothing
         * here depends on declaration order.
         */
        const val UNIQUE="unique"
    }
}
