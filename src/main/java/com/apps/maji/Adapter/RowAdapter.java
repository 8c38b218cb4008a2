/*
 * Holds a list of items by reference and inflates one item_row per visible position. A subclass's
 * bind fills the three text views. Each bound row gets a click handler that passes its own item to
 * the listener. The four row adapters differ only in bind, so layout, recycling and clicks live
 * here once.
 */
package com.apps.maji.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.maji.R;

import java.util.List;

/**
 * Shows each item in one item_row (a name, a description and a date) and hands a tapped item to
 * the listener. Each list's adapter fills the row in bind.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.ViewHolder> {

    public interface Listener<T> {
        void onItemClick(T item);
    }

    private final Context context;
    private final List<T> items;
    private final Listener<T> listener;

    RowAdapter(Context context, List<T> items, Listener<T> listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Called on every bind, including when a recycled holder is reused, so it must set every view
     * it uses and clear nothing by omission.
     */
    abstract void bind(ViewHolder holder, T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's params resolve.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click handler below captures this position's item. Rebinding a recycled
        // holder installs a new handler with the new item.
        final T item = items.get(position);
        bind(holder, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor, which is stored without copying. Later changes
        // to it show only once the RecyclerView is notified.
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvDesc, tvDate;

        ViewHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.tvName);
            tvDesc = v.findViewById(R.id.tvDesc);
            tvDate = v.findViewById(R.id.tvDate);
        }
    }
}
