/*
 * Reports a document-URL HTTP response to the LiveData as a DataResponse of text. For codes 200
 * and 201 only the "url" field of the JSON body is posted; other codes post the error body, and
 * stream failures code 420.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class DocumentUrlObserver(private val data: MutableLiveData<DataResponse<String>>) :
    DisposableObserver<Response<JsonObject>>() {

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {}

    override fun onNext(t: Response<JsonObject>) {
        if (t.code() != 200 && t.code() != 201) {
            data.postValue(DataResponse.error<String>(t.code(), t.errorBody()))
        } else {
            // Gson returns null for a missing "url" key, so the body must contain it as a string
            // for asString to succeed.
            data.postValue(
                DataResponse.success(
                    t
                        .body()!!.get("url").asString
                )
            )
        }
    }
}
