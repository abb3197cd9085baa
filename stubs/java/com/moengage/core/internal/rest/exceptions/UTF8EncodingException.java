// Stand-in for MoEngage (com.moengage, com.moe.pushlibrary), which no registry serves: thrown when a request body cannot be encoded as UTF-8.
package com.moengage.core.internal.rest.exceptions;

public class UTF8EncodingException extends Exception {

    public UTF8EncodingException(String detailMessage) {
        super(detailMessage);
    }
}
