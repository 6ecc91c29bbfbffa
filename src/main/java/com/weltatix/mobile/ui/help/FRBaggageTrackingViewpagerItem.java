/*
 * Renders one page of a baggage tracking result as a list of label and value pairs. The page type
 * from the arguments chooses passenger, bag or flight data from the response's lost baggage info.
 * That data is flattened into a SearchableLinkedMap keyed by display label, and the map is handed
 * to BaggageTrackingListAdapter.
 */
package com.weltatix.mobile.ui.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.BaggageTrackingListAdapter;
import com.weltatix.mobile.application.BindableBaseFragment;
import com.weltatix.mobile.databinding.FrHelpBaggageTrackingViewpagerpageBinding;
import com.weltatix.mobile.network.responses.GetBaggageTrackingResponse;
import com.weltatix.mobile.network.responses.model.THYBaggage;
import com.weltatix.mobile.network.responses.model.THYBaggageFlight;
import com.weltatix.mobile.network.responses.model.THYBaggageInfo;
import com.weltatix.mobile.network.responses.model.THYBaggagePassenger;
import com.weltatix.mobile.util.SearchableLinkedMap;

public class FRBaggageTrackingViewpagerItem extends BindableBaseFragment<FrHelpBaggageTrackingViewpagerpageBinding>
{
    /**
     * These page-type constants are compared with the pageNumber passed to newInstance. A number
     * outside 0 to 2 matches no branch, and the adapter then receives an empty map.
     */
    private int passengerDetail = 0;
    private int bagStatus = 1;
    private int flightDetail = 2;

    public static FRBaggageTrackingViewpagerItem newInstance(GetBaggageTrackingResponse res, int pageNumber)
    {

        Bundle args = new Bundle();
        args.putSerializable("bundleTagTrackingResponse", res);
        args.putInt("bundleTagPageType", pageNumber);
        FRBaggageTrackingViewpagerItem fragment = new FRBaggageTrackingViewpagerItem();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fr_help_baggage_tracking_viewpagerpage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        GetBaggageTrackingResponse res = (GetBaggageTrackingResponse) getArguments().getSerializable("bundleTagTrackingResponse");
        int pageType = getArguments().getInt("bundleTagPageType");
        SearchableLinkedMap<String, String> map = new SearchableLinkedMap<>();
        THYBaggageInfo baggageInfo = res.getLostBaggageInfo();
        // Returning here means no adapter is ever set, so the list stays empty.
        if (baggageInfo == null)
        {
            return;
        }
        if (pageType == passengerDetail)
        {
            THYBaggagePassenger baggagePassenger = baggageInfo.getBaggagePassenger();

            // Builds the text "title name" and adds the space only when a title exists. For
            // example, title "MR" and name "ALI" give "MR ALI", while an empty title gives just
            // "ALI".
            String name = "";
            if (!TextUtils.isEmpty(baggagePassenger.getTitle()))
            {
                name += baggagePassenger.getTitle();
            }
            if (!TextUtils.isEmpty(name))
            {
                name += " ";
            }
            name += baggagePassenger.getName();

            map.put(getStrings(R.string.PassengerName), name);
            map.put(getStrings(R.string.ToPermanentAddress), baggagePassenger.getPermanentAddress());
            map.put(getStrings(R.string.ToTemporaryAddress), baggagePassenger.getTemporaryAddress());
            map.put(getStrings(R.string.PermanentPhone), baggagePassenger.getPermanentPhoneNumber());
            map.put(getStrings(R.string.TemporaryPhone), baggagePassenger.getTemporaryPhoneNumber());
        }
        else if (pageType == bagStatus)
        {
            // Each label gets a counter so the keys stay distinct across bags. index counts status
            // entries 1, 2, 3. i moves by six per bag, five pre-increments plus the trailing i++.
            // For the first bag that gives TagNumber-1 through BaggageDescription-5 and leaves i
            // at 6. For the second bag it gives TagNumber-7 through BaggageDescription-11.
            int index = 1;
            int i = 0;
            for (THYBaggage baggage : baggageInfo.getBaggagelist())
            {
                map.put(getStrings(R.string.BaggageStatus) + " " + index++, baggage.getStatus());
                map.put(getStrings(R.string.TagNumber) + "-" + ++i, baggage.getTagNumber());
                map.put(getStrings(R.string.Brand) + "-" + ++i, baggage.getBrand());
                map.put(getStrings(R.string.Color) + "-" + ++i, baggage.getColor());
                map.put(getStrings(R.string.Type) + "-" + ++i, baggage.getType());
                map.put(getStrings(R.string.BaggageDescription) + "-" + ++i, baggage.getDescription());
                i++;
            }
        }
        else if (pageType == flightDetail)
        {
            THYBaggageFlight baggageFlight = baggageInfo.getBaggageFlight();
            map.put(getStrings(R.string.FlightNo), baggageFlight.getFlight());
            map.put(getStrings(R.string.FlightDate), baggageFlight.getDate());
            map.put(getStrings(R.string.Destination), baggageFlight.getRoute());
        }

        // The adapter gets the map built by whichever branch ran.
        BaggageTrackingListAdapter adapter = new BaggageTrackingListAdapter(getContext(), map);
        getBinding().frBaggageTrackingViewPagerLvList.setAdapter(adapter);
    }
}
