/*
 * Describes one service provider as Gson reads it: its name, a popularity flag kept as a string,
 * and the supported modes.
 */
package com.ralnenor.simplycash.data.remote.app.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class ServiceProviderDetails(

		@SerializedName("service_provider")
		val service_provider: String? = null,
		@SerializedName("isPopular")
		val isPopular: String? = null,
		@SerializedName("mode_supported")
		val mode_supported: ArrayList<String>? = null
)
