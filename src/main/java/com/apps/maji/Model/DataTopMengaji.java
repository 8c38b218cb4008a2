package com.apps.maji.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One user among the top uploads, with how many readings they uploaded.
 */
public class DataTopMengaji {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * An int, so a missing "total" reads as 0 and a non-number fails the whole parse.
     */
    @SerializedName("total")
    @Expose
    private int total;

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }
}
