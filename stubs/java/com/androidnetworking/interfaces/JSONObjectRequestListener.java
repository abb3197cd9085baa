// Stand-in for Fast Android Networking (com.androidnetworking), which no registry serves: listener for an answer parsed as a JSONObject.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JSONObjectRequestListener {

    void onResponse(JSONObject response);

    void onError(ANError anError);
}
