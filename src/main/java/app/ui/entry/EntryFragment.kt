/*
 * Entry screen fragment that shows or hides two layout sections depending on whether the stored
 * preferences mark the user as an employee. It also wires the try-again section to open employee
 * login and close the host activity. Its state lives in the companion object, so appPreferences
 * must be assigned before onCreateView runs. A non-null pendingTask is attached to the loan
 * section's clicks once the view exists.
 */
package app.ui.entry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnenor.simplycash.R
import com.ralnenor.simplycash.base.BaseFragment2
import com.ralnenor.simplycash.data.local.AppPreferences
import com.ralnenor.simplycash.screens.employeeLogin.EmployeeLoginActivity
import com.ralnenor.simplycash.screens.entry.EntryActivity
import kotlinx.android.synthetic.main.fragment_entry.*
import rx.functions.Action1
import app.ui.ViewUtils.hide
import app.ui.ViewUtils.show

class EntryFragment : BaseFragment2() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initDependencies()
        return inflater.inflate(R.layout.fragment_entry, container, false)
    }

    private fun initDependencies(){
        isEmployee = appPreferences.isEmployee

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (pendingTask != null) {
            subscribeClicks(splashLoanCalLL, pendingTask!!)
        }

        // The employee branch shows only the credit score section, and the other branch hides both
        // sections.
        if (isEmployee!!) {
            hide(splashTryAgainLL)
            show(splashFreeCreditScoreLL)
        } else {
            hide(splashFreeCreditScoreLL)
            hide(splashTryAgainLL)
        }

        splashTryAgainLL.setOnClickListener {
            // The cast assumes the host is EntryActivity, and the activity is finished after the
            // launch so it does not stay on the back stack.
            EmployeeLoginActivity.launch(activity as EntryActivity)
            activity?.finish()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private var pendingTask: Action1<Void>? = null

        /**
         * Because this is lateinit, reading it in onCreateView before assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appPreferences : AppPreferences

        private var isEmployee: Boolean? = false
    }
}
