/*
 * Wraps one key-value preference store with typed getters and setters for app state: server init
 * configuration, the logged-in user, device and attribution identifiers, and a set of boolean
 * flags. The save methods store complex values as Gson JSON strings, and the matching getters
 * parse them back. Each such getter keeps its last successful parse in a public field and returns
 * that field when the stored string is empty or fails to parse. Most configuration getters go
 * through getAppInitPrefs, which re-reads and re-parses on every call, then fall back to a default
 * or null. The user is cached in memory, so user writes should go through saveUser, clear or
 * logOutUser.
 */
package com.ralnenor.simplycash.data.local

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.google.android.gms.iid.InstanceID
import com.google.gson.Gson
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.app.BaseApp
import com.ralnenor.simplycash.data.remote.app.model.AccountStatmentDateRange
import com.ralnenor.simplycash.data.remote.app.model.AppInItMessage
import com.ralnenor.simplycash.data.remote.app.model.AppInitData
import com.ralnenor.simplycash.data.remote.app.model.EmployeeLookup
import com.ralnenor.simplycash.data.remote.app.model.Insurance
import com.ralnenor.simplycash.data.remote.app.model.TNC
import com.ralnenor.simplycash.data.remote.entry.AppUser
import com.ralnenor.simplycash.data.remote.loan.model.PollIntervalSec
import org.json.JSONObject
import app.storage.PreferenceStore
import util.hasValue

