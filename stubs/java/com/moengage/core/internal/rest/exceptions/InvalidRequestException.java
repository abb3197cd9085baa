// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: thrown when a request is built wrongly.
package com.moengage.core.internal.rest.exceptions;

public class InvalidRequestException extends Exception {

    public InvalidRequestException(String detailMessage) {
        super(detailMessage);
    }
}
