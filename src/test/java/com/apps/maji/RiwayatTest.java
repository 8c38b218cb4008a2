/*
 * Drives the history screen of HomeActivity through Robolectric. openRiwayat signs in and opens
 * the list, openDetail opens the first row, and each test then checks the detail views, the back
 * navigation or the audio controls. Audio tests call sound() before opening the detail, so the
 * first player the screen creates becomes players.get(0). They also tell Robolectric's player how
 * to treat that URL, with either media info or an exception. JUnit builds a new instance for each
 * test, so players always starts empty.
 */
package com.apps.maji;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Riwayat menu, its detail and the detail's audio. */
@RunWith(RobolectricTestRunner.class)
public class RiwayatTest extends BackendTest {

    static HomeActivity openRiwayat(String name, String password) throws InterruptedException {
        HomeActivity home = home(name, password);
        home.findViewById(R.id.btnRiwayat).performClick();
        // An existing list is not enough, so the wait also needs pb_load to be GONE. The tests
        // take that as the end of loading, and noReadingsShowsLlNo relies on it to see the empty
        // state rather than a screen still loading.
        waitFor(() -> home.findViewById(R.id.rvRiwayat) != null
                && home.findViewById(R.id.pb_load).getVisibility() == View.GONE);
        return home;
    }

    static HomeActivity openDetail() throws InterruptedException {
        HomeActivity home = openRiwayat("ahmad", "rahasia");
        RecyclerView list = home.findViewById(R.id.rvRiwayat);
        // Rows can appear after loading ends, so the click waits for a first child. Row 0 is the
        // reading all of the detail assertions expect.
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        return home;
    }

    /** Each player the fragment creates, in order. */
    final List<MediaPlayer> players = new ArrayList<>();

    /** The readings' sound on the stand-in; from here on each new player is kept in players. */
    String sound() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return "http://localhost:" + backend.port() + "/files/bacaan.wav";
    }

    static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void detailOpensAndBackClosesItThenReturnsHome() throws Exception {
        HomeActivity home = openDetail();
        assertEquals(View.VISIBLE, home.findViewById(R.id.llDet).getVisibility());
        assertEquals("01 Desember 2026, 08:30", text(home, R.id.tvTgl));
        assertEquals("Ustadz Hasan", text(home, R.id.tvGuru));
        assertEquals("5 - Al-Baqarah 25-29", text(home, R.id.tvHalaman));
        assertEquals("Detail Riwayat", home.tvTitle.getText().toString());
        ImageView image = home.findViewById(R.id.imgMengaji);
        waitFor(() -> image.getDrawable() != null);

        // The first back press closes only the detail and restores the list and its title. The
        // second leaves Riwayat for the home list.
        home.onBackPressed();
        assertEquals(View.GONE, home.findViewById(R.id.llDet).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rvRiwayat).getVisibility());
        assertEquals("Riwayat", home.tvTitle.getText().toString());

        home.onBackPressed();
        waitFor(() -> home.findViewById(R.id.rvHome) != null);
        assertEquals("Home", home.tvTitle.getText().toString());
    }

    @Test
    public void noReadingsShowsLlNo() throws Exception {
        HomeActivity home = openRiwayat("umar", "umar123");
        assertEquals(View.VISIBLE, home.findViewById(R.id.llNo).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rvRiwayat).getVisibility());
    }

    @Test
    public void playsSeeksAndStops() throws Exception {
        String sound = sound();
        // MediaInfo(95000, 0) gives this source a duration of 95000 ms and no preparation delay.
        // The bar maximum checked below is therefore 95000 / 100 = 950 steps of 100 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(95000, 0));
        HomeActivity home = openDetail();
        SeekBar bar = home.findViewById(R.id.seek_bar);

        home.findViewById(R.id.btn_playa).performClick();
        waitFor(() -> players.size() == 1 && players.get(0).isPlaying());
        MediaPlayer player = players.get(0);
        assertEquals(DataSource.toDataSource(sound), shadowOf(player).getDataSource());
        assertEquals(950, bar.getMax());
        // Two seconds of simulated looper time let the screen's progress updates run. The delta of
        // 1 lets the bar trail the player by one 100 ms step.
        shadowOf(home.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(player.getCurrentPosition() / 100, bar.getProgress(), 1);

        // Calls the screen's own listener as a user drag to step 300. idle() runs whatever it
        // posted before the expected position of 300 * 100 = 30000 ms is checked.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 300, true);
        shadowOf(home.getMainLooper()).idle();
        assertEquals(30000, player.getCurrentPosition());

        // Stop must release the player (END) and reset the bar. The second click passes only if
        // stopping with no live player does not throw.
        home.findViewById(R.id.btn_stopa).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(0, bar.getProgress());
        home.findViewById(R.id.btn_stopa).performClick();
    }

    @Test
    public void failedPrepareReleasesThePlayerWithoutStartingIt() throws Exception {
        String sound = sound();
        // With this exception registered, Robolectric's setDataSource throws it for that URL, so
        // the play attempt fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(sound), new IOException("unreachable"));
        HomeActivity home = openDetail();

        home.findViewById(R.id.btn_playa).performClick();
        // The failed player must end released, and a second click must create a new player, so a
        // failure leaves play usable.
        waitFor(() -> players.size() == 1 && shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.END);
        home.findViewById(R.id.btn_playa).performClick();
        waitFor(() -> players.size() == 2);
    }

    @Test
    public void anotherRowLoadsItsOwnSoundAndLeavingReleasesThePlayer() throws Exception {
        String sound = sound();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(95000, 0));
        HomeActivity home = openDetail();
        home.findViewById(R.id.btn_playa).performClick();
        waitFor(() -> players.size() == 1 && players.get(0).isPlaying());

        // Row 1 requires at least two readings for this user. Opening it must already have
        // released the first player before play is pressed again.
        home.onBackPressed();
        ((RecyclerView) home.findViewById(R.id.rvRiwayat)).getChildAt(1).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        home.findViewById(R.id.btn_playa).performClick();
        waitFor(() -> players.size() == 2 && players.get(1).isPlaying());

        // Leaving for Home and idling the looper must release the second player as well.
        home.findViewById(R.id.btnHome).performClick();
        shadowOf(home.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }
}
