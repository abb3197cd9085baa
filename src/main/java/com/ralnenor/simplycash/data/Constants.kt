/*
 * Holds the app's shared string and number constants in a companion object, so callers read them
 * as Constants.NAME without making an instance. Most are const vals, which the compiler inlines at
 * each use site. A few are plain vals read through the companion's getters. Two are vars that
 * every part of the process reads and writes as one shared state. The strings are user messages,
 * status values, analytics task and activity labels, screen names paired with number strings, and
 * event names with numeric prefixes or suffixes; because String equality in Kotlin is exact, case,
 * spaces and punctuation in each value matter.
 */
package com.ralnenor.simplycash.data

/**
 * The class has no instance state; the companion object carries every member, so creating an
 * instance of Constants gives access to nothing beyond what Constants.NAME already gives.
 */
class Constants {
    companion object {
        const val PAN = "pan"
        /**
         * RETRY and RETRYNew differ only by the case of the first letter, so an == comparison
         * against "retry" never matches "Retry"; equalsIgnoreCase-style matching would treat them
         * as one value.
         */
        const val RETRY = "retry"
        const val RETRYNew = "Retry"
        const val REJECTED_STATUS = "rejected"
        /**
         * SUCCESS is capitalised while FAILED is lower case, and FAILURE further down is a
         * separate capitalised value, so code testing for a failure must pick the constant whose
         * exact text it expects.
         */
        const val SUCCESS = "Success"
        const val FAILED = "failed"
        /**
         * These message strings are plain text with no placeholders, so they are shown or compared
         * exactly as written, including the space before each exclamation mark.
         */
        const val EMPTY_DATA_ERROR = "Cannot be empty !"
        const val INVALID_MOBILE_NUMBER = "Invalid Mobile Number"
        const val INVALID_EMAIL_ADDRESS = "Invalid Email Address"
        const val SOMETHING_WENT_WRONG = "Something went wrong !,please try again"
        const val UNAUTHORIZED = "Unauthorized"
        const val USER_CANCELED_LOAN = "User has cancelled loan"
        const val APPLY_LOAN_REJECTED =
            "You cannot apply for a new loan since you already have an active or recently rejected loan."
        const val LOAN_APP_SUCCESSFULLY_CANCELED = "Loan application cancelled successfully"
        /**
         * DEFAULT_SANCTION is a String, not a number; arithmetic needs a conversion first, for
         * example "12".toInt() gives 12, and a non-numeric edit to this value would make such a
         * conversion throw.
         */
        const val DEFAULT_SANCTION = "12"

        /**
         * The sort-order and client labels are capitalised words, so a match against "descending"
         * in lower case fails.
         */
        const val DESCENDING = "Descending"
        const val ASCENDING = "Ascending"
        const val CLIENT = "Client"

        //API name
        const val API_SIGNATURE = "APP_SIGN"
        const val API_BASE = "BASE_URL"

        // firebase onboarding events
        const val ERROR = "error"

        /** ---------- STEP 1 Registration ---------- **/
        const val REGISTRATION_COMPLETED = "7_REGISTRATION_COMPLETED"
        /**
         * The numeric prefixes do not follow declaration order: the completed event at 7_ is
         * declared before the 1_, 5_, 2_ and 6_ events, so declaration order tells nothing about
         * the prefix order.
         */
        const val REGISTRATION_EMAIL_ENTERED = "1_REGISTRATION_EMAIL_ENTERED"
        const val REGISTRATION_EMAIL_OTP_FAILED = "5_REGISTRATION_EMAIL_OTP_FAILED"
        const val REGISTRATION_MOBILE_ENTERED = "2_REGISTRATION_MOBILE_ENTERED"
        const val REGISTRATION_MOBILE_OTP_FAILED = "6_REGISTRATION_MOBILE_OTP_FAILED"

        //screen
        const val REGISTRATION_SCREEN = "1_ON_REGISTRATION_SCREEN"
        /**
         * REGISTRATION_COMPLETED_SCREEN and REGISTRATION_COMPLETED share the text after the prefix
         * and differ only in 2_ versus 7_, so the two values are never equal.
         */
        const val REGISTRATION_COMPLETED_SCREEN = "2_REGISTRATION_COMPLETED"

        /** ---------- STEP 2 Sign in/up ---------- **/
        const val MOBILE_OTP_ENTERED = "4_MOBILE_OTP_ENTERED"
        const val EMAIL_OTP_ENTERED = "3_EMAIL_OTP_ENTERED"

        //screen
        const val ON_LOGIN_SCREEN = "8_ON_LOGIN_SCREEN"
        /**
         * ON_LOGIN_SCREEN above and LOGIN_SCREEN further down hold the same "8_ON_LOGIN_SCREEN"
         * text, so either constant matches the other.
         */
        const val LOGIN_COMPLETED = "11_LOGIN_COMPLETED"

        /** ---------- STEP 3 Sign in/up ---------- **/
        const val SIGNIN_COMPLETED = "9_SIGNIN_COMPLETED"
        /**
         * SIGNIN_COMPLETED and LOGIN_OTP_TIMED_OUT both start with 9_. Sorting these values as
         * text is also not numeric: "10_LOGIN_OTP_MISSMATCH" sorts before "9_SIGNIN_COMPLETED"
         * because the character 1 comes before 9.
         */
        const val LOGIN_OTP_TIMED_OUT = "9_LOGIN_OTP_TIMED_OUT"
        const val LOGIN_OTP_MISSMATCH = "10_LOGIN_OTP_MISSMATCH"

        /** ---------- STEP 3 Check Eligibility ---------- **/
        const val PINCODE_NOT_SERVICABLE = "33_PINCODE_NOT_SERVICEABLE"
        /**
         * PINCODE_NOT_SERVICABLE here and NOT_SERVICABLE_PINCODE further down differ in prefix and
         * in the spelling of SERVICEABLE, so they are two distinct strings.
         */
        const val UNSERVICEABLE_REJECT = "34_UNSERVICEABLE_REJECT"


        //screen
        const val LOGIN_SCREEN = "8_ON_LOGIN_SCREEN"

        //Analytics naming conventions
        const val ANALYTICS_TASK_KYC = "KYC"
        /**
         * Task labels mix case and may contain spaces, such as "Loan Confirmation", unlike the
         * upper-case underscore style of the activity labels below.
         */
        const val ANALYTICS_TASK_EKYC = "EKYC"
        const val ANALYTICS_TASK_OFFERLIST = "OfferList"
        const val ANALYTICS_TASK_POST_SANCTION_OFFER = "POST_SACTION_OFFER"
        const val ANALYTICS_TASK_LOAN_CONFIRMATION = "Loan Confirmation"
        const val ANALYTICS_TASK_APPLY_LOAN = "Apply for loan"
        const val ANALYTICS_TASK_BANK = "Bank"
        const val ANALYTICS_TASK_ALNOTRO_SUBMIT = "Alnotro Submit"
        const val ANALYTICS_TASK_LOAN_DETAILS = "Active Loan Details"

        //BANKSTATEMENT
        const val ANALYTICS_TASK_BANK_STATEMENT_VERI_MODE = "Statement_Verification"
        /**
         * The bank statement task pair differs only by the _Status suffix, so a startsWith check
         * on the first value also matches the second.
         */
        const val ANALYTICS_TASK_BANK_STATEMENT_VERI_MODE_STATUS = "Statement_Verification_Status"

        //VALBEMEX
        const val ANALYTICS_TASK_VALBEMEX = "e-Mandate"

        //EDOCUMENT
        const val ANALYTICS_TASK_EDOCUMENT = "eDocument"

        //ALERT
        const val ANALYTICS_TASK_ALERT = "Alert"

        //Remarks naming conventions
        const val ANALYTICS_ACTIVITY_INITITAE_AADHAAR = "INITIATE_AADHAAR"
        /**
         * Activity labels are upper case with underscores, but "ACTIVE LOAN DETAILS" further down
         * uses spaces instead.
         */
        const val ANALYTICS_ACTIVITY_AADHAAR_VID = "AADHAAR_VID"
        const val ANALYTICS__ACTIVITY_AADHAAR_COMPLETED = "AADHAAR_COMPLETED"
        const val ANALYTICS__ACTIVITY_OFFER_SELECTION = "OFFER_SELECTION"
        const val ANALYTICS__ACTIVITY_ALNOTRO_SUBMIT = "ALNOTRO_SUBMIT"
        const val ANALYTICS__ACTIVITY_ALNOTRO_DECISION = "ALNOTRO_DECISION"

        const val ANALYTICS_ACTIIVITY_APPLY_LOAN = "APPLY_LOAN"
        const val ANALYTICS__ACTIVITY_EDOCUMENT_COMPLETED = "EDOCUMENT_COMPLETED"
        const val ANALYTICS__ACTIVITY_EDOCUMENT = "INITIATE_EDOCUMENT"
        const val ANALYTICS__ACTIVITY_ESIGN = "INITIATE_EDOCUMENT"

        //Bank Details
        const val ANALYTICS__ACTIVITY_BANK_DETAILS = "BANK_DETAILS"
        const val ANALYTICS__ACTIVITY_BANK_DETAILS_COMPLETED = "BANK_VERIFICATION_COMPLETED"
        const val ANALYTICS__ACTIVITY_VALBEMEX = "INITIATE_VALBEMEX"
        const val ANALYTICS__ACTIVITY_VALBEMEX_COMPLETED = "VALBEMEX_COMPLETED"
        /**
         * The three VALBEMEX activity values share the VALBEMEX prefix apart from the first, which
         * begins with INITIATE_.
         */
        const val ANALYTICS__ACTIVITY_VALBEMEX_ALLOWED = "VALBEMEX_ALLOWED"

        const val ANALYTICS_ACTIVITY_APP_PERMISSIONS_DIFF_USER_SAME_DEVICE = "DEVICE_ALREADY_USED"
        const val ANALYTICS_ACTIVITY_APP_PERMISSIONS = "APP_PERMISSION"
        const val ANALYTICS_ACTIVITY_ACTIVE_LOAN_DETAILS = "ACTIVE LOAN DETAILS"
        const val ANALYTICS__ACTIVITY_ACCEPT_TnC = "ACCEPT_T_C"

        const val ANALYTICS__ACTIVITY_LOAN_CONFIRMATION = "LOAN_CONFIRMATION"
        /**
         * LOAN_CONFIRMATION is a prefix of both the POLL and DETAILS values, so a prefix match
         * would hit all three.
         */
        const val ANALYTICS__ACTIVITY_LOAN_CONFIRMATION_POLL = "LOAN_CONFIRMATION_POLL"
        const val ANALYTICS__ACTIVITY_LOAN_CONFIRMATION_DETAILS = "LOAN_CONFIRMATION_DETAILS"

        const val ANALYTICS__ACTIVITY_PERSONAL_DETAILS = "PERSONAL_DETAILS"
        const val ANALYTICS__ACTIVITY_OTHER_DETAILS = "OTHER_DETAILS"
        const val ANALYTICS__ACTIVITY_PAN_VERIFICATION = "PAN_VERIFICATION"

        /**
         * START and END form a pair of event labels, each a single upper-case word.
         */
        const val ANALYTICS__EVENT_START = "START"
        const val ANALYTICS__EVENT_END = "END"
        //Analytics naming conventions end

        //UI_MAP SCREEN_NAMES

        const val UI_MAP_SCREEN_APPLY_FOR_LOAN = "APPLY FOR LOAN"
        /**
         * Each UI map screen has a name string and, for most, a companion NUMBER string. Numbers
         * are Strings, so "9" compared with "10" as text puts "10" first. Among the shown NUMBER
         * constants no value repeats, and 2, 7, 16 and 26 do not appear.
         */
        const val UI_MAP_SCREEN_APPLY_FOR_LOAN_NUMBER = "1"

        const val UI_MAP_SCREEN_INITIATE_KYC = "INITIATE KYC"
        /**
         * UI_MAP_SCREEN_INITIATE_KYC has no NUMBER partner, while the KYC TnC screen declared
         * after it is paired with "3".
         */
        const val UI_MAP_SCREEN_INITIATE_KYC_NEW = "KYC TnC"
        const val UI_MAP_SCREEN_INITIATE_KYC_NEW_NUMBER = "3"
        const val UI_MAP_SCREEN_PERSONAL_DETAILS = "PERSONAL DETAILS"
        const val UI_MAP_SCREEN_PERSONAL_DETAILS_NUMBER = "4"
        const val UI_MAP_SCREEN_OTHER_DETAILS = "OTHER DETAILS"
        const val UI_MAP_SCREEN_OTHER_DETAILS_NUMBER = "5"
        const val UI_MAP_SCREEN_ALNOTRO_SUBMIT = "ALNOTRO SUBMIT"
        const val UI_MAP_SCREEN_ALNOTRO_SUBMIT_NUMBER = "6"

        const val UI_MAP_SCREEN_ALNOTRO_SUBMIT_STATUS_CHECK =
            "ALNOTRO SUBMIT STATUS CHECK"
        /**
         * The status-check screen is numbered 9 but declared before the bank details screen
         * numbered 8, so numbers do not follow declaration order here either.
         */
        const val UI_MAP_SCREEN_ALNOTRO_SUBMIT_STATUS_CHECK_NUMBER = "9"
        const val UI_MAP_SCREEN_BANK_DETAILS = "BANK DETAILS"
        const val UI_MAP_SCREEN_BANK_DETAILS_NUMBER = "8"
        const val UI_MAP_SCREEN_BANK_DETAILS_STATUS = "BANK VERIFICATION STATUS"
        const val UI_MAP_SCREEN_BANK_DETAILS_STATUS_NUMBER = "10"

        const val UI_MAP_SCREEN_VALBEMEX_VERIFICATION = "VALBEMEX STATUS"
        const val UI_MAP_SCREEN_VALBEMEX_VERIFICATION_NUMBER = "12"
        const val UI_MAP_SCREEN_VALBEMEX = "INITIATE VALBEMEX"
        const val UI_MAP_SCREEN_VALBEMEX_NUMBER = "11"
        const val UI_MAP_SCREEN_VALBEMEX_COMPLETED = "VALBEMEX COMPLETED"
        const val UI_MAP_SCREEN_VALBEMEX_ALLOWED = "VALBEMEX ALLOWED CHECK"
        /**
         * The VALBEMEX COMPLETED name above has no NUMBER partner, while the ALLOWED CHECK screen
         * is numbered 18.
         */
        const val UI_MAP_SCREEN_VALBEMEX_ALLOWED_NUMBER = "18"

        /**
         * ESIGN has no NUMBER partner, and UI_MAP_SCREEN_GARREMEX_ESIGN_NUMBER further down has no
         * name partner.
         */
        const val UI_MAP_SCREEN_ESIGN = "ESIGN"
        const val UI_MAP_SCREEN_EDOCUMENT = "INITIATE EDOCUMENT"
        const val UI_MAP_SCREEN_EDOCUMENT_NUMBER = "13"
        const val UI_MAP_SCREEN_EDOCUMENT_COMPLETE = "EDOCUMENT COMPLETE"
        const val UI_MAP_SCREEN_EDOCUMENT_COMPLETE_NUMBER = "14"

        const val UI_MAP_SCREEN_BANK_ACCOUNT_DETAILS = "BANK ACCOUNT DETAILS"
        /**
         * Bank account details takes "34", next to "35" for the bank account poll at the end of
         * this group.
         */
        const val UI_MAP_SCREEN_BANK_ACCOUNT_DETAILS_NUMBER = "34"

        const val UI_MAP_SCREEN_BANK_VERIFICATION_NAME_MATCH =
            "BANK VERI NAME MATCH POLL"
        const val UI_MAP_SCREEN_BANK_VERIFICATION_NAME_MATCH_NUMBER = "25"

        /**
         * This value and the statement status value below begin with a space, which is part of the
         * string; a trimmed "BANK STATEMENT VERI MODE" is not equal to it.
         */
        const val UI_MAP_SCREEN_BANK_STATEMENT_VERI_MODE =
            " BANK STATEMENT VERI MODE"
        const val UI_MAP_SCREEN_BANK_STATEMENT_VERI_MODE_NUMBER = "19"

        const val UI_MAP_SCREEN_BANK_STATEMENT_VERI_STATUS =
            " BANK STATEMENT VERI STATUS"
        const val UI_MAP_SCREEN_BANK_STATEMENT_VERI_STATUS_NUMBER = "20"
        //Screens start from 21

        const val UI_MAP_SCREEN_POST_SANCTION_OFFER = " POST SANCTION OFFER"
        /**
         * The post-sanction offer name also begins with a space, so exact comparisons must keep
         * it.
         */
        const val UI_MAP_SCREEN_POST_SANCTION_OFFER_NUMBER = "21"
        const val UI_MAP_SCREEN_INSURANCE_DETAILS = "INSURANCE DETAILS"
        const val UI_MAP_SCREEN_INSURANCE_DETAILS_NUMBER = "22"
        const val UI_MAP_SCREEN_GARREMEX_ESIGN_NUMBER = "23"
        const val UI_MAP_SCREEN_LOAN_CONFIRMATION_POLL = "LOAN CONFIRMATION POLL"
        /**
         * The NUMBER constant for the loan confirmation poll uses STATUS in its name while the
         * name constant uses POLL, so the pair is linked only by position in this file.
         */
        const val UI_MAP_SCREEN_LOAN_CONFIRMATION_STATUS_NUMBER = "24"
        const val UI_MAP_SCREEN_LOAN_CONFIRMATION = "LOAN CONFIRMATION"
        const val UI_MAP_SCREEN_LOAN_CONFIRMATION_NUMBER = "15"
        const val UI_MAP_SCREEN_LOAN_DETAILS_CONFIRMATION = "CONFIRM DETAILS"
        const val UI_MAP_SCREEN_AADHAAR_VID = "AADHAAR VID"
        const val UI_MAP_SCREEN_TORVOLIN_KYC = "TORVOLIN KYC"
        const val UI_MAP_SCREEN_AADHAR_VERIFICATION = "AADHAAR VERIFICATION"
        const val UI_MAP_SCREEN_PROFILE_PERMISSION_NUMBER = "17"
        const val UI_MAP_SCREEN_PROFILE_PERMISSION = "PROFILE PERMISSION"
        const val UI_MAP_SCREEN_LIVENESS_GUIDELINES = "LIVENESS GUIDELINES"
        const val UI_MAP_SCREEN_LIVENESS_GUIDELINES_NUMBER = "28"
        const val UI_MAP_SCREEN_IDENTITY_DETAILS = "IDENTITY DETAILS"
        const val UI_MAP_SCREEN_IDENTITY_DETAILS_NUMBER = "27"
        const val UI_MAP_SCREEN_STAMP_DUTY_POLL = "STAMP DUTY POLL"
        const val UI_MAP_SCREEN_STAMP_DUTY_POLL_NUMBER = "33"
        const val UI_MAP_SCREEN_WORK_DETAILS = "WORK DETAILS"
        const val UI_MAP_SCREEN_WORK_DETAILS_NUMBER = "29"
        const val UI_MAP_SCREEN_OFFICE_ADDRESS = "OFFICE ADDRESS"
        const val UI_MAP_SCREEN_OFFICE_ADDRESS_NUMBER = "30"
        const val UI_MAP_SCREEN_TVR_CPV = "TVR CPV STATUS CHECK"
        const val UI_MAP_SCREEN_TVR_CPV_NUMBER = "31"
        /**
         * LOAN_APPROVED uses an underscore where the other screen names use spaces, and it has no
         * NUMBER partner.
         */
        const val UI_MAP_SCREEN_LOAN_APPROVED = "LOAN_APPROVED"
        const val UI_MAP_SCREEN_INITIATE_TORVOLIN_NUMBER = "32"
        const val UI_MAP_SCREEN_NEW_BANK_ACCOUNT_POLL_NUMBER = "35"
        const val UI_MAP_SCREEN_NEW_BANK_ACCOUNT = "BANK ACCOUNT POLL"


        /**
         * UI_MAP_IN_PROGRESS holds the same "In-Progress" text as IN_PROGESS_LOAN_APP below, so a
         * status from either group compares equal to both constants.
         */
        const val UI_MAP_IN_PROGRESS = "In-Progress"
        const val UI_MAP_NOT_STARTED = "Not-Started"
        const val UI_MAP_COMPLETED = "Completed"


        // Loan Status
        const val ACCEPTED = "Accepted"
        /**
         * Loan status values are capitalised words with hyphens where needed, such as
         * "Not-Initiated" and "Document-Retry".
         */
        const val ACTIVE_LOAN_APP = "Active"
        const val REJECTED = "Rejected"
        const val CLOSED_LOAN_APP = "Closed"
        const val IN_PROGESS_LOAN_APP = "In-Progress"
        const val NOT_INITIATED = "Not-Initiated"
        const val DOCUMENT_RETRY = "Document-Retry"
        const val FAILURE = "Failure"
        /**
         * LOAN_DISBURSED contains a space and LOANDISBURSED does not, so each matches only its own
         * form of the text.
         */
        const val LOAN_DISBURSED = "LOAN DISBURSED"
        const val LOANDISBURSED = "LOANDISBURSED"
        const val LOAN_DISBURSMENT_INITIATED = "LoanDisbursmentInitiated"

        /**
         * The statement upload values carry prefixes 41, 42 and 43, declared in the order 42, 41,
         * 43.
         */
        const val STATEMENT_UPLOAD_FAILED = "42_STATEMENT_UPLOAD_FAILED"
        const val STATEMENT_UPLOAD_SCREEN = "41_ON_STATEMENT_UPLOAD_OPTION"
        const val STATEMENT_UPLOAD_SUCCESS = "43_STATEMENT_UPLOAD_SUCCESS"
        const val SERVICABLE_PINCODE = "13_PINCODE_SERVICABLE"
        const val NOT_SERVICABLE_PINCODE = "14_PINCODE_NOT_SERVICABLE"
        const val PIN_CODE_ENTERED = "12_PINCODE_ENTERED"

        const val EXITED_APP_ON_APPLY_FOR_LOAN = "16_APPLY_FOR_LOAN_EXITED_APP"

        // Loan Details from API
        const val CONDITIONALLY_APPROVED_SCREEN = "44.1_CONDITIONALLY_APPROVED"
        /**
         * LOAN_REJECTED_SCREEN and LOAN_APPROVED_SCREEN hold the same text as LOAN_REJECTED and
         * LOAN_APPROVE further down.
         */
        const val LOAN_REJECTED_SCREEN = "39_LOAN_REJECTED"
        const val LOAN_APPROVED_SCREEN = "38_LOAN_APPROVED"
        /**
         * Equal to DRANENIA_APPROVED, and DRANENIA_REJECT_SCREEN equals DRANENIA_REJECT.
         */
        const val DRANENIA_APPROVED_SCREEN = "45_DRANENIA_APPROVED"
        const val DRANENIA_REJECT_SCREEN = "53_DRANENIA_REJECT"

        const val EXITED_APP_PERSONAL_DETAILS = "33_PERSONAL_DETAILS_APP_EXITED"
        const val PERSONAL_DETAIL_SCREEN = "32_ON_PERSONAL_DETAILS"
        const val PERSONAL_DETAILS_DONE = "34_PERSONAL_DETAILS_DONE"
        const val EXITED_APP_OTHER_DETAILS = "36_OTHER_DETAILS_APP_EXITED"
        const val OTHER_DETAIL_SCREEN = "35_ON_OTHER_DETAILS"
        const val OTHER_DETAILS_DONE = "37_OTHER_DETAILS_DONE"
        const val OFFICE_ADDRESS_SCREEN = "36_ON_OFFICE_ADDRESS"
        const val PRE_SANCTION_SUBMIT_SCREEN = "37_ON_ALNOTRO_SUBMIT"
        const val DRANENIA_APPROVED = "45_DRANENIA_APPROVED"
        const val DRANENIA_REJECT = "53_DRANENIA_REJECT"
        /**
         * The success and pending payment screen values share the PAYMENT_DONE text and differ
         * only in the 64.3 and 64.4 prefixes.
         */
        const val PAYTM_SUCCESS_SCREEN = "64.3_PAYMENT_DONE"
        const val PAYTM_PENDING_SCREEN = "64.4_PAYMENT_DONE"
        const val PAYTM_FAILED_SCREEN = "64.2_PAYMENT_FAILED"
        const val PAYTM_INITIATED_SCREEN = "64.1_PAYMEN T_INITIATED"

        // APply for Loan Screen
        const val APPLY_LOAN_SCREEN = "15_ON_APPLY_FOR_LOAN"
        /**
         * APPLY_LOAN_SCREEN and ON_APPLY_FOR_LOAN hold the identical "15_ON_APPLY_FOR_LOAN" value.
         */
        const val ON_APPLY_FOR_LOAN = "15_ON_APPLY_FOR_LOAN"

        // Pan , Terms And condition Screen
        const val ENTERED_PRE_REQUISITE_SCREEN = "18_ENTERED_PRE_REQUISITE_SCREEN"
        const val EXITED_PRE_REQUISITE_SCREEN = "19_EXITED_PRE_REQUISITE_SCREEN"
        /**
         * Some of these values contain spaces or an ampersand, such as "20.1_ON T&C", and all of
         * these characters are part of the exact text.
         */
        const val TnC_SCREEN = "20.1_ON T&C"
        const val PAN_AND_DOB_SCREEN = "20.2_PAN_AND_DOB"
        const val CKYC_Flow_CERSAI_SCREEN = "20.3_ON _PAN_AND_DOB_SUBMIT"
        const val OKYC_FLOW_AADHAAR_SCREEN = "21_ON_KYC_SELECTION_SCREEN"
        const val EULA_SCREEN = "20_ON EULA"
        const val EULA_ACCEPTED = "21_EULA_ACCEPTED"
        const val EULA_REJECTED = "22_EULA_REJECTED"
        /**
         * EULA_REJECTED above and this screen value both start with 22_, so the prefix alone does
         * not identify one event.
         */
        const val HYPERVERGE_SCREEN = "22_ON_HYPERVERGE_SCREEN"
        const val EXIT_EULA = "23_EULA_EXIT"
        const val NEXT_SCREEN = "20_PRE_REQ_NEXT_SCREEN"
        const val TNC_AGREED = "25_T&C_AGREED"
        const val TNC_NOT_AGREED = "24_T&C_NOT_AGREED"
        /**
         * These bank detail values carry no numeric prefix, unlike most event values in this file.
         */
        const val BANK_DETAILS_DONE = "BANK_DETAILS_DONE"
        const val EXITED_APP_BANK_DETAILS = "EXITED_APP_BANK_DETAILS"

        const val BANK_DETAILS_ENTERED = "BANK_DETAILS_ENTERED"
        const val EXITED_APP_BANK_VERIFICATION = "EXITED_APP_BANK_VERIFICATION"
        /**
         * The bank-not-listed group uses dotted sub-numbers 39.4 to 39.7 under the 39 prefix.
         */
        const val BANK_NOT_LISTED = "39.4_BANK_NOT_LISTED"
        const val BANK_NAME_SUBMITTED = "39.5_BANK_NAME_SUBMITTED"
        const val BANK_NOT_LISTED_EXITED = "39.6_BANK_NOT_LISTED_EXITED"
        const val BANK_NAME_RECEIVED = "39.7_BANK_NAME_RECEIVED"

        // BANK DETAILS
        const val COMPANY_NAME_AND_BANK_SELECTION_ENTERED = "39.1_COMPANY_NAME_AND_BANK_SELECTION_ENTERED"
        const val COMPANY_NAME_AND_BANK_SELECTION_DONE = "39.2_COMPANY_NAME_AND_BANK_SELECTION_DONE"
        const val COMPANY_NAME_AND_BANK_SELECTION_EXITED = "39.3_COMPANY_NAME_AND_BANK_SELECTION_EXITED"
        const val COMPANY_NAME_BANK_SELECTION_SCREEN = "39.1_ON_COMPANY_NAME_AND_BANK_SELECTION"

        // BANK MODE
        const val DRANENIA_SELECTED = "40_MODE_SELECTED"
        const val BANK_MODE_SELECTION_SCREEN = "40_ON_BANK_MODE_SELECTION"

        // Upload Statement
        const val UPLOAD_ONLY_OPTION_ENTERED = "41.1_UPLOAD_ONLY_OPTION_ENTERED"
        const val UPLOAD_ONLY_OPTION_DONE = "41.2_UPLOAD_ONLY_OPTION_DONE"
        const val UPLOAD_SELECTED = "41_SELECTED_UPLOAD"
        const val LOAN_APPROVE = "38_LOAN_APPROVED"
        const val LOAN_REJECTED = "39_LOAN_REJECTED"
        /**
         * CPV_SCREEN is 53.2 while TVR_SCREEN further down is 53.1; both end in _TVR_CPV_Assigned.
         */
        const val CPV_SCREEN = "53.2_ON_TVR_CPV_Assigned"

        /**
         * Relationship ids are three-letter upper-case codes, so they match only the same exact
         * codes.
         */
        const val RELATIONSHIP_SPOUSE_ID = "SPS"
        const val RELATIONSHIP_FATHER_ID = "FTH"



        //ENET
        const val E_DATE_RANGE = "46_E_DATE_RANGE"
        const val E_FILE_NO_PASSWORD = "47_E_FILE_NO_PASSWORD"
        const val E_FILE_WRONG_PASSWORD = "48_E_FILE_WRONG_PASSWORD"
        const val E_STATEMENT_WRONG_INSTITUTION = "51_E_STATEMENT_WRONG_INSTITUTION"
        const val E_STATEMENT_WRONG_FORMAT = "50_E_STATEMENT_WRONG_FORMAT"
        const val E_STATEMENT_UNSUPPORTED_FORMAT = "49_E_STATEMENT_UNSUPPORTED_FORMAT"
        const val E_OTHER = "52_E_OTHER"

        /**
         * These banking values use an underscore sub-number, as in 45_2, where other groups use a
         * dot, as in 44.1.
         */
        const val BANKING_AVGBAL = "45_2_BANKING_AVGBAL"
        const val BANKING_AVGSAL = "45_3_BANKING_AVGSAL"


        const val UPLOAD_ONLY_OPTION_EXITED = "41.3_UPLOAD_ONLY_OPTION_EXITED"
        const val NEW_BANK_DETAIL_SCREEN = "41_BS_Bank_Details"

        //Netbanking APi calls
        const val NETBANKING_ONLY_OPTION_ENTERED = "44.1_NETBANKING_ONLY_OPTION_ENTERED"
        const val NETBANKING_ONLY_OPTION_EXITED = "44.4_NETBANKING_ONLY_OPTION_EXITED"
        const val NETBANKING_ONLY_OPTION_DONE = "44.2_NETBANKING_ONLY_OPTION_DONE"

        const val NETBANKING_SCREEN = "44_ON_NETBANKING_ONLY_OPTION"
        const val NETBANKING_SELECTED = "44_SELECTED_NETBANKING"
        const val VALBEMEX_DETAIL_SCREEN = "55_ON_VALBEMEX"
        const val ESIGN_DOCUMENT_SCREEN = "58_ON_EDOCUMENT"
        const val ESIGN_ALLOWED_SCREEN = "55.3_WAITING FOR_VALBEMEX_RESPONSE"
        const val INSURANCE_DETAIL_SCREEN = "55.5_ON_INSURANCE_DETAILS"
        const val OTHER_DETAILS_2_SCREEN = "55.4_ON_OTHER_DETAILS2"
        const val OFFER_SCREEN = "54_ON_OFFER_SCREEN"
        const val TVR_SCREEN = "53.1_ON_TVR_CPV_Assigned"
        const val REJECT_CPV_AND_TVR_SCREEN = "53.3_TVR_CPV_REJECTED"

        /**
         * The VALBEMEX flow values run from 55.1 and 55.2 through 55, 56 and 57, with failure at
         * 57 declared before success at 56.
         */
        const val VALBEMEX_IFSC_LOOKUP = "55.1_VALBEMEX_IFSC_LOOKUP"
        const val VALBEMEX_IFSC_ENTERED = "55.2_VALBEMEX_IFSC_ENTERED"
        const val VALBEMEX_START = "55_VALBEMEX_START"
        const val VALBEMEX_FAILED = "57_VALBEMEX_FAILED"
        const val VALBEMEX_SUCCESS = "56_VALBEMEX_SUCCESS"

        const val EDOCUMENT_STARTED = "58_EDOCUMENT_STARTED"
        const val EDOCUMENT_FAILURE = "59_EDOCUMENT_FAILURE"
        const val EDOCUMENT_SUCCESS = "60_EDOCUMENT_SUCCESS"

        /**
         * The success and failure screen values are the same strings as LOAN_ONBOARD_SUCCESS and
         * LOAN_ONBOARD_FAILURE below.
         */
        const val LOAN_ON_BOARD_SUCCESS_SCREEN = "61_LOAN_ONBOARD_SUCCESS"
        const val LOAN_ON_BOARD_FAILURE_SCREEN = "62_LOAN_ONBOARD_FAILURE"
        const val LOAN_ON_BOARD_ACTIVE_SCREEN = "63_LOAN_ONBOARDED"
        const val LOAN_ONBOARD_SUCCESS = "61_LOAN_ONBOARD_SUCCESS"
        const val LOAN_ONBOARD_FAILURE = "62_LOAN_ONBOARD_FAILURE"

        const val BUREAU_SURROGATE_OFFER = "38_2_BS_Offer"
        const val UNLOCK_HIGHER_AMOUNT = "38_3_Need_Higher_Loan"
        const val LOWER_OFFER_AMOUNT = "54_LOWER_OFFER_AMOUNT"
        const val EDUCATION_LEVEL = "37_1_Education_Level"
        const val BS_BANK_DETAILS_WAIVER = "41_BS_Bank_Details_Waiver"
        const val BANK_VERIFICATION_PENDING_SCREEN = "43_ON_BANKVERIFICATION_PENDING"
        const val BANK_VERIFICATION_SUCCESS = "BANK_VERIFICATION_SUCCESS"
        const val BANK_VERIFICATION_FAILURE = "BANK_VERIFICATION_FAILURE"
        /**
         * ROAS_DISBURSEMENT_SUCCESSFULL holds the same text as
         * FIREBASE_ROAS_DISBURSMENT_SUCCESSFUL further down.
         */
        const val ROAS_DISBURSEMENT_SUCCESSFULL = "ROAS_DISBURSEMENT_SUCCESSFUL"

        const val APPLY_FOR_LOAN_COMPLETED = "17_APPLY_FOR_LOAN_COMPLETED"


        //Firebase Events
        const val FIREBASE_REGISTRATION = "ON_REGISTRATION_SCREEN_1"
        const val FIREBASE_ALNOTRO_SUBMIT = "ON_ALNOTRO SUBMIT_37"
        const val FIREBASE_PERSONAL_DETAILS = "ON_PERSONAL_DETAILS_32"
        const val FIREBASE_OFFICE_ADDRESS = "ON_OFFICE_ADDRESS_36"
        const val FIREBASE_OTHER_DETAILS = "ON_OTHER_DETAILS_35"
        const val FIREBASE_ROAS_DISBURSMENT_SUCCESSFUL = "ROAS_DISBURSEMENT_SUCCESSFUL"
        const val FIREBASE_REGISTRATION_COMPLETED = "REGISTRATION_COMPLETED_2"
        const val FIREBASE_VALBEMEX = "ON_VALBEMEX_55"
        const val FIREBASE_VALBEMEX_START = "VALBEMEX_START_55"
        const val FIREBASE_EDOCUMENT = "ON_EDOCUMENT_58"
        const val FIREBASE_LOGIN = "ON_LOGIN_SCREEN_8"
        const val FIREBASE_LOAN_ONBOARDED = "LOAN_ONBOARDED_63"
        const val FIREBASE_LOAN_ONBOARD_SUCCESS = "LOAN_ONBOARD_SUCCESS_61"
        const val FIREBASE_LOAN_ONBOARD_FAILURE = "LOAN_ONBOARD_FAILURE_62"
        const val FIREBASE_SIGNIN_COMPLETED = "SIGNIN_COMPLETED_9"
        const val FIREBASE_PAYMENT_FAILED = "PAYMENT_FAILED_64_2"
        const val FIREBASE_PAYMENT_DONE = "PAYMENT_DONE_64_3"
        const val FIREBASE_PAYMENT_INITIATED = "PAYMENT_INITIATED_64_1"
        const val FIREBASE_UNLOCK_HIGHER_AMOUNT = "Need_Higher_Loan_38_3"
        const val FIREBASE_MAILING_ADDRESS_PIN_DROP = "ON_MAILING_ADDRESS_PIN_DROP_33"
        /**
         * MAILING_ADDRESS_PIN_DROP_SCREEN is the prefixed form of the Firebase value just above
         * it, with 33 moved to the front.
         */
        const val MAILING_ADDRESS_PIN_DROP_SCREEN = "33_ON_MAILING_ADDRESS_PIN_DROP"
        /**
         * The value "32_ON_PERSONAL_DETAILS_SCREEN" ends in _SCREEN, so it is not equal to
         * PERSONAL_DETAIL_SCREEN's "32_ON_PERSONAL_DETAILS".
         */
        const val ON_PERSONAL_DETAILS_SCREEN = "32_ON_PERSONAL_DETAILS_SCREEN"
        const val ON_OTHER_DETAILS_SCREEN = "35_ON_OTHER_DETAILS_SCREEN"
        const val FIREBASE_DRANENIA_REJECT = "DRANENIA_REJECT_53"
        const val FIREBASE_DRANENIA_APPROVED_SCREEN = "DRANENIA_APPROVED_45"
        const val FIREBASE_LOAN_APPROVED = "LOAN_APPROVED_38"
        const val FIREBASE_LOAN_REJECTED = "LOAN_REJECTED_39"
        const val FIREBASE_BUREAU_SURROGATE_OFFER = "BS_Offer_38_2"
        const val FIREBASE_NEW_BANK_DETAIL = "BS_Bank_Details_41"
        const val FIREBASE_BS_BANK_DETAILS_WAIVER = "BS_Bank_Details_Waiver_41"
        const val FIREBASE_NETBANKING_ONLY = "ON_NETBANKING_ONLY_44"
        const val FIREBASE_EDUCATION_LEVEL = "Education_Level_37_1"
        const val FIREBASE_OTHER_DETAILS2 = "ON_OTHER_DETAILS2_55_4"
        const val FIREBASE_OFFER = "ON_OFFER_SCREEN_54"
        const val FIREBASE_INSURANCE_DETAILS = "ON_INSURANCE_DETAILS_55_5"
        const val FIREBASE_TVR_CPV_REJECTED = "TVR_CPV_REJECTED_53_3"
        const val FIREBASE_CPV_DECISION_WAIVER = "CPV_Decision_Waiver_45_1"
        const val FIREBASE_CONDITIONALLY_APPROVED = "CONDITIONALLY_APPROVED_45"
        const val FIREBASE_BANKING_AVGBAL = "BANKING_AVGBAL_45_2"
        const val FIREBASE_BANKING_AVGSAL = "BANKING_AVGSAL_45_3"
        const val FIREBASE_UNSERVICEABLE_REJECT = "UNSERVICEABLE_REJECT_34"
        const val FIREBASE_TVR_CPV = "ON_TVR_CPV_53_1"
        const val FIREBASE_WAITING_FOR_VALBEMEX_RESPONSE =
            "WAITING_FOR_VALBEMEX_RESPONSE_55_3"
        const val FIREBASE_ENTERED_PRE_REQUISITE_SCREEN = "ENTERED_PRE_REQUISITE_SCREEN_18"
        const val FIREBASE_PIN_CODE_ENTERED = "PINCODE_ENTERED_12"
        const val FIREBASE_APPLY_FOR_LOAN_EXITED_APP = "16_APPLY_FOR_LOAN_EXITED_APP_16"

        const val FIREBASE_PAN_AND_DOB = "PAN_AND_DOB_20_2"
        const val FIREBASE_KYC_SELECTION = "ON KYC SELECTION SCREEN_21"
        const val FIREBASE_EULA = "ON_EULA_20"
        const val FIREBASE_HYPERVERGE = "ON_HYPERVERGE_SCREEN_22"
        const val FIREBASE_TNC_AGREED = "T&C_AGREED_25"
        const val FIREBASE_STATEMENT_UPLOAD = "ON_STATEMENT_UPLOAD_41"
        const val FIREBASE_BANK_MODE = "ON_BANK_MODE_40"
        const val FIREBASE_COMPANY_NAME_AND_BANK_SELECTION = "ON_COMPANY_NAME_AND_BANK_SELECTION_39_1"
        const val FIREBASE_BANK_VERIFICATION_PENDING = "ON_BANKVERIFICATION_PENDING_43"
        const val FIREBASE_APPLY_FOR_LOAN = "ON_APPLY_FOR_LOAN_15"
        /**
         * Address types are plain vals, not const, so they cannot be used where Kotlin needs a
         * compile-time constant, such as an annotation argument.
         */
        val PERMANENT_ADDRESS_TYPE = "PERMNENT"
        val CURRENT_ADDRESS_TYPE = "CURRES"
        val OFFICE_ADDRESS_TYPE = "OFFICE"
        val DECLARED_ADDRESS_TYPE = "DECLARED"

        /**
         * ADDRESS_TYPE_ID is camel case, unlike the upper-case address type values above.
         */
        val ADDRESS_TYPE_ID = "addressTypeId"

        /**
         * PLEASE_WAIT is a plain val message string read through the companion getter.
         */
        val PLEASE_WAIT = "Please Wait..."

        //EndPoints response codes
        val STAGE_REVERSAL_CODE = 405

        /**
         * MOBILE_NUMBER is a mutable companion property, so every caller in the process shares the
         * one value; it starts as "0", and the code here does not save it, so it resets to "0"
         * when the process restarts.
         */
        var MOBILE_NUMBER : String = "0"
        /**
         * EMPTY_STRING is a const val used below as the starting value of LASTACTIVETIME.
         */
        const val EMPTY_STRING = ""
        /**
         * LASTACTIVETIME is a shared, mutable String that starts as EMPTY_STRING and holds
         * whatever the last writer stored.
         */
        var LASTACTIVETIME : String = EMPTY_STRING


        //OKYC STATUS
        const val OKYC_STARTED = "OKYC_STARTED"
        const val OKYC_DONE = "OKYC_DONE"

        /**
         * STAGE_REVERSAL_REQUESTED is a String, separate from the Int STAGE_REVERSAL_CODE, so the
         * two are never equal.
         */
        val STAGE_REVERSAL_REQUESTED = "STAGE_REVERSAL_REQUESTED"

        /**
         * MAX_EMAIL_LENGTH is an Int limit of 50; a 51-character address exceeds it by one.
         */
        const val MAX_EMAIL_LENGTH = 50
        /**
         * MAX_NUMBER_LENGTH is 10, so a ten-character digit string is exactly at the limit and an
         * eleven-character one is over it.
         */
        const val MAX_NUMBER_LENGTH = 10
        /**
         * OTP_TIMEdOUT is the Int 15, and no unit for it is stated in this file.
         */
        const val OTP_TIMEdOUT = 15

    }
}
