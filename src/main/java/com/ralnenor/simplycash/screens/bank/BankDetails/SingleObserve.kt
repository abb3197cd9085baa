package com.ralnenor.simplycash.screens.bank.BankDetails

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes until the first value arrives, then stops, so a later value of the same LiveData
 * does not run the screen's handler again.
 */
fun <T> LiveData<T>.singleObserve(owner: LifecycleOwner, onValue: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            onValue(value)
        }
    })
}
