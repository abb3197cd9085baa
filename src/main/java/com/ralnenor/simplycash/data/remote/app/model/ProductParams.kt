/*
 * Wraps the LoanConfigurations object that Gson reads from the JSON key SMPLCSH, leaving it null
 * when absent.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.ralnenor.simplycash.data.remote.loan.model.LoanConfigurations
import com.google.gson.annotations.SerializedName

data class ProductParams(@SerializedName("SMPLCSH") val loanConfigurations: LoanConfigurations? = null)
