package loan.status

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository

/**
 * The personal-details status screen's view model: the loan-process calls alone.
 */
interface LoanStatusContract : LoanProcessRepository
