package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Either message may be null; callers must not assume one is set.
 */
data class Maintenance(

	@field:c_2("inprogressLoanmaintenanceMsg")
	val inprogressLoanmaintenanceMsg: String? = null,

	@field:c_2("newLoanmaintenanceMsg")
	val newLoanmaintenanceMsg: String? = null
)
