/*
 * Supplies the notifications screen. bankViewModel builds a factory around a new
 * RemoteRepositoryViewModel, and notificationsHandler fetches the activity-scoped instance, which
 * the store creates through that factory only when it holds none.
 */
package app.modules

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.ralnenor.simplycash.base.ViewModelFactory
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository
import com.ralnenor.simplycash.screens.notifications.NotificationsActivity

import app.repository.NotificationsHandler
import app.repository.RemoteRepositoryViewModel

class AppModule {

    /**
     * Returns the RemoteRepositoryViewModel scoped to this activity; callers see it as NotificationsHandler.
     */
    fun notificationsHandler(activity: NotificationsActivity, viewModelProvider: ViewModelProvider.Factory): NotificationsHandler =
        ViewModelProviders.of(activity, viewModelProvider).get(RemoteRepositoryViewModel::class.java)

    /**
     * Only the remote repository and two preferences are needed, and the view model is constructed
     * as soon as this method runs.
     */
    fun bankViewModel(repo: RemoteRepository, appPref: AppPreferences, locationPreferences: LocationPreferences): ViewModelProvider.Factory =
        ViewModelFactory(RemoteRepositoryViewModel(repo, appPref, locationPreferences))
}
