/*
 * Lists wish-list cities by city and country name in one of two modes fixed at construction. In
 * delete mode each row shows a delete area, and otherwise it shows a city guide area. Taps on the
 * delete area and on the row root are forwarded by position to the ActionListener given to the
 * constructor. The adapter reads the passed list directly, so count and items follow it.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYWishCities;

import java.util.ArrayList;

public class WishlistItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private boolean isDelete;
    private ArrayList<THYWishCities> wishList;
    private ActionListener listener;

    public WishlistItemAdapter(Context c, boolean isDelete, ArrayList<THYWishCities> wishList, ActionListener listener) {
        this.listener = listener;
        this.isDelete = isDelete;
        this.wishList = wishList;
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return wishList.size();
    }

    @Override
    public THYWishCities getItem(int i) {
        return wishList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart and callers must work by position.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            // Inflating against viewGroup without attaching lets the list's layout params apply,
            // while the ListView still adds the row itself.
            convertView = inflater.inflate(R.layout.list_adapter_wishlist, viewGroup, false);
        }
        THYWishCities info = getItem(position);

        RelativeLayout rlRoot = convertView.findViewById(R.id.listWishAdapter_rlRoot);
        TextView btnCityName = convertView.findViewById(R.id.listWishAdapter_tvCity);
        TextView btnCountryName = convertView.findViewById(R.id.listWishAdapter_tvCountry);
        LinearLayout llCityGuide = convertView.findViewById(R.id.listWishAdapter_llCityGuide);
        RelativeLayout llDelete = convertView.findViewById(R.id.listWishAdapter_llDelete);

        // Each branch sets both areas, so neither area relies on its visibility in the layout
        // file.
        if (isDelete) {
            llDelete.setVisibility(View.VISIBLE);
            llCityGuide.setVisibility(View.GONE);
        } else {
            llCityGuide.setVisibility(View.VISIBLE);
            llDelete.setVisibility(View.GONE);
        }

        btnCityName.setText(info.getName());
        // getCountry() is dereferenced without a check, so every entry must carry a country.
        btnCountryName.setText(info.getCountry().getName());
        // Fresh listeners replace the previous ones on each bind and capture the current position,
        // so a reused view reports its new row. The listener is called without a null check and
        // must be non-null.
        llDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onDelete(position);
            }
        });

        rlRoot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        return convertView;
    }

    public interface ActionListener {
        void onDelete(int position);

        void onItemClick(int position);
    }
}
