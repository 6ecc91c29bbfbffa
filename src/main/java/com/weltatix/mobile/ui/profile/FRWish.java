/*
 * Lists the member's wishlist cities, taken from the member detail in the shared profile page
 * data, and shows a placeholder when there are none. The Edit button switches the list adapter
 * between normal and delete mode, and its own label records which mode is active. Deleting a row
 * sends a delete request, and its response replaces the stored list. A save response appends a
 * city and asks for the member detail again. Tapping a city requests a city guide from the home
 * airport to that city, then opens the promotion screen or shows a toast.
 */
package com.weltatix.mobile.ui.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.WishlistItemAdapter;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.GetDeleteWishListRequest;
import com.weltatix.mobile.network.requests.GetMemberDetailRequest;
import com.weltatix.mobile.network.requests.GetPromotionCityGuideWithPromotionRequest;
import com.weltatix.mobile.network.responses.GetDeleteWishListResponse;
import com.weltatix.mobile.network.responses.GetPromotionCityGuideResponse;
import com.weltatix.mobile.network.responses.SaveWishListResponse;
import com.weltatix.mobile.network.responses.model.THYWishCities;
import com.weltatix.mobile.network.responses.model.THYWishlistCities;
import com.weltatix.mobile.ui.offers.ACOffersAndDestinations;
import com.weltatix.mobile.ui.offers.promotion.ACPromotion;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * Page of my wishlist in profile tab
 */
public class FRWish extends BaseFragment {
    @BindView(R.id.fr_profile_wishlist_lv_city)
    public ListView lvCity;

    @BindView(R.id.fr_profile_wishlist_viDivider)
    public View viDivider;

    @BindView(R.id.fr_profile_wishlist_btn_edit)
    public Button btnEdit;

    @BindView(R.id.fr_profile_wishlist_llPlaceHolder)
    public LinearLayout llPlaceHolder;

    /**
     * The city list inside this page data is edited in place by updateWishlist.
     * notifyDataSetChanged is enough only while the adapter holds that same list object.
     */
    private PageDataProfile pageData;
    private WishlistItemAdapter adapter;

