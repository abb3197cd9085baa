/*
 * Base fragment adding a tag lookup among its child fragments.
 */
package com.ralnenor.simplycash.base

open class BaseFragment : BaseFragment2() {

    fun hasChildFragment(containerId: Int, fragmentTag: String): Boolean{
        return childFragmentManager.findFragmentByTag(fragmentTag) != null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
