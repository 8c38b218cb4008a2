/*
 * Fills the shared item_row for each top uploader with their name and upload count. The date line
 * is left as the layout has it.
 */
package com.apps.maji.Adapter;

import android.content.Context;

import com.apps.maji.Model.DataTopMengaji;

import java.util.List;

/**
 * Top-upload rows: the user and how many readings they uploaded.
 */
public class MyHomeUploadAdapter extends RowAdapter<DataTopMengaji> {

    public interface OnItemClickListener extends Listener<DataTopMengaji> {
    }

    public MyHomeUploadAdapter(Context context, List<DataTopMengaji> items, OnItemClickListener listener) {
        super(context, items, listener);
    }

    @Override
    void bind(ViewHolder holder, DataTopMengaji item) {
        holder.tvName.setText(item.getName());
        // String.valueOf is needed because setText(int) would take the count as a string resource
        // id. A total of 3 shows as "3".
        holder.tvDesc.setText(String.valueOf(item.getTotal()));
    }
}
