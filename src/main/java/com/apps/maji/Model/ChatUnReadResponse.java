/*
 * Holds an unread-chat reply: a status string and a list of MessageUnread rows, filled by Gson
 * from the status and messages keys. As a Parcelable, writeToParcel writes status and then the
 * list, and CREATOR restores them in the same order into a new instance, so both sides must change
 * together.
 */
package com.apps.maji.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChatUnReadResponse implements Parcelable {
    public static final Parcelable.Creator<ChatUnReadResponse> CREATOR = new Creator<ChatUnReadResponse>() {
        @SuppressWarnings({
                "unchecked"
        })
        public ChatUnReadResponse createFromParcel(Parcel in) {
            ChatUnReadResponse instance = new ChatUnReadResponse();
            instance.status = ((String) in.readValue((String.class.getClassLoader())));
            // Fills the list built by the field initializer; the MessageUnread class loader lets
            // each row's CREATOR rebuild it.
            in.readList(instance.messagesUnread, (MessageUnread.class.getClassLoader()));
            return instance;
        }

        public ChatUnReadResponse[] newArray(int size) {
            return (new ChatUnReadResponse[size]);
        }
    };
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("messages")
    @Expose
    private List<MessageUnread> messagesUnread = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<MessageUnread> getMessagesUnread() {
        return messagesUnread;
    }

    public void setMessagesUnread(List<MessageUnread> messagesUnread) {
        this.messagesUnread = messagesUnread;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeList(messagesUnread);
    }

}
