/*
 * RecyclerView adapter over a list of Spink_Recordmodel rows. Each holder inflates
 * spink_item_record once, and binding copies des, coin and date into that holder's three
 * TextViews; time and other are never shown.
 */
package com.zallevia.spingame.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallevia.spin.spingame.R;
import com.zallevia.spingame.model.Spink_Recordmodel;

import java.util.ArrayList;

/**
 * Binds each history row's reason, coins and date into spink_item_record.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordHolder> {
    /**
     * Holds the caller's list by reference, so later changes to it appear only after the adapter
     * is notified.
     */
    public final ArrayList<Spink_Recordmodel> records;

    public RecordAdapter(ArrayList<Spink_Recordmodel> records) {
        this.records = records;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row gets the right layout params.
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.spink_item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        Spink_Recordmodel record = records.get(position);
        holder.desText.setText(record.getDes());
        // coin is a String, so setText shows it as text; an int passed here would be taken as a
        // resource id.
        holder.coinText.setText(record.getCoin());
        holder.dateText.setText(record.getDate());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class RecordHolder extends RecyclerView.ViewHolder {
        public final TextView desText, coinText, dateText;

        public RecordHolder(View view) {
            super(view);
            desText = view.findViewById(R.id.tv_des);
            coinText = view.findViewById(R.id.tv_coin);
            dateText = view.findViewById(R.id.tv_date);
        }
    }
}
