/*
 * Reports the RxJava-delivered Retrofit response of a document verification as a
 * DataResponse<String> on the LiveData.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class VerifyGarreMexESignDocumentObserver(private val liveData:
                                           MutableLiveData<DataResponse<String>>): DisposableObserver<Response<JsonObject>>(){

    override fun onComplete() {

    }

    /**
     * Errors arising before any HTTP response are posted with code 420 and the exception text.
     */
    override fun onError(e: Throwable) {
        liveData.value = DataResponse.error(420, e.message ?: e.toString())
    }

    override fun onNext(t: Response<JsonObject>) {
        // Only 200 and 201 succeed; the body's JSON text is posted whole. Other codes pass the
        // code along with the raw error body.
        if(t.code() == 200 || t.code() == 201){

            liveData.value = DataResponse.success("${t.body()!!}")
        }else{
            liveData.value = DataResponse.error(t.code(), t.errorBody())
        }
    }
}
