/*
 * Binds ContactModel items to the shared list_row rows, one contact field per text view, and takes
 * the item count from the list it holds by reference.
 */
package com.soldator.dews.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.soldator.dews.models.ContactModel;

import java.util.ArrayList;

/**
 * Shows name, designation and telephone of each contact.
 */
public class ContactAdapter extends RecyclerView.Adapter<RowHolder> {
    ArrayList<ContactModel> data;

    public ContactAdapter(ArrayList<ContactModel> data) {
        this.data = data;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // Looked up by adapter position, so the list must not shrink between a change and the
        // adapter being told about it.
        ContactModel contact = data.get(position);
        holder.tvFirst.setText(contact.getName());
        holder.tvSecond.setText(contact.getDesignation());
        holder.tvThird.setText(contact.getTelephone());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