class AppPreferences(
  val context: Context,
  val gson: Gson,
) {
  /**
   * Keys into the single store named by APP_DEFAULTS. Every save and get pair below must use the
   * same constant, or reads fall back to their defaults.
   */
  val APP_DEFAULTS = "app_defaults_pref"
  val APP_INIT_PREFS = "app_init_pref"
  val IS_FROM_DEEP_LINK = "isFromDeepLink"
  val INIT_TNC_PREFS = "init_tnc_prefs"
  val INIT_INSURANCE_PREFS = "init_insurance_prefs"
  val INIT_ACCOUNTSTATEMENTRANGE_PREFS = "app_account_date_Range_prefs"
  val INIT_POLLINTERVALSEC_PREFS = "app_pollintervalsec_prefs"
  val APP_MESSAGES_PREFS = "app_messages_prefs"
  val APP_EMP_LOOKUP_PREFS = "app_emp_lookup_pref"
  val APP_IS_EMPLOYEE_PREFS = "isEmployee"
  val APP_IS_EMPLOYEE_ALLOWED_PREFS = "isAllowed"
  val IS_FREE_CREDIT_AVAILABLE_PREFS = "isCrediScore"
  val APP_IS_USER_RATED_PREFS = "isUserRated"
  val APP_IS_FRAUD_MSG_SHOWN_PREFS = "isFraudMsgShown"
  val APP_IS_ONLOAD_SUCESS_CALLED = "isOnLoadSuccessCalled"
  val DEVICE_ID = "device_id_pref"
  val USER_DATA = "user_data_pref"
  val ESIGN_DOCUMENT_ID = "esign_document_id"
  val APP_FLYER_ID = "appFlyerId"
  val APPSFLYER_ADV_ID = "appsFlyerAdvertisingId"
  val CURRENT_APP_STORE = "af_currentstore"
  val ESIGN_EMAIL = "esign_email"
  val ISAPPREJECTED = "is_app_rejected"
  val IS_APP_SYSTEMUNDERMAINTAINANCE_PREF = "isAppUnderMaintainance"
  val IS_USER_UNAUTHORIZED_PREF = "isUserUnAuthorized"
  /**
   * Mutable, and used directly as the storage key by saveLoanAppLifeCycleStatus and
   * getLifeCycleStatus. Reassigning it between a save and a read makes the read look at a
   * different entry.
   */
  var LIFECYCLESTATUS: String? = ""
  /**
   * Mirror fields that the matching boolean getters overwrite on each call. Assigning them
   * directly changes nothing in storage.
   */
  var SYSTEMUNDERMAINTAINANCE: Boolean? = false
  var UNAUTHORISZEDUSER: Boolean? = false
  /**
   * In-memory results of the JSON getters. A failed or empty read leaves the previous value in
   * place, so these can outlive the stored data.
   */
  var appInitDefaults: AppInitData? = null
  var appInItMessage: AppInItMessage? = null
  var employeeLookup: EmployeeLookup? = null
  var appUser: AppUser? = null

  /**
   * Each field is refreshed from storage whenever its getter runs. A missing key reads as false.
   */
  var isEmp: Boolean? = false
  var isAllowed: Boolean? = false
  var isFreeCreditAllowed: Boolean? = false
  var isUserRated: Boolean? = false
  var isUserUpdatedAdIdConsent: Boolean? = false
  var isOnLoadSuccessCalled: Boolean? = false
  var isFraudMsgShown: Boolean? = false

  private val TAG = "AppPref"

  /**
   * The one backing store for every key in this class. clear and logOutUser wipe all of it,
   * including device and attribution ids.
   */
  var _prefManager: PreferenceStore = PreferenceStore(context, APP_DEFAULTS)

  // Property forms of getters below, for the Kotlin callers that read them as properties.
  val appDetailsJson: String @JvmName("appDetailsJsonValue") get() = getAppDetailsJson()
  val wlhAppId: String @JvmName("wlhAppIdValue") get() = getWlhAppId()
  val platform: String @JvmName("platformValue") get() = getPlatform()
  val productId: String? @JvmName("productIdValue") get() = getProductId()
  val deviceId: String @JvmName("deviceIdValue") get() = getDeviceId()
  val sessionToken: String @JvmName("sessionTokenValue") get() = getSessionToken()
  val deviceIMEI: String @JvmName("deviceIMEIValue") get() = getDeviceIMEI()
  val user: AppUser? @JvmName("userValue") get() = getUser()
  val appInitPrefs: AppInitData? @JvmName("appInitPrefsValue") get() = getAppInitPrefs()
  val appFlyerId: String? @JvmName("appFlyerIdValue") get() = getAppFlyerId()
  val currentAppStore: String? @JvmName("currentAppStoreValue") get() = getCurrentAppStore()
  val isEmployee: Boolean? @JvmName("isEmployeeValue") get() = getIsEmployee()
  val lifeCycleStatus: String? @JvmName("lifeCycleStatusValue") get() = getLifeCycleStatus()
  val faqUrl: String? @JvmName("faqUrlValue") get() = getFaqUrl()
  val appInItMessages: AppInItMessage? @JvmName("appInItMessagesValue") get() = getAppInItMessages()
  val otherMasterId: String @JvmName("otherMasterIdValue") get() = getOtherMasterId()
  val isUserLoggedIn: Boolean @JvmName("isUserLoggedInValue") get() = isUserLoggedIn()
  val esignDocId: String? @JvmName("esignDocIdValue") get() = getEsignDocId()
  val esignEmail: String? @JvmName("esignEmailValue") get() = getEsignEmail()
  val isSuppressLoanJourney: Boolean @JvmName("isSuppressLoanJourneyValue") get() = getIsSuppressLoanJourney()
  val isAppRejected: String? @JvmName("isAppRejectedValue") get() = getIsAppRejected()
  val defaultBankIconUrl: String @JvmName("defaultBankIconUrlValue") get() = getDefaultBankIconUrl()
  val ekycRetryTime: Int @JvmName("ekycRetryTimeValue") get() = getEkycRetryTime()
  val autoLogoutTime: String @JvmName("autoLogoutTimeValue") get() = getAutoLogoutTime()
  val appPermissionsUrl: String? @JvmName("appPermissionsUrlValue") get() = getAppPermissionsUrl()
  val zaldeTraPrefix: String? @JvmName("zaldeTraPrefixValue") get() = getZaldeTraPrefix()
  val referealEnableStatus: String @JvmName("referealEnableStatusValue") get() = getReferealEnableStatus()
  val isFromDeepLink: Boolean @JvmName("isFromDeepLinkValue") get() = isFromDeepLink()
  val virtualIdLink: String? @JvmName("virtualIdLinkValue") get() = getVirtualIdLink()

  /**
   * Resets only the cached user. appInitDefaults and the other parsed fields keep their values, so
   * getters such as getAppInitPrefs still return old data after the store is emptied, until new
   * data is saved.
   */
  fun clear() {
    appUser = null
    _prefManager.clearAll()
  }

  /**
   * Returns null when the init data, its webLink, or the aboutUs value is missing or empty. The
   * other webLink getters follow the same pattern.
   */
  fun getAboutUs(): String? {
    getAppInitPrefs()?.let {
      if (it.webLink?.aboutUs?.isNotEmpty() == true) {
        return it.webLink?.aboutUs
      }
    }
    return null
  }



  /**
   * The parsed result goes into accountDateRange, declared at the bottom of the class. A parse
   * exception is swallowed, and the earlier value is returned.
   */
  fun getAccountStatementRange(): AccountStatmentDateRange? {
    val str = _prefManager.getString(INIT_ACCOUNTSTATEMENTRANGE_PREFS, "")
    if (str != null && str.hasValue()) {
      try {
        accountDateRange = gson.fromJson(str, AccountStatmentDateRange::class.java)
      } catch (e: Exception) {
        e.message
      }
    }
    return accountDateRange
  }

  fun getAnalyticsJsonObjectFor(forScreen: String): JSONObject? {
    getAppInitPrefs()
    return null
  }

  var appDetails: JSONObject? = null
  /**
   * Built once per instance and then reused, so later calls return the same string. app_version
   * and build both hold versionName. If the package lookup fails, both keys are simply absent.
   */
  fun getAppDetailsJson(): String {

    if (appDetails == null) {
      appDetails = JSONObject()
      appDetails?.put("Platform", "ANDROID")
      appDetails?.put("os_version", Build.VERSION.SDK_INT)
      appDetails?.put("app_name", context.packageName)
      if (Build.BRAND != null) {
        appDetails?.put("brand", Build.BRAND)
      }
      if (Build.MANUFACTURER != null) {
        appDetails?.put("manufacturer", Build.MANUFACTURER)
      }
      if (Build.DEVICE != null) {
        appDetails?.put("device", Build.DEVICE)
      }
      if (Build.MODEL != null) {
        appDetails?.put("model", Build.MODEL)
      }
      if (Build.PRODUCT != null) {
        appDetails?.put("product", Build.PRODUCT)
      }
      try {
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        appDetails?.put("app_version", pInfo.versionName)
        appDetails?.put("build", pInfo.versionName)
      } catch (e: PackageManager.NameNotFoundException) {
        e.toString()
      }
    }
    return appDetails!!.toString()
  }

  /**
   * Returns null when the id was never saved, because null is passed as the default.
   */
  fun getAppFlyerAdverId(): String? {
    return _prefManager.getString(APPSFLYER_ADV_ID, null)
  }

  fun getAppFlyerId(): String? {
    return _prefManager.getString(APP_FLYER_ID, null)
  }

  fun getAppInItMessages(): AppInItMessage? {
    val appInitStr = _prefManager.getString(APP_MESSAGES_PREFS, "")
    if (appInitStr != null && appInitStr.hasValue()) {
      try {
        appInItMessage = gson.fromJson(appInitStr, AppInItMessage::class.java)
      } catch (e: Exception) {
        e.message
      }
    }
    return appInItMessage
  }

  /**
   * Re-parses on every call. On an empty string or a parse failure, it returns whatever
   * appInitDefaults already held, which is null before the first success.
   */
  fun getAppInitPrefs(): AppInitData? {
    val appInitStr = _prefManager.getString(APP_INIT_PREFS, "")
    if (appInitStr != null && appInitStr.hasValue()) {
      try {
        appInitDefaults = gson.fromJson(appInitStr, AppInitData::class.java)
      } catch (e: Exception) {
        e.message
      }
    }
    return appInitDefaults
  }

  fun getAppPermissionsUrl(): String? {
    getAppInitPrefs()?.let {
      if (it.webLink?.appPermissions?.isNotEmpty() == true) {
        return it.webLink?.appPermissions
      }
    }
    return null
  }

  /**
   * Falls back to "600" when the init data or the value is missing or empty. The result is
   * returned as text, not as a number.
   */
  fun getAutoLogoutTime(): String {
    getAppInitPrefs()?.let {
      if (it.autoLogoutAppInactivitySec?.isNotEmpty() == true) {
        return it.autoLogoutAppInactivitySec
      }
    }
    return "600"
  }

  /**
   * Returns an empty string, not null, when the value is absent.
   */
  fun getCompanyLookupMinLength(): String {
    getAppInitPrefs()?.let {
      if (it.companyLookupMinLength?.isNotEmpty() == true) {
        return it.companyLookupMinLength.toString()
      }
    }
    return ""
  }

  fun getContactUs(): String? {
    getAppInitPrefs()?.let {
      if (it.webLink?.contactUs?.isNotEmpty() == true) {
        return it.webLink?.contactUs
      }
    }
    return null
  }

  fun getZaldeTraPrefix(): String? {
    getAppInitPrefs()?.let {
      if (it.cvPrefix?.isNotEmpty() == true) {
        return it.cvPrefix
      }
    }
    return null
  }

  fun getCurrentAppStore(): String? {
    return _prefManager.getString(CURRENT_APP_STORE, null)
  }

  fun getDefaultBankIconUrl(): String {
    getAppInitPrefs()?.let {
      if (it.defaultBankUrl?.isNotEmpty() == true) {
        return it.defaultBankUrl
      }
    }
    return ""
  }

  /**
   * On API levels above P, this returns the literal text "Null" without asking TelephonyManager.
   * On older levels, it returns TelephonyManager.deviceId.
   */
  fun getDeviceIMEI(): String {
    var imei = ""
    imei = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) "Null" else
      (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
    return imei.toString()
  }

  /**
   * Reads ANDROID_ID twice. It uses the InstanceID id only when the first read returns null.
   */
  fun getDeviceId(): String {
    return if (Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) != null)
      Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    else InstanceID.getInstance(context).id
  }

  /**
   * Any failure falls back to 10: no init data, a null field, or non-numeric text. For example,
   * "30" gives 30, while "abc" or a missing value gives 10.
   */
  fun getEkycRetryTime(): Int {
    try {
      return getAppInitPrefs()!!.ekycRetrySec!!.toInt()
    } catch (e: Exception) {
      return 10
    }
  }

  /**
   * Same cache-and-fallback pattern as getAppInitPrefs, writing into employeeLookup.
   */
  fun getEmployee(): EmployeeLookup? {
    val employeeStr = _prefManager.getString(APP_EMP_LOOKUP_PREFS, "")
    if (employeeStr != null && employeeStr.hasValue()) {
      try {
        employeeLookup = gson.fromJson(employeeStr, EmployeeLookup::class.java)
      } catch (e: Exception) {
        e.message
      }
    }
    return employeeLookup
  }

  fun getEsignDocId(): String? {
    return _prefManager.getString(ESIGN_DOCUMENT_ID, null)
  }

  fun getEsignEmail(): String? {
    return _prefManager.getString(ESIGN_EMAIL, null)
  }

  fun getFaqUrl(): String? {
    getAppInitPrefs()?.let {
      if (it.webLink?.faq?.isNotEmpty() == true) {
        return it.webLink?.faq
      }
    }
    return null
  }

  /**
   * Also refreshes the isAllowed mirror field. Like the other boolean getters below, it defaults
   * to false.
   */
  fun getIsAllowedToLogin(): Boolean? {
    isAllowed = _prefManager.getBoolean(APP_IS_EMPLOYEE_ALLOWED_PREFS, false)
    return isAllowed
  }

  fun getIsAppRejected(): String? {
    return _prefManager.getString(ISAPPREJECTED, null)
  }

  fun getIsEmployee(): Boolean? {
    isEmp = _prefManager.getBoolean(APP_IS_EMPLOYEE_PREFS, false)
    return isEmp
  }

  fun getIsFraudMsgShownRated(): Boolean? {
    isFraudMsgShown = _prefManager.getBoolean(APP_IS_FRAUD_MSG_SHOWN_PREFS, false)
    return isFraudMsgShown
  }

  fun getIsOnLoadSuccessCalled(): Boolean? {
    isOnLoadSuccessCalled = _prefManager.getBoolean(APP_IS_ONLOAD_SUCESS_CALLED, false)
    return isOnLoadSuccessCalled
  }

  /**
   * Defaults to false when there is no init data or the flag is null.
   */
  fun getIsSuppressLoanJourney(): Boolean {
    var isSupressLoanJourneyValue: Boolean = false

    getAppInitPrefs()?.let {
      if (it.suppress_loan_journe != null) {
        isSupressLoanJourneyValue = it.suppress_loan_journe!!
      }
    }
    return isSupressLoanJourneyValue
  }

  fun getIsUserRated(): Boolean? {
    isUserRated = _prefManager.getBoolean(APP_IS_USER_RATED_PREFS, false)
    return isUserRated
  }

  /**
   * Parses into the insurance field at the bottom of the class and keeps the previous value on
   * failure.
   */
  fun getInsuranceDialogData(): Insurance? {
    val str = _prefManager.getString(INIT_INSURANCE_PREFS, "")
    if (str != null && str.hasValue()) {
      try {
        insurance = gson.fromJson(str, Insurance::class.java)
      } catch (e: Exception) {
        e.message
      }
    }
    return insurance
  }

  // The stored status is keyed by the current LIFECYCLESTATUS value
  fun getLifeCycleStatus(): String? {
    return _prefManager.getString(LIFECYCLESTATUS, "")
  }

  /**
   * Throws if a user exists but the init data or loanEntityId is null. With no user, it returns an
   * empty string without touching the init data.
   */
  fun getLoanPrefId(): String {
    return if(getUser() != null) getAppInitPrefs()!!.loanEntityId!! else ""
  }

  /**
   * The server-provided pattern wins when it is non-empty. Otherwise the string resource is read
   * through the BaseApp.mInstance singleton.
   */
  fun getLoginSmsReaderRegex(): String {
    var regex = ""
    getAppInitPrefs()?.let {
      if (it.loginSmsOtpRegex?.isNotEmpty() == true) {
        regex = it.loginSmsOtpRegex
      }
    }
    if (regex.isEmpty()) {
      regex = BaseApp.mInstance.getResources().getString(R.string.defaultLoginSmsOtpRegex)
    }

    return regex
  }

  /**
   * Unlike the other init getters, this one parses only when nothing is cached yet. It therefore
   * keeps returning an earlier value after new data is saved, and it throws if nothing was ever
   * stored or masterDataOtherId is null.
   */
  fun getOtherMasterId(): String {
    if (appInitDefaults == null) {
      getAppInitPrefs()
    }
    return appInitDefaults!!.masterDataOtherId!!
  }

  fun getPlatform(): String {
    return "ANDROID"
  }

  /**
   * A fixed 10, independent of the value that getpollIntervalSeconds reads from storage.
   */
  fun getPollIntervalTime(): Int {
    return 10
  }

  /**
   * Returns the productId of the first product. An empty or null list gives null, but a null first
   * element throws.
   */
  fun getProductId(): String? {
    getAppInitPrefs()?.let {
      if (it.product?.isNotEmpty() == true) {
        return it.product?.get(0)!!.productId
      }
    }
    return null
  }

  /**
   * Only a null value falls back. An empty string from the server is returned as is.
   */
  fun getReferealEnableStatus(): String {

    var refrelStatus = ""
    getAppInitPrefs()?.let {
      if (it.enableReferral != null) {
        refrelStatus = it.enableReferral
      }
    }
    return refrelStatus
  }

  fun getRegisterSmsReaderRegex(): String {
    var regex = ""
    getAppInitPrefs()?.let {
      if (it.registerSmsOtpRegex?.isNotEmpty() == true) {
        regex = it.registerSmsOtpRegex!!
      }
    }
    if (regex.isEmpty()) {
      regex = BaseApp.mInstance.getResources().getString(R.string.defaultRegisterSmsOtpRegex)
    }
    return regex
  }

  /**
   * Produces "wlh <userId>:<token>"; for example, userId 42 and token abc give "wlh 42:abc". It
   * throws if the user has a null authToken or userId. A null token becomes the text "null".
   */
  fun getSessionToken(): String {
    var token = ""
    if(getUser() != null){
      token = "wlh ${getUser()?.authToken?.userId!!}:${getUser()?.authToken?.token}"
    }
    return token
  }

  /**
   * Same preconditions as getLoanPrefId. With a user present, sourceId must be stored, or this
   * throws.
   */
  fun getSourceId(): String {
    return if (getUser() != null) getAppInitPrefs()!!.sourceId!! else ""
  }

  fun getSystemUnderMaintainance(): Boolean? {
    SYSTEMUNDERMAINTAINANCE = _prefManager.getBoolean(IS_APP_SYSTEMUNDERMAINTAINANCE_PREF, false)
    return SYSTEMUNDERMAINTAINANCE
  }

  /**
   * Parses into t_n_c and keeps the previous value when the stored string is empty or malformed.
   */
  fun getTnc(): TNC? {
    val str = _prefManager.getString(INIT_TNC_PREFS, "")
    if (str != null && str.hasValue()) {
      try {
        t_n_c = gson.fromJson(str, TNC::class.java)
      } catch (e: Exception) {
        e.message
      }
    }
    return t_n_c
  }

  fun getUser(): AppUser? {
    // Parsed once, then kept in memory. saveUser, clear and logOutUser keep the cached copy in
    // step with storage. A malformed stored string throws
    // here rather than being caught.
    if (appUser == null) {
      val userJson = _prefManager.getString(USER_DATA, "")!!
      appUser = if (userJson.isNotEmpty()) gson.fromJson(userJson, AppUser::class.java)
      else null
    }
    return appUser
  }

  fun getUserUnAuthorized(): Boolean? {
    UNAUTHORISZEDUSER = _prefManager.getBoolean(IS_USER_UNAUTHORIZED_PREF, false)
    return UNAUTHORISZEDUSER
  }

  /**
   * Same fallback rule as getLoginSmsReaderRegex, using its own resource string.
   */
  fun getVidSmsReaderRegex(): String {
    var regex = ""
    getAppInitPrefs()?.let {
      if (it.vidSmsRegex?.isNotEmpty() == true) {
        regex = it.vidSmsRegex
      }
    }
    if (regex.isEmpty()) {
      regex = BaseApp.mInstance.getResources().getString(R.string.defaultVidSmsOtpRegex)
    }

    return regex
  }

  fun getVirtualIdLink(): String? {
    getAppInitPrefs()?.let {
      if (it.webLink?.vid?.isNotEmpty() == true) {
        return it.webLink?.vid
      }
    }
    return null
  }

  /**
   * Returns an empty string when the init data or wlhAppId is missing or empty.
   */
  fun getWlhAppId(): String {
    getAppInitPrefs()?.let {
      if (it.wlhAppId?.isNotEmpty() == true) {
        return it.wlhAppId
      }
    }
    return ""
  }

  fun getisCreditScoreAvailable(): Boolean? {
    isFreeCreditAllowed = _prefManager.getBoolean(IS_FREE_CREDIT_AVAILABLE_PREFS, false)
    return isFreeCreditAllowed
  }

  /**
   * Parses into pollIntervalSec and keeps the prior value on failure.
   */
  fun getpollIntervalSeconds(): PollIntervalSec? {
    val str = _prefManager.getString(INIT_POLLINTERVALSEC_PREFS, "")
    if (str != null && str.hasValue()) {
      try {
        pollIntervalSec = gson.fromJson(str, PollIntervalSec::class.java)
      } catch (e: Exception) {
        e.message
      }
    }
    return pollIntervalSec
  }

  fun isFromDeepLink(): Boolean {
    return _prefManager.getBoolean(IS_FROM_DEEP_LINK, false)
  }

  /**
   * True whenever getUser yields a non-null user, which includes a user cached in memory only.
   */
  fun isUserLoggedIn(): Boolean {
    getUser()?.let { return true }
    return false
  }

  /**
   * Clears the cache first and writes an empty user string, then wipes every key synchronously.
   * The Boolean result is whatever clearAllSync reports.
   */
  fun logOutUser(): Boolean {
    appUser = null
    saveUser(null)
    return _prefManager.clearAllSync()
  }

  fun saveAppFlyerId(appFLyerId: String?) {
    _prefManager.putString(APP_FLYER_ID, appFLyerId)
  }

  /**
   * Shares its key with setDeviceDetails, so whichever call runs last decides what getAppInitPrefs
   * returns.
   */
  fun saveAppInitPrefs(data: AppInitData) {
    _prefManager.putString(APP_INIT_PREFS, gson.toJson(data))
  }

  fun saveEmployeeLookupPrefs(data: EmployeeLookup) {
    _prefManager.putString(APP_EMP_LOOKUP_PREFS, gson.toJson(data))
  }

  fun saveEsignDocId(docId: String) {
    _prefManager.putString(ESIGN_DOCUMENT_ID, docId)
  }

  fun saveEsignEmail(email: String) {
    _prefManager.putString(ESIGN_EMAIL, email)
  }

  fun saveInitAccountDateRangePrefs(accountStatmentDateRange: AccountStatmentDateRange) {
    _prefManager.putString(INIT_ACCOUNTSTATEMENTRANGE_PREFS, gson.toJson(accountStatmentDateRange))
  }

  fun saveInitTncPrefs(data: TNC) {
    _prefManager.putString(INIT_TNC_PREFS, gson.toJson(data))
  }

  fun saveInsuranceDialogDataPrefs(data: Insurance) {
    _prefManager.putString(INIT_INSURANCE_PREFS, gson.toJson(data))
  }

  fun saveIsAllowedToLogin(isAllowed: Boolean) {
    _prefManager.putBoolean(APP_IS_EMPLOYEE_ALLOWED_PREFS, isAllowed)
  }

  fun saveIsAppRejected(isAppRejected: String?) {
    _prefManager.putString(ISAPPREJECTED, isAppRejected)
  }

  fun saveIsEmployee(isEmployee: Boolean) {
    _prefManager.putBoolean(APP_IS_EMPLOYEE_PREFS, isEmployee)
  }

  fun saveIsFreeCreditAllowed(isFreeCreditAllowed: Boolean) {
    _prefManager.putBoolean(IS_FREE_CREDIT_AVAILABLE_PREFS, isFreeCreditAllowed)
  }

  /**
   * Stored under the current value of LIFECYCLESTATUS, not under a fixed constant.
   */
  fun saveLoanAppLifeCycleStatus(status: String?) {
    _prefManager.putString(LIFECYCLESTATUS, status)
  }

  fun saveMessagesPrefs(appInItMessage: AppInItMessage) {
    _prefManager.putString(APP_MESSAGES_PREFS, gson.toJson(appInItMessage))
  }

  fun savePollIntervalPrefs(pollIntervalSec: PollIntervalSec) {
    _prefManager.putString(INIT_POLLINTERVALSEC_PREFS, gson.toJson(pollIntervalSec))
  }

  fun saveSystemUnderMaintainance(underMaintainance: Boolean) {
    _prefManager.putBoolean(IS_APP_SYSTEMUNDERMAINTAINANCE_PREF, underMaintainance)
  }

  /**
   * The cache is updated before the write. A null user is stored as an empty string, which getUser
   * reads as no user.
   */
  fun saveUser(user: AppUser?) {
    appUser = user
    user?.let {
      _prefManager.putString(USER_DATA, gson.toJson(user))
    } ?: run {
      _prefManager.putString(USER_DATA, "")
    }
  }

  fun saveUserUnAuthorized(isUnAuthorized: Boolean) {
    _prefManager.putBoolean(IS_USER_UNAUTHORIZED_PREF, isUnAuthorized)
  }

  fun saveappsCurrentStore(currentStore: String) {
    _prefManager.putString(CURRENT_APP_STORE, currentStore)
  }

  fun saveappsFlyerAdvId(appsFlyerAdvId: String) {
    _prefManager.putString(APPSFLYER_ADV_ID, appsFlyerAdvId)
  }

  /**
   * Writes to APP_INIT_PREFS, replacing any configuration saved by saveAppInitPrefs.
   */
  fun setDeviceDetails(data: AppInitData) {
    _prefManager.putString(APP_INIT_PREFS, gson.toJson(data))
  }

  fun setIsAppOpenedFromDeepLink(isFromDeepLink: Boolean) {
    _prefManager.putBoolean(IS_FROM_DEEP_LINK, isFromDeepLink)
  }

  fun setIsFraudMsgShown(isFraudMsgShown: Boolean) {
    _prefManager.putBoolean(APP_IS_FRAUD_MSG_SHOWN_PREFS, isFraudMsgShown)
  }

  fun setIsOnLoadSuccessCalled(isOnLoadSuccessCalled: Boolean) {
    _prefManager.putBoolean(APP_IS_ONLOAD_SUCESS_CALLED, isOnLoadSuccessCalled)
  }

  fun setIsUserRated(isUserRated: Boolean) {
    _prefManager.putBoolean(APP_IS_USER_RATED_PREFS, isUserRated)
  }

  

  /**
   * Backing fields for the JSON getters above. They start null, and a failed parse leaves them
   * unchanged.
   */
  var accountDateRange: AccountStatmentDateRange? = null
  var pollIntervalSec: PollIntervalSec? = null

  var t_n_c: TNC? = null
  var insurance: Insurance? = null

 
}
