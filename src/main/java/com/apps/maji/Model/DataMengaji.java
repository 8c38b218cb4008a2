/*
 * Gson fills these fields from one entry of the history's "data" array, matching JSON keys through
 * SerializedName. Every field is a String and read-only, and MengajiAdapter builds a history row
 * from the name, page, surah, verse and date.
 */
package com.apps.maji.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reading in the history: when, with which tutor, where in the Quran, and its image and
 * sound addresses.
 */
public class DataMengaji {

    /**
     * A key missing from the JSON leaves its field null. The created_at text must be "yyyy-MM-dd
     * HH:mm:ss" for FormatDate to reformat it; any other form is shown as it came.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("halaman")
    @Expose
    private String halaman;
    @SerializedName("surat")
    @Expose
    private String surat;
    @SerializedName("ayat")
    @Expose
    private String ayat;
    /**
     * Image and sound hold the addresses as sent; nothing here checks them.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("sound")
    @Expose
    private String sound;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getName() {
        return name;
    }

    public String getHalaman() {
        return halaman;
    }

    public String getSurat() {
        return surat;
    }

    public String getAyat() {
        return ayat;
    }

    public String getImage() {
        return image;
    }

    public String getSound() {
        return sound;
    }
}
