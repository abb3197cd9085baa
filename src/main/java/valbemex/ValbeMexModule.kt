/*
 * Supplies the e-sign view model for ValbeMexSuccessActivity in two steps:
 * createValbeMexViewModelFactory wraps a new EsignViewModel in a factory, and
 * provideValbeMexViewModel hands that factory to ViewModelProviders, returning the activity-scoped
 * instance as ESignSource.
 */
package valbemex

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.loan.LoanRepository
import com.ralnenor.simplycash.screens.valbeMex.verification.success.ValbeMexSuccessActivity
import valbemex.inject.ESignSource
import valbemex.inject.EsignViewModel

class ValbeMexModule {
    fun createValbeMexViewModelFactory(
            repo: LoanRepository,
            remoteRepository: RemoteRepository,
            appPref: AppPreferences,
            locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(EsignViewModel(repo, remoteRepository, appPref, locationPreferences))
    }

    /**
     * A view model already held for this activity is returned without consulting the factory.
     */
    fun provideValbeMexViewModel(
            activity: ValbeMexSuccessActivity,
            viewModelProvider: ViewModelProvider.Factory
    ): ESignSource = ViewModelProviders.of(activity, viewModelProvider)[EsignViewModel::class.java]

}
