/*
 * Binds ProfileModel items to the shared list_row rows: the employee name goes in the first text
 * view as a heading, and every field, the name included again, is joined into one multi-line block
 * for the second.
 */
package com.soldator.dews.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.soldator.dews.models.ProfileModel;

import java.util.ArrayList;

/**
 * One row a profile: the name, then every field of it on a labelled line.
 */
public class ProfileAdapter extends RecyclerView.Adapter<RowHolder> {
    /**
     * Kept by reference; the item count follows its size.
     */
    ArrayList<ProfileModel> data;

    public ProfileAdapter(ArrayList<ProfileModel> data) {
        this.data = data;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ProfileModel p = data.get(position);
        holder.tvFirst.setText(p.getEmpName());
        // Plain string concatenation, so a getter that returns null prints the word null after its
        // label instead of failing; the order of the pieces is the display order, and a new field
        // needs its own newline and label piece.
        holder.tvSecond.setText("PF No: " + p.getEmpPfNo()
                + "\nName: " + p.getEmpName()
                + "\nDesignation: " + p.getEmpDesignation()
                + "\nBill Unit No: " + p.getEmpBuNo()
                + "\nBill Unit: " + p.getEmpBillUnitName()
                + "\nDate of Birth: " + p.getEmpDateOfBirth()
                + "\nDate of Appointment: " + p.getEmpDateOfAppointment()
                + "\nDate of Retirement: " + p.getEmpDateOfRetirement()
                + "\nAadhaar: " + p.getEmpAadhaarNumber()
                + "\nPAN: " + p.getEmpPanNumber()
                + "\nCommunity: " + p.getEmpCommunity()
                + "\nReligion: " + p.getEmpReligion()
                + "\nSex: " + p.getEmpSex()
                + "\nMobile: " + p.getEmpMobileNo()
                + "\nPhone: " + p.getEmpPhoneNo()
                + "\nResidential Address: " + p.getEmpResidentialAddress()
                + "\nPermanent Address: " + p.getEmpParmanentAddress());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
