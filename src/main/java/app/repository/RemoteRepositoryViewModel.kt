/*
 * A BaseViewModel that also implements NotificationsHandler and keeps the given RemoteRepository
 * for its own use.
 */
package app.repository

import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository

/**
 * ViewModel holding the [RemoteRepository].
 */
class RemoteRepositoryViewModel(
    repo: RemoteRepository,
    appPref: AppPreferences,
    locationPreferences: LocationPreferences
) : BaseViewModel(), NotificationsHandler {

    /**
     * Kept private, so code outside this class reaches the repository only through this class's
     * members.
     */
    private val remoteRepository = repo

    companion object

}
