/*
 * Holds the Home, Nilai and Riwayat menus, one at a time in R.id.frame, with a shared title above
 * them. Each button builds a new fragment and swaps it in through show. Back on Nilai or Riwayat
 * is handed to that fragment's doBack. Any other back, and log out, ends the activity.
 */
package com.apps.maji;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.apps.maji.Fragment.HomeFragment;
import com.apps.maji.Fragment.NilaiFragment;
import com.apps.maji.Fragment.RiwayatFragment;
import com.apps.maji.Utils.SessionManager;

/**
 * Hosts the three menus (Home, Nilai, Riwayat) under one title, and log out.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Public and set in onCreate, so code outside the activity, such as the tests, can read which
     * menu's title is showing.
     */
    public TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tvTitle = findViewById(R.id.tvTitle);
        findViewById(R.id.btnHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doMenuFirst();
            }
        });
        findViewById(R.id.btnNilai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new NilaiFragment(), R.string.menu_nilai);
            }
        });
        findViewById(R.id.btnRiwayat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(new RiwayatFragment(), R.string.menu_riwayat);
            }
        });
        findViewById(R.id.btnLogout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session is cleared before finish, so the next start of MainActivity finds no
                // signed-in user.
                new SessionManager(HomeActivity.this).logoutUser();
                finish();
            }
        });
        // Only on a fresh start. After recreation the fragment manager restores the fragment that
        // was shown, and adding Home again would replace it.
        if (savedInstanceState == null) {
            doMenuFirst();
        }
    }

    /**
     * The first menu, Home, which the other menus' back returns to.
     */
    public void doMenuFirst() {
        show(new HomeFragment(), R.string.menu_home);
    }

    /**
     * title is a string resource id, as the menu buttons pass.
     */
    void show(Fragment fragment, int title) {
        tvTitle.setText(title);
        // replace drops whatever fragment is in the frame. Nothing is added to the back stack, so
        // back never pops between menus and is routed by onBackPressed instead.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Asks the frame which menu is showing. Nilai and Riwayat get their own doBack rather than
        // closing the activity.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.frame);
        if (shown instanceof NilaiFragment) {
            ((NilaiFragment) shown).doBack();
        } else if (shown instanceof RiwayatFragment) {
            ((RiwayatFragment) shown).doBack();
        } else {
            // Reached on Home or with an empty frame. The default behaviour finishes the activity.
            super.onBackPressed();
        }
    }
}
