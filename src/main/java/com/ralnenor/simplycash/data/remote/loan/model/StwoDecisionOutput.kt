/*
 * Carries one nullable string that Gson reads from the JSON key CPV_Action.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

data class StwoDecisionOutput(

	@SerializedName("CPV_Action")
	val CPV_Action: String? = null
)
