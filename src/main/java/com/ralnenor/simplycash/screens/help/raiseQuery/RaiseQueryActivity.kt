/*
 * Shows a help form where the user enters a subject and a message, attaches images, and sends them
 * through RaiseQueryViewModel. start puts a "comingFor" extra in the intent, and onCreate reads it
 * and wires up the buttons. The attach button opens the system image picker. onActivityResult
 * compresses each chosen image, saves it to a File and adds it to the shared attachments list,
 * then updates the count label. submitQuery validates the fields and observes the view model's
 * result. When comingFor is "forDeviceIssue", both back navigation and a successful send lead to
 * logOutDialog instead of simply closing.
 */
package com.ralnenor.simplycash.screens.help.raiseQuery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.SimpleToolbarActivity
import images.ImageFileUtil
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_raise_query.*
import app.ui.ViewUtils
import app.support.RaiseQueryViewModel
import java.io.File

class RaiseQueryActivity : SimpleToolbarActivity() {
    /**
     * Created in initViews; resetForm uses it to delete the SimplyCash folder under filesDir.
     */
    private var fileUtil: ImageFileUtil? = null
    /**
     * onActivityResult matches against this code, so results from other requests are ignored.
     */
    private val pickRequestCode = 5789
    /**
     * Sent with the query as is; reset and remove replace it with a new empty list rather than
     * clearing the old one.
     */
    private var attachments: ArrayList<File>? = null
    /**
     * Stays "" when the extra is absent, so back press just finishes.
     */
    private var comingFor: String = ""
    lateinit var viewModel: RaiseQueryViewModel

    companion object {
        /**
         * The extra key must match the "comingFor" key read in onCreate.
         */
        fun start(
            from: Activity,
            comingFor:String
        ) {
            val intent = Intent(from, RaiseQueryActivity::class.java)
            intent.putExtra("comingFor",comingFor)
            from.startActivity(intent)
        }

        fun launch(from: Activity, comingFor:String) = start(from, comingFor)
    }

    /**
     * Called only after a response equal to "success", so a failed send keeps the user's input and
     * attachments.
     */
    private fun resetForm() {
        raiseQuerySubjectEt.text?.clear()
        raiseQueryMessageEt.text?.clear()
        attachments = ArrayList()
        ViewUtils.hide(raiseQueryAttachmentNoLL)
        fileUtil?.deleteDirectory(File("${this.filesDir}/SimplyCash"))!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModel is set before any listener can reach
        // it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_raise_query)
        intent.extras?.getString("comingFor")?.let {
            comingFor = it
        }
        initViews()
    }

    override fun onBackPressed() {
        if(comingFor == "forDeviceIssue"){
            logOutDialog()
        }else {
            finish()
        }
    }

    private fun initViews(){
        fileUtil = ImageFileUtil()
        attachments = ArrayList()
        raiseQueryAttachBt.setOnClickListener {
            // Images, one or several: onActivityResult reads data.data or clipData.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), pickRequestCode)
        }

        raiseQuerySendBt.setOnClickListener {
            submitQuery()
        }

        setBackClickListener {
            onBackPressed()
        }
        // Drops every attachment at once; there is no per-file removal.
        raiseQueryAttachmentRmvBt.setOnClickListener {
            attachments = ArrayList()
            ViewUtils.hide(raiseQueryAttachmentNoLL)
        }
    }

    override fun getToolbarTitle(): String {
        return resources.getString(R.string.RaiseQuery)
    }

