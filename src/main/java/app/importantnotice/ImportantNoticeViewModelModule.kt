/*
 * Provides the view model for ImportantNoticeActivity: createViewModelFactory builds one
 * ImportantNoticeViewModel2 from the remote repository and the preferences and wraps it in a
 * ViewModelFactory. createViewModel passes that factory to the activity's provider, asks for the
 * ImportantNoticeViewModel2 key and returns the object as ImportantNoticeViewModel.
 */
package app.importantnotice

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.screens.help.ImportantNotice.ImportantNoticeActivity
import app.notice.ui.ImportantNoticeViewModel
import app.notice.ui.ImportantNoticeViewModel2

class ImportantNoticeViewModelModule {

    fun createViewModel(activity: ImportantNoticeActivity, viewModelProvider: ViewModelProvider.Factory): ImportantNoticeViewModel{
        // If the returned object does not implement ImportantNoticeViewModel, this cast throws
        // ClassCastException at run time.
        return ViewModelProviders.of(activity,viewModelProvider).get(ImportantNoticeViewModel2::class.java) as ImportantNoticeViewModel
    }

    fun createViewModelFactory(
        repo: RemoteRepository, appPref: AppPreferences,
        locationPreferences: LocationPreferences
    ): ViewModelProvider.Factory {
        return ViewModelFactory(ImportantNoticeViewModel2(repo,appPref,locationPreferences))
    }
}
