/*
 * Delivers an OkycModel from a Retrofit call into the given LiveData: the body is posted on 200 or
 * 201, the code and error body otherwise, and code 420 with the exception's message when the
 * stream fails.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.OkycModel
import io.reactivex.observers.DisposableObserver
import retrofit2.Response
import java.net.HttpURLConnection

class OkycGenerateDetailsObserver(private val data: MutableLiveData<DataResponse<OkycModel>>) :
    DisposableObserver<Response<OkycModel>>() {

    override fun onNext(t: Response<OkycModel>) {
        when (t.code()) {
            HttpURLConnection.HTTP_OK,
            HttpURLConnection.HTTP_CREATED -> data.postValue(
                DataResponse.success(t.body())
            )

            else -> data.postValue(DataResponse.error(t.code(), t.errorBody()))
        }
    }

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {}
}
