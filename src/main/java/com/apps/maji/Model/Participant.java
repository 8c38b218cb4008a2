/*
 * Holds a visibility string and a list of Participant_ entries, read by Gson from the visible and
 * participant keys. As a Parcelable, writeToParcel writes the string and then the list, and
 * CREATOR restores them in that order into a new instance, so the two sides must change together.
 */
package com.apps.maji.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Participant implements Parcelable {
    @SerializedName("visible")
    @Expose
    private String visible;
    @SerializedName("participant")
    @Expose
    private List<Participant_> participant = new ArrayList<>();

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public List<Participant_> getParticipant() {
        return participant;
    }

    public void setParticipant(List<Participant_> participant) {
        this.participant = participant;
    }

    public static final Parcelable.Creator<Participant> CREATOR = new Creator<Participant>() {
        @SuppressWarnings({
                "unchecked"
        })
        public Participant createFromParcel(Parcel in) {
            Participant instance = new Participant();
            instance.visible = ((String) in.readValue((String.class.getClassLoader())));
            // Runs after the visible string is read, matching writeToParcel's order; the class
            // loader lets Participant_ items be rebuilt.
            in.readList(instance.participant, (Participant_.class.getClassLoader()));
            return instance;
        }

        public Participant[] newArray(int size) {
            return (new Participant[size]);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string must come before the list, because createFromParcel reads it first.
        dest.writeValue(visible);
        dest.writeList(participant);
    }
}
