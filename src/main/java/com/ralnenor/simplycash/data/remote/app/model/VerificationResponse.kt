/*
 * Models a verification reply that Gson fills from JSON, and turns its status text into boolean
 * checks and its message into text fit to show the user.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class VerificationResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("bureauOffer") val bureauOffer: Int? = null,
    @SerializedName("retriesRemaining") val retriesRemaining: String? = null,
    @SerializedName("avg_balance") val avgBalance: String? = "0",
    @SerializedName("avg_salary") val avgSalary: String? = "0",
    @SerializedName("isHousePresent") val isHousePresent: String? = null,
    @SerializedName("isStreetPresent") val isStreetPresent: String? = null,
    @SerializedName("esignDocId") val esignDocId: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("valbemexAllow") val valbemexAllow: Int? = null,
) {
    /**
     * Falls back to a fixed text when message is null or empty, so a reply with message "" shows
     * the fallback.
     */
    val toBeShownMessage: String
        get() = if (!message.isNullOrEmpty()) {
            message
        } else {
            "Something went wrong !,please try again"
        }

    /**
     * Each status check compares ignoring case and gives false when status is null; a status of
     * "SUCCESS" makes isSuccess true.
     */
    fun isError(): Boolean {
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
     * isFailure and isFailed match different words, "Failure" and "failed", so no status satisfies
     * both.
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
