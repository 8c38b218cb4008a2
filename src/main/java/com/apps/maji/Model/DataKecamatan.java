/*
 * Holds one district name, read by Gson from the kecamatan key. As a Parcelable it writes and
 * reads that single value, so an instance can be passed between Android components. A null name
 * survives the round trip, because writeValue and readValue both accept null.
 */
package com.apps.maji.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataKecamatan implements Parcelable {

    @SerializedName("kecamatan")
    @Expose
    private String kecamatan;


    public String getKecamatan() {
        return kecamatan;
    }

    public void setKecamatan(String kecamatan) {
        this.kecamatan = kecamatan;
    }

    public static final Parcelable.Creator<DataKecamatan> CREATOR = new Creator<DataKecamatan>() {
        @SuppressWarnings({
                "unchecked"
        })
        public DataKecamatan createFromParcel(Parcel in) {
            DataKecamatan instance = new DataKecamatan();
            // Reads the one value written by writeToParcel; any field added later must be written
            // and read in the same order.
            instance.kecamatan = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public DataKecamatan[] newArray(int size) {
            return (new DataKecamatan[size]);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(kecamatan);
    }

}
