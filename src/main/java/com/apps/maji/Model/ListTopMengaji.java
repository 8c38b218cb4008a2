package com.apps.maji.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A status and, under "data", the users with the most uploads, most first.
 */
public class ListTopMengaji {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("data")
    @Expose
    private List<DataTopMengaji> data;

    public boolean isStatus() {
        return status;
    }

    /**
     * Kept in the order the server sends; nothing here sorts.
     */
    public List<DataTopMengaji> getDataTopMengaji() {
        return data;
    }
}
