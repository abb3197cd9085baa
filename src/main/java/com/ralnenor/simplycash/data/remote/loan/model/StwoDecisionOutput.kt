package com.ralnenor.simplycash.data.remote.loan.model

import ra.c_2

data class StwoDecisionOutput(

	@c_2("CPV_Action")
	val CPV_Action: String? = null
)
