/*
 * Opens the Nilai menu from a signed-in HomeActivity. It checks the list and the empty state, that
 * back returns to Home, and the retry path when the backend is down.
 */
package com.apps.maji;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The Nilai menu. */
@RunWith(RobolectricTestRunner.class)
public class NilaiTest extends BackendTest {

    /**
     * Done means the fragment's list is in the layout and its progress bar is gone, so loading has
     * ended whether it succeeded or not.
     */
    static HomeActivity openNilai(HomeActivity home) throws InterruptedException {
        home.findViewById(R.id.btnNilai).performClick();
        waitFor(() -> home.findViewById(R.id.rvNilai) != null
                && home.findViewById(R.id.pb_load).getVisibility() == View.GONE);
        return home;
    }

    @Test
    public void showsReportsAndBackReturnsHome() throws Exception {
        HomeActivity home = openNilai(home("ahmad", "rahasia"));
        RecyclerView list = home.findViewById(R.id.rvNilai);
        assertEquals("Nilai", home.tvTitle.getText().toString());
        // The test data gives this account two reports, so the list shows and the empty view llNo
        // stays hidden.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llNo).getVisibility());

        // Back reaches NilaiFragment.doBack through HomeActivity. Home's list reappearing confirms
        // the switch.
        home.onBackPressed();
        waitFor(() -> home.findViewById(R.id.rvHome) != null);
        assertEquals("Home", home.tvTitle.getText().toString());
    }

    @Test
    public void noReportsShowsLlNo() throws Exception {
        // An account with no reports gets llNo shown and the list hidden.
        HomeActivity home = openNilai(home("umar", "umar123"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.llNo).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rvNilai).getVisibility());
    }

    @Test
    public void offlineShowsRetryThatReloads() throws Exception {
        // Sign-in happens while the backend runs. It is stopped before Home and Nilai load, so
        // both loads fail.
        Intent intent = signIn("ahmad", "rahasia");
        backend.stop();
        HomeActivity home = openNilai(Robolectric.buildActivity(HomeActivity.class, intent).setup().get());
        View retry = home.findViewById(R.id.tvnoconnect);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);

        backend.start();
        // The backend is restarted first, so the reload succeeds and fills the list with the same
        // two reports.
        retry.performClick();
        RecyclerView list = home.findViewById(R.id.rvNilai);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, retry.getVisibility());
    }
}