    private fun submitQuery() {
        val subject = raiseQuerySubjectEt.text
        val msg = raiseQueryMessageEt.text
        // Whitespace-only input counts as empty: "   " trims to "", shows the subject error, and
        // nothing is sent; the subject is checked before the message.
        if (subject == null || subject.toString().trim().isEmpty()) {
            val errorMsg = resources.getString(R.string.emptyRaiseQueryMessageSubjectError)
            Toast.makeText(this,errorMsg,Toast.LENGTH_SHORT).show()
            return
        }
        if (msg == null || msg.toString().trim().isEmpty()) {
            val errorMsg = resources.getString(R.string.emptyRaiseMessageDataSubjectError)
            Toast.makeText(this,errorMsg,Toast.LENGTH_SHORT).show()
            return
        }
        // Each outcome handled in the observer first dismisses this loading indicator.
        showLoading()
        viewModel.raiseQuery(
            subject.toString().trim(),
            msg.toString().trim(),
            attachments
        )
            .observe(
                this,
                Observer { response ->
                    dismissLoading()
                    // A null result is reported as a generic failure, and the form is left
                    // unchanged.
                    if (response == null) {
                        Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
                        return@Observer
                    }
                    // The match is case-insensitive after trimming, so " SUCCESS " counts as
                    // success; any other text is shown to the user as the error message.
                    val responseStatus = response.toLowerCase().trim()
                    if (responseStatus.equals("Success".toLowerCase())) {
                        resetForm()
                        val successfullyMsg = resources.getString(R.string.querySuccessfullyRaisedMessage)
                        Toast.makeText(this,successfullyMsg,Toast.LENGTH_SHORT).show()
                        if(comingFor == "forDeviceIssue"){
                            logOutDialog()
                        }
                    }else{
                        Toast.makeText(this,response,Toast.LENGTH_SHORT).show()
                    }
                }
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && data != null) {
                if(data.data == null) {
                    // When data.data is null, a multi-select result is expected in clipData. If
                    // both are null this throws, and the catch below reports it with no
                    // attachment added.
                    val clipDataSize = data.clipData!!.itemCount
                    if (clipDataSize != 0 ) {
                        // Visits every picked item; for example, 3 images on an empty list add 3
                        // files, and the label reads "3 file attached".
                        for(i in 0..clipDataSize-1){
                            val selectedImage = data.clipData!!.getItemAt(i).uri
                            val bitmap = ImageFileUtil.compressBitmap(ImageFileUtil.getBitmapFromUri(this, selectedImage))
                            if (bitmap != null) {
                                ("With Compress Bitmap " + i + " Size :"+bitmap.byteCount)
                            }
                            attachments?.add(
                                ImageFileUtil.saveBitmapToFile(
                                    bitmap,null))

                        }
                        ViewUtils.show(raiseQueryAttachmentNoLL)
                        raiseQueryAttachmentNoTv.text = "${attachments?.size} file attached"
                    }

                }else {
                    // Single-image result: the picker returned one URI in data.data rather than in
                    // clipData.
                    val selectedImage = data.data
                    val bitmap = ImageFileUtil.compressBitmap(ImageFileUtil.getBitmapFromUri(this, selectedImage))
                    if (attachments != null) {
                        attachments?.add(
                            ImageFileUtil.saveBitmapToFile(
                                bitmap,this))
                        ViewUtils.show(raiseQueryAttachmentNoLL)
                        raiseQueryAttachmentNoTv.text = "${attachments?.size} file attached"
                    }
                }
                // Final pass that keeps the count row's visibility in step with the list size.
                if(attachments?.size == null || attachments?.size == 0){
                    ViewUtils.hide(raiseQueryAttachmentNoLL)
                }else{
                    ViewUtils.show(raiseQueryAttachmentNoLL)
                }
            }
        }catch (e : java.lang.Exception){
            // Files added before the failure stay in the list; for example, if the second of three
            // images throws, the first remains and the label shows 1.
            e.printStackTrace()
            Toast.makeText(this, "Something went wrong !,please try again", Toast.LENGTH_SHORT).show()
            if(attachments?.size == null || attachments?.size == 0){
                ViewUtils.hide(raiseQueryAttachmentNoLL)
            }else{
                raiseQueryAttachmentNoTv.text = "${attachments?.size} file attached"
                ViewUtils.show(raiseQueryAttachmentNoLL)
            }
        }


    }

}
