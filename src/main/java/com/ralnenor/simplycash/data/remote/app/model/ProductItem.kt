package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Both fields are nullable and default to null, so either may be absent.
 */
data class ProductItem(
    @c_2("productId") val productId: String? = null,
    @c_2("productName") val productName: String? = null
)
