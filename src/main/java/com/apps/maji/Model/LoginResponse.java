package com.apps.maji.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * AuthLogin's answer: on success the session token and the user's data, otherwise a message.
 */
public class LoginResponse {

    /**
     * Defaults to false, so an answer without "status" counts as a failed sign-in.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * After a successful sign-in, SessionManager.createData stores this object whole as JSON.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public Data getData() {
        return data;
    }
}
