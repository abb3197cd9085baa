/*
 * Gson-parsed holder for two optional maintenance messages, one for in-progress loans and one for
 * new loans.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class Maintenance(

	@field:SerializedName("inprogressLoanmaintenanceMsg")
	val inprogressLoanmaintenanceMsg: String? = null,

	@field:SerializedName("newLoanmaintenanceMsg")
	val newLoanmaintenanceMsg: String? = null
)
