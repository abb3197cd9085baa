/*
 * Mutable selection flag and integer emiAmount, defaulting to false and zero.
 */
package com.ralnenor.simplycash.data.remote.calbenix

data class CalbeNixModel(
    var isSelected: Boolean = false,
    var emiAmount:Int = 0
)
