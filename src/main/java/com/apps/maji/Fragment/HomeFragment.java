/*
 * Builds a home screen that, once its view is inflated, starts two independent asynchronous
 * requests through an ApiConfig client: one for the current user's raport list and one for a
 * top-mengaji list. The session token and user id are read in onCreate, before onCreateView needs
 * them. Each request pairs a progress bar with its RecyclerView through showProgress or
 * showProgressUpload. A successful, non-empty reply attaches a fresh vertical layout manager and
 * adapter. Only the raport request has a retry path: a transport failure reveals the no-connection
 * text, and clicking it calls getRaport again.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.apps.maji.Adapter.MyHomeAdapter;
import com.apps.maji.Adapter.MyHomeUploadAdapter;
import com.apps.maji.GlideApp;
import com.apps.maji.Model.Data;
import com.apps.maji.Model.DataTopMengaji;
import com.apps.maji.Model.Dataraport;
import com.apps.maji.Model.ListRaportResponse;
import com.apps.maji.Model.ListTopMengaji;
import com.apps.maji.R;
import com.apps.maji.Rest.ApiConfig;
import com.apps.maji.Rest.AppConfig;
import com.apps.maji.Utils.SessionManager;
import com.apps.maji.Widget.SpacesItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {

    private static final String TAG = "HomeFragment";
    SessionManager sessionManager;
    Data myData;
    /**
     * Both are filled once in onCreate from the stored session, with idUser taken from the Data
     * object rebuilt from the session's saved data. Every later request reuses these cached values
     * for as long as the fragment lives.
     */
    String sToken, idUser;
    public TextView tvNo, tvTopMsg;
    ProgressBar pb, pbUp;
    RecyclerView recyclerView, rvUpload;
    MyHomeAdapter myHomeAdapter;
    MyHomeUploadAdapter myHomeUploadAdapter;
    RoundedImageView roundedImageView;
    ImageView imgH;
    /**
     * Both lists start empty and are replaced wholesale by the list from each successful response,
     * never merged with earlier results.
     */
    List<Dataraport> dataraports = new ArrayList<>();
    List<DataTopMengaji> dataTopMengajis = new ArrayList<>();
    ApiConfig getResponse;
    View llRaport;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sessionManager = new SessionManager(getContext());
        myData = Data.create(sessionManager.getData());
        sToken = sessionManager.getToken();
        idUser = myData.getId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        initView(v);

        // The client is created after initView has registered the retry listener that uses it.
        // This works because no click can arrive before onCreateView returns.
        getResponse = AppConfig.getRetrofit().create(ApiConfig.class);
        getRaport(true);
        getTopUpload(true);

        return v;
    }

    void initView(View v) {
        tvNo = v.findViewById(R.id.tvnoconnect);
        // Tapping the no-connection text retries only the raport request; the top-mengaji list is
        // not reloaded from here.
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRaport(true);
            }
        });
        pb = v.findViewById(R.id.pb_load);
        pbUp = v.findViewById(R.id.pb_upload);

        recyclerView = v.findViewById(R.id.rvHome);
        // Spacing decoration is added once per inflated RecyclerView, because initView runs on
        // every onCreateView.
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));

        rvUpload = v.findViewById(R.id.rvUpload);
        rvUpload.addItemDecoration(new SpacesItemDecoration(20));

        roundedImageView = v.findViewById(R.id.imgPoster);
        GlideApp.with(getActivity()).load(R.drawable.bannermaji).into(roundedImageView);

        llRaport = v.findViewById(R.id.llRaport);
    }

    public void getRaport(boolean isFirst) {
        // Any earlier failure text is hidden before the new request. With isFirst false the
        // progress bar is not shown, yet the callbacks still call showProgress(false), which
        // forces the list visible.
        tvNo.setVisibility(View.GONE);
        if(isFirst) {
            showProgress(true);
        }
        getResponse.homeraport(sToken, idUser).enqueue(new Callback<ListRaportResponse>() {
            @Override
            public void onResponse(Call<ListRaportResponse> call, Response<ListRaportResponse> response) {
                Log.i(TAG, "onResponse: " + response.message());
                // Progress ends for every HTTP reply, including error statuses. A null body, which
                // Retrofit gives for non-2xx replies, leaves llRaport in whatever state it already
                // had.
                showProgress(false);
                if (response.body() != null) {
                    Log.i(TAG, "onResponse: " + String.valueOf(response.body()));


                    if (response.body().isStatus()) {
                        dataraports = response.body().getDataraport();

                        // For example, status true with three items attaches a new adapter and
                        // shows llRaport. Status true with a null or empty list, or status false,
                        // hides llRaport instead.
                        if (dataraports != null && dataraports.size() > 0) {
                            LinearLayoutManager layoutManager
                                    = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerView.setLayoutManager(layoutManager);
                            // Item clicks are only logged; selecting a raport has no other effect.
                            myHomeAdapter = new MyHomeAdapter(getContext(), dataraports, new MyHomeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(Dataraport item) {
                                    Log.i(TAG, "onItemClick: " + item.toString());
                                }
                            });
                            recyclerView.setAdapter(myHomeAdapter);
                            llRaport.setVisibility(View.VISIBLE);
                        }else{
                            llRaport.setVisibility(View.GONE);
                        }

                    }else{
                        llRaport.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<ListRaportResponse> call, Throwable t) {
                Log.e(TAG, "message = " + t.getMessage());
                Log.e(TAG, "cause = " + t.getCause());
                // The retry text appears only when no reply arrived at all, not on an error HTTP
                // status.
                tvNo.setVisibility(View.VISIBLE);
                showProgress(false);

            }
        });
    }

    /**
     * Follows the getRaport pattern but shows no failure text. Errors and empty results only end
     * the progress state, and showProgressUpload(false) still makes rvUpload visible, possibly
     * with no adapter attached.
     */
    public void getTopUpload(boolean isFirst) {
        if(isFirst) {
            showProgressUpload(true);
        }
        // The literal "5" is passed as the second argument, and unlike homeraport no user id is
        // sent.
        getResponse.getTopMengaji(sToken,"5").enqueue(new Callback<ListTopMengaji>() {
            @Override
            public void onResponse(Call<ListTopMengaji> call, Response<ListTopMengaji> response) {
                Log.i(TAG, "onResponse: " + response.message());
                showProgressUpload(false);
                if (response.body() != null) {
                    Log.i(TAG, "onResponse: " + response.body().toString());


                    if (response.body().isStatus()) {
                        dataTopMengajis = response.body().getDataTopMengaji();
                        if (dataTopMengajis != null && dataTopMengajis.size() > 0) {
                            LinearLayoutManager layoutManager
                                    = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            rvUpload.setLayoutManager(layoutManager);
                            myHomeUploadAdapter = new MyHomeUploadAdapter(getContext(), dataTopMengajis, new MyHomeUploadAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(DataTopMengaji item) {
                                    Log.i(TAG, "onItemClick: " + item.toString());
                                }
                            });
                            rvUpload.setAdapter(myHomeUploadAdapter);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ListTopMengaji> call, Throwable t) {
                Log.e(TAG, "message = " + t.getMessage());
                Log.e(TAG, "cause = " + t.getCause());
                showProgressUpload(false);

            }
        });
    }

    /**
     * The progress bar and the list are kept mutually exclusive: true gives pb VISIBLE and the
     * list GONE, and false gives the reverse.
     */
    private void showProgress(boolean show) {
        pb.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    private void showProgressUpload(boolean show) {
        pbUp.setVisibility(show ? View.VISIBLE : View.GONE);
        rvUpload.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

}
