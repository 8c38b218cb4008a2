/*
 * Runs the Home menu against the test backend after a real sign-in. It checks the report and
 * top-upload lists, the hidden report section for an account without reports, and the retry path
 * when the backend is down on first load.
 */
package com.apps.maji;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The Home menu's reports and top uploads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends BackendTest {

    @Test
    public void showsReportsAndTopUploads() throws Exception {
        HomeActivity home = home("ahmad", "rahasia");
        RecyclerView reports = home.findViewById(R.id.rvHome);
        RecyclerView uploads = home.findViewById(R.id.rvUpload);
        // Lists fill asynchronously after their requests return, so this polls the main looper
        // until both have rows.
        waitFor(() -> reports.getChildCount() > 0 && uploads.getChildCount() > 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.llRaport).getVisibility());
        // The test backend's data gives this account two reports and two top uploaders. The first
        // uploader row shows a count of 3.
        assertEquals(2, reports.getAdapter().getItemCount());
        assertEquals("85", ((TextView) reports.getChildAt(0).findViewById(R.id.tvDesc)).getText().toString());
        assertEquals(2, uploads.getAdapter().getItemCount());
        assertEquals("ahmad", ((TextView) uploads.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("3", ((TextView) uploads.getChildAt(0).findViewById(R.id.tvDesc)).getText().toString());
        assertEquals("Home", home.tvTitle.getText().toString());
    }

    @Test
    public void noReportsHidesTheirSection() throws Exception {
        // This account has no reports in the test data, and Home answers that by hiding llRaport.
        HomeActivity home = home("fatimah", "bismillah");
        View raport = home.findViewById(R.id.llRaport);
        waitFor(() -> raport.getVisibility() == View.GONE);
    }

    @Test
    public void offlineShowsRetryThatReloadsReports() throws Exception {
        // Signing in needs the backend, so the session is created first and the backend is stopped
        // only afterwards.
        Intent intent = signIn("ahmad", "rahasia");
        backend.stop();
        // Home is built after the stop, so its first load fails and tvnoconnect appears.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        TextView retry = home.findViewById(R.id.tvnoconnect);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);

        // Restarting before the click lets the reload succeed. The assertions then check that the
        // list filled and the retry text hid again.
        backend.start();
        retry.performClick();
        RecyclerView reports = home.findViewById(R.id.rvHome);
        waitFor(() -> reports.getAdapter() != null);
        assertEquals(2, reports.getAdapter().getItemCount());
        assertEquals(View.GONE, retry.getVisibility());
    }
}
