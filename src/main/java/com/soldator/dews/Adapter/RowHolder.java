/*
 * Inflates list_row for a RecyclerView and caches its three text views in package-private fields,
 * so the adapters in this package set them directly.
 */
package com.soldator.dews.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldator.dews.R;

/**
 * Holds one list_row, the row layout that every list adapter here shares.
 */
public class RowHolder extends RecyclerView.ViewHolder {
    TextView tvFirst, tvSecond, tvThird;

    RowHolder(ViewGroup parent) {
        // False leaves attaching the row to RecyclerView, while the parent still supplies the
        // layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false));
        tvFirst = (TextView) itemView.findViewById(R.id.tv_first);
        tvSecond = (TextView) itemView.findViewById(R.id.tv_second);
        tvThird = (TextView) itemView.findViewById(R.id.tv_third);
    }
}
