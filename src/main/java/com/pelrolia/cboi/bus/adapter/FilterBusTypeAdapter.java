/*
 * Lists bus operators as checkbox rows with a company name and a price, so that any number of them
 * can be picked. The selected flag lives on each BusNameModel in the list passed to the
 * constructor, which the adapter shares and updates in place. Each bind sets the checkbox from the
 * model, so its state survives recycling.
 */
package com.pelrolia.cboi.bus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrolia.cboi.R;
import com.pelrolia.cboi.R2;
import com.pelrolia.cboi.Utility.Utils;
import com.pelrolia.cboi.bus.model.BusNameModel;
import com.pelrolia.cboi.common.customviews.CustomTextView;

import java.util.ArrayList;

public class FilterBusTypeAdapter extends RecyclerView.Adapter {

    public ArrayList<BusNameModel> busNames;
    public AppCompatActivity activity;

    public FilterBusTypeAdapter(AppCompatActivity activity, ArrayList<BusNameModel> model){
        this.busNames = model;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.elite_sdk_row_filter_bus_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder)holder;

        myViewHolder.mTxtBusName.setText(busNames.get(position).getmCompanyName());
        // The cast to int drops any fractional part, so a price of 1249.75 is formatted as 1249.
        int holidayInfoCost = (int)busNames.get(position).getmPrice();
        // The currency string and the formatted amount are joined with a single space.
        myViewHolder.mTxtBusCost.setText(activity.getString(R.string.elite_sdk_Rs)+" "+Utils.priceFormatter(holidayInfoCost));
        myViewHolder.mCheckBus.setChecked(busNames.get(position).isSelected());
        // The tag carries this row's model, so the listener can reach it from the clicked view
        // alone.
        myViewHolder.mCheckBus.setTag(busNames.get(position));
        // A new listener replaces the old one on every bind, so a recycled checkbox writes to the
        // row it now shows.
        myViewHolder.mCheckBus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CheckBox checkBox = (CheckBox)view;
                BusNameModel modelC = (BusNameModel)checkBox.getTag();
                // Both the tagged model and the model at the bound position take the checkbox's
                // new state; while the list is unchanged since binding, they are the same object.
                modelC.setSelected(checkBox.isChecked());
                busNames.get(position).setSelected(checkBox.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return busNames.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.txt_bus_name)
        public CustomTextView mTxtBusName;
        @BindView(R2.id.txt_bus_cost)
        public CustomTextView mTxtBusCost;
        @BindView(R2.id.chck_bus)
        public AppCompatCheckBox mCheckBus;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
