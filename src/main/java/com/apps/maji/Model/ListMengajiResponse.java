/*
 * Gson reads the history answer into a status flag and the list under "data".
 */
package com.apps.maji.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A status and, under "data", the user's reading history.
 */
public class ListMengajiResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("data")
    @Expose
    private List<DataMengaji> data;

    public boolean isStatus() {
        return status;
    }

    /**
     * Null if the answer had no "data" key. An empty array gives an empty list.
     */
    public List<DataMengaji> getDataMengaji() {
        return data;
    }
}
