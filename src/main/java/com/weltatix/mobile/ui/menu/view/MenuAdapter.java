/*
 * Fills a RecyclerView with menu rows, one for each entry in the list it is given. Each row's text
 * comes from the section id, which the adapter treats as a string resource id, and the same id
 * picks the special cases: a count for My Flights, a miles total for My Miles, and a logo instead
 * of text for Shop Miles. Login info is read once in the constructor, so later logins or logouts
 * only show up in a new adapter. A tap hands the section id and title id to the listener.
 */
package com.weltatix.mobile.ui.menu.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.ui.menu.util.model.MenuSection;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil;

import java.util.ArrayList;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    /**
     * Receives the tapped row's section id and its section title resource id.
     */
    public interface OnItemClickListener {
        void onItemClick(int id, int titleId);
    }

    /**
     * Typed as SectionHeader, but onBindViewHolder casts each entry to MenuSection, so any other
     * implementation in this list throws ClassCastException when bound.
     */
    private final ArrayList<SectionHeader> menuSections;
    private final THYMemberDetailInfo loginInfo;
    private final OnItemClickListener onItemClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View viItem;
        private TextView tvName;
        private TextView tvCount;
        private RelativeLayout llItem;
        private ImageView itemImage;

        /**
         * Looks up the row's child views once, so rebinding a recycled holder needs no further
         * findViewById calls.
         */
        public ViewHolder(View view) {
            super(view);
            viItem = view;
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvCount = (TextView) viItem.findViewById(R.id.tvCount);
            llItem = (RelativeLayout) viItem.findViewById(R.id.llItem);
            itemImage = (ImageView) viItem.findViewById(R.id.ivMenuItemImage);
        }
    }

    /**
     * loginInfo may be null, which the MyFlights and MyMiles branches treat as not logged in.
     */
    public MenuAdapter(ArrayList<SectionHeader> menuSections, OnItemClickListener onItemClickListener) {
        this.loginInfo = THYApp.getInstance().getLoginInfo();
        this.menuSections = menuSections;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_list_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final MenuSection section = (MenuSection) menuSections.get(position);
        holder.tvName.setText(Strings.getString(section.getId()));
        holder.llItem.setTag(section.getId());
        // Visibility is reset on every bind because holders are recycled, and a holder last used
        // for Shop Miles would otherwise keep its text hidden and its image shown.
        holder.tvName.setVisibility(View.VISIBLE);
        holder.itemImage.setVisibility(View.GONE);

        // Resource ids in R are not constants in every build setup, which is why the
        // NonConstantResourceId lint check is suppressed for this switch.
        switch (section.getId()) {
            case R.string.MyFlights:
                int savedPNRCount = SavedReservationPreferencesUtil.getTotalSavedPNRCount();
                Integer flightCount = THYApp.getInstance().getTotalFlightCount();
                // Example: with 3 account flights and 2 saved PNRs the row shows 5. With no flight
                // count but login info present the count is hidden, and with neither, only the
                // saved PNR count (here 2) is shown.
                if (flightCount != null) {
                    holder.tvCount.setVisibility(View.VISIBLE);
                    holder.tvCount.setText(String.valueOf(flightCount + savedPNRCount));
                } else if (loginInfo != null) {
                    holder.tvCount.setVisibility(View.GONE);
                } else {
                    holder.tvCount.setVisibility(View.VISIBLE);
                    holder.tvCount.setText(String.valueOf(savedPNRCount));
                }
                break;
            case R.string.MyMiles:
                // The count shows only when both the login info and its miles object are present;
                // the total is formatted by Utils.getDotedString before display.
                if (loginInfo != null && loginInfo.getMyMiles() != null) {
                    holder.tvCount.setVisibility(View.VISIBLE);
                    holder.tvCount.setText(Utils.getDotedString(String.valueOf(loginInfo.getMyMiles().getTotalMiles())));
                } else {
                    holder.tvCount.setVisibility(View.GONE);
                }
                break;
            case R.string.ShopMiles:
                // Shop Miles is the only row that hides its text and shows the logo image instead.
                holder.tvCount.setVisibility(View.GONE);
                holder.tvName.setVisibility(View.GONE);
                holder.itemImage.setVisibility(View.VISIBLE);
                holder.itemImage.setImageResource(R.drawable.shop_miles_logo);
                break;
            // Sets all three views explicitly, so a recycled holder left in a special-case state
            // is returned to plain text only.
            default:
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvCount.setVisibility(View.GONE);
                holder.itemImage.setVisibility(View.GONE);
                break;
        }


        // The lambda captures the final section, so each row reports its own ids even after the
        // holder is rebound to another position.
        holder.llItem.setOnClickListener(view ->
                onItemClickListener.onItemClick(section.getId(), section.getSectionTitleId()));
    }

    @Override
    public int getItemCount() {
        return menuSections.size();
    }
}
