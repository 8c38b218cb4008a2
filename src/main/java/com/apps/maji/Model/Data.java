package com.apps.maji.Model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the server sends it at login; SessionManager keeps it as JSON.
 */
public class Data {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Reads back the JSON that SessionManager.createData stored.
     */
    public static Data create(String json) {
        // Gson fills id from "id". A field absent from the JSON stays null.
        return new Gson().fromJson(json, Data.class);
    }

    public String getId() {
        return id;
    }
}
