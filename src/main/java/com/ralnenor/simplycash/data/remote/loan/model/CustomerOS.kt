package com.ralnenor.simplycash.data.remote.loan.model

import ra.c_2

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. An unset
 * amount reads as 0.0, which cannot be told apart from a real zero.
 */
data class CustomerOS(
    @c_2("emiAmountPaid")
    val emiAmountPaid: Double=0.0,
    @c_2("lppDue")
    val lppDue: String="",
    @c_2("dueDate")
    val dueDate: String="",
    @c_2("loanAmount")
    val loanAmount: Double=0.0,
    @c_2("bccDue")
    val bccDue: String="",
    @c_2("overDueAsOnDate")
    val overDueAsOnDate: String="",
    @c_2("remainingAmount")
    val remainingAmount: Double=0.0,
    @c_2("overDue")
    val overDue: String="",
    @c_2("otherDue")
    val otherDue: String="",
    @c_2("nextEMIAmount")
    val nextEMIAmount: Double=0.0,
    @c_2("remainingTenure")
    val remainingTenure: String="",
    @c_2("emiOverdue")
    val emiOverdue: String="",
    @c_2("tenure")
    val tenure: String="",
    @c_2("excessAmount")
    val excessAmount: String="",
    @c_2("grossReceivables")
    val grossReceivables: String=""
)
