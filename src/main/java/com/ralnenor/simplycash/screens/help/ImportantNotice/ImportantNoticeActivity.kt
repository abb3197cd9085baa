/*
 * Lists important notices supplied by the injected view model. The view model exposes a live
 * Base64 string. Each non-empty emission is decoded to UTF-8 JSON whose top-level values are
 * objects. Those objects are sorted by key and handed as JSON text to ImportantNoticeAdapter in a
 * vertical RecyclerView. The observer is registered once per instance, guarded by loaded. The
 * appId and view model are reported to LoanUtilBaseActivity through the two overrides.
 */
package com.ralnenor.simplycash.screens.help.ImportantNotice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.AndroidInjection
import app.notice.ui.ImportantNoticeAdapter
import app.notice.ui.ImportantNoticeViewModel
import app.resources2.ViewIds
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.loanProcessBase.LoanUtilBaseActivity
import com.ralnenor.simplycash.loanProcessBase.LoanUtilViewModel
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.TreeMap
import javax.inject.Inject

class ImportantNoticeActivity : LoanUtilBaseActivity() {
    /**
     * Flips to true on the first inits call, so a later call cannot register a second observer.
     */
    private var loaded = false

    /**
     * Private and never changed in this class, so getAppIdValue always returns -1.
     */
    private var appId: Int = -1

    @Inject
    lateinit var viewModel : ImportantNoticeViewModel

    override fun getAppIdValue(): Int? = appId

    /**
     * Gives the base class the same injected instance, typed as LoanUtilViewModel.
     */
    override fun getViewModelValue(): LoanUtilViewModel? = viewModel as LoanUtilViewModel

    // Application lifecycle   --------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModel exists when inits starts observing.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_important_notice)
        inits()
    }

    override fun onBackPressed() {
        finish()
    }

    // Observers   --------------------------------------------------------------------------------
    private fun observeNotices() {
        // With this activity as lifecycle owner, LiveData delivers updates only while it is
        // started and drops the observer on destroy.
        viewModel.getImportantNotices().observe(this, Observer {
            showNotices(it)
        })
    }

    private fun showNotices(data:String?){
        // Null or empty data leaves whatever list is already shown untouched.
        if (!data.isNullOrEmpty()){
            val importantNoticesString = decodeBase64(data)
            val notices = JSONObject(importantNoticesString)
            // A TreeMap orders notices by string key rather than by JSON order. For example, keys
            // "2", "10", "1" come out as "1", "10", "2".
            val items = TreeMap<String, JSONObject>()
            items.clear()
            val iterator: Iterator<String> = notices.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // Every top-level value must be a JSON object; otherwise org.json's getJSONObject
                // throws JSONException.
                val value = notices.getJSONObject(key)
                items[key] = value
            }
            val myData = ArrayList<String>()
            for(it in items.keys){
                // Each notice reaches the adapter as the JSON text of its object.
                myData.add(items[it].toString()!!)
            }
            // Every emission builds a fresh adapter and layout manager, replacing the previous
            // ones.
            val noticesAdapter = ImportantNoticeAdapter(this, myData)
            val recyclerView: RecyclerView? = findViewById(ViewIds.importantNoticeListRV)
            recyclerView?.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
            recyclerView?.adapter = noticesAdapter
        }
    }

    // Initialization   ---------------------------------------------------------------------------
    private fun inits() {
        // Sets the shared toolbar's title and back button directly rather than overriding a title
        // hook.
        findViewById<AppCompatTextView>(ViewIds.simpleToolbarTitleTv).text = resources.getString(R.string.nav_important_notice)
        findViewById<ImageView>(ViewIds.simpleToolbarBackBt).setOnClickListener { goBack(it) }

        if (!loaded) {
            loaded = true
            observeNotices()
        }
    }

    // Actions   ----------------------------------------------------------------------------------
    private fun goBack(v : View) { onBackPressed() }

    /**
     * Decodes with Base64.DEFAULT and reads the bytes as UTF-8. Input that is not valid Base64
     * makes Base64.decode throw IllegalArgumentException.
     */
    fun decodeBase64(encyptedString: String?): String {
        val decodeToBytes: ByteArray = Base64.decode(encyptedString, Base64.DEFAULT)
        return String(decodeToBytes, StandardCharsets.UTF_8)
    }

    companion object {
        /**
         * No extras are passed, because the notices come from the view model.
         */
        fun start(from: Activity) {
            val intent = Intent(from, ImportantNoticeActivity::class.java)

            from.startActivity(intent)
        }

        fun launch(from: Activity) = start(from)
    }
}
