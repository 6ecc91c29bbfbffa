/*
 * Shows one page per passenger service, each with the passenger's initials in a coloured circle,
 * the full name and a list of package items. instantiateItem binds the adapter's own view fields
 * to the newly inflated page with ButterKnife before using them, so those fields point at the most
 * recently created page. When hosted in TWrapViewPager, setPrimaryItem asks the pager to measure
 * the page that became current; getPageWidth decides how much of the width each page takes.
 */
package com.weltatix.mobile.adapter.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.adapter.PackageOffersDetailAdapter;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.THYName;
import com.weltatix.mobile.util.RecyclerViewUtil;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.TWrapViewPager;

import java.util.List;

public class PackageOffersMultiplePagerAdapter extends PagerAdapter {

    /*
    Variables
     */
    private final List<PassengerService> passengerServiceList;
    /**
     * Last position measured by setPrimaryItem. -1 matches no page, so the first primary page is
     * measured.
     */
    private int currentPosition = -1;


    /*
    Views
     */
    @BindView(R.id.itemPackageOffersDetail_tvShortName)
    public TTextView tvShortName;

    @BindView(R.id.itemPackageOffersDetail_tvFullName)
    public TTextView tvFullName;

    @BindView(R.id.itemPackageOffersDetail_rvPackageItems)
    public RecyclerView rvPackageItems;

    public PackageOffersMultiplePagerAdapter(List<PassengerService> passengerServiceList) {
        this.passengerServiceList = passengerServiceList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_package_offers_detail, container, false);

        // Rebinds the view fields to this page's views. setNameInitialsBackground and the text
        // setters below rely on this running first.
        ButterKnife.bind(this, root);
        PassengerService passengerService = passengerServiceList.get(position);

        THYName name = passengerService.getName();
        setNameInitialsBackground(position);
        // Initials are the first letters of the given and last name: a given name starting with M
        // and a last name starting with K give "MK". An empty name makes charAt(0) throw.
        String shortName = name.getGivenName().charAt(0) + "" + name.getLastName().charAt(0);

        tvShortName.setText(shortName);
        tvFullName.setText(name.getFullName());

        rvPackageItems.setLayoutManager(RecyclerViewUtil.getLayoutManager(rvPackageItems.getContext()));
        // Each page gets its own list adapter over that passenger's packet view list.
        rvPackageItems.setAdapter(new PackageOffersDetailAdapter(passengerService.getPacketViewList()));

        container.addView(root);
        return root;
    }

    private void setNameInitialsBackground(int position){
        // Colours cycle every three pages: 0 is red, 1 is blue and 2 is yellow. Position 4 gives 4
        // % 3 = 1, so blue.
        switch (position%3){
            case 0:
                tvShortName.setBackground(ContextCompat.getDrawable(tvShortName.getContext(), R.drawable.circle_red_soft_dark));
                break;
            case 1:
                tvShortName.setBackground(ContextCompat.getDrawable(tvShortName.getContext(), R.drawable.circle_blue));
                break;
            default:
                tvShortName.setBackground(ContextCompat.getDrawable(tvShortName.getContext(), R.drawable.circle_yellow));
        }
    }

    @Override
    public float getPageWidth(int position) {
        // A single page fills the pager. With more pages each takes 90% of the width, so the edge
        // of the next page shows.
        return getCount() == 1 ? 1f : 0.9f;
    }

    @Override
    public int getCount() {
        return passengerServiceList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Other containers have no measureCurrentView, so nothing more is done for them.
        if(!(container instanceof TWrapViewPager)) {
            return;
        }
        // Measures only when the primary position changes, since ViewPager calls setPrimaryItem
        // repeatedly for the same page.
        if (position != currentPosition) {
            TWrapViewPager pager = (TWrapViewPager) container;
            currentPosition = position;
            pager.measureCurrentView((View) object);
        }
    }

}
