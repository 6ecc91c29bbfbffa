/*
 * Adapts a list of strings to a toolbar spinner. The closed spinner shows the current item with a
 * dropdown arrow, and the open list uses a separate layout for the highlighted row.
 * setSelectedPosition records which row is highlighted (0 by default) and refreshes the views.
 */
package aero.panasonic.companion.view.widget.toolbar;

import aero.panasonic.companion.R;
import aero.panasonic.companion.util.VectorDrawableUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ToolBarSpinnerAdapter extends ArrayAdapter<String> {
    private final LayoutInflater inflater;
    private int selectedPosition = 0;

    public ToolBarSpinnerAdapter(Context context, List<String> objects) {
        // Resource id 0 is passed because both view methods inflate their own layouts rather than
        // relying on a default one.
        super(context, 0, objects);
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        final View view;
        // A fresh view is inflated on every call and convertView is ignored, since a recycled row
        // might have the other layout. Only the row equal to selectedPosition gets the selected
        // layout.
        if (selectedPosition == position) {
            view = inflater.inflate(aero.panasonic.companion.R.layout.pacm_spinner_dropdown_selected_item, parent, false);
        } else {
            view = inflater.inflate(aero.panasonic.companion.R.layout.pacm_spinner_dropdown_item, parent, false);
        }
        TextView textViewItem = view.findViewById(R.id.sectionTitle);

        textViewItem.setText(getItem(position));

        return view;


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        // The arrow drawable and the holder tag are set up once, when a view is first inflated.
        // Recycled views reuse the stored holder, so only their text is updated.
        if (convertView == null) {
            view = inflater.inflate(aero.panasonic.companion.R.layout.pacm_spinner_current_item, parent, false);
            holder = new ViewHolder();
            holder.textViewItem = view.findViewById(R.id.sectionTitle);
            holder.textViewItem.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                    null, VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_dropdown,
                            R.color.pacm_white_70), null);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        holder.textViewItem.setText(getItem(position));

        return view;
    }

    public static class ViewHolder {
        public TextView textViewItem;
    }
}