    public static FRWish newInstance() {
        Bundle args = new Bundle();
        FRWish fragment = new FRWish();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties props = super.getToolbarProperties();
        props.setTitle(getStrings(R.string.MyWishlist));
        props.setActionType(ToolbarProperties.ActionType.DONE);
        return props;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs the host's page data to be a PageDataProfile.
        pageData = (PageDataProfile) getPageData();

        // If member detail, wishing cities or city list is missing, or the list is empty, the
        // placeholder shows and Edit is hidden.
        if (pageData.getMemberDetail() != null
                && pageData.getMemberDetail().getWishingCities() != null
                && pageData.getMemberDetail().getWishingCities().getCityList() != null
                && !pageData.getMemberDetail().getWishingCities().getCityList().isEmpty()) {
            llPlaceHolder.setVisibility(View.GONE);
            btnEdit.setVisibility(View.VISIBLE);
            viDivider.setVisibility(View.VISIBLE);
            setAdapter(false);
        } else {
            btnEdit.setVisibility(View.GONE);
            viDivider.setVisibility(View.GONE);
            llPlaceHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached only through updateWishlist, which has already made sure the wishing cities and city
     * list exist.
     */
    private void checkVisibility() {
        if (pageData.getMemberDetail().getWishingCities().getCityList().isEmpty()) {
            btnEdit.setVisibility(View.GONE);
            viDivider.setVisibility(View.GONE);
            // Resetting the label and color means the next press enters delete mode once cities
            // return.
            btnEdit.setText(getStrings(R.string.Edit));
            btnEdit.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_soft));
            llPlaceHolder.setVisibility(View.VISIBLE);
            // The adapter is rebuilt in normal mode, so delete mode does not carry over to the
            // empty list.
            setAdapter(false);
        } else {
            btnEdit.setVisibility(View.VISIBLE);
            viDivider.setVisibility(View.VISIBLE);
            llPlaceHolder.setVisibility(View.GONE);
            // An existing adapter keeps its current mode and is only refreshed. A new normal-mode
            // adapter is made only when none exists.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                setAdapter(false);
            }
        }
    }

    /**
     * Each call replaces the adapter and rebinds the ListView. The delete flag picks the adapter's
     * mode.
     */
    private void setAdapter(boolean delete) {
        adapter = new WishlistItemAdapter(getContext(),
                delete,
                pageData.getMemberDetail().getWishingCities().getCityList(),
                new WishlistItemAdapter.ActionListener() {
                    @Override
                    public void onDelete(int position) {
                        GetDeleteWishListRequest request = new GetDeleteWishListRequest();
                        // The position indexes the city list as it stands when the callback runs,
                        // and its wishing city id is what gets deleted.
                        request.setWishingCityId(pageData.getMemberDetail().getWishingCities().getCityList().get(position).getWishingCityId());
                        enqueue(request);
                    }

                    @Override
                    public void onItemClick(int position) {
                        GetPromotionCityGuideWithPromotionRequest request = new GetPromotionCityGuideWithPromotionRequest();
                        request.setArrivalCityCode(pageData.getMemberDetail().getWishingCities().getCityList().get(position).getCode());
                        // The departure is the city code of the app's home airport, and the
                        // arrival is the tapped city's code.
                        request.setDepartureCityCode(THYApp.getInstance().getHomeAirPort().getCity().getCityCode());
                        enqueue(request);
                    }
                });
        lvCity.setAdapter(adapter);
    }

    /**
     * add appends the first city of list. Otherwise the stored list is replaced by list, or
     * emptied when list is null.
     */
    private void updateWishlist(boolean add, List<THYWishCities> list) {
        // Creates any missing container first, so the code below and checkVisibility can
        // dereference them.
        if(pageData.getMemberDetail().getWishingCities()==null){
            pageData.getMemberDetail().setWishingCities(new THYWishlistCities());
        }
        if (pageData.getMemberDetail().getWishingCities().getCityList() == null) {
            pageData.getMemberDetail().getWishingCities().setCityList(new ArrayList<>());
        }

        if (list != null && add) {
            // Only the first element is appended. A response of [A, B] adds A alone.
            pageData.getMemberDetail().getWishingCities().getCityList().add(list.get(0));
        } else {
            // The list is cleared when the response brought none or when it already has entries,
            // and then any returned cities are added. For example, a stored [A, B] with a response
            // of [B] ends as [B], and a null response ends empty.
            if (list == null || !pageData.getMemberDetail().getWishingCities().getCityList().isEmpty()) {
                pageData.getMemberDetail().getWishingCities().getCityList().clear();
            }
            if (list != null) {
                pageData.getMemberDetail().getWishingCities().getCityList().addAll(list);
            }
        }
        checkVisibility();
    }

    @OnClick(R.id.fr_profile_wishlist_btn_edit)
    public void onClickedButton() {
        // The button's text is the mode state. Edit means normal mode, so pressing switches to
        // delete mode and relabels the button Cancel.
        if (TextUtils.equals(btnEdit.getText(), getStrings(R.string.Edit))) {
            btnEdit.setText(getStrings(R.string.Cancel));
            btnEdit.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red));
            setAdapter(true);
        } else {
            btnEdit.setText(getStrings(R.string.Edit));
            btnEdit.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_soft));
            setAdapter(false);
        }
    }

    @OnClick(R.id.fr_profile_wishlist_btn_allDestinations)
    public void onClickedSeeAllDestinations() {
        // Does nothing when the host activity is already ACOffersAndDestinations. Otherwise that
        // activity is opened with the to_list flag set.
        if (!(getActivity() instanceof ACOffersAndDestinations)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("to_list", true);
            startActivity(ACOffersAndDestinations.class, bundle);
        }
    }

    @Subscribe
    public void onResponse(GetDeleteWishListResponse response) {
        // The response is applied only if the member already has a wishing cities object.
        if (response != null
                && response.getResultInfo() != null
                && pageData.getMemberDetail().getWishingCities() != null) {
            if (response.getResultInfo().getWishingCities() != null) {
                updateWishlist(false, response.getResultInfo().getWishingCities().getCityList());
            } else {
                // Missing wishing cities in the response are treated as an empty list, which
                // clears the stored cities and shows the placeholder.
                updateWishlist(false, null);
            }
        }
    }

    @Subscribe
    public void onResponse(SaveWishListResponse response) {
        // Needs a non-empty city list. The first city is appended locally, and the member detail
        // is then requested again.
        if (response.getResultInfo() != null
                && response.getResultInfo().getWishListCities() != null
                && response.getResultInfo().getWishListCities().size() > 0) {
            updateWishlist(true, response.getResultInfo().getWishListCities());
            enqueue(new GetMemberDetailRequest());
        }
    }

    @Subscribe
    public void onResponse(GetPromotionCityGuideResponse response) {
        // Nothing opens while the activity is paused, so a response arriving then is dropped.
        if (!isActivityPaused()) {
            if (response.getResultInfo() != null
                    && response.getResultInfo().getCityGuide() != null) {
                Bundle bundle = new Bundle();
                // The whole result info is passed to ACPromotion under promotion_data, together
                // with the two origin flags.
                bundle.putSerializable("promotion_data", response.getResultInfo());
                bundle.putBoolean("from_main", true);
                bundle.putBoolean("from_pager_fragment", false);
                startActivity(ACPromotion.class, bundle);
            } else {
                DialogUtils.showToast(getContext(), Strings.getString(R.string.NoCityGuide));
            }
        }
    }

    @Override
    public String getGAScreenName() {
        return "Miles_Smiles_My_Profile_My_Favourite_Cities";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_profile_wishlist;
    }
}
