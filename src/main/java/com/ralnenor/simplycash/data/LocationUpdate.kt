/*
 * Immutable value holding one Boolean, shouldStart, with equality by that flag.
 */
package com.ralnenor.simplycash.data

data class LocationUpdate(val shouldStart: Boolean)
