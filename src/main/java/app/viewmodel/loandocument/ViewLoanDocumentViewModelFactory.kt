/*
 * Connects the loan-document screen to a DocumentViewModel2, which callers see only as
 * DocumentViewModel. The factory from provideFactory must be built first and passed to
 * provideViewModel.
 */
package app.viewmodel.loandocument

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.screens.activeLoan.ViewLoanDocument.ViewLoanDocumentActivity
import app.document.DocumentViewModel
import app.document.DocumentViewModel2

class ViewLoanDocumentViewModelFactory {

    fun provideViewModel(
        activity: ViewLoanDocumentActivity,
        viewModelProvider: ViewModelProvider.Factory
    ): DocumentViewModel {
        // An instance already stored for this activity is reused, so the factory's model is used
        // only on the first lookup.
        return ViewModelProviders.of(
            activity,
            viewModelProvider
        ).get(DocumentViewModel2::class.java)

    }

    fun provideFactory(
        repo: RemoteRepository,
        appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(DocumentViewModel2(repo, appPref, locationPreferences))
    }

}
