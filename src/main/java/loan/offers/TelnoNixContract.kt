package loan.offers

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository

/**
 * The voter-id screen's view model: the loan-process calls alone.
 */
interface TelnoNixContract : LoanProcessRepository
