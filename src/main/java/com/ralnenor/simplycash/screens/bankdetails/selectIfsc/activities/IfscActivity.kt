/*
 * Lets the user find a bank branch's IFSC code by choosing state, then city, then area, and
 * returns that code with a composed address to the activity that launched it. A caller starts it
 * through start(), which passes the bank id, name and icon URL as extras. On create, the states
 * for the bank are loaded from the injected view model. Picking a state loads its cities, and
 * picking a city loads its areas. Picking an area shows its code and enables Select, which sends
 * the result back. The fields stateName and cityName hold the current choices and drive each
 * lookup; every change at a higher level clears the levels below it.
 */
package com.ralnenor.simplycash.screens.bankdetails.selectIfsc.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import app.resources2.ViewIds
import app.ui.disableButton
import app.ui.enableButton
import app.ui.hide
import app.ui.hideKeyboard
import app.ui.show

import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseActivity
import com.ralnenor.simplycash.screens.dialogs.options.model.Option
import com.ralnenor.simplycash.screens.dialogs.options.model.OptionsList
import com.ralnenor.simplycash.screens.search.string.StringSearchActivity
import com.ralnenor.simplycash.views.NewMultiView

import dagger.android.AndroidInjection
import app.prinono.api.IfscBaseViewModel

import javax.inject.Inject

class IfscActivity : BaseActivity() {
	companion object IfscLauncher {
		/**
		 * The extra keys set here must match the ones readIntentExtras looks for. The outcome
		 * reaches the caller's onActivityResult under requestCode, carrying the extras "Ifsc" and
		 * "address" that submitIfscResult sets.
		 */
		fun start(from: Activity, requestCode: Int, selectedBankId: String, selectedBankName: String, bankIconUrl: String) {
			val intent = Intent(from, IfscActivity::class.java)
			intent.putExtra("FIND_IFSC", selectedBankId)
			intent.putExtra("FIND_IFSC_NAME", selectedBankName)
			intent.putExtra("FIND_IFSC_URL", bankIconUrl)
			from.startActivityForResult(intent, requestCode)
		}
	}

	/**
	 * bankName is sent with every state, city and area lookup. It stays "" if the launching intent
	 * lacks the name extra.
	 */
	private var bankName = ""
	private var bankIconUrl = ""

	/**
	 * These hold the current choices. loadCities needs stateName, and loadAreas needs both; a new
	 * state choice resets cityName to "".
	 */
	private var stateName = ""
	private var cityName = ""

	/**
	 * Each list is replaced with a fresh one at the start of its load, so results from a previous
	 * state or city do not carry over.
	 */
	private var stateOptions = ArrayList<Option>()
	private var cityOptions = ArrayList<Option>()
	private var areaOptions = ArrayList<Option>()

	private var stateNames = ArrayList<String>()
	private var cityNames = ArrayList<String>()
	private var areaNames = ArrayList<String>()

	@Inject
	lateinit var viewModel: IfscBaseViewModel

	/**
	 * Each extra is read only when present. bankIconUrl stays "" when its extra is absent or null,
	 * which makes setupViews skip the icon. This must run before setupViews and loadInitialData,
	 * since both use bankName or bankIconUrl.
	 */
	private fun readIntentExtras() {
		if (intent != null && intent.hasExtra("FIND_IFSC")) {
			intent.extras!!.getString("FIND_IFSC")!!
		}
		if (intent != null && intent.hasExtra("FIND_IFSC_NAME")) {
			bankName = intent.extras!!.getString("FIND_IFSC_NAME")!!
		}
		if (intent != null && intent.hasExtra("FIND_IFSC_URL") && intent.extras!!.getString("FIND_IFSC_URL") != null) {
			bankIconUrl = intent.extras!!.getString("FIND_IFSC_URL")!!
		}
		findViewById<NewMultiView>(ViewIds.findIfscBankNameMv).setEditTextData(bankName)
	}

	/**
	 * The picked state comes back through onActivityResult; the current stateName is passed along
	 * with the options.
	 */
	private fun openStateSelector() {
		StringSearchActivity.launch(this, 9877, OptionsList(stateOptions), stateName, "Please select your state")
	}

