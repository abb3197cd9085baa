/*
 * Turns each loan-details HTTP response from an RxJava stream into a DataResponse posted to the
 * given LiveData. Codes 200 and 201 become success with the body, other codes an error with the
 * error body, and stream failures code 420.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.loan.model.ActiveLoanDetails
import io.reactivex.observers.DisposableObserver
import retrofit2.Response

class ActiveLoanDetailsObserver(private val data: MutableLiveData<DataResponse<ActiveLoanDetails>>) :
    DisposableObserver<Response<ActiveLoanDetails>>() {
    override fun onComplete() {}
    override fun onError(e: Throwable) {
        // postValue hands the value to the main thread, so this callback may run on a background
        // scheduler.
        data.postValue(DataResponse.error(420, e.message ?: e.toString()))
    }

    override fun onNext(t: Response<ActiveLoanDetails>) {
        if (t.code() != 200 && t.code() != 201)
            data.postValue(DataResponse.error<ActiveLoanDetails>(t.code(), t.errorBody()))
        else
            data.postValue(DataResponse.success(t.body()!!))
    }
}
