package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.r_2
import com.ralnenor.simplycash.data.DataResponse
import com.ralnenor.simplycash.data.remote.entry.AppUser
import io.reactivex.observers.a_2
import retrofit2.Response

class RegisterUserObserver(
    private val data: r_2<DataResponse<AppUser>>
) : a_2<Response<AppUser>>() {
    /**
     * Only 200 and 201 succeed, passing the body on as received; any other status carries its code
     * and error body.
     */
    override fun onNext(t: Response<AppUser>) {
        when (t.code()) {
            200, 201 -> {
                data.o(DataResponse.success(t.body()))
            }
            else -> {
                data.o(DataResponse.error(t.code(), t.errorBody()!!))
            }
        }
    }

    override fun onError(e: Throwable) {
        data.o(DataResponse.error(420, e.message!!))
    }

    override fun onComplete() {
    }
}
