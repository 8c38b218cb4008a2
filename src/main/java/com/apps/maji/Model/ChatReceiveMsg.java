/*
 * Holds a chat reply's status string and its MessagesChat list. Gson fills them from the status
 * and messages keys, and the class can move between Android components as a Parcelable.
 * writeToParcel writes status and then the list, and CREATOR reads them back in that same order,
 * so the two must change together.
 */
package com.apps.maji.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChatReceiveMsg implements Parcelable
{

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("messages")
    @Expose
    private List<MessagesChat> messagesChat = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<MessagesChat> getMessagesChat() {
        return messagesChat;
    }

    public void setMessagesChat(List<MessagesChat> messagesChat) {
        this.messagesChat = messagesChat;
    }

    public static final Parcelable.Creator<ChatReceiveMsg> CREATOR = new Creator<ChatReceiveMsg>() {
        @SuppressWarnings({
                "unchecked"
        })
        public ChatReceiveMsg createFromParcel(Parcel in) {
            ChatReceiveMsg instance = new ChatReceiveMsg();
            instance.status = ((String) in.readValue((String.class.getClassLoader())));
            // readList appends into the empty list created by the field initializer, so the read
            // depends on that list being non-null.
            in.readList(instance.messagesChat, (MessagesChat.class.getClassLoader()));
            return instance;
        }

        public ChatReceiveMsg[] newArray(int size) {
            return (new ChatReceiveMsg[size]);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeList(messagesChat);
    }

}
