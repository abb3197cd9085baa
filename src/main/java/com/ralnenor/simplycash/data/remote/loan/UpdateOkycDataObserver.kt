/*
 * Reports a Retrofit call delivered through RxJava as a DataResponse<String>. Status 200 or 201
 * posts a fixed "Success". A 500 response has its error body parsed into MyErrorMessage, and that
 * message is sent through errorNew. Any other code forwards the raw error body.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.MyErrorMessage
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class UpdateOkycDataObserver(private val liveData: MutableLiveData<DataResponse<String>>): DisposableObserver<Response<JsonObject>>(){
    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        liveData.value = DataResponse.error(420,
            e.message ?: e.toString()
        )
    }

    override fun onNext(t: Response<JsonObject>) {
        if(t.code() == 200 || t.code() == 201){
            liveData.value = DataResponse.success("Success")
        }else if(t.code() == 500){
            try {
                val gson = Gson()
                val errorResponse: MyErrorMessage = gson.fromJson(
                    t.errorBody()!!.charStream(), MyErrorMessage::class.java
                )
                liveData.value = DataResponse.errorNew(t.code(), errorResponse.message)
            }catch (e: NullPointerException) {
                liveData.value = DataResponse.error(t.code(), e.toString())
            }catch (e:Exception){
                liveData.value = DataResponse.error(t.code(), e.toString())
            }
        } else{
            liveData.value = DataResponse.error(t.code(), t.errorBody())
        }
    }
}
