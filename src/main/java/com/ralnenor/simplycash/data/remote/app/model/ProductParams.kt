package com.ralnenor.simplycash.data.remote.app.model

import com.ralnenor.simplycash.data.remote.loan.model.LoanConfigurations
import ra.c_2

/**
 * The annotation key SMPLCSH differs from the property name loanConfigurations.
 */
data class ProductParams(@c_2("SMPLCSH") val loanConfigurations: LoanConfigurations? = null)
