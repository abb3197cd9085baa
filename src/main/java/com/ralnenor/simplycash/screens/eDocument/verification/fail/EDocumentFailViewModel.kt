package com.ralnenor.simplycash.screens.eDocument.verification.fail

import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import app.verification2.ValbeMexFailContract

/**
 * Adds no logic of its own; it forwards all four dependencies to LoanUtilViewModel. It is also the
 * e-mandate fail screen's view model, which EDocumentFailProviders makes from the same factory.
 */
class EDocumentFailViewModel(
    val loanRepository: LoanRepository,
    val remoteRepoM: RemoteRepository,
    val appPref: AppPreferences,
    val locationPreferences: LocationPreferences
) : LoanUtilViewModel(
    loanRepository,
    remoteRepoM,
    locationPreferences,
    appPref
) , EDocumentFailContracts.ViewModel, ValbeMexFailContract {
}
