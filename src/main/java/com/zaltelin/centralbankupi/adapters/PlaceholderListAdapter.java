/*
 * Reports the size of the list it is given but draws nothing itself: getView returns the offered
 * recycled view unchanged, which is null when none is offered. getItem and getItemId both return
 * the position.
 */
package com.zaltelin.centralbankupi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public class PlaceholderListAdapter extends BaseAdapter {
    public ArrayList items = null;

    /**
     * lst must not be null, since addAll here and size in getCount both dereference it.
     */
    public PlaceholderListAdapter(FragmentActivity fr, ArrayList lst) {
        items = lst;
        LayoutInflater inflater = (LayoutInflater) fr.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ArrayList allItems = new ArrayList();
        allItems.addAll(items);
    }

    @Override
    public int getCount() {
        // The conditional yields the size in every case, including 0 for an empty list.
        return (items.size() > 0) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
