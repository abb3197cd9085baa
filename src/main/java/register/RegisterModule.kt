/*
 * Supplies the register screen's view model in two steps: provideViewModelFactory wraps a
 * RegisterRepositoryImpl, built from the remote, OTP, app-preference and location-preference
 * sources, in a ViewModelFactory. provideViewModel then asks ViewModelProviders for that class,
 * scoped to the activity and using this factory. ViewModelProviders uses the factory only when the
 * activity holds no RegisterRepositoryImpl yet, so across configuration changes the first instance
 * is kept.
 */
package register

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.data.remote.otp.OtpRepository
import com.ralnenor.simplycash.screens.register.RegisterActivity

import app.register.repo.RegisterRepositoryImpl
import app.register.repo.RegisterViewModel

class RegisterModule {

    /**
     * Returns the RegisterRepositoryImpl scoped to this activity; callers see it as RegisterViewModel.
     */
    fun provideViewModel(activity: RegisterActivity, viewModelProvider: ViewModelProvider.Factory): RegisterViewModel =
        ViewModelProviders.of(activity, viewModelProvider).get(RegisterRepositoryImpl::class.java)

    /**
     * Each call builds a fresh RegisterRepositoryImpl for the ViewModelFactory to wrap.
     */
    fun provideViewModelFactory(repo: RemoteRepository, otpRepo: OtpRepository, appPref: AppPreferences, locationPreferences: LocationPreferences): ViewModelProvider.Factory =
        ViewModelFactory(RegisterRepositoryImpl(repo, otpRepo, appPref, locationPreferences))
}
