/*
 * Posts the result of a voter-ID submission to the shared LiveData. A 200 or 201 posts the fixed
 * text "Success" without reading the body; other codes post their HTTP code with the raw error
 * body; a thrown failure posts code 420.
 */
package com.ralnenor.simplycash.data.remote.loan

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.ralnenor.simplycash.data.DataResponse
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class SubmitVoterIdToFetchUserDetailObserver(
    private val data: MutableLiveData<DataResponse<String>>
) : DisposableObserver<Response<JsonObject>>() {
    override fun onComplete() {
    }


    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onNext(response: Response<JsonObject>) {
        if (response.code() == 200 || response.code() == 201) {
            data.postValue(DataResponse.success("Success"))
        } else {
            data.postValue(DataResponse.error(response.code(), response.errorBody()))
        }
    }

}
