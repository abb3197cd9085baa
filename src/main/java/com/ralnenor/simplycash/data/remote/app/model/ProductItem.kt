/*
 * Pairs a product id with its name, both nullable strings filled by Gson.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class ProductItem(
    @SerializedName("productId") val productId: String? = null,
    @SerializedName("productName") val productName: String? = null
)
