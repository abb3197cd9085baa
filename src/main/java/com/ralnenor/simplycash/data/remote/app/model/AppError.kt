/*
 * Pairs a required integer code with a non-null message string.
 */
package com.ralnenor.simplycash.data.remote.app.model

class AppError(
    val code: Int,
    val message: String
)
