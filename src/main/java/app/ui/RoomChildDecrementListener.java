/*
 * Click handler for a room's child-count decrement button. It lowers the child count of the room
 * at the stored position by one, but never below zero. It then shows the new count in the holder's
 * text and has the adapter refresh the child-age views.
 */
package app.ui;

import android.view.View;

public final class RoomChildDecrementListener implements View.OnClickListener {
    public final RoomsAdapter adapter;
    public final AdapterViewHolder holder;
    public final int position;

    public RoomChildDecrementListener(int position, AdapterViewHolder holder, RoomsAdapter adapter) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Both buttons are re-enabled before the count check, so they become enabled even when the
        // count is already 0 and nothing else changes.
        holder.binding.childDecrementButton.setEnabled(true);
        holder.binding.childIncrementButton.setEnabled(true);
        // At 0 the click has no effect on the model, which keeps the count from going negative; a
        // count of 2 becomes 1.
        if (adapter.rooms.get(position).getTotalChildren()!= 0) {
            adapter.rooms.get(position).setTotalChildren(
                    adapter.rooms.get(position).getTotalChildren() - 1);
            holder.binding.childCountText.setText(
                    "" + adapter.rooms.get(position).getTotalChildren());
            adapter.updateChildAgeViews(holder, position);
        }
    }
}
