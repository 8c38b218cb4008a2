/*
 * Fills one shared item_row for each reading in the history. The name goes in the top line, the
 * page, surah and verse in the description, and the creation date, passed through
 * Method.FormatDate, in the date line. RowAdapter passes taps on to the OnItemClickListener given
 * here.
 */
package com.apps.maji.Adapter;

import android.content.Context;

import com.apps.maji.Model.DataMengaji;
import com.apps.maji.Utils.Method;

import java.util.List;

/**
 * Reading history rows: the tutor, "halaman - surat ayat" and the date.
 */
public class MengajiAdapter extends RowAdapter<DataMengaji> {

    public interface OnItemClickListener extends Listener<DataMengaji> {
    }

    public MengajiAdapter(Context context, List<DataMengaji> items, OnItemClickListener listener) {
        super(context, items, listener);
    }

    @Override
    void bind(ViewHolder holder, DataMengaji item) {
        holder.tvName.setText(item.getName());
        // Concatenation turns a null field into the text "null", so halaman "10", surat null and
        // ayat "5" show as "10 - null 5".
        holder.tvDesc.setText(item.getHalaman() + " - " + item.getSurat() + " " + item.getAyat());
        holder.tvDate.setText(Method.FormatDate(item.getCreatedAt()));
    }
}
