// Part of the sign-in stand-in (the sign-in library is not served): the error its callbacks receive.
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
    public MsalException(String message) {
        super(message);
    }
}
