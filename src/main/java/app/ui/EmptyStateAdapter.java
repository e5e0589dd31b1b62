/*
 * A RecyclerView adapter that always reports one item and inflates an empty-state layout for it,
 * so a list shows a placeholder row instead of nothing. Binding does nothing, and the
 * constructor's context is used only to obtain a LayoutInflater.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltelin.CentralBank.R;

public class EmptyStateAdapter extends RecyclerView.Adapter {

    public Context context;

    public EmptyStateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params, and
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.elite_sdk_layout_empty,viewGroup,false);
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        EmptyViewHolder holder = (EmptyViewHolder)viewHolder;
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
