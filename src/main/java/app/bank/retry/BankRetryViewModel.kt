package app.bank.retry

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository

/**
 * The view model of BankVerificationRetryActivity: the loan-process calls only.
 */
interface BankRetryViewModel : LoanProcessRepository
