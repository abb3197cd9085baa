/*
 * Holds one nullable string that Gson reads from the BS_CPV_Action key.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

data class BureauSummary(

	@SerializedName("BS_CPV_Action")
	val bs_cpv_action: String? = null
)
