/*
 * Holds a status string and a list of MessageUnread rows, read by Gson from the status and
 * messages keys. It has the same fields and parcel layout as ChatUnReadResponse, plus a toString
 * for logging. writeToParcel writes status and then the list, and CREATOR reads them back in that
 * same order.
 */
package com.apps.maji.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChatUnreadMsg implements Parcelable {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("messages")
    @Expose
    private List<MessageUnread> messageUnreads = new ArrayList<>();

    public static final Parcelable.Creator<ChatUnreadMsg> CREATOR = new Creator<ChatUnreadMsg>() {
        @SuppressWarnings({
                "unchecked"
        })
        public ChatUnreadMsg createFromParcel(Parcel in) {
            ChatUnreadMsg instance = new ChatUnreadMsg();
            instance.status = ((String) in.readValue((String.class.getClassLoader())));
            // readList adds the rows to the list made by the field initializer and relies on it
            // being empty at that point.
            in.readList(instance.messageUnreads, (MessageUnread.class.getClassLoader()));
            return instance;
        }

        public ChatUnreadMsg[] newArray(int size) {
            return (new ChatUnreadMsg[size]);
        }
    };

    @Override
    public String toString() {
        return "ChatUnreadMsg{" +
                "status='" + status + '\'' +
                ", messageUnreads=" + messageUnreads +
                '}';
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<MessageUnread> getMessageUnreads() {
        return messageUnreads;
    }

    public void setMessageUnreads(List<MessageUnread> messageUnreads) {
        this.messageUnreads = messageUnreads;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeList(messageUnreads);
    }
}
