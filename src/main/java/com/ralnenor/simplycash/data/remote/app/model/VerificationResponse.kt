package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * avgBalance and avgSalary default to "0"; other fields default to null.
 */
data class VerificationResponse(
    @c_2("status") val status: String? = null,
    @c_2("message") val message: String? = null,
    @c_2("bureauOffer") val bureauOffer: Int? = null,
    @c_2("retriesRemaining") val retriesRemaining: String? = null,
    @c_2("avg_balance") val avgBalance: String? = "0",
    @c_2("avg_salary") val avgSalary: String? = "0",
    @c_2("isHousePresent") val isHousePresent: String? = null,
    @c_2("isStreetPresent") val isStreetPresent: String? = null,
    @c_2("esignDocId") val esignDocId: String? = null,
    @c_2("email") val email: String? = null,
    @c_2("valbemexAllow") val valbemexAllow: Int? = null,
) {
    /**
     * Uses a fixed fallback text when message is null or empty.
     */
    val toBeShownMessage: String
        get() = if (!message.isNullOrEmpty()) {
            message
        } else {
            "Something went wrong !,please try again"
        }

    fun isError(): Boolean {
        // Case-insensitive; a null status makes every check false.
        return status?.equals("error", true) ?: false
    }

    fun isSuccess(): Boolean {
        return status?.equals("Success", true) ?: false
    }

    fun isRejected(): Boolean {
        return status?.equals("Rejected", true) ?: false
    }

    fun isInProgress(): Boolean {
        return status?.equals("In-Progress", true) ?: false
    }

    fun isNotInitiated(): Boolean {
        return status?.equals("Not-Initiated", true) ?: false
    }

    /**
     * Matches "Failure" only; isFailed matches "failed", so neither covers the other.
     */
    fun isFailure(): Boolean {
        return status?.equals("Failure", true) ?: false
    }

    fun isFailed(): Boolean {
        return status?.equals("failed", true) ?: false
    }

    fun isRetryRequired(): Boolean {
        return status?.equals("retry", true) ?: false
    }

    fun isDocumentRetry(): Boolean {
        return status?.equals("Document-Retry", true) ?: false
    }
}
