/*
 * Gives fragment-hosting activities helpers for finding, adding and replacing fragments through
 * supportFragmentManager. The add, replace and back-stack helpers each commit a transaction.
 * Because commit runs asynchronously, a tag lookup made right after it may not yet see the new
 * fragment. addOrReplaceFragment uses isFragmentInStack to decide between a plain replace and an
 * add that is recorded on the back stack.
 */
package com.ralnenor.simplycash.base

import androidx.fragment.app.Fragment

open class BaseFragmentActivity : BaseActivity() {

    /**
     * Returns null both when the container is empty and when its fragment is not visible.
     */
    fun getCurrentFragment(containerId: Int): Fragment? {
        if (supportFragmentManager.findFragmentById(containerId)?.isVisible == true)
            return supportFragmentManager.findFragmentById(containerId)

        return null
    }

    fun getCurrentFragmentTag(containerId: Int): String? {
        if (supportFragmentManager.findFragmentById(containerId)?.isVisible == true)
            return supportFragmentManager.findFragmentById(containerId)?.tag

        return null
    }

    fun popFragmentBackStackOnce() {

        // With one entry or none left, the activity finishes instead of popping. For example, a
        // count of 1 finishes, so the container is never emptied by going back.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    fun replaceFragment(containerId: Int, fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
                .replace(containerId, fragment, tag)
                .commit()
    }

    fun addFragment(containerId: Int, fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
                .add(containerId, fragment, tag)
                .commit()
    }

    /**
     * The tag names both the fragment and the back-stack entry, so tag lookups will find it.
     */
    fun addFragmentInBackStack(containerId: Int, fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
                .add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit()
    }


    /**
     * Matches on tag alone across every fragment the manager returns, whichever container it sits
     * in. An empty list gives false.
     */
    fun isFragmentInStack(containerId: Int, fragmentTag: String): Boolean {
        val stackList = supportFragmentManager.fragments
        var isInStack = false
        if (stackList.isEmpty().not()) {
            for (fragment in stackList) {
                if (fragment.tag == fragmentTag) {
                    isInStack = true
                }
            }
        }
        return isInStack
    }

    /**
     * If the tag is already present, the replace is not put on the back stack, so going back skips
     * it. If it is absent, the fragment is added and recorded under its tag.
     */
    fun addOrReplaceFragment(containerId: Int, fragment: Fragment, tag: String) {
        if (isFragmentInStack(containerId, tag)) {
            supportFragmentManager.beginTransaction()
                    .replace(containerId, fragment, tag)
                    .commit()
        } else {
            addFragmentInBackStack(containerId, fragment, tag)
        }
    }
}
