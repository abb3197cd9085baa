package app.loan

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository

/**
 * The view model of AadhaarVerSuccessActivity (LoanViewModel): the loan-process calls only.
 */
interface LoanDataSource : LoanProcessRepository
