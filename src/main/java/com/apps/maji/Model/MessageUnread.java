/*
 * Holds one chat group's unread summary: group id and name, the last message, its sender, and the
 * unread count. Gson fills these from snake_case keys. As a Parcelable, the five values are
 * written with writeValue and read back with readValue in the same fixed order, so any added field
 * must be placed in both lists at the same position. toString lists every field for logs.
 */
package com.apps.maji.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageUnread implements Parcelable {

    @SerializedName("id_group")
    @Expose
    private int idGroup;
    @SerializedName("name_group")
    @Expose
    private String nameGroup;
    @SerializedName("last_message")
    @Expose
    private String lastMessage;
    @SerializedName("last_user")
    @Expose
    private String lastUser;
    @SerializedName("unread")
    @Expose
    private int unread;

    public static final Parcelable.Creator<MessageUnread> CREATOR = new Creator<MessageUnread>() {
        @SuppressWarnings({
                "unchecked"
        })
        public MessageUnread createFromParcel(Parcel in) {
            MessageUnread instance = new MessageUnread();
            // writeValue stores each int boxed as an Integer, and the cast unboxes it on the way
            // back; the reads must follow writeToParcel's order, with id first and the count last.
            instance.idGroup = ((int) in.readValue((int.class.getClassLoader())));
            instance.nameGroup = ((String) in.readValue((String.class.getClassLoader())));
            instance.lastMessage = ((String) in.readValue((String.class.getClassLoader())));
            instance.lastUser = ((String) in.readValue((String.class.getClassLoader())));
            instance.unread = ((int) in.readValue((int.class.getClassLoader())));
            return instance;
        }

        public MessageUnread[] newArray(int size) {
            return (new MessageUnread[size]);
        }
    };

    /**
     * Used when the parent ChatUnreadMsg prints its list, so each row shows all five fields.
     */
    @Override
    public String toString() {
        return "MessageUnread{" +
                "idGroup=" + idGroup +
                ", nameGroup='" + nameGroup + '\'' +
                ", lastMessage='" + lastMessage + '\'' +
                ", lastUser='" + lastUser + '\'' +
                ", unread=" + unread +
                '}';
    }

    public int getIdGroup() {
        return idGroup;
    }

    public void setIdGroup(int idGroup) {
        this.idGroup = idGroup;
    }

    public String getNameGroup() {
        return nameGroup;
    }

    public void setNameGroup(String nameGroup) {
        this.nameGroup = nameGroup;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getLastUser() {
        return lastUser;
    }

    public void setLastUser(String lastUser) {
        this.lastUser = lastUser;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in createFromParcel; swapping two lines would put
        // values into the wrong fields when the object is restored.
        dest.writeValue(idGroup);
        dest.writeValue(nameGroup);
        dest.writeValue(lastMessage);
        dest.writeValue(lastUser);
        dest.writeValue(unread);
    }

}
