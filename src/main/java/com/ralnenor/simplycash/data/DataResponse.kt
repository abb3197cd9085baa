/*
 * Wraps a result as a numeric code, a status string, an optional payload and an optional list of
 * user-facing messages. Companion factories build successes and errors. The error variants turn a
 * code, message text or OkHttp ResponseBody into one message, falling back to a generic retry
 * text. Several variants broadcast to the app's own package on 401, and one also on 426 and 503.
 * Callers branch on isSuccess or isError, which compare only the status string, and show
 * getErrorString. A ResponseBody passed in is read fully to a string, and OkHttp bodies can be
 * read only once.
 */
package com.ralnenor.simplycash.data

import android.content.Intent
import android.text.TextUtils
import com.ralnenor.simplycash.app.BaseApp
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import app.ui.JsonValidator

data class DataResponse<T>(
    var statusCode: Int,
    var status: String,
    var payload: T?,
    val messages: List<String>?
) {

    companion object {

        /**
         * Only success sets this status; every other factory sets NOT_FOUND or ERROR.
         */
        const val SUCCESS = "SUCCESS"

        const val ERROR = "ERROR"

        const val FAILED = "FAILED"

        /**
         * noFound stores this as the status, so such results are both isNotFouond and isError.
         */
        const val NOT_FOUND = "Not Found"

        /**
         * The three broadcasts share one action and are limited to this package by setPackage;
         * receivers tell them apart by extras, here session=false with no ACTION extra.
         */
        private fun sendUnauthorisedSessionBroadcast() {
            val intent = Intent()
            intent.action = "com.simplycash.session";
            intent.putExtra("session", false)
            intent.setPackage("com.ralnenor.simplycash")
            BaseApp
                .getInstance()
                .sendBroadcast(intent)
        }

        /**
         * Carries ACTION 426 with TITLE and MESSAGE extras.
         */
        private fun sendForceUpdateBoardCast(message: String, title: String) {
            val intent = Intent()
            intent.action = "com.simplycash.session";
            intent.putExtra("ACTION",426)
            intent.putExtra("TITLE",title)
            intent.putExtra("MESSAGE",message)
            intent.setPackage("com.ralnenor.simplycash")
            BaseApp
                .getInstance()
                .sendBroadcast(intent)
        }

        /**
         * The body parameter receives the caller's message text, which becomes the MESSAGE extra.
         */
        private fun sendUnderMaintainenceBroadcast(body:String, title:String) {
            val intent = Intent()
            intent.action = "com.simplycash.session";
            intent.putExtra("ACTION",503)
            intent.putExtra("TITLE",title)
            intent.putExtra("MESSAGE",body)
            intent.setPackage("com.ralnenor.simplycash")
            BaseApp
                .getInstance()
                .sendBroadcast(intent)
        }

        /**
         * messages is null, so getErrorString returns an empty string.
         */
        fun <T> success(payload: T?): DataResponse<T> {
            return DataResponse(200, SUCCESS, payload, null)
        }

        /**
         * message must be non-null, or !! throws NullPointerException.
         */
        fun <T> noFound(message: String?): DataResponse<T> {
            val list = mutableListOf<String>()
            list.add(message!!)
            return DataResponse(404, NOT_FOUND, null, list)
        }

        fun <T> error(code: Int, msgs: List<String>): DataResponse<T> {
            // Unlike the other variants, a 401 here still keeps the supplied messages after
            // broadcasting.
            if (code == 401) {
                sendUnauthorisedSessionBroadcast()
            }
            return DataResponse(code, ERROR, null, msgs)
        }

        @Throws(IOException::class, JSONException::class)
        fun <T> error(body: ResponseBody?): DataResponse<T> {
            // Sends no broadcast. The code stays 420 unless the JSON has a code field:
            // {"code":400} gives 400 with the generic text, while {} or non-JSON gives 420. getInt
            // throws JSONException for a non-numeric code.
            val stringBody = body?.string()
            val list = mutableListOf<String>()
            var code = 420
            if(!stringBody.isNullOrEmpty())
            {
                if(JsonValidator.isValidJson(stringBody))
                {
                    val errorJSON = JSONObject(stringBody)
                    if(errorJSON.length()>0)
                    {
                        if(errorJSON.has("message"))
                        {
                            list.add(errorJSON.getString("message"))
                        }else
                        {
                            list.add("Something went wrong !,please try again")
                        }
                        if(errorJSON.has("code"))
                        {
                            code = errorJSON.getInt("code")
                        }
                    }else
                    {
                        list.add("Something went wrong !,please try again")
                    }
                }else
                {
                    list.add("Something went wrong !,please try again")
                }
            }else
            {
                list.add("Something went wrong !,please try again")
            }
            return DataResponse(code, ERROR, null, list)
        }

        fun <T> error(
            code: Int,
            message: String?,
            body: ResponseBody?
        ): DataResponse<T> {
            // The body is read for every code, though only the 503 and 426 branches use it.
            val bodyMessage = body?.string()
            val list = mutableListOf<String>()
            // For 401, 426 and 503 the list stays empty, so getErrorString returns "", and the
            // broadcast receiver reacts instead.
            if (code == 401) {
                sendUnauthorisedSessionBroadcast()
            }
            else if (code == 503) {
                // For 503 and 426, message and body must both be non-null. The title comes from the
                // body's JSON "message" and the text from message.
                sendUnderMaintainenceBroadcast(body = message!!, title = errorMessage(bodyMessage!!))
            }
            else if (code == 426) {
                sendForceUpdateBoardCast(message = message!!, title = errorMessage(bodyMessage!!))
            }
             else if (code >= 500) {
                // Reached for other codes from 500, such as 502, because 503 and 426 are tested
                // first; the message is not shown.
                list.add("Something went wrong !,please try again")
            } else if (TextUtils.isEmpty(message)) {
                list.add("Something went wrong !,please try again")
            } else {
                list.add(message!!)
            }
            return DataResponse(code, ERROR, null, list)
        }

        @Throws(JSONException::class)
        fun errorMessage(body: String): String {
            // Returns the message field when body is valid, non-empty JSON that has one, else the
            // generic text; {"message":"Down"} gives Down and plain text gives the generic text.
            var message="Something went wrong !,please try again"
            if(JsonValidator.isValidJson(body))
            {
                val errorJSON = JSONObject(body)
                if(errorJSON.length()>0)
                {
                    if(errorJSON.has("message"))
                    {
                        message=errorJSON.getString("message")
                    }
                }
            }
            return message
        }

        fun <T> error(code: Int, message: String?): DataResponse<T> {
            // Same branching as the three-argument variant but with no 426 or 503 broadcasts: 400
            // with null gives the generic text, 404 with "x" gives x, and 502 with "x" gives the
            // generic text.
            val list = mutableListOf<String>()
            if (code == 401) {
                sendUnauthorisedSessionBroadcast()
            } else if (code >= 500) {
                list.add("Something went wrong !,please try again")
            } else if (TextUtils.isEmpty(message)) {
                list.add("Something went wrong !,please try again")
            } else {
                list.add(message!!)
            }
            return DataResponse(code, ERROR, null, list)
        }


        fun <T> errorNew(code: Int, body: String?): DataResponse<T> {
            // Unlike error(code, message), codes from 500 keep the raw body text, which must then
            // be non-null or !! throws NullPointerException.
            val list = mutableListOf<String>()
            if (code == 401) {
                sendUnauthorisedSessionBroadcast()
            } else if (code >= 500) {
                list.add(body!!)
            } else if (TextUtils.isEmpty(body)) {
                list.add("Something went wrong !,please try again")
            } else {
                list.add(body!!)
            }
            return DataResponse(code, ERROR, null, list)
        }

        fun <T> error(code: Int, body: ResponseBody?): DataResponse<T> {
            // 409 always gets the fixed active-loan message whatever the body says. Other codes
            // below 500 take the JSON message field, for example 400 with {"message":"x"} gives x.
            // Codes from 500, and empty or non-JSON bodies, get the generic text.
            val stringBody = body?.string()
            val list = mutableListOf<String>()
            if (code == 401) {
                sendUnauthorisedSessionBroadcast()
            } else if (code == 409) {
                list.add("You cannot apply for a new loan since you already have an active or recently rejected loan.")
            } else if (!stringBody.isNullOrEmpty() && code < 500) {
                if(JsonValidator.isValidJson(stringBody))
                {
                    val errorJSON = JSONObject(stringBody)
                    if(errorJSON.length()>0)
                    {
                        if(errorJSON.has("message"))
                        {
                            list.add(errorJSON.getString("message"))
                        }else
                        {
                            list.add("Something went wrong !,please try again")
                        }
                    }else
                    {
                        list.add("Something went wrong !,please try again")
                    }
                }else
                {
                    list.add("Something went wrong !,please try again")
                }
            } else {
                list.add("Something went wrong !,please try again")
            }
            return DataResponse(code, ERROR, null, list)
        }
    }

    fun getErrorString(): String {
        // A newline follows each message, including the last: [a, b] gives "a\nb\n", and null or
        // empty messages give an empty string.
        var errorString = ""
        messages?.let {
            if (it.isNotEmpty()) {
                for (message in it) {
                    errorString += message + "\n"
                }
            }
        }
        return errorString
    }

    /** The same text for callers that read it as a property. */
    val errorString: String
        /**
         * Renamed on the JVM because this getter would otherwise clash with the getErrorString()
         * function above.
         */
        @JvmName("errorStringValue") get() = getErrorString()

    /** The same answers for callers that call them as functions. */
    @JvmName("isSuccessCall")
    fun isSuccess(): Boolean = isSuccess

    /**
     * Renamed because the payload property's getter already takes the JVM name getPayload, just as
     * the isSuccess property does for isSuccessCall above.
     */
    @JvmName("getPayloadCall")
    fun getPayload(): T? = payload

    val isError: Boolean
        get() {
            // True for every status except SUCCESS, including NOT_FOUND and ERROR.
            return status != SUCCESS
        }

    val isSuccess: Boolean
        get() {
            return status == SUCCESS
        }

    /**
     * Only noFound produces this status.
     */
    val isNotFouond: Boolean
        get() {
            return status == NOT_FOUND
        }

}
