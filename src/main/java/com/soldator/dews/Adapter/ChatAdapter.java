/*
 * Binds ChatMessage items to the shared list_row rows through RowHolder, filling only the first
 * two text views and taking the item count from the list's size.
 */
package com.soldator.dews.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.soldator.dews.models.ChatMessage;

import java.util.ArrayList;

/**
 * Shows each chat message with its sender's id below it.
 */
public class ChatAdapter extends RecyclerView.Adapter<RowHolder> {
    /**
     * Kept by reference, so changes to the caller's list show only after the adapter is notified
     * of them.
     */
    ArrayList<ChatMessage> data;

    public ChatAdapter(ArrayList<ChatMessage> data) {
        this.data = data;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ChatMessage message = data.get(position);
        holder.tvFirst.setText(message.getMessage());
        holder.tvSecond.setText(message.getUserid());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
