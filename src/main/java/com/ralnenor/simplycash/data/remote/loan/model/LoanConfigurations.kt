/*
 * Holds loan configuration values, each nullable and defaulting to null, so any subset may be
 * absent; only the default tenure and default loan amount are mutable, and the two setters
 * overwrite them in place.
 */
package com.ralnenor.simplycash.data.remote.loan.model

data class LoanConfigurations(
    val minLoanAmount: Double? = null,
    val maxLoanAmount: Double? = null,
    var defaultTenureMonths: Int? = null,
    val loanAmountStepSize: Double? = null,
    val tenureStepSize: Int? = null,
    var defaultLoanAmount: Double? = null,
    val maxTenureMonths: Int? = null,
    val minTenureMonths: Int? = null,
    val maxTenureDisplayMonths: String? = null,
    val roi: Double? = null,
    val emiDueDay: Int? = null,
    val processingFeeValue: Double? = null,
    val processingFeeType: String? = null,
    val masterDataOtherId: String? = null,
    val EKYCTNC1: String? = null,
    val EKYCTNC2: String? = null,
    val EKYCTNC3: String? = null
) {
    // Setter methods (Java-style)
    fun setCurrentTenure(defaultTenureMonths: Int) {
        this.defaultTenureMonths = defaultTenureMonths
    }

    /**
     * Writing a primary-constructor property changes this data class's equals and hashCode
     * results, as setCurrentTenure also does.
     */
    fun setLoanAmount(defaultLoanAmount: Double) {
        this.defaultLoanAmount = defaultLoanAmount
    }
}
