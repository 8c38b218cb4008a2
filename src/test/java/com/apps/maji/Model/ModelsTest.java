/*
 * Reads each chat and location model from a JSON sample and writes it to a Parcel. It rebuilds the
 * model through its CREATOR and compares it with the sample as JSON trees. Any field lost or
 * reordered in either step fails the test, named after the class.
 */
package com.apps.maji.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The chat and location models, read from the server's JSON and carried through a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    private final Gson gson = new Gson();

    /**
     * The cast is unchecked because CREATOR is fetched by reflection as Object.
     */
    @SuppressWarnings("unchecked")
    private <T extends Parcelable> void roundTrip(Class<T> type, String json) throws Exception {
        T read = gson.fromJson(json, type);
        Parcel parcel = Parcel.obtain();
        read.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it must go back to 0 before reading.
        parcel.setDataPosition(0);
        // get(null) works because CREATOR is static. A class without a public CREATOR throws
        // NoSuchFieldException here.
        T back = ((Parcelable.Creator<T>) type.getField("CREATOR").get(null)).createFromParcel(parcel);
        parcel.recycle();
        // Compares parsed trees, not strings, so key order and spacing don't matter. Every key and
        // nested list item must still match.
        assertEquals(type.getSimpleName(), gson.fromJson(json, JsonElement.class), gson.toJsonTree(back));
    }

    @Test
    public void everyFieldComesBackFromJsonThroughAParcel() throws Exception {
        roundTrip(ChatReceiveMsg.class, "{\"status\":\"ok\",\"messages\":["
                + "{\"id_user\":\"3\",\"message\":\"Assalamualaikum\"},{\"id_user\":\"4\",\"message\":\"Waalaikumsalam\"}]}");
        String unread = "{\"status\":\"ok\",\"messages\":[{\"id_group\":3,\"name_group\":\"kelas-a\","
                + "\"last_message\":\"hafalan\",\"last_user\":\"5\",\"unread\":2}]}";
        // The same JSON goes through two classes, so both must keep every key of it.
        roundTrip(ChatUnReadResponse.class, unread);
        roundTrip(ChatUnreadMsg.class, unread);
        roundTrip(Participant.class, "{\"visible\":\"1\",\"participant\":[{\"id_user\":\"3\",\"st\":1},{\"id_user\":\"4\",\"st\":0}]}");
        roundTrip(DataProvinsi.class, "{\"provinsi\":\"Jawa Barat\"}");
        roundTrip(DataKota.class, "{\"kabupaten\":\"Bandung\"}");
        roundTrip(DataKecamatan.class, "{\"kecamatan\":\"Coblong\"}");
    }
}
