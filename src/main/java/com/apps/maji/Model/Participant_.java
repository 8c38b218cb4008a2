/*
 * Holds one participant entry, a user id and an integer status, which Gson fills from JSON by the
 * serialized names and which can be passed between Android components as a Parcelable.
 * writeToParcel writes the id and then the status, and CREATOR reads them back in that same order,
 * so the two must be changed together.
 */
package com.apps.maji.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Participant_ implements Parcelable
{

    @SerializedName("id_user")
    @Expose
    private String idUser;
    @SerializedName("st")
    @Expose
    private int st;
    public final static Parcelable.Creator<Participant_> CREATOR = new Creator<Participant_>() {


        @SuppressWarnings({
            "unchecked"
        })
        public Participant_ createFromParcel(Parcel in) {
            Participant_ instance = new Participant_();
            instance.idUser = ((String) in.readValue((String.class.getClassLoader())));
            // The status was written boxed by writeValue, so it comes back as an Integer and is
            // unboxed into the int field.
            instance.st = ((Integer) in.readValue((int.class.getClassLoader())));
            return instance;
        }

        public Participant_ [] newArray(int size) {
            return (new Participant_[size]);
        }

    }
    ;

    public String getIdUser() {
        return idUser;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public int getSt() {
        return st;
    }

    public void setSt(int st) {
        this.st = st;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(idUser);
        dest.writeValue(st);
    }

    public int describeContents() {
        return 0;
    }

}
