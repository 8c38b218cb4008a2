package com.apps.maji.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One report: the tutor's name, the score (nilai) and when it was given.
 */
public class Dataraport {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A String, so a score such as "85" shows as sent, with no number formatting.
     */
    @SerializedName("nilai")
    @Expose
    private String nilai;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getName() {
        return name;
    }

    public String getNilai() {
        return nilai;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
