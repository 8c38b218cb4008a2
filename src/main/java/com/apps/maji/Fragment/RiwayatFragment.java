/*
 * Fetches the signed-in user's recitation history from the server, shows it as a list, and opens a
 * detail panel with an image and an audio player for a chosen row. onCreate reads the token and
 * user id from the session. onCreateView builds the Retrofit service, wires the views through
 * initView and calls getRaport. A row click fills the panel and stores audioUrl; the play button
 * then builds a MediaPlayer in initMP, prepares it in the Player task, and initializeSeekBar's
 * runnable moves the seek bar every 100 ms. stopPlaying releases the player and resets
 * initialStage, and doBack either closes the panel or passes control to the host activity.
 */
package com.apps.maji.Fragment;

import android.app.ProgressDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.apps.maji.Adapter.MengajiAdapter;
import com.apps.maji.GlideApp;
import com.apps.maji.HomeActivity;
import com.apps.maji.Model.Data;
import com.apps.maji.Model.DataMengaji;
import com.apps.maji.Model.ListMengajiResponse;
import com.apps.maji.R;
import com.apps.maji.Rest.ApiConfig;
import com.apps.maji.Rest.AppConfig;
import com.apps.maji.Utils.Method;
import com.apps.maji.Utils.SessionManager;
import com.apps.maji.Widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RiwayatFragment extends Fragment {
    /**
     * Host activity, cast in onCreateView; row clicks and doBack use its tvTitle, and doBack also
     * uses doMenuFirst.
     */
    HomeActivity homeActivity;
    RecyclerView recyclerView;
    MengajiAdapter mengajiAdapter;
    View llNo, llDet;
    TextView tvNo, tvTgl, tvGuru, tvHal;
    ImageView imgMengaji;
    /**
     * Retrofit service created in onCreateView, so getRaport can only run once the view has been
     * created.
     */
    ApiConfig getResponse;
    private static final String TAG = "RiwayatFragment";
    /**
     * sToken and idUser are read once in onCreate; audioUrl stays null until a row is clicked, and
     * the play button sends it to Player.
     */
    String sToken, idUser, audioUrl;
    ProgressBar pb;
    SessionManager sessionManager;
    Data myData;

    /**
     * Holds 1 while the detail panel is open and 0 while the list shows; doBack branches on it.
     */
    int back = 0;
    private ProgressDialog progressDialog;
    /**
     * Replaced by the server's list on each successful fetch; the adapter is built on that same
     * list.
     */
    List<DataMengaji> dataMengajis = new ArrayList<>();


    private SeekBar mSeekBar;//for displaying player progress

    private MediaPlayer mPlayer = null;  //media player

    /**
     * Created in initView on the main thread; it runs the seek bar runnable so that the UI updates
     * stay on that thread.
     */
    private Handler mHandler = null;

    /**
     * Assigned in initializeSeekBar; stopPlaying removes it from mHandler to end the update loop.
     */
    private Runnable mRunnable;

    private AppCompatButton mButtonPlay, mButtonStop;

    /**
     * True whenever no prepared player exists, so the play button must build and prepare a new
     * one. onPostExecute sets it to false after a successful prepare, and stopPlaying sets it back
     * to true.
     */
    private boolean initialStage = true;

    public RiwayatFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The session is read here, before onCreateView, so getRaport already has the token and
        // user id when it first runs.
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(getContext());
        myData = Data.create(sessionManager.getData());
        sToken = sessionManager.getToken();
        idUser = myData.getId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_riwayat, container, false);
        homeActivity = (HomeActivity) getActivity();
        getResponse = AppConfig.getRetrofit().create(ApiConfig.class);

        // initView must come before getRaport, because getRaport changes tvNo, pb, recyclerView
        // and llDet at once.
        initView(v);
        progressDialog = new ProgressDialog(getContext());
        getRaport(true);
        return v;
    }

    void initView(View v) {
        tvNo = v.findViewById(R.id.tvnoconnect);
        // Tapping the no-connection text retries the fetch and shows the spinner; onFailure is the
        // only place that makes this text visible.
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRaport(true);
            }
        });
        pb = v.findViewById(R.id.pb_load);
        recyclerView = v.findViewById(R.id.rvRiwayat);
        // Added once here and not in getRaport, so repeated fetches, which replace only the layout
        // manager and adapter, do not stack extra spacing.
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        llNo = v.findViewById(R.id.llNo);
        llDet = v.findViewById(R.id.llDet);
        tvTgl = v.findViewById(R.id.tvTgl);
        tvGuru = v.findViewById(R.id.tvGuru);
        tvHal = v.findViewById(R.id.tvHalaman);
        imgMengaji = v.findViewById(R.id.imgMengaji);
        mSeekBar = v.findViewById(R.id.seek_bar);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // The flag b is true only for user drags, so the timer's own setProgress calls
                // never feed back into seekTo. For example, a drag to 250 seeks to 25000 ms.
                if (mPlayer != null && b) {
                    Log.w(TAG, "onProgressChanged: "+ progress );
                    // Progress counts tenths of a second, as initializeSeekBar sets it
                    // (duration / 100), so it is multiplied by 100 to give milliseconds.
                    mPlayer.seekTo(progress * 100);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mButtonPlay = v.findViewById(R.id.btn_playa);
        mButtonStop = v.findViewById(R.id.btn_stopa);
        mHandler = new Handler();
        mButtonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first press builds a player and prepares audioUrl off the main thread. Later
                // presses only restart it when it is not playing, because a prepared player exists
                // until stopPlaying releases it.
                if (initialStage) {
                    initMP();
                    new Player().execute(audioUrl);
                } else {
                    if (!mPlayer.isPlaying())
                        mPlayer.start();
                }
            }
        });
        mButtonStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopPlaying();
            }
        });
    }

    /**
     * Builds a new player for each play session. On completion it is stopped and released so the
     * seek bar resets; once prepared, it sets the seek bar's scale, starts the timer and starts
     * playing.
     */
    void initMP() {
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopPlaying();
            }
        });
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                initializeSeekBar();
                mSeekBar.setProgress(0);
                mPlayer.start();
            }
        });
    }

    protected void stopPlaying() {
        // Does nothing when no player exists, so the stop button, completion, a row click and
        // onDestroyView can all call it in any order.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            if (mHandler != null)
                mHandler.removeCallbacks(mRunnable);
            mSeekBar.setProgress(0);
            initialStage = true;
        }
    }

    /**
     * The seek bar and its timer go with the view, so the player is stopped and released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopPlaying();
    }

    /**
     * Runs setDataSource and the blocking prepare on a background thread, with the Buffering
     * dialog shown from onPreExecute until onPostExecute. Any exception during those two calls
     * yields false.
     */
    class Player extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            Boolean prepared = false;
            try {
                mPlayer.setDataSource(strings[0]);  //pass file_url from strings
                mPlayer.prepare();  // might take long! (for buffering, etc)
                prepared = true;
            } catch (Exception e) {
                Log.e("MyAudioStreamingApp", e.getMessage());
                prepared = false;
            }
            return prepared;
        }


        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }

            // Starts playback only when prepare succeeded; a player that failed is released, so
            // the next play press builds a new one.
            if (aBoolean) {
                mPlayer.start();
                initialStage = false;
            } else {
                mPlayer.release();
                mPlayer = null;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Buffering...");
            progressDialog.show();
        }
    }

    protected void initializeSeekBar() {
        // Works in tenths of a second: a duration of 183400 ms gives a max of 1834, and a position
        // of 91700 ms later gives progress 917.
        mSeekBar.setMax(mPlayer.getDuration() / 100);

        mRunnable = new Runnable() {
            @Override
            public void run() {

                if (mPlayer != null) {
                    int mCurrentPosition = mPlayer.getCurrentPosition() / 100;
                    mSeekBar.setProgress(mCurrentPosition);

                }
                // The runnable reposts itself on every run, even after mPlayer becomes null; only
                // removeCallbacks in stopPlaying stops it.
                mHandler.postDelayed(mRunnable, 100);
            }
        };

        mHandler.postDelayed(mRunnable, 100);
    }

    /**
     * When isFirst is true, the spinner shows during the call. On any reply the spinner is hidden.
     * The list shows only when the body exists, its status is true and it holds at least one row;
     * otherwise llNo shows. A network failure shows tvNo instead, which offers a retry.
     */
    public void getRaport(final boolean isFirst) {
        tvNo.setVisibility(View.GONE);
        if (isFirst)
            showProgress(true);
        getResponse.riwayatMengaji(sToken, idUser).enqueue(new Callback<ListMengajiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ListMengajiResponse> call, @NonNull Response<ListMengajiResponse> response) {
                Log.i(TAG, "onResponse: " + response.message());
                // showProgress(false) makes the list visible; each branch below then sets the
                // final visibility of the list and llNo.
                showProgress(false);
                if (response.body() != null) {
                    Log.i(TAG, "onResponse: " + response.body());
                    if (response.body().isStatus()) {
                        dataMengajis = response.body().getDataMengaji();

                        if (dataMengajis != null && dataMengajis.size() > 0) {
                            // A new layout manager and adapter are built on every successful
                            // fetch, bound to the list just received.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerView.setLayoutManager(layoutManager);
                            mengajiAdapter = new MengajiAdapter(getContext(), dataMengajis, new MengajiAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(DataMengaji item) {
                                    llDet.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    tvTgl.setText(Method.FormatDate(item.getCreatedAt()));
                                    tvGuru.setText(item.getName());
                                    // Joins page, surah and verse, for example "12 - Al-Baqarah 5"
                                    // for page 12, surah Al-Baqarah and verse 5.
                                    tvHal.setText(item.getHalaman() + " - " + item.getSurat() + " " + item.getAyat());
                                    GlideApp.with(homeActivity).load(item.getImage()).into(imgMengaji);
                                    // Marks the detail panel as open for doBack, stops an earlier
                                    // row's player and stores this row's sound for the play button.
                                    back = 1;
                                    stopPlaying();
                                    audioUrl = item.getSound();
                                    homeActivity.tvTitle.setText("Detail Riwayat");
                                }
                            });
                            recyclerView.setAdapter(mengajiAdapter);

                            recyclerView.setVisibility(View.VISIBLE);
                            llNo.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            llNo.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        llNo.setVisibility(View.VISIBLE);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    llNo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ListMengajiResponse> call, @NonNull Throwable t) {
                Log.e(TAG, "message = " + t.getMessage());
                Log.e(TAG, "cause = " + t.getCause());
                tvNo.setVisibility(View.VISIBLE);
                showProgress(false);
            }
        });
    }

    private void showProgress(boolean show) {
        // Also hides the detail panel on every call, so a reload always ends on the list or the
        // empty state, never on the panel.
        pb.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        llDet.setVisibility(View.GONE);
    }

    public void doBack() {
        // While the panel is open, back closes it and restores the list title; otherwise control
        // passes to homeActivity.doMenuFirst.
        if (back == 1) {
            llDet.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            back = 0;
            homeActivity.tvTitle.setText("Riwayat");
        } else {
            homeActivity.doMenuFirst();
        }
    }
}
