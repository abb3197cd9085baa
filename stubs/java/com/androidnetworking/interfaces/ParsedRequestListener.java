// Stand-in for Fast Android Networking (com.androidnetworking), which no registry serves: listener for an answer parsed into an object.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface ParsedRequestListener<T> {

    void onResponse(T response);

    void onError(ANError anError);
}
