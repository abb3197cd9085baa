/*
 * Creates a ViewModelProvider factory that returns one prebuilt view model for any requested
 * class.
 */
package com.ralnenor.simplycash.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ModelFactory.
 */

class ViewModelFactory<out M : ViewModel>(
        private val model: M
) : ViewModelProvider.Factory {
    /**
     * The same instance is returned every time. The unchecked cast means a mismatched modelClass
     * fails only where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
}
