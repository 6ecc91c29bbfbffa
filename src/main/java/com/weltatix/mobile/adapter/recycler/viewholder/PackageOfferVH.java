/*
 * Binds a package offer for one passenger: the passenger's initials, the full name, and a nested
 * list of the packet views in that passenger's service. After the base holder binds the shared
 * fields, bind reads only the first entry of the offer's passenger service list.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.adapter.PackageOffersDetailAdapter;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.THYName;
import com.weltatix.mobile.ui.packageoffers.model.PackageOfferSelectListener;
import com.weltatix.mobile.ui.packageoffers.model.PackageOfferViewModel;
import com.weltatix.mobile.util.RecyclerViewUtil;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public class PackageOfferVH extends PackageOfferBaseVH {

    @BindView(R.id.itemPackageOffersDetail_tvShortName)
    public TTextView tvShortName;

    @BindView(R.id.itemPackageOffersDetail_tvFullName)
    public AutofitTextView tvFullName;

    @BindView(R.id.itemPackageOffersDetail_rvPackageItems)
    public RecyclerView rvPackageItems;

    public PackageOfferVH(View view, PackageOfferSelectListener itemSelectListener) {
        super(view, itemSelectListener);
    }

    @Override
    public void bind(PackageOfferViewModel model, int position) {
        super.bind(model, position);

        // The list must hold at least one entry, because get(0) throws on an empty list.
        PassengerService passengerService = model.getOfferItem().getPassengerServiceList().get(0);

        THYName name = passengerService.getName();
        // The leading empty string turns this into string concatenation, since two chars added
        // alone would sum to an int. A given name "Xa" and a last name "Yb" give "XY". An empty
        // name part makes charAt(0) throw.
        String shortNameStr = "" + name.getGivenName().charAt(0) + name.getLastName().charAt(0);

        tvShortName.setText(shortNameStr);
        tvFullName.setText(name.getFullName());

        rvPackageItems.setLayoutManager(RecyclerViewUtil.getLayoutManager(context));
        rvPackageItems.setAdapter(new PackageOffersDetailAdapter(passengerService.getPacketViewList()));
    }

}
