/*
 * Keeps three onboarding flags in a private SharedPreferences file named by PREF_NAME. The init
 * block opens the file and one editor that every setter reuses: each setter puts one boolean and
 * calls commit, which writes it synchronously.
 */
package com.ralnenor.simplycash.data.local

import android.content.Context
import android.content.SharedPreferences

class IntroPreferences(context: Context) {
    var pref: SharedPreferences?
    var editor: SharedPreferences.Editor?
    val PREF_NAME = "Simply-Intro"
    val IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch"
    val ISAPPINSTALLORUPDATE = "is_app_install_or_update"
    var
            IS_AD_ID_DIALOG_SHOWN = "isAdIdDialogShown"

    /**
     * Every read defaults to true, so until a setter stores false, a fresh install reports true
     * for all three flags.
     */
    val isAppInstall: Boolean
        get() = pref!!.getBoolean(ISAPPINSTALLORUPDATE, true)

    val isFirstTimeLaunch: Boolean
        get() = pref!!.getBoolean(IS_FIRST_TIME_LAUNCH, true)

    var dialogShowStatus: Boolean
        get() = pref!!.getBoolean(IS_AD_ID_DIALOG_SHOWN, true)
        set(status) {
            editor!!.putBoolean(IS_AD_ID_DIALOG_SHOWN, status)
            editor!!.commit()
        }

    /**
     * Runs after the key properties above are set; pref must exist before its editor can be made.
     */
    init {
        this.pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        editor = pref!!.edit()
    }

    /**
     * Stages the value on this shared editor and commits it.
     */
    fun setAppInstall(isAppInstall: Boolean) {
        editor!!.putBoolean(ISAPPINSTALLORUPDATE, isAppInstall)
        editor!!.commit()
    }

    fun setFirstTimeLaunch(isFirstTime: Boolean) {
        editor!!.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime)
        editor!!.commit()
    }

}
