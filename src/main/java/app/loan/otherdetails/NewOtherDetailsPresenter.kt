package app.loan.otherdetails

import com.ralnenor.simplycash.loanProcessBase.LoanProcessRepository

/**
 * What NewOtherDetailsActivity calls on its view model (OtherDetailsRepository): the loan-details
 * and event calls from LoanProcessRepository, the other-details calls from OtherDetailsDataSource.
 */
interface NewOtherDetailsPresenter : LoanProcessRepository, OtherDetailsDataSource
