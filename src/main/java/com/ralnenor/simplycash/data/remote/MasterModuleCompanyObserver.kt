/*
 * Maps a company-list HTTP response onto the LiveData. Only a 200 or 201 with a non-null body
 * posts success, everything else posts an error with the error body, and stream failures code 420.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.DataItem
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class MasterModuleCompanyObserver(private val data: MutableLiveData<DataResponse<List<DataItem>>>) :
    DisposableObserver<Response<List<DataItem>>>() {
    override fun onComplete() {
    }

    override fun onNext(t: Response<List<DataItem>>) {
        // && binds tighter than ||, so a 200 with a null body still takes this error branch.
        if (t.code() != 200 && t.code() != 201 || t.body() == null) {
            data.postValue(DataResponse.error(t.code(), t.errorBody()))
        } else {
            data.postValue(DataResponse.success(t.body()!!))
        }
    }

    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

}
