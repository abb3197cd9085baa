package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Tagged "value1" though named value; defaults to "", so never null.
 */
data class Values(@c_2("value1") val value: String = "")
