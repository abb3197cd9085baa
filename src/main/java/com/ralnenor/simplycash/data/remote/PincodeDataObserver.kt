/*
 * Maps a Retrofit reply carrying PincodeData into a DataResponse posted on the given LiveData.
 * Statuses arrive through onNext and thrown failures through onError, and onComplete posts
 * nothing.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.PincodeData
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class PincodeDataObserver(
    private val data: MutableLiveData<DataResponse<PincodeData>>
) : DisposableObserver<Response<PincodeData>>() {
    override fun onNext(t: Response<PincodeData>) {
        when(t.code()){
            200,201 ->{
                // A 200 or 201 reply must carry a body, which becomes the success value as it is.
                data.postValue(DataResponse.success(t.body()!!))
            }
            else -> {
                // Any other status, for example 204, posts an error with that code and the raw
                // error body, unparsed here.
                data.postValue(DataResponse.error(t.code(), t.errorBody()))
            }
        }
    }

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onComplete() {
    }
}
