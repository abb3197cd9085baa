// Stand-in for the CreditVidya CV360 device-data SDK (com.cv.sdk, under the R8 names the app calls), which no registry serves: a_2 is its registration config, the user's unique id and the result callback.
package com.cv.sdk;

public class a_2 {
    String uniqueId;
    b_2.b_3 callback;

    /** Sets the unique id the device is registered under. */
    public a_2 l(String uniqueId) {
        this.uniqueId = uniqueId;
        return this;
    }

    /** Sets the callback that gets the registration result. */
    public a_2 b(b_2.b_3 callback) {
        this.callback = callback;
        return this;
    }
}
