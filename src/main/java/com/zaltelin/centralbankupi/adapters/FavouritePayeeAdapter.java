/*
 * Lists saved favourite payees, each row showing an address and a nickname, and offers lookup by
 * position plus two search filters. The constructor copies the given list into allItems.
 * filterByAddressOrNickname and filterByUpiNumber clear the caller's items list in place, refill
 * it with matches from that copy and then redraw. getAddress, getNickName and getUpiNumber read
 * the filtered items, so a position refers to what is currently shown. Debug log calls are each
 * wrapped in a try that ignores failures.
 */
package com.zaltelin.centralbankupi.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.model.FavouriteEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FavouritePayeeAdapter extends BaseAdapter {

    /**
     * This is the caller's list; both filters clear and refill it.
     */
    public final List items;
    public final ArrayList allItems;
    public final Context context;

    public FavouritePayeeAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        this.allItems = new ArrayList<>();
        allItems.addAll(items);
        String message = "RowItem : " + items.size();
        try {
            Log.d("NPCI", message);
        } catch (Exception e) {
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the index of the first equal entry, which equals position unless an earlier
        // entry is equal to this one.
        return (long) items.indexOf(getItem(position));
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View vi = convertView;
        FavouriteViewHolder holder = null;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.listview_favourite_payee, null);
            holder = new FavouriteViewHolder();

            holder.address = vi.findViewById(R.id.tvAddress);

            holder.nickName = vi.findViewById(R.id.tvNickName);

            vi.setTag(holder);
        } else {
            holder = (FavouriteViewHolder) convertView.getTag();
        }

        FavouriteEntry favouriteEntry = (FavouriteEntry) getItem(position);
        holder.address.setText(favouriteEntry.address);
        holder.nickName.setText(favouriteEntry.nickName);

        return vi;
    }

    /**
     * pos must be non-negative. A position past the current items returns an empty string instead
     * of throwing; for example, with 3 entries shown, pos 3 gives "".
     */
    public String getAddress(int pos) {
        String message = "Size : " + items.size() + " pos : " + pos;
        try {
            Log.d("NPCI", message);
        } catch (Exception e) {
        }

        if (items.size() > pos) {
            String foundMessage = "Address : " + ((FavouriteEntry) items.get(pos)).address;
            try {
                Log.d("NPCI", foundMessage);
            } catch (Exception e) {
            }


            return ((FavouriteEntry) items.get(pos)).address;
        } else {
            return "";
        }
    }

    /**
     * Uses the same bounds rule as getAddress: a position past the shown entries returns "".
     */
    public String getNickName(int pos) {
        if (items.size() > pos) {
            String message = "Name : " + ((FavouriteEntry) items.get(pos)).nickName;
            try {
                Log.d("NPCI", message);
            } catch (Exception e) {
            }

            return ((FavouriteEntry) items.get(pos)).nickName;
        } else {
            return "";
        }
    }

    /**
     * Uses the same bounds rule as getAddress and reads the UPI number of the entry currently
     * shown at pos.
     */
    public String getUpiNumber(int pos) {
        String message = "Size : " + items.size() + " pos : " + pos;
        try {
            Log.d("NPCI", message);
        } catch (Exception e) {
        }

        if (items.size() > pos) {
            String foundMessage = "UPI Number : " + ((FavouriteEntry) items.get(pos)).upiNumber;
            try {
                Log.d("NPCI", foundMessage);
            } catch (Exception e) {
            }

            return ((FavouriteEntry) items.get(pos)).upiNumber;
        } else {
            return "";
        }
    }

    public void filterByAddressOrNickname(String filterBy) {
        String message = "Searching " + filterBy + " Total : " + items.size();
        try {
            Log.d("NPCI", message);
        } catch (Exception e) {
        }


        // An empty filter restores every entry; otherwise the saved entries are scanned in their
        // original order.
        String filterString = filterBy.toLowerCase(Locale.getDefault());
        items.clear();
        if (filterString.length() == 0) {
            items.addAll(allItems); // O(n) copy
        } else {
            for (Object obj : allItems) {
                FavouriteEntry p = (FavouriteEntry) obj;
                String address = p.address;
                // Entries with a null address are left out while filtering, even when the nickname
                // matches; a null nickname just fails its test in containsIgnoreCase.
                if (address != null && (containsIgnoreCase(address, filterString) || containsIgnoreCase(p.nickName, filterString))) {

                    items.add(p);
                    String foundMessage = "Found : " + p.address + " Total : " + items.size();
                    try {
                        Log.d("NPCI", foundMessage);
                    } catch (Exception e) {
                    }

                }
            }
        }
        notifyDataSetChanged();
    }

    public void filterByUpiNumber(String filterBy) {
        String message = "Searching " + filterBy + " Total : " + items.size();
        try {
            Log.d("NPCI", message);
        } catch (Exception e) {
        }


        String filterString = filterBy.toLowerCase(Locale.getDefault());
        items.clear();
        if (filterString.length() == 0) {
            items.addAll(allItems); // O(n) copy
        } else {
            for (Object obj : allItems) {
                FavouriteEntry p = (FavouriteEntry) obj;
                String address = p.address;
                // Matches on the UPI number only, but still requires a non-null address.
                if (address != null && (containsIgnoreCase(p.upiNumber, filterString))) {
                    items.add(p);
                    String foundMessage = "Found : " + p.address + " Total : " + items.size();
                    try {
                        Log.d("NPCI", foundMessage);
                    } catch (Exception e) {
                    }

                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A null text gives false instead of throwing, but prefix must be non-null. Despite the
     * parameter name, this tests for a substring anywhere in text: ("abc@bank", "BANK") gives
     * true.
     */
    public static boolean containsIgnoreCase(final String text, final String prefix) {
        return text != null && text.toLowerCase().contains((prefix.toLowerCase()));
    }
}
