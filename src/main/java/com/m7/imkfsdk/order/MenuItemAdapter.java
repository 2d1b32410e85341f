/*
 * Shows a list of strings in a RecyclerView, one inflated item_adapter_menu row per entry with the
 * string in the row's text view. Each holder looks up its views once when the row is inflated, so
 * binding only sets text.
 */
package com.m7.imkfsdk.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.m7.imkfsdk.R;

import java.util.List;

public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.MenuItemViewHolder> {

    private List<String> data;
    private Context context;

    public MenuItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params but leaves
        // attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_menu, parent, false);
        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        // The position is always below getItemCount, so data is non-null whenever this runs.
        holder.tvMenuItem.setText(data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before data is set.
        return data != null ? data.size() : 0;
    }

    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvMenuItem;
        private View vLine;

        public MenuItemViewHolder(View itemView) {
            super(itemView);
            tvMenuItem = (TextView) itemView.findViewById(R.id.tv_menu_item);
            vLine = (View) itemView.findViewById(R.id.v_line);
        }

    }

}
