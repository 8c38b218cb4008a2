/*
 * Gson fills a message from "id_user" and "message". Parcelable lets it travel in a Parcel,
 * written and read back field by field in the same order.
 */
package com.apps.maji.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One chat message in a group: who sent it and its text, as group/send takes them.
 */
public class MessagesChat implements Parcelable {

    @SerializedName("id_user")
    @Expose
    private String idUser;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Android looks up this public static field by name to rebuild instances. ModelsTest reaches
     * it by reflection too.
     */
    public static final Parcelable.Creator<MessagesChat> CREATOR = new Creator<MessagesChat>() {
        public MessagesChat createFromParcel(Parcel in) {
            MessagesChat instance = new MessagesChat();
            // Same order as writeToParcel: idUser, then message.
            instance.idUser = ((String) in.readValue((String.class.getClassLoader())));
            // Must be read second. Swapping the two reads would swap sender and text.
            instance.message = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public MessagesChat[] newArray(int size) {
            return (new MessagesChat[size]);
        }
    };

    @Override
    public int describeContents() {
        // Zero because the message holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with each value, so a null field survives the round trip
        // as null.
        dest.writeValue(idUser);
        dest.writeValue(message);
    }
}