	private fun loadInitialData() {
		loadStates()
	}

	/**
	 * The address joins bank name, area, city and state with ", ", for example "Bank, Area, City,
	 * State". It reads the three auto-complete fields rather than the selector views that
	 * onActivityResult fills. The returned code is the displayed code text with whitespace
	 * trimmed.
	 */
	private fun submitIfscResult() {
		val address = "${findViewById<NewMultiView>(ViewIds.findIfscBankNameMv).textString}, " + "${findViewById<AutoCompleteTextView>(ViewIds.findIfscBankAreaACT).text}, " + "${findViewById<AutoCompleteTextView>(ViewIds.findIfscBankCityACT).text}, " + "${findViewById<AutoCompleteTextView>(ViewIds.findIfscStateACT).text}"
		val intent = Intent()
		intent.putExtra("Ifsc",
			findViewById<AppCompatTextView>(ViewIds.findIfscDataCodeTv).text.toString().trim())
		intent.putExtra("address", address)
		setResult(RESULT_OK, intent)
		finish()
	}

	/**
	 * The step indicator marks the first two circles as done and colours their connectors; the
	 * third gets the in-progress drawable. Select starts disabled and is enabled later only by the
	 * code text watcher or an area pick.
	 */
	private fun setupViews() {
		findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarTitle).text = "IFSC"
		findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarInfoTextTv).visibility = View.VISIBLE
		findViewById<AppCompatTextView>(ViewIds.stepProgressToolbarInfoTextTv).text = "30% completed"

		findViewById<ImageView>(ViewIds.circle1)
			.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))

		findViewById<View>(ViewIds.view1).setBackgroundColor(resources.getColor(R.color.appBlue))

		findViewById<ImageView>(ViewIds.circle2)
			.setImageDrawable(resources.getDrawable(R.drawable.circle_with_check_first, null))

		findViewById<View>(ViewIds.view2).setBackgroundColor(resources.getColor(R.color.appBlue))

		findViewById<ImageView>(ViewIds.circle3)
			.setImageDrawable(resources.getDrawable(R.drawable.circle_with_holes_second_third))

		findViewById<AppCompatImageView>(ViewIds.stepProgressToolbarBackBt).setOnClickListener { onBackClick(this, it) }
		findViewById<AppCompatButton>(ViewIds.findIfscSelectBt).disableButton()
		findViewById<AppCompatButton>(ViewIds.findIfscSelectBt).setOnClickListener { onSelectClick(this, it) }
		findViewById<NewMultiView>(ViewIds.findIfscStateMv).setSelectListener { onStateSelectClick(this, it) }
		findViewById<NewMultiView>(ViewIds.findIfscBankCityMv).setSelectListener { onCitySelectClick(this, it) }
		findViewById<NewMultiView>(ViewIds.findIfscBankAreaMv).setSelectListener { onAreaSelectClick(this, it) }
		findViewById<ImageView>(ViewIds.ifscCancelBt).setOnClickListener { onCancelClick(this, it) }
		findViewById<NewMultiView>(ViewIds.findIfscBankNameMv).hideSelect()

		// Whenever code text is set, this enables or disables Select. It enables Select only when
		// the length is strictly greater than the minIFSClength integer resource. Clearing the
		// code to "" on a state or city change therefore disables Select again.
		findViewById<AppCompatTextView>(ViewIds.findIfscDataCodeTv).addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// Moving focus to the cancel image lets the keyboard be hidden from a view that
				// takes no text input.
				if (s != null && s.length > resources.getInteger(R.integer.minIFSClength)) {
					findViewById<AppCompatButton>(ViewIds.findIfscSelectBt).enableButton()
					findViewById<ImageView>(ViewIds.ifscCancelBt).requestFocus()
					findViewById<ImageView>(ViewIds.ifscCancelBt).hideKeyboard()
				} else {
					findViewById<AppCompatButton>(ViewIds.findIfscSelectBt).disableButton()
				}
			}

			override fun afterTextChanged(s: Editable?) = Unit
		})
		if (bankIconUrl.isNotEmpty()) {
			findViewById<NewMultiView>(ViewIds.findIfscBankNameMv).setLeftImage(bankIconUrl)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate so viewModel is set before anything uses it. The
		// layout must be set before readIntentExtras calls findViewById.
		AndroidInjection.inject(this)
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_ifsc_select)

		readIntentExtras()
		setupViews()
		loadInitialData()
	}

	override fun onResume() {
		super.onResume()
		// The keyboard is hidden and focus is parked on the cancel image each time the screen
		// returns to the foreground, so no text field reopens the keyboard.
		findViewById<ImageView>(ViewIds.ifscCancelBt).hideKeyboard()
		findViewById<ImageView>(ViewIds.ifscCancelBt).requestFocus()
		stopTimer()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only accepted results change any state, but the keyboard is hidden at the end in every
		// case.
		if (resultCode == Activity.RESULT_OK) {
			val option = data?.extras!!.getParcelable<Option>("Option")
			// 9357: area picked, 9557: city picked, 9877: state picked
			when (requestCode) {
				// The area text and code are applied separately, each only when non-null. Setting
				// the code text runs the watcher, which may enable Select.
				9357 -> {
					if (option?.text != null) {
						findViewById<NewMultiView>(ViewIds.findIfscBankAreaMv).setEditTextData(option.text)
					}
					option?.text!!
					if (option?.code != null) {
						findViewById<LinearLayout>(ViewIds.findIfscDataLL).show()
						findViewById<AppCompatTextView>(ViewIds.findIfscDataCodeTv).text = option.code
					}
				}
				// A new city invalidates the chosen area, so the area field is cleared and the
				// code panel hidden.
				9557 -> {
					findViewById<NewMultiView>(ViewIds.findIfscBankCityMv).setEditTextData(option?.text)
					cityName = option?.text!!
					findViewById<NewMultiView>(ViewIds.findIfscBankAreaMv).setEditTextData(null)
					findViewById<LinearLayout>(ViewIds.findIfscDataLL).hide()
				}
				// A new state invalidates both city and area, so both fields and cityName are
				// cleared.
				9877 -> {
					findViewById<NewMultiView>(ViewIds.findIfscStateMv).setEditTextData(option?.text)
					stateName = option?.text!!
					findViewById<NewMultiView>(ViewIds.findIfscBankCityMv).setEditTextData(null)
					cityName = ""
					findViewById<NewMultiView>(ViewIds.findIfscBankAreaMv).setEditTextData(null)
					findViewById<LinearLayout>(ViewIds.findIfscDataLL).hide()
				}
			}
		}
		findViewById<AppCompatButton>(ViewIds.findIfscSelectBt).hideKeyboard()
	}

	/**
	 * Without a state this shows a toast and makes no request. Otherwise it shows the loader,
	 * resets the city lists, and observes the lookup with this activity as lifecycle owner. A null
	 * or empty result gives the generic error toast.
	 */
	private fun loadCities() {
		if (stateName.isEmpty()) {
			val msg = resources.getString(R.string.noStateSelectedError)
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
			return
		}

		showLoading()

		cityNames = ArrayList()
		cityOptions = ArrayList()

		viewModel.getPrinoNoByPair(bankName, stateName).observe(this) { cities ->
			dismissLoading()
			if (cities == null || cities.isEmpty()) {
				val errorMsg = resources.getString(R.string.somethingWentWrongError)
				Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
			} else {
				for (city in cities) {
					cityOptions.add(Option(city!!.city!!, "", ""))
					cityNames.add(city.city!!)
				}
				val adapter = ArrayAdapter(this, R.layout.item_autocomplete, cityNames)
				findViewById<AutoCompleteTextView>(ViewIds.findIfscBankCityACT).setAdapter(adapter)
				// Threshold 1 filters after one typed character. The touch listener opens the full
				// list on any touch and returns false, so normal touch handling still runs.
				findViewById<AutoCompleteTextView>(ViewIds.findIfscBankCityACT).threshold = 1
				findViewById<AutoCompleteTextView>(ViewIds.findIfscBankCityACT).setOnTouchListener { v, event ->
					findViewById<AutoCompleteTextView>(ViewIds.findIfscBankCityACT).showDropDown()
					false
				}
				// Choosing a city stores it, empties the area field and its adapter, and then
				// requests areas for the new state and city pair. It also disables Select and
				// clears the shown code, so a code from an earlier area cannot be submitted.
				findViewById<AutoCompleteTextView>(ViewIds.findIfscBankCityACT).setOnItemClickListener { parent, view, position, id ->
					val item = parent.getItemAtPosition(position)
					cityName = item.toString()
					findViewById<AutoCompleteTextView>(ViewIds.findIfscBankCityACT).setText(item.toString())
					findViewById<AutoCompleteTextView>(ViewIds.findIfscBankAreaACT).setText("")
					findViewById<AutoCompleteTextView>(ViewIds.findIfscBankAreaACT).setAdapter(null)

					loadAreas()
					findViewById<AutoCompleteTextView>(ViewIds.findIfscBankAreaACT).requestFocus()
					findViewById<AppCompatButton>(ViewIds.findIfscSelectBt).disableButton()
					findViewById<LinearLayout>(ViewIds.findIfscDataLL).hide()
					findViewById<AppCompatTextView>(ViewIds.findIfscDataCodeTv).text = ""
				}
			}
		}
	}

	/**
	 * The state check comes first, so with neither state nor city chosen only the state message is
	 * shown.
	 */
	private fun loadAreas() {
		if (stateName.isEmpty()) {
			val msg = resources.getString(R.string.noStateSelectedError)
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
			return
		} else if (cityName.isEmpty()) {
			val msg = resources.getString(R.string.noCitySelectedError)
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
			return
		}

		showLoading()

		areaOptions = ArrayList()
		areaNames = ArrayList()

		viewModel.searchPrinoNo(false, bankName, stateName, cityName).observe(this) { areas ->
			dismissLoading()
			if (areas == null || areas.isEmpty()) {
				val errorMsg = resources.getString(R.string.somethingWentWrongError)
				Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
			} else {
				for (area in areas) {
					val o = Option(area!!.address!!, "", "")
					if (area.ifsc != null) {
						o.code = area.ifsc
					}
					// Names and options are appended together, so index i in areaNames matches
					// index i in areaOptions. The area click handler relies on this.
					areaNames.add(area.address)
					areaOptions.add(o)
				}
				val adapter = ArrayAdapter(this, R.layout.item_autocomplete, areaNames)
				findViewById<AutoCompleteTextView>(ViewIds.findIfscBankAreaACT).setAdapter(adapter)
				findViewById<AutoCompleteTextView>(ViewIds.findIfscBankAreaACT).threshold = 1
				findViewById<AutoCompleteTextView>(ViewIds.findIfscBankAreaACT).setOnTouchListener { _, _ ->
					findViewById<AutoCompleteTextView>(ViewIds.findIfscBankAreaACT).showDropDown()
					false
				}
				findViewById<AutoCompleteTextView>(ViewIds.findIfscBankAreaACT).setOnItemClickListener { parent, _, position, _ ->
					val item = parent.getItemAtPosition(position)
					findViewById<AutoCompleteTextView>(ViewIds.findIfscBankAreaACT).setText(item.toString())

					// Select is enabled directly here, and the watcher on the code text then
					// decides again from the code's length. If two areas share an address, indexOf
					// returns the first, so that one's code is shown.
					findViewById<AppCompatButton>(ViewIds.findIfscSelectBt).enableButton()
					findViewById<LinearLayout>(ViewIds.findIfscDataLL).show()
					// The position is within the filtered drop-down, so look the area up by its text
					findViewById<AppCompatTextView>(ViewIds.findIfscDataCodeTv).text = areaOptions[areaNames.indexOf(item.toString())].code
					findViewById<AppCompatButton>(ViewIds.findIfscSelectBt).hideKeyboard()
				}
			}
		}
	}

	/**
	 * Loads the bank's states on create. The result fills stateOptions for the search screen and
	 * stateNames for the drop-down.
	 */
	private fun loadStates() {
		showLoading()

		stateOptions = ArrayList()
		stateNames = ArrayList()

		var adapter: ArrayAdapter<String>? = null

		viewModel.getPrinoNoList(bankName).observe(this) { states ->
			dismissLoading()
			if (states == null || states.isEmpty()) {
				val errorMsg = resources.getString(R.string.somethingWentWrongError)
				Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
			} else {
				states.toString()
				for (state in states) {
					stateOptions.add(Option(state!!.state!!, "", ""))
					// stateOptions is re-sorted by text after every add, so it ends in
					// alphabetical order. stateNames keeps the order received, so the two lists
					// need not line up by index.
					if (stateOptions.size > 1) {
						stateOptions.sortWith(object : Comparator<Option> {
							override fun compare(o1: Option, o2: Option): Int {
								return compareValues(o1.text, o2.text)
							}
						})
					}
					stateNames.add(state.state!!)
				}
				adapter = ArrayAdapter(this, R.layout.item_autocomplete, stateNames)
				findViewById<AutoCompleteTextView>(ViewIds.findIfscStateACT).setAdapter(adapter)
				// Threshold 0 lets the drop-down open with nothing typed.
				findViewById<AutoCompleteTextView>(ViewIds.findIfscStateACT).threshold = 0
				findViewById<AutoCompleteTextView>(ViewIds.findIfscStateACT).setOnTouchListener { v, event ->
					findViewById<AutoCompleteTextView>(ViewIds.findIfscStateACT).showDropDown()
					false
				}
				// Choosing a state clears cityName and both lower fields and their adapters before
				// loading cities. Stale cities or areas from the previous state therefore never
				// stay selectable.
				findViewById<AutoCompleteTextView>(ViewIds.findIfscStateACT).setOnItemClickListener { parent, view, position, id ->
					val item = parent.getItemAtPosition(position)
					stateName = item.toString()
					cityName = ""
					findViewById<AutoCompleteTextView>(ViewIds.findIfscBankCityACT).setText("")
					findViewById<AutoCompleteTextView>(ViewIds.findIfscBankCityACT).setAdapter(null)
					findViewById<AutoCompleteTextView>(ViewIds.findIfscBankAreaACT).setText("")
					findViewById<AutoCompleteTextView>(ViewIds.findIfscBankAreaACT).setAdapter(null)
					findViewById<AutoCompleteTextView>(ViewIds.findIfscStateACT).setText(item.toString())

					loadCities()
					findViewById<AutoCompleteTextView>(ViewIds.findIfscBankCityACT).requestFocus()
					findViewById<AppCompatButton>(ViewIds.findIfscSelectBt).disableButton()
					findViewById<LinearLayout>(ViewIds.findIfscDataLL).hide()
					findViewById<AppCompatTextView>(ViewIds.findIfscDataCodeTv).text = ""
				}
			}
		}
	}

	override fun onBackPressed() {
		// No result is set on this path, so the caller receives RESULT_CANCELED.
		super.onBackPressed()
		finish()
	}

	/**
	 * The state view opens the search screen, while the city and area views reload their lists
	 * instead. Back and cancel both end through onBackPressed.
	 */
	private fun onStateSelectClick(activity: IfscActivity, view: View) {
		activity.openStateSelector()
	}

	private fun onSelectClick(activity: IfscActivity, view: View) {
		activity.submitIfscResult()
	}

	private fun onBackClick(activity: IfscActivity, view: View) {
		activity.onBackPressed()
	}

	private fun onCancelClick(activity: IfscActivity, view: View) {
		activity.onBackPressed()
	}

	private fun onAreaSelectClick(activity: IfscActivity, view: View) {
		activity.loadAreas()
	}

	private fun onCitySelectClick(activity: IfscActivity, view: View) {
		activity.loadCities()
	}
}
