// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: thrown when network requests are turned off.
package com.moengage.core.internal.exception;

public class NetworkRequestDisabledException extends Exception {

    public NetworkRequestDisabledException(String detailMessage) {
        super(detailMessage);
    }
}
