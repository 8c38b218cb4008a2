/*
 * Shows the user's raport list on its own screen, using the same homeraport request as the home
 * screen with the session token and user id read in onCreate. The request starts when the view is
 * created, and showProgress swaps the progress bar with the list. The reply then decides between
 * the list and the llNo empty view. A transport failure reveals the no-connection text, whose
 * click reruns getRaport, and doBack hands back-navigation to the hosting HomeActivity.
 */
package com.apps.maji.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.apps.maji.Adapter.NilaiAdapter;
import com.apps.maji.HomeActivity;
import com.apps.maji.Model.Data;
import com.apps.maji.Model.Dataraport;
import com.apps.maji.Model.ListRaportResponse;
import com.apps.maji.R;
import com.apps.maji.Rest.ApiConfig;
import com.apps.maji.Rest.AppConfig;
import com.apps.maji.Utils.SessionManager;
import com.apps.maji.Widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NilaiFragment extends Fragment {

    private static final String TAG = "NilaiFragment";
    SessionManager sessionManager;
    Data myData;
    String sToken, idUser;
    ProgressBar pb;
    RecyclerView recyclerView;
    View llNo;

    NilaiAdapter nilaiAdapter;
    List<Dataraport> dataraports = new ArrayList<>();
    ApiConfig getResponse;
    HomeActivity homeActivity;
    TextView tvNo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the host activity to be a HomeActivity; any other host throws
        // ClassCastException here.
        homeActivity = (HomeActivity) getActivity();
        sessionManager = new SessionManager(getContext());
        myData = Data.create(sessionManager.getData());
        sToken = sessionManager.getToken();
        idUser = myData.getId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_nilai, container, false);
        initView(v);

        // The client is created after initView registered the retry listener. That listener can
        // still use it because clicks cannot arrive until onCreateView has returned.
        getResponse = AppConfig.getRetrofit().create(ApiConfig.class);
        getRaport(true);

        return v;
    }

    void initView(View v) {
        tvNo = v.findViewById(R.id.tvnoconnect);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRaport(true);
            }
        });
        pb = v.findViewById(R.id.pb_load);
        recyclerView = v.findViewById(R.id.rvNilai);
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));

        llNo = v.findViewById(R.id.llNo);
    }

    public void getRaport(boolean isFirst) {
        tvNo.setVisibility(View.GONE);
        if(isFirst) {
            showProgress(true);
        }
        getResponse.homeraport(sToken, idUser).enqueue(new Callback<ListRaportResponse>() {
            @Override
            public void onResponse(Call<ListRaportResponse> call, Response<ListRaportResponse> response) {
                Log.i(TAG, "onResponse: " + response.message());
                // showProgress(false) first makes the list visible, and each branch below then
                // sets the final state. There is no body, a false status, or a null or empty list
                // in every case that hides the list and shows llNo.
                showProgress(false);
                // A null body, as from a non-2xx reply, is treated as an empty result rather than
                // a connection failure, so the retry text stays hidden.
                if (response.body() == null) {
                    recyclerView.setVisibility(View.GONE);
                    llNo.setVisibility(View.VISIBLE);
                } else {
                    Log.i(TAG, "onResponse: " + String.valueOf(response.body()));


                    if (response.body().isStatus()) {
                        dataraports = response.body().getDataraport();

                        if (dataraports != null && dataraports.size() > 0) {
                            LinearLayoutManager layoutManager
                                    = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerView.setLayoutManager(layoutManager);
                            // A new layout manager and adapter are attached on each successful
                            // load, replacing the previous ones; item clicks are only logged.
                            nilaiAdapter = new NilaiAdapter(getContext(), dataraports, new NilaiAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(Dataraport item) {
                                    Log.i(TAG, "onItemClick: " + item.toString());
                                }
                            });
                            recyclerView.setAdapter(nilaiAdapter);
                            recyclerView.setVisibility(View.VISIBLE);
                            llNo.setVisibility(View.GONE);
                        }else{
                            recyclerView.setVisibility(View.GONE);
                            llNo.setVisibility(View.VISIBLE);
                        }

                    }else{
                        recyclerView.setVisibility(View.GONE);
                        llNo.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(Call<ListRaportResponse> call, Throwable t) {
                Log.e(TAG, "message = " + t.getMessage());
                Log.e(TAG, "cause = " + t.getCause());
                // On failure, showProgress(false) leaves the list visible, possibly without an
                // adapter, and llNo keeps its previous visibility.
                tvNo.setVisibility(View.VISIBLE);
                showProgress(false);

            }
        });
    }

    private void showProgress(boolean show) {
        pb.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    /**
     * Delegates to doMenuFirst on the activity captured in onCreate, so it relies on onCreate
     * having run first.
     */
    public void doBack() {
        homeActivity.doMenuFirst();
    }

}
