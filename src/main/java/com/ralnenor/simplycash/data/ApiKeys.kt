/*
 * Collects string keys as compile-time constants on a companion object, so callers write a name
 * such as ApiKeys.EMAIL instead of repeating the literal. The class holds no state or behaviour.
 * Most values are camel-case forms of the constant name, but several differ. Keys match exactly,
 * so changing a value changes what every user writes or reads.
 */
package com.ralnenor.simplycash.data

class ApiKeys {

    companion object {

        /**
         * APPLICANT_TYPE_ID and APPLICANT_TYPE are two different keys.
         */
        const val APPLICANT_TYPE_ID = "applicantTypeId"

        const val STATE_ID = "stateId"

        const val PINCODE_ID = "pincodeId"

        const val COUNTRY_ID = "countryId"

        const val GENDER_ID = "genderId"

        const val TITLE_ID = "titleId"

        const val VTC_ID = "vtcId"

        const val DISTRICT_ID = "districtId"

        const val CITY_TALUKA_ID = "cityTalukaId"

        const val RESIDENTIAL_STATUS_ID = "residentialStatusId"

        const val APPLICANT_TYPE = "applicantType"

        const val TYPE_ID = "typeId"

        const val TITLE = "title"

        const val FIRST_NAME = "firstName"

        const val MIDDLE_NAME = "middleName"

        const val DATE_OF_BIRTH = "dateOfBirth"

        const val GENDER = "gender"

        const val HOUSE_NO = "houseNo"

        const val LOCALITY = "locality"

        const val STREET = "street"

        const val DISTRICT = "district"

        const val CITY_TALUKA = "cityTaluka"

        const val STATE = "state"

        const val COUNTRY = "country"

        const val RESIDENTIAL_STATUS = "residentialStatus"

        const val EMAIL = "email"

        const val MOBILE = "mobile"

        const val PRODUCT_ID = "productId"

        const val APPLICANT = "applicant"

        const val LAST_NAME = "lastName"

        /**
         * DOB and DATE_OF_BIRTH have different values and cannot stand in for each other.
         */
        const val DOB = "dob"

        const val ADDRESS = "address"

        const val LANDMARK = "landmark"

        /**
         * The value is the short form extn.
         */
        const val EXTENSION = "extn"

        /**
         * Capitalised, unlike the others, to match the standard HTTP Authorization header name.
         */
        const val AUTHORIZATION = "Authorization"

        const val LOAN_ENTITY_ID = "loanEntityId"

        const val DESCRIPTOR = "descriptor"

        /**
         * All lower case, not camel case like the other keys.
         */
        const val SUB_DISTRICT = "subdistrict"

        const val CARE_OF = "careOf"

        const val DOCUMENT_ID = "documentId"

        const val FILE = "file"

        const val JSON = "json"

        const val PHONE = "phone"

        const val SEND = "send"

        const val FILTER = "filter"

        const val SEARCH_QUERY = "searchQuery"

        const val TYPE = "type"

        const val MASTER_ID = "masterId"

        const val LIMIT = "limit"

        const val OFFSET = "offset"

        const val ID = "id"

        const val MODULE_ID = "moduleId"

        /**
         * The value is verifyProfile, even though the constant name differs.
         */
        const val VERIFIY_PROFILE = "verifyProfile"

        const val PASSWORD = "password"

        const val USERNAME = "username"

        const val SEND_URL = "sendUrl"

        const val APP_ID = "appId"

        const val OTP = "otp"

        const val SOURCE_ID = "sourceId"

        /**
         * MASTERS and MASTER_ID are separate keys.
         */
        const val MASTERS = "masters"

    }

}
