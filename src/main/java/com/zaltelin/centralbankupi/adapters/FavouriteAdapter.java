/*
 * Binds FavouriteEntry records to swipeable rows that show a name, a letter icon, and either the
 * UPI number or the UPI ID. Each row's holder wires its send, receive and remove/unblock taps to
 * listeners that report the row position and an action word to the shared UpiResultCallback.
 * SwipeStateListener enables or disables those actions as the row swipes. listType decides whether
 * the left action reads Remove or Unblock.
 */
package com.zaltelin.centralbankupi.adapters;

import app.ui.ViewInflater;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.galnenor.imageletter.MaterialLetterIcon;
import com.zaltelin.CentralBank.R;
import com.zaltelin.centralbankupi.UPIFragments.UpiResultCallback;
import com.zaltelin.centralbankupi.Utils.AppUtils;
import com.zaltelin.centralbankupi.Utils.SwipeLayout;
import com.zaltelin.centralbankupi.model.FavouriteEntry;

import java.util.List;


public class FavouriteAdapter extends RecyclerView.Adapter {

    public final List items;
    public final String listType;
    public final UpiResultCallback callback;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavouriteViewHolder holder2 = (FavouriteViewHolder) holder;
        holder2.nameView.setText(((FavouriteEntry) items.get(position)).name);

        // The UPI number wins when present, and a null or empty number falls back to the UPI ID;
        // for example, upiNumber "" with upiId "a@b" shows "UPI ID: a@b".
        holder2.vpaView.setText((((FavouriteEntry) items.get(position)).upiNumber == null || ((FavouriteEntry) items.get(position)).upiNumber.isEmpty()) ? "UPI ID: " + ((FavouriteEntry) items.get(position)).upiId : "UPI Number: " + ((FavouriteEntry) items.get(position)).upiNumber);
        holder2.letterIcon.setInitials(true);
        holder2.letterIcon.setInitialsNumber(2);
        holder2.letterIcon.setLettersNumber(1);
        holder2.letterIcon.setLetter(AppUtils.shortenName(((FavouriteEntry) items.get(position)).name));

        // Even positions get one colour pair and odd positions the other, so neighbouring rows
        // alternate.
        if (position % 2 == 0) {
            holder2.letterIcon.setShapeColor(Color.parseColor("#fef2f3"));
            holder2.letterIcon.setLetterColor(Color.parseColor("#CE0E41"));
        } else {
            holder2.letterIcon.setShapeColor(Color.parseColor("#e6f0ff"));
            holder2.letterIcon.setLetterColor(Color.parseColor("#176fc1"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavouriteViewHolder(ViewInflater.inflateLayout(parent, R.layout.fav_list_swipe, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so a pooled holder is
        // reused only for an item whose position yields that same type; onCreateViewHolder ignores
        // the type and always inflates the same layout.
        return position;
    }

    /**
     * The list is kept by reference, and listType must be non-null because each holder and the
     * swipe listener call equals on it.
     */
    public FavouriteAdapter(List list, UpiResultCallback callback, String listType) {
        this.items = list;
        this.callback = callback;
        this.listType = listType;
    }

    public class FavouriteViewHolder extends RecyclerView.ViewHolder {
        public final TextView actionView;
        public final MaterialLetterIcon letterIcon;
        public final TextView nameView;
        public final TextView sendView;
        public final TextView receiveView;
        public final TextView vpaView;
        // Owning adapter, reached by the swipe and click listeners
        final FavouriteAdapter adapter = FavouriteAdapter.this;

        public FavouriteViewHolder(View view) {
            super(view);
            LinearLayout dragItem=view.findViewById(R.id.drag_item);
            letterIcon=view.findViewById(R.id.iv_init);

            nameView=view.findViewById(R.id.name);
            vpaView=view.findViewById(R.id.vpa);

            SwipeLayout swipeLayout=view.findViewById(R.id.swipe_layout);

            actionView=view.findViewById(R.id.left_view);

            LinearLayout rightView=view.findViewById(R.id.right_view);
            sendView=view.findViewById(R.id.right_view1);
            receiveView=view.findViewById(R.id.right_view2);

            // Any listType other than exactly FAVOURITE, including a different letter case, labels
            // the action Unblock.
            actionView.setText(listType.equals("FAVOURITE") ? "Remove" : "Unblock");

            // The listener is assigned straight to the SwipeLayout field and toggles the three
            // action views during swipes.
            swipeLayout.swipeListener=new SwipeStateListener(this);

            sendView.setOnClickListener(new SendClickListener(this));
            receiveView.setOnClickListener(new ReceiveClickListener(this));


            actionView.setOnClickListener(new RemoveClickListener(this));
        }
    }
}
