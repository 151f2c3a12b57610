package com.zalvemex.datarepo.api;

/**
 * A failed call: code -1 is a network failure, -2 an unreadable reply, -3 a refused request, -4
 * an empty reply; otherwise the HTTP or body status. displayMessage is meant for the user.
 */
public class ApiException extends Exception {

    public final int code;
    public final String message;
    public final String displayMessage;

    public ApiException(int code, String message, String displayMessage) {
        super(message);
        this.code = code;
        this.message = message;
        this.displayMessage = displayMessage;
    }

    public static ApiException nullResponse() {
        return new ApiException(-4, "数据为空", "数据为空");
    }

    public static ApiException fromMessage(String message) {
        return new ApiException(-3, message, message);
    }
}
