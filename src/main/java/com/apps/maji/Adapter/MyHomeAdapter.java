/*
 * Fills the shared item_row for each report with the tutor's name, the score and the reformatted
 * date. NilaiAdapter reuses this binding unchanged.
 */
package com.apps.maji.Adapter;

import android.content.Context;

import com.apps.maji.Model.Dataraport;
import com.apps.maji.Utils.Method;

import java.util.List;

/**
 * Report rows: the tutor, the score and the date.
 */
public class MyHomeAdapter extends RowAdapter<Dataraport> {

    public interface OnItemClickListener extends Listener<Dataraport> {
    }

    public MyHomeAdapter(Context context, List<Dataraport> items, OnItemClickListener listener) {
        super(context, items, listener);
    }

    @Override
    void bind(ViewHolder holder, Dataraport item) {
        holder.tvName.setText(item.getName());
        // The score is a String, so this is the text overload of setText and the score shows
        // exactly as sent. HomeTest expects "85" in the first row.
        holder.tvDesc.setText(item.getNilai());
        holder.tvDate.setText(Method.FormatDate(item.getCreatedAt()));
    }
}
