/*
 * Shows a list of traveler passengers, one row per passenger, each with a short-name badge and a
 * line made of the title and full name. The adapter keeps the list it was given and reads it by
 * position. onCreateViewHolder inflates a row and caches its two text views in the holder.
 * onBindViewHolder passes only the position, and the holder reads the passenger from the outer
 * list. The badge background is chosen by comparing the passenger's card type code with four
 * MembershipTypeColor constants.
 */
package com.weltatix.mobile.adapter.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.util.enums.MembershipTypeColor;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;
import java.util.Locale;

public class MilesSummaryPassengerRecyclerAdapter  extends RecyclerView.Adapter<MilesSummaryPassengerRecyclerAdapter.MilesSummaryViewHolder> {

    /**
     * The caller's list is held by reference, not copied, so the item count and bound rows follow
     * whatever that list holds; it must be non-null before the RecyclerView asks for the count.
     */
    private List<THYTravelerPassenger> list;

    public MilesSummaryPassengerRecyclerAdapter(List<THYTravelerPassenger> list){
        this.list = list;
    }


    @Override
    public MilesSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_adapter_miles_summary, parent, false);
        return new MilesSummaryViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MilesSummaryViewHolder holder, int position) {
        holder.bindItem(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }





    /**
     * The holder is an inner, non-static class so that bindItem can read the adapter's list
     * directly by position.
     */
    public class MilesSummaryViewHolder extends RecyclerView.ViewHolder {

        public TTextView tvShortName;
        public AutofitTextView tvFullName;


        public MilesSummaryViewHolder(View itemView) {
            super(itemView);

            tvShortName = itemView.findViewById(R.id.adapterMilesSummary_tvShortName);
            tvFullName = itemView.findViewById(R.id.adapterMilesSummary_tvName);
        }

        public void bindItem(final int position){
            THYTravelerPassenger thyNewFFPassenger = list.get(position);
            tvShortName.setText(thyNewFFPassenger.getFirstChars());

            // A null title, or one whose text is "null" in any letter case, becomes empty. The
            // format always puts a space between the two parts, so title "NULL" with full name
            // "FULL NAME" yields " FULL NAME" with a leading space.
            String title = thyNewFFPassenger.getTitle() != null && !thyNewFFPassenger.getTitle().toLowerCase(Locale.ROOT).equals("null") ? thyNewFFPassenger.getTitle() : "";
            tvFullName.setText(String.format("%s %s", title, thyNewFFPassenger.getFullName()));

            String ffProgramCardType = thyNewFFPassenger.getFFProgramCardType();

            // TextUtils.equals lets a null card type match none of the four codes. For a type
            // outside these four, the badge keeps whatever background the view already had,
            // including one set while the holder showed another passenger.
            if(TextUtils.equals(ffProgramCardType, MembershipTypeColor.CC.getCode())){
                tvShortName.setBackgroundDrawable(ContextCompat.getDrawable(tvShortName.getContext(), MembershipTypeColor.CC.getBgCircle()));
            } else if(TextUtils.equals(ffProgramCardType,MembershipTypeColor.CP.getCode())){
                tvShortName.setBackgroundDrawable(ContextCompat.getDrawable(tvShortName.getContext(), MembershipTypeColor.CP.getBgCircle()));
            } else if(TextUtils.equals(ffProgramCardType,MembershipTypeColor.EC.getCode())){
                tvShortName.setBackgroundDrawable(ContextCompat.getDrawable(tvShortName.getContext(), MembershipTypeColor.EC.getBgCircle()));
            } else if(TextUtils.equals(ffProgramCardType,MembershipTypeColor.EP.getCode())){
                tvShortName.setBackgroundDrawable(ContextCompat.getDrawable(tvShortName.getContext(), MembershipTypeColor.EP.getBgCircle()));
            }

        }

    }


}
