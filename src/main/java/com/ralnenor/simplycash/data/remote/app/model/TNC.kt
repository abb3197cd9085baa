/*
 * Maps a JSON object whose numeric keys "1" and "2" hold the user and employee terms.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class TNC(

        @SerializedName("1")
        val userTnc: UserTnc? = null,

        @SerializedName("2")
        val employeeTnc: EmpTnc? = null

)
