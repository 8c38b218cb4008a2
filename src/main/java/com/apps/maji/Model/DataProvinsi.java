/*
 * Holds one province name, read by Gson from the provinsi key. As a Parcelable, writeToParcel
 * writes that single value and CREATOR restores it into a new instance. A null name survives the
 * round trip, because writeValue and readValue both accept null.
 */
package com.apps.maji.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataProvinsi implements Parcelable {

    @SerializedName("provinsi")
    @Expose
    private String provinsi;


    public static final Parcelable.Creator<DataProvinsi> CREATOR = new Creator<DataProvinsi>() {
        @SuppressWarnings({
                "unchecked"
        })
        public DataProvinsi createFromParcel(Parcel in) {
            DataProvinsi instance = new DataProvinsi();
            // Mirrors the single writeValue in writeToParcel; any field added later must be
            // written and read in the same order.
            instance.provinsi = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public DataProvinsi[] newArray(int size) {
            return (new DataProvinsi[size]);
        }
    };

    public String getProvinsi() {
        return provinsi;
    }

    public void setProvinsi(String provinsi) {
        this.provinsi = provinsi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(provinsi);
    }


}
