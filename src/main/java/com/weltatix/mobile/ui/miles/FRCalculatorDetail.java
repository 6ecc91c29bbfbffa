/*
 * A results screen that shows the miles-calculator fares, grouped by cabin, under the route and
 * dates of the current selection. newInstance packs the title, the cabin list and the spending
 * flag into arguments, and onViewCreated reads them back. onViewCreated then sets the checkboxes
 * and calls buildItems, which flattens the enabled cabins into header and fare rows for a
 * CalculatorAdapter. buildItems runs again whenever either checkbox changes, replacing the whole
 * list.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYCabinFareList;
import com.weltatix.mobile.network.responses.model.THYCabinList;
import com.weltatix.mobile.ui.miles.util.model.CalculatorItem;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import app.client.core.ui.adapter.CalculatorAdapter;
import app.client.core.base.BaseFragment;
import app.client.core.screens.miles.CalculatorPageData;
import app.client.core.util.DateUtil;
import app.client.core.util.StringResolver;
import app.client.core.util.toolbar.ToolbarProperties;

import java.util.ArrayList;

public class FRCalculatorDetail extends BaseFragment {

    @Bind(R.id.frCalculatorDetail_tvDepartureAirportCode) public TextView tvDepartureAirportCode;
    @Bind(R.id.frCalculatorDetail_tvDepartureAirportName) public TextView tvDepartureAirportName;
    @Bind(R.id.frCalculatorDetail_tvArrivalAirportCode) public TextView tvArrivalAirportCode;
    @Bind(R.id.frCalculatorDetail_tvArrivalAirportName) public TextView tvArrivalAirportName;
    @Bind(R.id.frCalculatorDetail_fdvDeparture) public TFlightDateView fdvDeparture;
    @Bind(R.id.frCalculatorDetail_fdvReturn) public TFlightDateView fdvReturn;
    @Bind(R.id.frCalculatorDetail_ivLine) public View ivLine;
    @Bind(R.id.frCalculatorDetail_cbBusiness) public TCheckBox cbBusiness;
    @Bind(R.id.frCalculatorDetail_cbEconomy) public TCheckBox cbEconomy;
    @Bind(R.id.frMilesCalculator_llPassengerImage) public LinearLayout llCheckbox;
    @Bind(R.id.frCalculatorDetail_lvList) public ListView lvList;

    /**
     * The rows built by the last buildItems call; each call replaces the whole list.
     */
    public ArrayList<CalculatorItem> items;
    /**
     * Read from the arguments in onViewCreated; buildItems treats index 0 as economy and index 1
     * as business.
     */
    public ArrayList<THYCabinList> cabinList;
    public String title;
    public CalculatorAdapter adapter;
    public CalculatorPageData pageData;
    /**
     * True hides the checkbox row, so the list always shows both cabins.
     */
    public boolean spending;


    public static FRCalculatorDetail newInstance(String title, ArrayList<THYCabinList> cabinList, boolean spending) {
        Bundle args = new Bundle();
        // These keys must match the ones read in onViewCreated, or the fields keep their defaults.
        args.putString("bundleKeyTitle", title);
        args.putSerializable("bundleKeyCabinList", cabinList);
        args.putBoolean("bundleKeySpending", spending);

        FRCalculatorDetail fragment = new FRCalculatorDetail();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_miles_calculator_detail;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        // The title is whatever onViewCreated copied from the arguments; before that it is null.
        toolbarProperties.setShowMenu(false);
        toolbarProperties.setTitle(title);
        return toolbarProperties;
    }

    @OnCheckedChanged(R.id.frCalculatorDetail_cbBusiness)
    public void onCheckedBusiness() {
        // Both checkboxes rebuild the whole list rather than adding or removing one cabin.
        buildItems();
    }

    @OnCheckedChanged(R.id.frCalculatorDetail_cbEconomy)
    public void onCheckedEconomy() {
        buildItems();
    }

    @Override
    public String getScreenName() {
        return "Miles_Smiles_Miles_Calculator_Results";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            title = getArguments().getString("bundleKeyTitle");
            cabinList = (ArrayList<THYCabinList>) getArguments().getSerializable("bundleKeyCabinList");
            // The default of false leaves the checkbox row visible when the flag is missing.
            spending = getArguments().getBoolean("bundleKeySpending", false);
        }

        pageData = (CalculatorPageData) getPageData();
        if (spending) llCheckbox.setVisibility(View.GONE);
        else llCheckbox.setVisibility(View.VISIBLE);
        // Both boxes start checked before the first buildItems, so every cabin with fares is
        // listed at first.
        cbBusiness.setChecked(true);
        cbEconomy.setChecked(true);

        buildItems();

        // With no selection in the page data, the route texts stay unset and only the return date
        // and line are hidden.
        if (pageData != null && pageData.getCalculatorSelection() != null) {
            if (pageData.getCalculatorSelection().getDepartureDate() != null)
                fdvDeparture.setCalendar(DateUtil.toCalendar(pageData.getCalculatorSelection().getDepartureDate()));

            // The return date and the line beside it are shown only when the selection has a
            // return date.
            if (pageData.getCalculatorSelection().getReturnDate() != null) {
                ivLine.setVisibility(View.VISIBLE);
                fdvReturn.setVisibility(View.VISIBLE);
                fdvReturn.setCalendar(DateUtil.toCalendar(pageData.getCalculatorSelection().getReturnDate()));
            } else {
                ivLine.setVisibility(View.GONE);
                fdvReturn.setVisibility(View.GONE);
            }

            tvDepartureAirportCode.setText(pageData.getCalculatorSelection().getSelectedFromCode());
            tvDepartureAirportName.setText(pageData.getCalculatorSelection().getSelectedFrom());
            tvArrivalAirportCode.setText(pageData.getCalculatorSelection().getSelectedToCode());
            tvArrivalAirportName.setText(pageData.getCalculatorSelection().getSelectedTo());
        } else {
            ivLine.setVisibility(View.GONE);
            fdvReturn.setVisibility(View.GONE);
        }
    }

    /**
     * Needs cabinList and the checkboxes to be set first, so it must not run before onViewCreated
     * has read the arguments and bound the views. For example, economy with 3 fares and business
     * with 2 gives 7 rows (header, 3 fares, header, 2 fares), and unchecking business leaves 4.
     */
    public final void buildItems() {
        items = new ArrayList<>();
        // Entries at index 2 or above never match either condition, so they are never listed.
        for (int j = 0; j < cabinList.size(); j++) {
            // Index 0 is the economy cabin, index 1 the business cabin
            if ((j == 0 && cbEconomy.isChecked()) || (j == 1 && cbBusiness.isChecked())) {
                // A checked cabin with no fares is skipped whole, so no empty header appears.
                if (cabinList.get(j).getCabinFareList().size() == 0)
                    continue;

                CalculatorItem headerItem = new CalculatorItem();
                headerItem.setHeader(true);
                // The header row carries the cabin type and unit; the fare rows below it carry no
                // cabin reference.
                headerItem.setTitle(cabinList.get(j).getCabinType());
                headerItem.setHeaderCabinUnit(cabinList.get(j).getCabinUnit());
                items.add(headerItem);

                for (int k = 0; k < cabinList.get(j).getCabinFareList().size(); k++) {
                    CalculatorItem fareItem = new CalculatorItem();
                    fareItem.setHeader(false);
                    // Each element is cast because getCabinFareList's element type is not
                    // THYCabinFareList here; name goes to numberOfMile and code to mileTitle.
                    fareItem.setNumberOfMile(((THYCabinFareList) cabinList.get(j).getCabinFareList().get(k)).getName());
                    fareItem.setMileTitle(((THYCabinFareList) cabinList.get(j).getCabinFareList().get(k)).getCode());
                    fareItem.setTax(((THYCabinFareList) cabinList.get(j).getCabinFareList().get(k)).getTax());
                    items.add(fareItem);
                }
            }
        }

        // The third argument is true only when the title equals the CalcAward string, so the
        // adapter can change how it shows rows for that case.
        adapter = new CalculatorAdapter(getContext(), items, TextUtils.equals(title, StringResolver.getString(R.string.CalcAward, new Object[0])));
        lvList.setAdapter(adapter);
    }
}
