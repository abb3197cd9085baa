/*
 * Supplies the help page address for HelpLinkProvider from the FAQ url stored in AppPreferences.
 */
package app.help

import com.ralnenor.simplycash.base.BaseViewModel
import com.ralnenor.simplycash.data.remote.RemoteRepository

class FaqRepository(
    repo: RemoteRepository,
    appPref: com.ralnenor.simplycash.data.local.AppPreferences,
    locationPreferences: com.ralnenor.simplycash.data.local.LocationPreferences
) : BaseViewModel(), HelpLinkProvider {

    private val repository = repo
    private val appPreferences = appPref

    // Falls back to a default page when no FAQ url is stored
    override fun getHelpUrl(): String {
        // A null url and an empty url are both treated as absent. The preference is read again on
        // the return path.
        return if (appPreferences.faqUrl == null || appPreferences.faqUrl!!.isEmpty()) {
            "https://www.google.com"
        } else {
            appPreferences.faqUrl!!
        }
    }

    companion object {
    }

}
