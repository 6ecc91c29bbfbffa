/*
 * Backs a ListView of observed flights. Each row shows the day, short month and year, the flight
 * code, a direction view, and a menu button whose popup offers a delete action. getView reuses a
 * recycled row when one is offered, caching its text views and button in a ViewHolderItem stored
 * as the view's tag. It then fills the row from the item at that position. Tapping the button
 * builds a new popup for that row's item, and choosing delete posts the item through BusProvider,
 * leaving the removal to whichever subscribers handle it.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.ui.flightstatus.util.model.ObservedFlightDirectionViewItem;
import com.weltatix.mobile.ui.flightstatus.util.model.ObservedFlightItem;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TFlightDirectionView;

import java.util.ArrayList;

public class ObservedFlightListAdapter extends BaseAdapter {
    private ArrayList<ObservedFlightItem> mData;
    private Context mContext;
    private PopupMenu popup;
    /**
     * This field is reassigned on every getView call, so it points to the direction view of the
     * most recently bound row, not to a fixed row.
     */
    public TFlightDirectionView tFlightDirectionView;

    public ObservedFlightListAdapter(Context context, ArrayList<ObservedFlightItem> data) {
        mData = data;
        mContext = context;
    }

    public int getCount() {
        return mData.size();
    }

    public ObservedFlightItem getItem(int position) {
        return mData.get(position);
    }

    /**
     * Row ids are simply positions, so an item's id changes when items before it are inserted or
     * removed.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * This holder is stored as each row view's tag, so a recycled row skips the findViewById
     * lookups for these five views.
     */
    public static class ViewHolderItem {
        private TextView tvDateDay;
        private TextView tvDateMonth;
        private TextView tvDateYear;
        private TextView tvFlightCode;
        private ImageButton iBtnMenu;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ObservedFlightItem item = getItem(position);
        ViewHolderItem viewHolder;

        // convertView is null only when the list offers no recycled row. In that case the row is
        // inflated, and its holder is built and attached as the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_adapter_observedflight, parent, false);
            viewHolder = new ViewHolderItem();
            viewHolder.tvDateDay = (TextView) convertView.findViewById(R.id.itemObservedFlight_tvDateDay);
            viewHolder.tvDateMonth = (TextView) convertView.findViewById(R.id.itemObservedFlight_tvDateMonth);
            viewHolder.tvDateYear = (TextView) convertView.findViewById(R.id.itemObservedFlight_tvDateYear);
            viewHolder.tvFlightCode = (TextView) convertView.findViewById(R.id.itemObservedFlight_tvFlightCode);
            viewHolder.iBtnMenu = (ImageButton) convertView.findViewById(R.id.itemObservedFlight_btnMenu);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }

        // The direction view is not part of ViewHolderItem, so it is looked up again on every
        // bind, recycled rows included.
        tFlightDirectionView = (TFlightDirectionView) convertView.findViewById(R.id.itemFlightStatus_llFlightDirection);
        viewHolder.tvDateMonth.setAllCaps(true);
        viewHolder.tvDateDay.setText(item.getDay());
        viewHolder.tvDateMonth.setText(item.getMonthShort());
        viewHolder.tvDateYear.setText(item.getYear());
        viewHolder.tvFlightCode.setText(item.getFlightCode().toString());
        tFlightDirectionView.setFlights(new ObservedFlightDirectionViewItem(item));

        // A focusable child inside a ListView row takes the row's item clicks, so the button is
        // made non-focusable to leave the row itself clickable.
        viewHolder.iBtnMenu.setFocusable(false);
        viewHolder.iBtnMenu.setFocusableInTouchMode(false);
        viewHolder.iBtnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured from this getView call, and getItem reads the data list
                // again when the tap happens. The popup is stored in the shared field by
                // createPopupMenu, which is why show() can be called right after it is built.
                createPopupMenu((ImageButton) v, getItem(position));
                popup.show();
            }
        });

        return convertView;
    }

    /**
     * Each call replaces the shared popup field. The delete entry's title is set at run time from
     * Strings rather than taken from the menu resource.
     */
    private void createPopupMenu(ImageButton iBtnMenu, final ObservedFlightItem mObservedFlight) {
        popup = new PopupMenu(mContext, iBtnMenu);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.observed_item_menu, popup.getMenu());
        MenuItem item = popup.getMenu().findItem(R.id.action_observedFlight_delete);
        item.setTitle(Strings.getString(R.string.Delete));
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_observedFlight_delete) {
                    // The observed flight itself is posted as the event, so subscribers know which
                    // flight to delete. Returning true marks the menu click as handled; any other
                    // item returns false.
                    BusProvider.post(mObservedFlight);
                    return true;
                }
                return false;
            }
        });
    }
}
