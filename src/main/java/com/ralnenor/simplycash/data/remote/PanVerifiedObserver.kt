/*
 * Maps a PAN verification HTTP response onto the LiveData. Codes 200, 201 and 104 post success
 * with the possibly null body, any other code posts an error with code and error body, and stream
 * failures post code 420.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.VerificationResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class PanVerifiedObserver(private val data: MutableLiveData<DataResponse<VerificationResponse>>) :
    DisposableObserver<Response<VerificationResponse>>() {
    override fun onComplete() {
    }

    override fun onNext(t: Response<VerificationResponse>) {
        // Code 104 is handled as a success alongside 200 and 201.
        if (t.code() != 200 && t.code() != 201 && t.code() != 104) {
            // A 503 posts the same error, with code and error body, as every other failing code.
            if (t.code() == 503) {
                data.postValue(DataResponse.error(t.code(), t.errorBody()))
            } else {
                data.postValue(DataResponse.error(t.code(), t.errorBody()))
            }
        } else {
            data.postValue(DataResponse.success(t.body()))
        }
    }

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

}
