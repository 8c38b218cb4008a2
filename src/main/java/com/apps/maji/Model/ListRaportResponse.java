/*
 * Gson reads the report answer into a status flag and the list under "data".
 */
package com.apps.maji.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A status and, under "data", the user's reports.
 */
public class ListRaportResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("data")
    @Expose
    private List<Dataraport> data;

    public boolean isStatus() {
        return status;
    }

    /**
     * Null if the answer had no "data" key. An empty array gives an empty list.
     */
    public List<Dataraport> getDataraport() {
        return data;
    }
}
