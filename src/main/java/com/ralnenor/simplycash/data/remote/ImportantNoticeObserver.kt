/*
 * Listens to a string request and posts the notice text to the LiveData. A null or empty reply is
 * turned into an error, and request failures become an error built with errorNew.
 */
package com.ralnenor.simplycash.data.remote

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.ralnenor.simplycash.data.DataResponse

class ImportantNoticeObserver(private val data: MutableLiveData<DataResponse<String>>) :
    StringRequestListener {

    override fun onResponse(response: String?) {
        // Both an absent and an empty reply count as failure, so observers only ever see non-blank
        // success text.
        if (response == null || response == "") {
            data.postValue(
                DataResponse.error(
                    420,
                    "Something went wrong !,please try again"
                )
            )
        } else {
            data.postValue(DataResponse.success(response))
        }
    }

    /**
     * Code 420 is sent whatever code the request error carried, and only its message is kept.
     */
    override fun onError(anError: ANError?) {
        data.postValue(
            DataResponse.errorNew(
                420,
                anError?.message
            )
        )
    }
}
