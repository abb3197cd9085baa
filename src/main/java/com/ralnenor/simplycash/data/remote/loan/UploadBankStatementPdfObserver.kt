/*
 * Posts the result of an RxJava-delivered Retrofit response to the LiveData as a
 * DataResponse<String>.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class UploadBankStatementPdfObserver(private val liveData: MutableLiveData<DataResponse<String>>): DisposableObserver<Response<JsonObject>>() {
    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        // A failure with no HTTP response uses code 420.
        liveData.value = DataResponse.error(420, e.message ?: e.toString())
    }

    override fun onNext(t: Response<JsonObject>) {
        if(t.code() == 200 || t.code() == 201){
            // The whole body becomes the success text through the string template. A null body
            // would yield the text "null".
            liveData.value = DataResponse.success("${t.body()}")
        }else{
            liveData.value = DataResponse.error(t.code(), t.errorBody())
        }
    }
}
