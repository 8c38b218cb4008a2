package com.apps.maji.Adapter;

import android.content.Context;

import com.apps.maji.Model.Dataraport;

import java.util.List;

/**
 * The Nilai menu shows report rows the same way as the Home menu.
 */
public class NilaiAdapter extends MyHomeAdapter {

    /**
     * Extends MyHomeAdapter's listener, so a NilaiAdapter listener also fits wherever that one is
     * taken.
     */
    public interface OnItemClickListener extends MyHomeAdapter.OnItemClickListener {
    }

    public NilaiAdapter(Context context, List<Dataraport> items, OnItemClickListener listener) {
        super(context, items, listener);
    }
}
