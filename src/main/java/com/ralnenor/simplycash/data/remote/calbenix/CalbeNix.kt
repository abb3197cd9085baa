/*
 * Serializable pair of a nullable array of nullable Ints and optional footer text.
 */
package com.ralnenor.simplycash.data.remote.calbenix

import java.io.Serializable

data class CalbeNix(
    val calbeNix: Array<Int?>?,
    val footerNote: String?
) : Serializable
