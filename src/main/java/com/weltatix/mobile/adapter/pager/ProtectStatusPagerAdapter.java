/*
 * Shows status protection requirements as pages, one per renewal entry, each with a title and the
 * counts needed for a first and second term. The period date labels come from the constructor and
 * are the same on every page. instantiateItem binds the adapter's view fields to the freshly
 * inflated page before filling it, so the fields track the latest page.
 */
package com.weltatix.mobile.adapter.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYStatusRenewal;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.widget.CVInfoItem;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class ProtectStatusPagerAdapter extends PagerAdapter {

    /*
    Variables
     */
    private List<THYStatusRenewal> renewalList;
    private String firstPeriodDate;
    private String secondPeriodDate;

    /*
    Views
     */
    @BindView(R.id.itemProtectStatus_tvTitle)
    public TTextView tvTitle;

    @BindView(R.id.itemProtectStatus_cviiFirstTerm)
    public CVInfoItem cviiFirstTerm;

    @BindView(R.id.itemProtectStatus_cviiSecondTerm)
    public CVInfoItem cviiSecondTerm;

    public ProtectStatusPagerAdapter(List<THYStatusRenewal> renewalList, String firstPeriodDate,
                                     String secondPeriodDate) {
        this.renewalList = renewalList;
        this.firstPeriodDate = firstPeriodDate;
        this.secondPeriodDate = secondPeriodDate;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return renewalList == null ? 0 : renewalList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_protect_status, container, false);
        ButterKnife.bind(this, root);

        THYStatusRenewal renewal = renewalList.get(position);
        // With several entries, page 0 gets the flights title and later pages get the miles title;
        // a single entry gets the miles title. For two entries, page 0 shows flights and page 1
        // shows miles.
        if(getCount() > 1) {
            if(position == 0) {
                tvTitle.setText(Strings.getString(R.string.FlightsNeededForStatusProtection));
            } else {
                tvTitle.setText(Strings.getString(R.string.MilesNeededForStatusProtection));
            }
        } else {
            tvTitle.setText(Strings.getString(R.string.MilesNeededForStatusProtection));
        }

        // A null first-term count hides that row. Each page is freshly inflated, so nothing needs
        // resetting for other pages.
        if(renewal.getRequiredCountForFirstTerm() == null) {
            cviiFirstTerm.setVisibility(View.GONE);
        } else {
            cviiFirstTerm.setItemInfo(firstPeriodDate,
                    Utils.getDotedString(String.valueOf(renewal.getRequiredCountForFirstTerm())));
        }

        // The second term is always shown, with its count formatted through Utils.getDotedString
        // like the first.
        cviiSecondTerm.setItemInfo(secondPeriodDate,
                Utils.getDotedString(String.valueOf(renewal.getRequiredCountForSecondTerm())));


        container.addView(root);
        return root;
    }

    /**
     * Without a getItemPosition override, existing pages keep their content on
     * notifyDataSetChanged.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
