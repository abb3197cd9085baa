/*
 * Runs the face verification step of the KYC flow. It loads the applicant's loan data, downloads a
 * reference face image and, when one exists, a stored liveness image, then either matches the two
 * or has the user take a live selfie with the HyperVerge SDK. Match and liveness results are saved
 * through the injected FaceVerificationSource, and the JSON answer picks the next screen: a KYC
 * instruction screen, a retry status screen, the rejection screen or personal details. Fields
 * carry state between the steps: fetchLoanAppData fills the step ids, kycType, nextKycMode, the
 * URLs and selfieRequired, loadImageFromUrl saves files and sets selfieUri, and the selfie button
 * reads selfieRequired. onCreate must inject, set the layout and read the intent before inits
 * starts the rest.
 */
package com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.FaceVerification

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import co.hyperverge.hypersnapsdk.activities.HVFaceActivity
import co.hyperverge.hypersnapsdk.objects.HVError
import co.hyperverge.hypersnapsdk.objects.HVFaceConfig
import co.hyperverge.hypersnapsdk.objects.HVResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.data.remote.entry.AppUser
import com.ralnenor.simplycash.data.remote.loan.model.LoanApplication
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import com.ralnenor.simplycash.screens.help.HelpActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.Torvolin.InitTorvolinKYCActivity
import com.ralnenor.simplycash.screens.kycProcess.NewKYCOption.NewKYCInstrcution.NewKYCInstructionActivty
import com.ralnenor.simplycash.screens.kycProcess.init_kyc.WelsaViaActivity
import com.ralnenor.simplycash.screens.personaldetails.PersonalDetailsActivity
import com.ralnenor.simplycash.screens.rejected.AppRejectedActivity
import app.faceverification.FaceVerificationSource
import dagger.android.AndroidInjection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONException
import org.json.JSONObject
import co.hyperverge.hypersnapsdk.listeners.FaceCaptureCompletionHandler
import app.ui.DateFormatter
import app.ui.disableButton
import app.ui.enableButton
import app.ui.formatNow
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FaceVerificationInstructionActivity : LoanUtilBaseActivity() {

    /**
     * Reports appId to the base activity. It is 0 until fetchIntentData copies a non-zero extra.
     */
    override fun getAppIdValue(): Int = appId

    /**
     * The injected FaceVerificationSource is cast here, so this throws ClassCastException if the
     * bound object is not a LoanUtilViewModel.
     */
    override fun getViewModelValue(): LoanUtilViewModel = viewModel as LoanUtilViewModel

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Every view-model call here goes through this source: loan details, saving verification
     * results, completing steps, face match availability and the event log. Each returns an
     * observable that is read once in an observer.
     */
    @Inject
    lateinit var viewModel: FaceVerificationSource


    /**
     * Set only when fetchLoanAppData gets loan details without an error. onBackPressed reads it to
     * tell whether that has happened.
     */
    private lateinit var loanApplication: LoanApplication
    /**
     * Holds the "comingFor" extra. "FaceVeri" makes fetchIntentData enable the selfie button
     * early, and "OKYC" picks the Aadhaar thank-you text.
     */
    private var comingFor = ""


    /**
     * appId and applicantId stay 0 unless the intent carries a non-zero value for them.
     */
    private var appId = 0
    private var applicantId = 0
    /**
     * Defaults to 2 and is replaced by the sequenceNo of the first uiMap entry with stepId 28. It
     * is passed to markStepAsInProgress and AppRejectedActivity.
     */
    private var sequenceNo = 2
    /**
     * Stays -1 until fetchLoanAppData finds a uiMap entry with stepId 28 (this field) or stepId 4
     * (livenessStepId). Both ids go to completeFaceVerificationSteps.
     */
    private var faceMatchStepId = -1
    /**
     * A fixed step value, passed to AppRejectedActivity on each rejection launched here.
     */
    private val rejectStep = 2
    private var livenessStepId = -1

    /**
     * URL of the stored liveness image. Empty means there is none and a live selfie is needed.
     * faceMatchUrl holds the reference image URL.
     */
    private var livenessUrl = ""
    private var faceMatchUrl = ""


    /**
     * Read from the "isRetry" extra. When true, fetchLoanAppData ignores any stored liveness image
     * and requires a new selfie.
     */
    private var isRetry = false

    /**
     * Chooses what the button does: true starts a live capture, false downloads livenessUrl and
     * matches it. fetchLoanAppData sets it in every case, so the value from fetchIntentData lasts
     * only until loan data arrives.
     */
    private var selfieRequired = false
    /**
     * kycType is sent with each saved result and picks the back target. nextKycMode chooses
     * between the Torvolin screen and the other KYC instruction screen on each fallback.
     */
    private var kycType = ""
    private var nextKycMode = ""
    /**
     * Name of the saved copy of the downloaded liveness image (CKYC_ prefix). It is sent as the
     * "selfie" part of the face match upload.
     */
    private var imageFileName = ""
    /**
     * Name and path of the image saved from the facematch URL (Received_ prefix). It is uploaded
     * as the "id" part. When its path is empty, both verify methods route back to a KYC
     * instruction screen instead of matching.
     */
    private var selfieFileName = ""

    private var selfieUri: Uri? = null

    /**
     * Downloads url as a bitmap with Glide and hands it to saveBitmapToFile with the same tag. The
     * tag, not the URL, decides whether the file becomes the reference image or the liveness image
     * to be matched. A blank or invalid URL, for either tag, clears livenessUrl and switches the
     * screen to live-selfie mode.
     */
    private fun loadImageFromUrl(url: String, tag: String) {
        if (url.trim().isNotEmpty() && URLUtil.isValidUrl(url)) {
            showLoading()
            Glide.with(this)
                .asBitmap()
                .load(url)
                .listener(object :
                    RequestListener<Bitmap> {

                    // Saving happens inside the listener. Returning true marks the result as
                    // handled, so Glide does not pass the bitmap on to the submitted target.
                    override fun onResourceReady(
                        bitmap: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {

                        bitmap?.let {
                            saveBitmapToFile(it, tag)
                        }
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {

                        // The failure path re-enables the button on the UI thread so the user can
                        // tap again. Returning false lets Glide notify the target as usual.
                        runOnUiThread {
                            findViewById<AppCompatButton>(R.id.proceedToClickSelfieBtn).enableButton()
                        }
                        showErrorToast("failed to get image ")
                        return false
                    }
                })
                .error(R.drawable.bg_error_new)
                .submit()

            // The spinner is dismissed right after the request is queued. submit does not block,
            // so the save and any upload go on after the spinner is gone.
            dismissLoading()


        } else {
            // Reached for a blank or invalid URL with either tag. The user must take a live selfie
            // instead.
            livenessUrl = ""
            selfieRequired = true
            Toast.makeText(this, "Take selfie to try again!!", Toast.LENGTH_SHORT).show()
            findViewById<AppCompatButton>(R.id.proceedToClickSelfieBtn).enableButton()
        }
    }

    /**
     * Writes the bitmap into the app's SimplyCash folder and returns its absolute path, or null if
     * the folder cannot be created. The name is a fixed prefix plus the current minute as 12
     * digits (yyyyMMddHHmm), so a second save with the same tag in the same minute writes to the
     * same file. The receivedUrl branch only records the file; any other tag also starts the face
     * match upload.
     */
    private fun saveBitmapToFile(bitmap: Bitmap, tag: String): String? {

        val isReceived: Boolean = tag == "receivedUrl"

        if (isReceived) {
            val fileName = "Received_" +
                    SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(Date()) + ".png"

            // Get the root path where files are stored
            val outputDir = File(getAppImageDirectory())

            // Make sure the directory exists, if not, create it
            if (!outputDir.exists() && !outputDir.mkdirs()) {
                showErrorToast("failed to get image ")
                // Returning null leaves selfieUri as it was.
                return null
            }

            // Create the file
            val outputFile = File(outputDir, fileName)

            // Get the file path to use in responses or further processing
            val filePath = outputFile.absolutePath


            try {
                // Save bitmap to the file
                val outputStream: OutputStream = FileOutputStream(outputFile)
                // The image is written at full JPEG quality. A failed write is only logged, and
                // the path is still recorded and returned.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // These two fields are what the verify methods upload as the "id" part and test for an
            // empty path.
            selfieFileName = fileName
            selfieUri = Uri.parse(filePath)


            "$selfieFileName  ::::::   $selfieUri"

            return filePath
        } else {


            // Any tag other than receivedUrl lands here; inits passes "liveness".
            val fileName = "CKYC_" +
                    SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(Date()) + ".png"

            // Get the root path where files are stored
            val outputDir = File(getAppImageDirectory())

            // Make sure the directory exists, if not, create it
            if (!outputDir.exists() && !outputDir.mkdirs()) {
                showErrorToast("failed to get image ")
                return null
            }

            // Create the file
            val outputFile = File(outputDir, fileName)

            // Get the file path to use in responses or further processing
            val filePath = outputFile.absolutePath


            try {
                // Save bitmap to the file
                val outputStream: OutputStream = FileOutputStream(outputFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            imageFileName = fileName
            "$imageFileName    $filePath"


            // Uri.parse of a bare absolute path gives a Uri with no scheme whose path is that same
            // string, which verifyFaceMatchSelfie turns back into a File.
            val uri = Uri.parse(filePath)

            var globalTxnId: String = "global"

            // Starts matching this stored liveness image against the reference image. The
            // receivedUrl save must have run first; otherwise selfieUri is still null and the call
            // ends in the generic error toast.
            verifyFaceMatchSelfie(uri, imageFileName, globalTxnId)

            return filePath
        }


    }

    /**
     * Both saves share this folder, <filesDir>/SimplyCash/, with the trailing slash.
     */
    fun getAppImageDirectory(): String {

        return getFilesDir().absolutePath + "/SimplyCash/"
    }

    /**
     * Posts the toast to the UI thread, so the OkHttp worker threads and the Glide callbacks can
     * call it too.
     */
    private fun showErrorToast(s: String) {
        runOnUiThread { Toast.makeText(this, s, Toast.LENGTH_SHORT).show() }

    }

    /**
     * Uploads the file at faceImageUri as "selfie" and the reference image as "id" to the face
     * pair verification endpoint, with the SDK app id and key from the stored init prefs as
     * headers. The call runs on a new thread. A successful reply that has a "result" object is
     * passed whole to sendVerificationResult as FACEMATCH, and an unsuccessful HTTP status routes
     * to the KYC fallback. The button is re-enabled once the thread has started or a check has
     * failed, before any reply arrives.
     */
    fun verifyFaceMatchSelfie(faceImageUri: Uri, fileName: String, s: String) {

        try {
            if (isNetworkAvailable()) {

                // No reference image means there is nothing to match against, so the user goes
                // back to KYC.
                if (selfieUri!!.path.isNullOrEmpty()) {

                    // nextKycMode comes from the first applicant in fetchLoanAppData. Only the
                    // exact value "Torvolin" picks the Torvolin screen, and every other value
                    // uses NewKYCInstructionActivty.
                    if (nextKycMode == "Torvolin") {
                        InitTorvolinKYCActivity.launch(
                            this,
                            appId,
                            applicantId,
                            "FaceVeri"
                        )
                    } else {
                        NewKYCInstructionActivty.launch(
                            this,
                            appId,
                            applicantId,
                            "FaceVeri"
                        )
                    }
                    finish()

                } else {


                    // The !! on the prefs, on the SDK block and, below, on each value makes a
                    // missing credential throw, and the outer catch turns that into the generic
                    // toast.
                    val appid = appPreferences.getAppInitPrefs()!!.hyperVergeSDK!!.APPID
                    val appkey = appPreferences.getAppInitPrefs()!!.hyperVergeSDK!!.APPKEY


                    // Uses 120-second connect, write and read timeouts; verifyLivenessSelfie uses
                    // 60.
                    val client = OkHttpClient().newBuilder().connectTimeout(120, TimeUnit.SECONDS)
                        .writeTimeout(120, TimeUnit.SECONDS)
                        .readTimeout(120, TimeUnit.SECONDS).build()
                    val mediaType = "multipart/form-data".toMediaTypeOrNull()!!

                    // faceImageUri comes from saveBitmapToFile, so its path is the saved file's
                    // absolute path.
                    if (faceImageUri.path.isNullOrEmpty()) {
                        showErrorToast("File not found please try again!!")
                    } else {

                        val selfie = File(faceImageUri.path!!)

                        if (!selfie.exists()) {
                            showErrorToast("File not found please try again!!")
                        } else {

                            // "selfie" carries the image being checked and "id" the reference
                            // image. Each part gets the multipart/form-data media type.
                            val body: RequestBody = MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("selfie", fileName, selfie.asRequestBody(mediaType))
                                .addFormDataPart("id", selfieFileName, File(selfieUri?.path!!).asRequestBody(mediaType))
                                .build()

                            body.toString()
                            val request: Request = Request.Builder()
                                .url("https://ind-faceid.hyperverge.co/v1/photo/verifyPair")
                                .method("POST", body)
                                .addHeader("appId", appid!!)
                                .addHeader("appKey", appkey!!)
                                .addHeader("Content-Type", "multipart/form-data")
                                .addHeader("Content-Length", body.contentLength().toString())
                                .build()

                            val activity = this

                            // execute blocks, and Android rejects network calls on the main
                            // thread, so the request runs on its own thread. Results reach the UI
                            // through the toast helper and sendVerificationResult, which post to
                            // the UI thread.
                            val t1 = Thread {
                                try {
                                val response = client.newCall(request).execute()
                                if (response.isSuccessful) {

                                    activity.dismissLoading()

                                    val jsonData = response.body!!.string()
                                    val responseJson = JSONObject(jsonData)
                                    // getJSONObject throws when "result" is missing, so such a
                                    // reply ends in the catch toast and is not saved.
                                    val resultJson = responseJson.getJSONObject("result")
                                    resultJson.toString()

                                    val matchScore: Int = resultJson.optInt("match-score")


                                    // The whole reply, not only "result", is stored as
                                    // raw_response.
                                    activity.sendVerificationResult("FACEMATCH", responseJson)

                                } else {

                                    // Any non-2xx status falls back to KYC with "FaceVeri", the
                                    // same as a missing reference image.
                                    if (nextKycMode == "Torvolin") {
                                        InitTorvolinKYCActivity.launch(
                                            activity,
                                            appId,
                                            applicantId,
                                            "FaceVeri"
                                        )
                                    } else {
                                        NewKYCInstructionActivty.launch(
                                            activity,
                                            appId,
                                            applicantId,
                                            "FaceVeri"
                                        )
                                    }
                                    finish()
                                    response.code.toString()
                                    response.close()
                                }
                                } catch (e: Exception) {
                                    // JSON, IO and timeout failures all end here, with a toast and
                                    // no navigation.
                                    activity.showErrorToast("Something went wrong")
                                }
                            }
                            t1.start()
                        }
                    }
                }

            } else {
                showErrorToast("No Internet Connection!")
            }

            runOnUiThread {
                val proceedToClickSelfie = findViewById<AppCompatButton>(R.id.proceedToClickSelfieBtn)
                proceedToClickSelfie.enableButton()
            }


        } catch (e: Exception) {
            showErrorToast("Something went wrong")
        }


    }

    /**
     * Second half of the liveness route. After the server accepts a LIVENESS result, the captured
     * image is matched against the reference image as in verifyFaceMatchSelfie, and the reply is
     * saved as FACEMATCH. It uses 60-second timeouts, reads the capture by name through
     * getImageFile rather than from faceImageUri, does not check that the file exists, and
     * re-enables the button only on the upload path.
     */
    fun verifyLivenessSelfie(faceImageUri: Uri, fileName: String, s: String) {

        try {
            if (isNetworkAvailable()) {

                // Because of the ?. here, a null reference Uri also takes the fallback route
                // instead of throwing.
                if (selfieUri?.path.isNullOrEmpty()) {


                    if (nextKycMode == "Torvolin") {
                        InitTorvolinKYCActivity.launch(
                            this,
                            appId,
                            applicantId,
                            "FaceVeri"
                        )
                    } else {
                        NewKYCInstructionActivty.launch(
                            this,
                            appId,
                            applicantId,
                            "FaceVeri"
                        )
                    }
                    finish()

                } else {


                    val appid = appPreferences.getAppInitPrefs()!!.hyperVergeSDK!!.APPID
                    val appkey = appPreferences.getAppInitPrefs()!!.hyperVergeSDK!!.APPKEY


                    val client = OkHttpClient().newBuilder().connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS).build()
                    val mediaType = "multipart/form-data".toMediaTypeOrNull()!!


                    // fileName is the last segment of the SDK's imageUri, so this resolves to
                    // <filesDir>/hv/<that name>.
                    val selfie = File(getImageFile(applicationContext, faceImageUri, fileName).path)


                    val body: RequestBody = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("selfie", fileName, selfie.asRequestBody(mediaType))
                        .addFormDataPart("id", selfieFileName, File(selfieUri?.path!!).asRequestBody(mediaType))
                        .build()

                    body.toString()
                    val request: Request = Request.Builder()
                        .url("https://ind-faceid.hyperverge.co/v1/photo/verifyPair")
                        .method("POST", body)
                        .addHeader("appId", appid!!)
                        .addHeader("appKey", appkey!!)
                        .addHeader("Content-Type", "multipart/form-data")
                        .addHeader("Content-Length", body.contentLength().toString())
                        .build()

                    val activity = this

                    val t1 = Thread {
                        try {
                            val response = client.newCall(request).execute()
                            if (response.isSuccessful) {

                                val jsonData = response.body!!.string()
                                val responseJson = JSONObject(jsonData)
                                val resultJson = responseJson.getJSONObject("result")
                                resultJson.toString()

                                // Saved as FACEMATCH, so the server's answer is handled by the
                                // face match branch of sendVerificationResult.
                                activity.sendVerificationResult("FACEMATCH", responseJson)

                            } else {

                                // A non-2xx status takes the same KYC fallback as in
                                // verifyFaceMatchSelfie.
                                if (nextKycMode == "Torvolin") {
                                    InitTorvolinKYCActivity.launch(
                                        activity,
                                        appId,
                                        applicantId,
                                        "FaceVeri"
                                    )
                                } else {
                                    NewKYCInstructionActivty.launch(
                                        activity,
                                        appId,
                                        applicantId,
                                        "FaceVeri"
                                    )
                                }
                                finish()
                                response.toString()
                                response.close()
                            }
                        } catch (e: Exception) {
                            activity.showErrorToast("Something went wrong")
                        }
                    }
                    t1.start()

                    // Runs right after the thread starts, not when the reply arrives.
                    runOnUiThread {

                        val proceedToClickSelfie = findViewById<AppCompatButton>(R.id.proceedToClickSelfieBtn)
                        proceedToClickSelfie.enableButton()
                    }
                }

            } else {
                showErrorToast("No Internet Connection!")
            }


        } catch (e: Exception) {
            showErrorToast("Something went wrong")
        }


    }


    /**
     * Builds {"mode", "kycType", "data": {"raw_response", optional "liveness_image"}}, saves it
     * through the view model and routes on the answer. mode is "FACEMATCH" or "LIVENESS".
     */
    private fun sendVerificationResult(mode: String, responseJson: JSONObject) {

        responseJson.toString()

        // The spinner is shown here and again before the save; the observer dismisses it.
        showLoading()
        val activity = this


        // Everything below runs on the UI thread. Callers include the upload threads, and LiveData
        // observers must be registered from the main thread.
        runOnUiThread {

            var tempData = JSONObject()
            tempData.put("mode", mode)
            tempData.put("kycType", kycType)

            var data = JSONObject()

            // FACEMATCH stores the reply as it is. LIVENESS also adds the captured image, read
            // back from the SDK's imageUri file and passed through getBase64String, or an empty
            // string when the reply has no imageUri.
            if (mode == "FACEMATCH") {
                data.put("raw_response", responseJson)
            } else if (responseJson.has("imageUri")) {

                // Uri.fromFile turns the SDK's plain path into a file Uri that the content
                // resolver can open.
                val livenessImageUri = Uri.fromFile(File(responseJson.optString("imageUri")))

                val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, livenessImageUri)

                data.put("liveness_image", getBase64String(bitmap))
                data.put("raw_response", responseJson)
            } else {

                data.put("liveness_image", "")
                data.put("raw_response", responseJson)
            }

            tempData.put("data", data)

            "$tempData".toString()
            activity.showLoading()



            // The answer arrives as a string. Null, empty or the fixed error text count as
            // failure, valid JSON is routed, and any other text is also treated as failure.
            activity.viewModel.saveFaceVerificationResult(
                activity.appId,
                activity.applicantId,
                mode,
                tempData
            ).observe(activity,
                Observer { answer ->
                    activity.dismissLoading()

                    if (answer != null && answer.isNotEmpty()) {

                        // The exact error text is matched before JSON parsing, so that reply
                        // re-enables the button rather than being parsed.
                        if (answer.contains("Something went wrong !,please try again")) {

                            val proceedToClickSelfie = findViewById<AppCompatButton>(R.id.proceedToClickSelfieBtn)
                            proceedToClickSelfie.enableButton()
                            activity.showErrorToast("Something went wrong !,please try again")
                        } else if (activity.isJSONValid(answer.toString())) {
                            run {

                                val answerJson : JSONObject = JSONObject(answer)

                                // Flags are checked in a fixed order and the first match wins:
                                // moveToOKYC, then retry, then reject, then the answer's kycType.
                                // For example, {"retry":"true","reject":"true"} opens the retry
                                // status screen, not the rejection one. optString turns a JSON
                                // boolean true into "true", so both forms match.
                                if (mode == "FACEMATCH")
                                {
                                    if(answerJson.has("moveToOKYC") && answerJson.optString("moveToOKYC")=="true"){

                                        if (nextKycMode == "Torvolin") {
                                            InitTorvolinKYCActivity.launch(
                                                activity,
                                                activity.appId,
                                                activity.applicantId,
                                                "FaceVeri"
                                            )
                                        } else {
                                            NewKYCInstructionActivty.launch(
                                                activity,
                                                activity.appId,
                                                activity.applicantId,
                                                "FaceVeri"
                                            )
                                        }

                                        activity.finish()


                                    }else if (answerJson.optString("retry") == "true") {

                                        run {

                                            // Passes zeros for the two numeric arguments and
                                            // "Facematch" as the source, then this activity
                                            // finishes.
                                            FaceVerificationStatusActivity.launch(
                                                activity,
                                                activity.appId,
                                                activity.applicantId,
                                                kycType,
                                                0,
                                                0,
                                                "Facematch"
                                            )

                                            finish()
                                        }
                                    } else if (answerJson.optString("reject").equals("true", ignoreCase = true)) {

                                        // Unlike the other routes, this rejection launch does not
                                        // finish the current activity.
                                        AppRejectedActivity.launch(
                                            activity,
                                            appId,
                                            applicantId,
                                            sequenceNo,
                                            rejectStep,
                                            "face match reject",
                                            "Rejected"
                                        )
                                    } else if (answerJson.optString("kycType")=="CKYC") {

                                        // Here the answer's kycType decides, not the field. "CKYC"
                                        // first checks face match availability; anything else
                                        // completes the steps at once.
                                        checkFaceVerificationStatus()
                                    } else {
                                        fetchFaceMatchStatus()
                                    }
                                }
                                else
                                {

                                    // The liveness branch checks in the same order. Its retry
                                    // route passes "liveness" and keeps this activity open, and
                                    // with no flag set it goes on to match the captured image.
                                    if(answerJson.has("moveToOKYC") && answerJson.optString("moveToOKYC")=="true"){

                                        if (nextKycMode == "Torvolin") {
                                            InitTorvolinKYCActivity.launch(
                                                activity,
                                                activity.appId,
                                                activity.applicantId,
                                                "FaceVeri"
                                            )
                                        } else {
                                            NewKYCInstructionActivty.launch(
                                                activity,
                                                activity.appId,
                                                activity.applicantId,
                                                "FaceVeri"
                                            )
                                        }

                                        activity.finish()


                                    }else if (answerJson.optString("retry") == "true") {

                                        run {

                                            FaceVerificationStatusActivity.launch(
                                                activity,
                                                activity.appId,
                                                activity.applicantId,
                                                kycType,
                                                0,
                                                0,
                                                "liveness"
                                            )
                                        }
                                    } else if (answerJson.optString("reject").equals("true", ignoreCase = true)) {

                                        AppRejectedActivity.launch(
                                            activity,
                                            appId,
                                            applicantId,
                                            sequenceNo,
                                            rejectStep,
                                            "face liveness reject",
                                            "Rejected"
                                        )
                                    } else {

                                        // responseJson here is the captured SDK result, not the
                                        // server answer. Its imageUri was added in
                                        // startLivenessCheck's callback.
                                        val imagePath = responseJson.optString("imageUri").toString()

                                        imagePath.toString()


                                        // The capture's file name ("b.jpg" of "/a/hv/b.jpg"), which
                                        // getImageFile looks up under filesDir/hv.
                                        val indexofJoinPoint = imagePath.lastIndexOf("/")

                                        // substring keeps the leading slash, and replace then
                                        // removes it.
                                        val filename = imagePath.substring(indexofJoinPoint).replace("/", "")

                                        filename.replace("/", "")

                                        filename.toString()

                                        val uri = Uri.parse(responseJson.optString("imageUri"))

                                        uri.toString()


                                        // Starts the second upload, whose reply comes back into
                                        // this method as FACEMATCH.
                                        activity.verifyLivenessSelfie(uri, filename, "local")
                                    }
                                }

                            }
                        } else {

                            // Answers that are not valid JSON are handled like failures.
                            val proceedToClickSelfie = findViewById<AppCompatButton>(R.id.proceedToClickSelfieBtn)
                            proceedToClickSelfie.enableButton()
                            activity.showErrorToast("Something went wrong !,please try again")
                        }


                    } else {

                        val proceedToClickSelfie = findViewById<AppCompatButton>(R.id.proceedToClickSelfieBtn)
                        proceedToClickSelfie.enableButton()
                        activity.showErrorToast("Something went wrong !,please try again")
                    }
                })
        }
    }


    /**
     * Builds <filesDir>/hv/<fileName>, where the path depends only on fileName. For example,
     * "x.jpg" gives <filesDir>/hv/x.jpg. The file is neither created nor checked.
     */
    fun getImageFile(context: Context, uri: Uri?, fileName: String): File {
        return File(context.filesDir.path + File.separator + "hv" + File.separator + fileName)
    }

    /**
     * Logs a screen event through saveEventAPI with the user, product, app store and device
     * identifiers from preferences and the current time to the millisecond. The observer shows an
     * error toast for a null reply or for any reply other than "success" in any letter case, and
     * stays silent on success.
     */
    private fun callSaveAPI(
        screenName: String,
        eventName: String,
        hintValue: String
    ) {
        try {

            val formatDate = formatNow("yyyy-MM-dd HH:mm:ss.SSS")
            val rawImei = appPreferences.getDeviceIMEI()

            var deviceIMEI: String? = ""

            // The IMEI is encoded only when it is present, non-empty and does not contain the text
            // "Null"; otherwise the raw value goes out. A null raw value makes deviceIMEI!! below
            // throw into the catch.
            deviceIMEI = if (rawImei != null
                && !appPreferences.getDeviceIMEI().contains("Null")
                && appPreferences.getDeviceIMEI() != ""
            ) {
                enc(appPreferences.getDeviceIMEI())
            } else {
                appPreferences.getDeviceIMEI()
            }
            val deviceID = appPreferences.getDeviceId()

            var enDeviceID = ""
            // A null or empty device id is sent as an empty string.
            if (deviceID != null && !deviceID.isEmpty()) {
                enDeviceID = enc(appPreferences.getDeviceId())
            }
            // The !! arguments make a missing user id, product id, getAppFlyerId value or app
            // store throw. Both catches only log, so no event is sent and no toast appears.
            viewModel.saveEventAPI(
                appId,
                appVersionId,
                applicantId,
                appPreferences.getUser()?.authToken?.userId!!,
                appPreferences.getProductId()!!,
                appPreferences.getWlhAppId(),
                enDeviceID,
                screenName,
                eventName,
                hintValue,
                deviceIMEI!!,
                appPreferences.getAppFlyerId()!!,
                "",
                formatDate,
                appPreferences.getCurrentAppStore()!!,
                lifecycleStatus
            ).observe(this) { response ->

                dismissLoading()
                if (response == null) {


                    showErrorToast("Something went wrong !,please try again")

                } else {
                    // The reply is trimmed and lower-cased before the comparison, so " Success "
                    // counts as success.
                    if (response.trim().toString()
                            .lowercase() != "Success".lowercase()
                    ) {
                        showErrorToast(response)

                    }
                }
            }

        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Leaves only by launching the matching KYC screen with "onBack" and finishing; the default
     * back handling is never called.
     */
    override fun onBackPressed() {

        try {

            // Throws until the loan details have loaded, so back is ignored before then
            loanApplication

            // The back target follows kycType as normalised in fetchLoanAppData, so CKYC returns
            // to WelsaViaActivity.
            if (kycType.equals("CKYC", ignoreCase = true)) {


                WelsaViaActivity.launch(
                    this,
                    appId,
                    applicantId,
                    "onBack"
                )

                finish()
            } else if (kycType.equals("Torvolin", ignoreCase = true)) {

                InitTorvolinKYCActivity.launch(
                    this,
                    appId,
                    applicantId,
                    "onBack"
                )
                finish()
            } else {


                // OKYC and any other kycType return to NewKYCInstructionActivty.
                NewKYCInstructionActivty.launch(
                    this,
                    appId,
                    applicantId,
                    "onBack"
                )
                finish()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        /**
         * The applicantId argument is stored under "applicantId". Extra keys, including the lowercase
         * "kyctype", must match fetchIntentData.
         */
        fun launch(


            from: Activity, appId: Int,
            applicantId: Int,
            kycType: String,
            isRetry: Boolean,
            comingFor: String

        ) {
            val activityIntent =
                Intent(from, FaceVerificationInstructionActivity::class.java)
            activityIntent.putExtra("applicantId", applicantId)
            activityIntent.putExtra("appId", appId)
            activityIntent.putExtra("kyctype", kycType)
            activityIntent.putExtra("isRetry", isRetry)
            activityIntent.putExtra("comingFor", comingFor)


            from.startActivity(activityIntent)
        }

        /**
         * Alias of launch, taking the same arguments in the same order.
         */
        fun start(from: Activity, appId: Int, applicantId: Int, kycType: String, isRetryAttempt: Boolean, retryAttemptFor: String) = launch(from, appId, applicantId, kycType, isRetryAttempt, retryAttemptFor)
    }

    /**
     * Starts from the stored prefs value in inits and is replaced by the loan's own status when
     * fetchLoanAppData runs. It is sent with the analytics events and the event log.
     */
    private var lifecycleStatus: String = ""
    /**
     * Stays -1 until fetchLoanAppData reads the loan. The callSaveAPI call in inits runs before
     * that, so it sends -1.
     */
    private var appVersionId: Int = -1

    /**
     * Builds the step header (first two steps checked, third in progress, "20% completed" text)
     * and logs the screen-open event through moengageEvents, trackEvent and callSaveAPI. It then
     * starts the loan data request and wires the buttons. Tapping the selfie button disables it
     * first, and the failure paths re-enable it.
     */
    private fun inits() {

        // The !! throws if no lifecycle status is stored.
        lifecycleStatus = appPreferences.getLifeCycleStatus()!!

        val setupInformationList = ArrayList<Any>()

        val dateFormatter = DateFormatter()

        val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager


        val stepProgressToolbarTitle =
            findViewById<AppCompatTextView>(R.id.stepProgressToolbarTitle)
        stepProgressToolbarTitle.setText(resources.getString(R.string.faceverification))

        val stepProgressToolbarInfoTextTv =
            findViewById<AppCompatTextView>(R.id.stepProgressToolbarInfoTextTv)
        stepProgressToolbarInfoTextTv.setText("20% completed")


        val circle1 = findViewById<ImageView>(R.id.circle1)
        circle1.setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )

        val view1 = findViewById<View>(R.id.view1)
        view1.setBackgroundColor(resources.getColor(R.color.appBlue))

        val circle2 = findViewById<ImageView>(R.id.circle2)
        circle2.setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_check_first,
                null
            )
        )

        val view2 = findViewById<View>(R.id.view2)
        view2.setBackgroundColor(resources.getColor(R.color.appBlue))

        val circle3 = findViewById<ImageView>(R.id.circle3)
        circle3.setImageDrawable(
            resources.getDrawable(
                R.drawable.circle_with_holes_second_third,
                null
            )
        )

        // The toolbar back arrow uses the same routing as onBackPressed.
        findViewById<AppCompatImageView>(R.id.stepProgressToolbarBackBt).setOnClickListener {
            onBackPressed()
        }



        moengageEvents(
            "FaceVerificationInstructionScreen",
            "22_ON_HYPERVERGE_SCREEN",
            "On_Hyperverge_screen",
            lifecycleStatus
        )

        trackEvent(
            "FaceVerificationInstructionScreen",
            "ON_HYPERVERGE_SCREEN_22",
            "On_Hyperverge_screen"
        )



        callSaveAPI(
            "FaceVerificationInstructionScreen",
            "22_ON_HYPERVERGE_SCREEN",
            "On_Hyperverge_screen"
        )


        // The request is asynchronous, so the button can be tapped before loan data arrives. A tap
        // then, with selfieRequired still false, passes an empty livenessUrl to loadImageFromUrl,
        // which switches to selfie mode and shows the take-selfie toast.
        fetchLoanAppData()

        findViewById<AppCompatButton>(R.id.proceedToClickSelfieBtn).setOnClickListener {
            findViewById<AppCompatButton>(R.id.proceedToClickSelfieBtn).disableButton()
            if (selfieRequired) {
                startLivenessCheck()

            } else {
                loadImageFromUrl(livenessUrl, "liveness")
            }


        }


        //  bottom tool bar items
        findViewById<AppCompatImageView>(R.id.stepProgressToolbarHelpBt).setOnClickListener {
            // Help replaces this screen, and the activity finishes.
            HelpActivity.launch(
                this@FaceVerificationInstructionActivity,
                ""
            )
            finish()
        }


    }

    /**
     * Loads the loan application and fills the fields the other steps need: step ids and the
     * sequence number from uiMap, nextKycMode and the normalised kycType from the first applicant,
     * the two image URLs and selfieRequired. A null reply, or one with an error, closes the screen
     * with a toast, and a Rejected lifecycle opens the rejection screen. It ends by marking the
     * face match step as in progress. The reference download starts here, but the liveness
     * download waits for a button tap.
     */
    private fun fetchLoanAppData() {

        val activity = this
        showLoading()
        viewModel.requestLoanDetailsForFaceVerification(
            "FaceVerificationInstructionScreen-Get Loan App Details",
            appId
        )
            .observe(activity) { loanApplicationResponseDTO ->
                dismissLoading()

                if (loanApplicationResponseDTO == null) {

                    showErrorToast("Something went wrong !,please try again")
                    finish()

                } else {


                    if (loanApplicationResponseDTO.error != null) {
                        showErrorToast(loanApplicationResponseDTO.error!!)
                        finish()
                    } else
                        run {
                            loanApplication = loanApplicationResponseDTO
                            appPreferences.saveLoanAppLifeCycleStatus(loanApplication.lifecycleStatus)

                            lifecycleStatus = loanApplication.lifecycleStatus!!


                            // The comparison ignores letter case, so "REJECTED" and "rejected"
                            // both redirect.
                            if (lifecycleStatus.lowercase()
                                    .equals("Rejected".lowercase())
                            ) {


                                // Rejected screen
                                AppRejectedActivity.launch(
                                    activity,
                                    appId,
                                    applicantId,
                                    sequenceNo,
                                    rejectStep,
                                    resources.getString(R.string.loanRejectedMssg),
                                    lifecycleStatus
                                )
                                finish()
                                // return@run skips the rest of the setup, including
                                // markStepAsInProgress.
                                return@run
                            }

                            appVersionId = loanApplication.appVersionId!!

                            var uimapstepId = ""

                            if (!loanApplicationResponseDTO.uiMap!!.isEmpty()) {
                                // Only the first entry with stepId 28 counts. For example, an
                                // entry with stepId 28, id 51 and sequenceNo 3 gives
                                // faceMatchStepId 51 and sequenceNo 3.
                                for (data in loanApplicationResponseDTO.uiMap!!) {
                                    uimapstepId = data!!.stepId!!.toString()
                                    if (uimapstepId == "28") {

                                        faceMatchStepId = data.id!!
                                        sequenceNo = data.sequenceNo!!
                                        break
                                    }
                                }

                                // The second pass, for stepId 4, sets livenessStepId only; that
                                // entry's sequenceNo is not stored.
                                for (data in loanApplicationResponseDTO.uiMap!!) {
                                    uimapstepId = data!!.stepId!!.toString()
                                    if (uimapstepId == "4") {

                                        livenessStepId = data.id!!
                                        data.sequenceNo!!
                                        break
                                    }
                                }

                                loanApplicationResponseDTO.uiMap!!.size
                            }



                            // Only the first applicant is read, here and below. An empty
                            // nextKycMode keeps the earlier value, which is "" by default.
                            if (!loanApplication.applicant!![0]?.nextKycMode.isNullOrEmpty()) {

                                nextKycMode =
                                    loanApplication.applicant!![0]?.nextKycMode!!
                            }

                            // This replaces the value read from the "kyctype" extra. A null first
                            // applicant, kycDetails or kycSource yields the text "null" here.
                            kycType =
                                loanApplication.applicant!![0]?.kycDetails?.kycSource
                                    .toString()

                            // Normalises to three values: blank, "null" or "CKYC" gives CKYC,
                            // "Torvolin" gives Torvolin, and anything else gives OKYC.
                            if (kycType.isBlank() || kycType == "null" || kycType == "CKYC") {
                                kycType = "CKYC"
                            } else if (kycType.isBlank() || kycType == "null" || kycType == "Torvolin") {
                                kycType = "Torvolin"
                            } else {
                                kycType = "OKYC"
                            }

                            loanApplication.applicant!![0]?.kycDetails?.kycSource
                                .toString()

                            run {

                                // A non-null facematch URL, even an empty one, starts the
                                // reference download with tag receivedUrl. An empty or invalid URL
                                // then takes loadImageFromUrl's selfie-mode branch.
                                if (loanApplication.applicant!![0]?.facematch != null ||
                                    !loanApplication.applicant!![0]?.facematch.isNullOrEmpty()
                                ) {

                                    faceMatchUrl = loanApplication.applicant!![0]?.facematch!!
                                    loadImageFromUrl(faceMatchUrl,"receivedUrl")


                                }
                            }

                            run {

                                if (isRetry) {
                                    livenessUrl = ""
                                    selfieRequired = true
                                } else {
                                    // Without a retry, a non-null stored liveness URL selects
                                    // download-and-match mode. An empty string still counts as
                                    // present here, and the tap then falls into loadImageFromUrl's
                                    // selfie-mode branch.
                                    if (loanApplication.applicant!![0]?.liveness != null ||
                                        !loanApplication.applicant!![0]?.liveness
                                            .isNullOrEmpty()
                                    ) {


                                        // The stored liveness image is loaded, and matched,
                                        // only when the user taps the button, once the
                                        // reference image above has had time to arrive.
                                        val proceedToClickSelfie =
                                            findViewById<AppCompatButton>(R.id.proceedToClickSelfieBtn)
                                        proceedToClickSelfie.enableButton()
                                        selfieRequired = false
                                        livenessUrl =
                                            loanApplication.applicant!![0]?.liveness!!

                                    } else {


                                        livenessUrl = ""
                                        selfieRequired = true
                                    }
                                }
                            }



                            if ((loanApplication.applicant) != null) {
                                if (loanApplication.applicant!!.size > 0) {
                                    if ((loanApplication.applicant!![0]?.kycDetails != null)) {

                                        if ((loanApplication.applicant!![0]?.kycDetails
                                                ?.kycData) != null
                                        ) {

                                            loanApplication.applicant!![0]?.kycDetails?.kycData
                                        }
                                    }
                                }
                            }


                            // Passes faceMatchStepId, which stays -1 when uiMap has no stepId 28
                            // entry.
                            markStepAsInProgress(
                                "FaceVerificationInstructionScreen-mark step as in progress",
                                appId,
                                applicantId,
                                faceMatchStepId,
                                sequenceNo,
                                loanApplicationResponseDTO.uiMap!!
                            )


                        }

                }
            }
    }


    // Opens the HyperVerge selfie capture and sends a successful liveness result to the server
    fun startLivenessCheck() {


        // The callback re-enables the button on an error or a non-success status. For an error
        // message without the camera permission or initialisation text, only the button is re-enabled.
        val hvFaceConfigForLiveness =
            object : FaceCaptureCompletionHandler {
                override fun onResult(error: HVError?, result: HVResponse?) {
                    "$result".toString()
                    if (error != null) {

                        val proceedToClickSelfie = findViewById<AppCompatButton>(R.id.proceedToClickSelfieBtn)
                        proceedToClickSelfie.enableButton()
                        error.getErrorMessage().toString()
                        if (error.getErrorMessage()!!.contains("android.permission.CAMERA", true)) {
                            // user did not provide the permission
                            showPermissionDialog()

                        } else if (error.getErrorMessage()!!.contains("Initialisation error", true)) {

                            showErrorToast("Something went wrong !,please try again")
                            showPermissionDialog()
                        }
                    } else {

                        // result!! assumes the SDK supplies a result whenever error is null.
                        val jsonData = result!!.getApiResult().toString()
                        val responseJson = JSONObject(jsonData)

                        responseJson.toString()

                        val headerResult = result.getApiHeaders().toString()

                        headerResult.toString()

                        val imageUri: String = result.getImageURI()

                        val fullFaceImageUri: String = result.getFullImageURI()



                        // The SDK's image paths are added to the reply so that
                        // sendVerificationResult can embed the image and later find its file name.
                        responseJson.put("imageUri", imageUri)
                        responseJson.put("fullFaceImageUri", fullFaceImageUri)

                        val data = result.getApiResult()

                        val status = responseJson.optString("status")

                        val livenessScore: Double = data.optDouble("liveness-score")


                        // Only status "success" is forwarded. Any other status re-enables the
                        // button and sends nothing.
                        if (status == "success") {
                            sendVerificationResult("LIVENESS", responseJson)
                        } else {
                            findViewById<AppCompatButton>(R.id.proceedToClickSelfieBtn).enableButton()
                            showErrorToast("Something went wrong !,please try again")
                        }

                    }
                }
            }


        // The config passes the user id, parsed as an Int, as transactionId in the liveness API
        // headers, or -1 when there is no user id.
        val hvFaceConfigObject = HVFaceConfig()

        var appUser: AppUser? = appPreferences.getUser()
        var transactionId: Int = -1

        if (!appUser?.authToken?.userId.isNullOrEmpty()) {

            transactionId =
                appPreferences.getUser()?.authToken?.userId!!.toInt()
        }
        val hvLivenessAPIParams = JSONObject()
        try {
            hvLivenessAPIParams.put("transactionId", transactionId)
        } catch (e: JSONException) {
        }
        hvFaceConfigObject.setLivenessAPIHeaders(hvLivenessAPIParams)

        // Asks the SDK to return the full image path too, which the callback reads as
        // fullFaceImageUri.
        hvFaceConfigObject.setShouldReturnFullImageUrl(true)

        // Opens the SDK capture screen; the handler above runs when the capture finishes.
        HVFaceActivity.start(this, hvFaceConfigObject, hvFaceConfigForLiveness)
    }


    /**
     * Reads the extras that launch writes, using the same keys. appId and applicantId replace the
     * 0 defaults only when non-zero, and an absent string extra becomes the text "null" because
     * toString is called on a nullable. The later reads use extras!!, so the intent must carry
     * extras, and this must run after setContentView because it looks up views.
     */
    private fun fetchIntentData() {
        if (intent.extras != null && intent.extras!!.getInt("appId") != 0) {
            appId = intent.extras!!.getInt("appId")
        }
        if (intent.extras != null && intent.extras!!.getInt("applicantId") != 0) {
            applicantId = intent.extras!!.getInt("applicantId")
        }


        comingFor = intent.extras!!.getString("comingFor").toString()
        kycType = intent.extras!!.getString("kyctype").toString()

        isRetry = intent.extras!!.getBoolean("isRetry")

        "$kycType  $comingFor".toString()


        // Enables the button before loan data arrives; fetchLoanAppData later sets selfieRequired
        // again.
        if (comingFor == "FaceVeri") {

            selfieRequired = false

            val proceedToClickSelfie = findViewById<AppCompatButton>(R.id.proceedToClickSelfieBtn)
            proceedToClickSelfie.enableButton()
        }

        // Any comingFor other than "OKYC", including "null", shows the PAN text.
        if (comingFor == "OKYC") {
            val laonDetails = findViewById<AppCompatTextView>(R.id.laonDetailsTv)
            laonDetails.text = "Thank you for providing your Aadhaar details."

        } else {

            val laonDetails = findViewById<AppCompatTextView>(R.id.laonDetailsTv)
            laonDetails.text = "Thank you for submitting your PAN details."
        }
    }


    /**
     * Asks the server to complete both face steps. A reply equal to "success", ignoring letter
     * case and surrounding spaces, opens PersonalDetailsActivity with "facematch" and finishes. A
     * null or empty reply shows only a debug toast, and any other text is shown in an error toast
     * after a fixed prefix.
     */
    private fun fetchFaceMatchStatus() {


        showLoading()
        val activity = this
        viewModel
            .completeFaceVerificationSteps(
                appId,
                applicantId,
                faceMatchStepId,
                livenessStepId
            )
            .observe(activity, Observer { message ->
                dismissLoading()
                if (message == null || message.isEmpty()) {

                    debugToast("Something went wrong !,please try again")
                } else if (message.lowercase().trim().toString()
                        .lowercase() == "Success".lowercase()
                ) {

                    PersonalDetailsActivity.launch(
                        activity,
                        appId,
                        applicantId,
                        "facematch"
                    )
                    activity.finish()

                } else {
                    showErrorToast("During facematch ui map to completed:$message")
                }
            })

    }

    /**
     * Used for a FACEMATCH answer whose kycType is CKYC. When the reply has message "Success"
     * (exact case) and isAvailable is true, it completes the steps through fetchFaceMatchStatus.
     * When the reply says unavailable, it routes by the reply's own nextKycMode, which shadows the
     * field, with "FaceVeriDown" and finishes. A missing isAvailable reads as false.
     */
    private fun checkFaceVerificationStatus() {
        showLoading()
        val activity = this



        activity.viewModel
            .checkFaceMatchAvailability(appId, applicantId)
            .observe(activity, Observer { response ->
                dismissLoading()
                response.toString()
                if (isJSONValid(response)) {
                    run {
                        val responseInit = JSONObject(response)

                        if (responseInit.has("message")
                            && responseInit.optString("message") == "Success"
                        ) {
                            val isAvailable: Boolean =
                                responseInit.optBoolean("isAvailable")

                            val nextKycMode = responseInit.optString("nextKycMode")


                            if (isAvailable) {

                                activity.fetchFaceMatchStatus()
                            } else {

                                if (nextKycMode == "Torvolin") {
                                    InitTorvolinKYCActivity.launch(
                                        activity,
                                        appId,
                                        applicantId,
                                        "FaceVeriDown"
                                    )

                                    activity.finish()
                                } else {
                                    NewKYCInstructionActivty.launch(
                                        activity,
                                        appId,
                                        applicantId,
                                        "FaceVeriDown"
                                    )

                                    activity.finish()
                                }

                            }
                        } else {
                            activity.showErrorToast("failed & Something went wrong !,please try again")

                        }
                    }
                } else {
                    activity.showErrorToast("Something went wrong !,please try again")
                }
            })
    }


    /**
     * Tapping outside does not dismiss the dialog. The positive button opens this app's details
     * page in system settings with request code 103, and Cancel only closes the dialog.
     */
    private fun showPermissionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("We need to capture your selfie. Please permit the permission through Settings screen.\n\nSelect Permissions -> Enable permission")
        builder.setCancelable(false)
        builder.setPositiveButton(
            "Permit Manually"
        ) { dialog, which ->
            dialog.dismiss()
            val i = Intent()
            i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            i.data = Uri.fromParts("package", packageName, null)
            startActivityForResult(i, 103)
        }
        builder.setNegativeButton(
            "Cancel"
        ) { di, i -> di.dismiss() }
        builder.show()
    }

    /**
     * Fields are injected first because inits reads appPreferences and viewModel. The layout is
     * set before fetchIntentData and inits look up views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_verification_instruction)
        fetchIntentData()
        inits()

    }

    override fun onResume() {
        super.onResume()
    }

}
