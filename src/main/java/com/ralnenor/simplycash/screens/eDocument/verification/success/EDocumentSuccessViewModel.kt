/*
 * View model for the e-document success screen. It gets all of its loan behaviour from
 * LoanUtilViewModel.
 */
package com.ralnenor.simplycash.screens.eDocument.verification.success

import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel

/**
 * The base class takes the preferences in reverse order, location before app.
 */
class EDocumentSuccessViewModel (
    val loanRepository: LoanRepository,
    val remoteRepoM: RemoteRepository,
    val appPref: AppPreferences,
    val locationPreferences: LocationPreferences

)  : LoanUtilViewModel(loanRepository,remoteRepoM,locationPreferences,appPref),EDocumentSuccessContracts.ViewModel
