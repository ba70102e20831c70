package org.velrolix.secalc.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

import org.velrolix.secalc.data.Unit;

/**
 * Lists the unit groups by name in single-choice rows; the row of the group whose select is true
 * is checked.
 */
public class LvsdAdapter extends BaseAdapter {

    private List<Unit> units;
    private Context context;

    public LvsdAdapter(List<Unit> units, Context context) {
        this.units = units;
        this.context = context;
    }

    /**
     * Marks the group at position alone and refreshes the list.
     */
    public void select(int position) {
        for (int i = 0; i < units.size(); i++) {
            units.get(i).select(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return units.size();
    }

    @Override
    public Object getItem(int position) {
        return units.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) convertView;
        if (row == null) {
            row = (CheckedTextView) LayoutInflater.from(context).inflate(
                    android.R.layout.simple_list_item_single_choice, parent, false);
        }
        row.setText(units.get(position).name);
        row.setChecked(units.get(position).select);
        return row;
    }
}
