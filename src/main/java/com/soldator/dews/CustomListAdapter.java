/*
 * Supplies ListView rows from three arrays in the same order, reusing recycled rows and refilling
 * each row's icon, title and subtitle by position.
 */
package com.soldator.dews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView adapter over parallel arrays: row i shows images[i], titles[i] and subtitles[i] in
 * list_item_activity_2.
 */
public class CustomListAdapter extends BaseAdapter {
    Context context;
    String[] titles;
    String[] subtitles;
    int[] images;

    public CustomListAdapter(Context context, String[] titles, String[] subtitles, int[] images) {
        this.context = context;
        this.titles = titles;
        this.subtitles = subtitles;
        this.images = images;
    }

    @Override
    public int getCount() {
        // The count comes from titles alone, so subtitles and images must be at least as long, or
        // getView throws ArrayIndexOutOfBoundsException for the extra rows.
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to its row only while the arrays
        // keep their order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when ListView has no row to recycle; a recycled row still holds old
        // values, so all three views are set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_activity_2, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(images[position]);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(titles[position]);
        ((TextView) convertView.findViewById(R.id.tv_subtitle)).setText(subtitles[position]);
        return convertView;
    }
}
