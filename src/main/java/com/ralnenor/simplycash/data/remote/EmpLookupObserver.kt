/*
 * Maps an employee-lookup HTTP response onto the LiveData as a DataResponse. Codes 200 and 201
 * post the possibly null body as success, other codes an error with the error body, and stream
 * failures code 420.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.app.model.EmployeeLookup
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class EmpLookupObserver(private val data: MutableLiveData<DataResponse<EmployeeLookup>>) :
    DisposableObserver<Response<EmployeeLookup>>() {
    override fun onComplete() {}
    override fun onError(e: Throwable) {
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onNext(t: Response<EmployeeLookup>) {
        if (t.code() != 200 && t.code() != 201) {
            // Retrofit gives a non-2xx response an error body, so the assertion is expected to
            // hold here.
            data.postValue(DataResponse.error<EmployeeLookup>(t.code(), t.errorBody()!!))
        } else {
            data.postValue(DataResponse.success(t.body()))
        }
    }
}
