/*
 * Feeds a spinner from a fixed array of labels. BaseAdapter's drop-down view falls back to
 * getView, so the closed spinner and its open list share one row layout.
 */
package com.welnelin.livescoresteward.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnelin.livescoresteward.R;

/**
 * The reason labels of a rider row's spinner; position 0 is the "-Select Reason-" placeholder.
 */
public class CustomSpinnerAdapter extends BaseAdapter {
    Context context;
    String[] items;

    public CustomSpinnerAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a selected id is also the index into items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.custom_spinner_layout, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_text)).setText(items[position]);
        return convertView;
    }
}
