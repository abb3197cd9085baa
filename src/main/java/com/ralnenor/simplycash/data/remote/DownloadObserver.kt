/*
 * Posts a file-download HTTP response to the LiveData, passing the raw ResponseBody on success
 * (200 or 201), the error body for other codes, and code 420 for stream failures.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import okhttp3.ResponseBody
import retrofit2.Response

class DownloadObserver(private val data: MutableLiveData<DataResponse<ResponseBody>>) : DisposableObserver<Response<ResponseBody>>() {

    override fun onComplete() {
    }

    override fun onNext(t: Response<ResponseBody>) {
        if (t.code() != 200 && t.code() != 201) {
            data.postValue(DataResponse.error(t.code(), t.errorBody()))
        } else {
            // The body is handed over unread; the LiveData observer reads and closes its stream.
            data.postValue(DataResponse.success(t.body()!!))
        }
    }

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }
}
