/*
 * Gson fills this employee lookup response from the named JSON keys; a key absent from the payload
 * keeps its default, which is false for both flags and null otherwise.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class EmployeeLookup(
    @SerializedName("isAllowed")
    val isAllowed: Boolean = false,
    @SerializedName("isEmployee")
    val isEmployee: Boolean = false,
    @SerializedName("companyId")
    val companyId: String? = null,
    @SerializedName("employeeCode")
    val employeeCode: String? = null,
    @SerializedName("welcomeMessge")
    val welcomeMessge: String? = null,
    @SerializedName("notAllowedMessage")
    val notAllowedMessage: String? = null,
)
