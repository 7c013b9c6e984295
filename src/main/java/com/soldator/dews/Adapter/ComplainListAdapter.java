/*
 * Binds ComplainModel items to the shared list_row rows and passes a tapped complaint to an
 * OnComplainClickListener; the adapter keeps references to the caller's list and listener, not
 * copies.
 */
package com.soldator.dews.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.soldator.dews.listener.OnComplainClickListener;
import com.soldator.dews.models.ComplainModel;

import java.util.ArrayList;

/**
 * Shows subject, date and status of each complaint; a tap hands the complaint to the listener.
 */
public class ComplainListAdapter extends RecyclerView.Adapter<RowHolder> {
    ArrayList<ComplainModel> data;
    OnComplainClickListener listener;

    public ComplainListAdapter(ArrayList<ComplainModel> data, OnComplainClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // Declared final so the anonymous click listener below can capture it.
        final ComplainModel model = data.get(position);
        holder.tvFirst.setText(model.getSubject());
        holder.tvSecond.setText(model.getDate());
        holder.tvThird.setText("Status: " + model.getStatus());
        // Set again on every bind, so a recycled row always reports the complaint it shows now,
        // not the one it was first bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onComplainClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
