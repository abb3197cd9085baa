package entry

import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.local.LocationPreferences
import com.ralnenor.simplycash.data.remote.RemoteRepository

/**
 * The entry screen's view model: the entry flow is skipped for a user who is already logged in.
 */
class EntryViewModel(
    private val repo: RemoteRepository,
    private val appPref: AppPreferences,
    private val locationPreferences: LocationPreferences
) : BaseViewModel(), FeatureToggle {

    override fun isFeatureEnabled(): Boolean = appPref.isUserLoggedIn()
}
