/*
 * Maps an IFSC lookup HTTP response carrying a list onto the LiveData. Codes 200, 201 and 104 post
 * success with the possibly null list, other codes post the error body, and stream failures code
 * 420.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.PrinoNoModel
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class MasterLookupIfscObserver(private val data: MutableLiveData<DataResponse<List<PrinoNoModel>>>) :
    DisposableObserver<Response<List<PrinoNoModel>>>() {
    override fun onComplete() {
    }

    override fun onNext(t: Response<List<PrinoNoModel>>) {
        // Code 104 is accepted as a success here along with 200 and 201.
        if (t.code() != 200 && t.code() != 201 && t.code() != 104) {
            data.postValue(DataResponse.error(t.code(), t.errorBody()))
        } else {
            data.postValue(DataResponse.success(t.body()))
        }
    }

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

}
