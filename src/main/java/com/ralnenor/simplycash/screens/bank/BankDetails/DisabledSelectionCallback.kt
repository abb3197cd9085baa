/*
 * Blocks the text-selection action mode: onCreateActionMode returns false, so Android does not
 * start it and no cut, copy or paste menu appears on the account number field.
 */
package com.ralnenor.simplycash.screens.bank.BankDetails

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class DisabledSelectionCallback internal constructor() : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {}
}
