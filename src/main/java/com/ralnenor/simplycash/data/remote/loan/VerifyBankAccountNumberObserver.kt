/*
 * Turns the Retrofit response of a bank-account check, delivered by RxJava, into a
 * DataResponse<String> on the LiveData. Success posts the entire JSON body as text. A failure
 * response has its error body parsed into MyErrorMessage, and chosen fields are rebuilt into a new
 * JSON string sent through errorNew.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.MyErrorMessage
import io.reactivex.observers.DisposableObserver
import org.json.JSONObject
import retrofit2.Response

class VerifyBankAccountNumberObserver(private val liveData: MutableLiveData<DataResponse<String>>): DisposableObserver<Response<JsonObject>>() {
    /**
     * The posted value on error is a JSON string rather than plain text, so the observer can parse
     * it.
     */
    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        liveData.value = DataResponse.error(420, e.message ?: e.toString())
    }

    override fun onNext(t: Response<JsonObject>) {
        if(t.code() == 200 || t.code() == 201){
            // Any status other than 200 or 201 is treated as a failure and enters the parsing
            // path.
            liveData.value = DataResponse.success("${t.body()!!}")
        }else{
            try{
                if(t.errorBody()!!.charStream() !=null) {
                    val gson = Gson()
                    val errorResponse: MyErrorMessage = gson.fromJson(
                        t.errorBody()!!.charStream(), MyErrorMessage::class.java
                    )
                    // The result has up to five keys: code, message, reject,
                    // allow_account_number_verification and poll_manual_decision. For example, it
                    // may read {"code":400,"message":"...","reject":false,...}. A field that is
                    // null is left out, because JSONObject.put with null removes the key.
                    val message = JSONObject()
                    message.put("code", errorResponse.code);
                    message.put("message", errorResponse.message);
                    message.put(
                        "reject",
                        errorResponse.reject
                    );
                    message.put(
                        "allow_account_number_verification",
                        errorResponse.allow_account_number_verification
                    );
                    message.put(
                        "poll_manual_decision",
                        errorResponse.poll_manual_decision
                    );

                    liveData.value = DataResponse.errorNew(t.code(), "$message")
                }
                else{
                    liveData.value = DataResponse.error(t.code(), t.errorBody())
                }
            }catch (e: Exception) {
                liveData.value = DataResponse.error(t.code(), t.message())
            }
        }
    }
}
