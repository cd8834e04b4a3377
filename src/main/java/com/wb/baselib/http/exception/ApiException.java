package com.wb.baselib.http.exception;

/** A failed request: the server's status and msg, or -1 with a readable text for transport errors. */
public class ApiException extends Exception {
    private final int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
