/*
 * Holds one regency name, read by Gson from the kabupaten key. As a Parcelable, writeToParcel
 * writes that single value and CREATOR reads it back into a new instance. A null name survives the
 * round trip, because writeValue and readValue both accept null.
 */
package com.apps.maji.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataKota implements Parcelable {

    @SerializedName("kabupaten")
    @Expose
    private String kabupaten;


    public static final Parcelable.Creator<DataKota> CREATOR = new Creator<DataKota>() {
        @SuppressWarnings({
                "unchecked"
        })
        public DataKota createFromParcel(Parcel in) {
            DataKota instance = new DataKota();
            // Reads the one value that writeToParcel writes; any new field needs a matching write
            // and read in the same position.
            instance.kabupaten = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public DataKota[] newArray(int size) {
            return (new DataKota[size]);
        }
    };

    public String getKabupaten() {
        return kabupaten;
    }

    public void setKabupaten(String kabupaten) {
        this.kabupaten = kabupaten;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(kabupaten);
    }

}
