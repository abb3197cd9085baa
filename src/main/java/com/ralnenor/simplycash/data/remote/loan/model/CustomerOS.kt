/*
 * Holds the outstanding figures of one customer's loan as Gson parses them. Each field is bound to
 * the JSON key named in its SerializedName. Numeric amounts are typed Double, and the remaining
 * figures are kept as strings.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and keys missing
 * from the JSON keep 0.0 or an empty string.
 */
data class CustomerOS(
    @SerializedName("emiAmountPaid")
    val emiAmountPaid: Double=0.0,
    @SerializedName("lppDue")
    val lppDue: String="",
    @SerializedName("dueDate")
    val dueDate: String="",
    @SerializedName("loanAmount")
    val loanAmount: Double=0.0,
    @SerializedName("bccDue")
    val bccDue: String="",
    @SerializedName("overDueAsOnDate")
    val overDueAsOnDate: String="",
    @SerializedName("remainingAmount")
    val remainingAmount: Double=0.0,
    @SerializedName("overDue")
    val overDue: String="",
    @SerializedName("otherDue")
    val otherDue: String="",
    @SerializedName("nextEMIAmount")
    val nextEMIAmount: Double=0.0,
    @SerializedName("remainingTenure")
    val remainingTenure: String="",
    @SerializedName("emiOverdue")
    val emiOverdue: String="",
    @SerializedName("tenure")
    val tenure: String="",
    @SerializedName("excessAmount")
    val excessAmount: String="",
    @SerializedName("grossReceivables")
    val grossReceivables: String=""
)
