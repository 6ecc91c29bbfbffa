/*
 * Shows promotions as swipeable pages, one inflated layout per promotion. instantiateItem reads
 * the promotion at the page position and lets setUpPromotion pick one of two alternative layouts.
 * It then fills cabin, city, weather, price and detail text, adds the page to the container and
 * returns the root view as the page key. destroyItem removes that same view and isViewFromObject
 * matches it. Clicks on either layout report the page position through the listener field, which
 * setListener can replace at any time.
 */
package com.weltatix.mobile.adapter.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.responses.model.THYPromotion;
import com.weltatix.mobile.ui.common.util.enums.WeatherType;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class OffersAndDestinationsPagerAdapter extends PagerAdapter {

    /*
    Variables
     */
    private final List<THYPromotion> data;
    /**
     * Read at click time by the page lambdas, so a listener set later through setListener also
     * serves pages already created. It must be non-null when a page is clicked.
     */
    private OnPageClickListener listener;
    private final LayoutInflater inflater;
    private final Context context;

    public OffersAndDestinationsPagerAdapter(Context context, List<THYPromotion> promotions,
                                             OnPageClickListener listener) {
        this.context = context;
        this.data = promotions;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Reads the list's size on each call, so changes to the passed list show up once the pager
        // is told to refresh.
        return data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        THYPromotion promotion = data.get(position);
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fr_offers_and_destinations_page, container, false);

        ConstraintLayout rvRules = root.findViewById(R.id.frOffersAndDestinationsPager_rvRoot);
        // Both root layouts forward the click with the page position, but only the one
        // setUpPromotion leaves visible can receive it.
        rvRules.setOnClickListener(view -> listener.onPageClicked(position));

        ConstraintLayout rvRuleDiscover = root.findViewById(R.id.frOffersAndDestinationsPager_rvRootDiscover);
        rvRuleDiscover.setOnClickListener(view -> listener.onPageClicked(position));

        ImageView iv = root.findViewById(R.id.frOffersAndDestinationsPage_ivImage);
        TextView promotionClass = root.findViewById(R.id.frOffersAndDestinationsPage_tvClass);
        TextView promotionCity = root.findViewById(R.id.frOffersAndDestinationsPage_tvCity);
        TextView promotionPrice = root.findViewById(R.id.frOffersAndDestinationsPage_pvPrice);
        TextView promotionDetail = root.findViewById(R.id.frOffersAndDestinationsPage_tvDetail);
        TTextView promotionWeather = root.findViewById(R.id.frOffersAndDestinationsPage_tvTemperature);
        ImageView promotionWeatherIcon = root.findViewById(R.id.frOffersAndDestinationsPage_ivTemperature);
        TextView promotionCityDiscover = root.findViewById(R.id.frOffersAndDestinationsPage_tvCityDiscover);
        TextView promotionClassDiscover = root.findViewById(R.id.frOffersAndDestinationsPage_tvDiscover);

        // Placeholder and error both fall back to the default image; these options are used only
        // by the promotion image loads in setUpPromotion.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_promotion)
                .error(R.drawable.default_promotion);

        // Shows the default image first. setUpPromotion may then start a second load into the same
        // view that replaces it, and when it loads nothing this default stays.
        Glide.with(context).load(R.drawable.default_promotion).into(iv);
        setUpPromotion(position, rvRules, rvRuleDiscover, promotion, options, iv);

        // Cabin and city are written to both layouts' text views because the visible layout is
        // chosen per promotion. A null value leaves the layout's own text in place.
        if (promotion.getCabin() != null) {
            promotionClass.setText(promotion.getCabin());
            promotionClassDiscover.setText(promotion.getCabin());
        }

        if (promotion.getArrivalAirport() != null) {
            promotionCity.setText(promotion.getArrivalAirport().getCityName());
            promotionCityDiscover.setText(promotion.getArrivalAirport().getCityName());
        }

        setUpWeather(promotion, promotionWeather, promotionWeatherIcon);

        promotionPrice.setText(PriceUtil.getSpannableAmount(promotion.getBaseFare()));

        // Example: with a ticket type of "Flex" the text becomes the localized AllInclussive
        // string followed by ", Flex". A null or empty ticket type leaves just the localized
        // string.
        promotionDetail.setText(Strings.getString(R.string.AllInclussive));

        if (!TextUtils.isEmpty(promotion.getTicketType())) {
            promotionDetail.append(", " + promotion.getTicketType());
        }

        // PagerAdapter requires the page to be added to the container here; destroyItem removes
        // this same view.
        container.addView(root);

        return root;
    }

    @SuppressLint("SetTextI18n")
    private void setUpWeather(THYPromotion promotion, TTextView promotionWeather, ImageView promotionWeatherIcon) {
        // Temperature is shown only when weather exists and its Celsius text is non-empty, even
        // when the Fahrenheit value is the one displayed.
        if(promotion.getWeather() != null && !TextUtils.isEmpty(promotion.getWeather().getTempC())) {
            if(THYApp.getInstance().getWeatherType() != null) {
                // FAHRENHEIT selects tempF with a °F suffix, so "77" gives "77°F". Any other
                // non-null type uses tempC with °C.
                if(THYApp.getInstance().getWeatherType()==WeatherType.FAHRENHEIT) {
                    promotionWeather.setText(promotion.getWeather().getTempF()+"°F");
                } else {
                    promotionWeather.setText(promotion.getWeather().getTempC()+"°C");
                }
            }
            promotionWeather.setVisibility(View.VISIBLE);
        } else {
            promotionWeather.setVisibility(View.GONE);
        }

        if(promotion.getWeather() != null && !TextUtils.isEmpty(promotion.getWeather().getWeatherStatusIcon())) {
            promotionWeatherIcon.setVisibility(View.VISIBLE);
            // Clears any drawable from the layout before Glide loads the icon URL, so only the
            // loaded icon appears.
            promotionWeatherIcon.setImageDrawable(null);
            Glide.with(context).load(promotion.getWeather().getWeatherStatusIcon()).into(promotionWeatherIcon);
        } else {
            promotionWeatherIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the layout by promotion code: a non-null code shows the rules layout and a null code
     * shows the discover layout, and the other is set to GONE. The large image, with the default
     * placeholder, goes into the given image view.
     */
    private void setUpPromotion(int position, ConstraintLayout rvRules, ConstraintLayout rvRuleDiscover,
                                THYPromotion promotion, RequestOptions options, ImageView rvImageDiscover) {
        if (data.get(position).getCode() != null) {
            rvRules.setVisibility(View.VISIBLE);
            rvRuleDiscover.setVisibility(View.GONE);
            // With a code, the large image is loaded only when the portrait image text is
            // non-empty. Without a code, it is loaded whenever images exist.
            if (promotion.getImages() != null && !TextUtils.isEmpty(promotion.getImages().getImagePortrait()))
                Glide.with(context).load(promotion.getImages().getImageLarge()).apply(options)
                        .into(rvImageDiscover);
        } else {
            rvRuleDiscover.setVisibility(View.VISIBLE);
            rvRules.setVisibility(View.GONE);
            if (promotion.getImages() != null)
                Glide.with(context).load(promotion.getImages().getImageLarge()).apply(options).into(rvImageDiscover);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
        // changed promotions are redrawn.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the root view itself, so equality with the
        // view is enough.
        return view.equals(object);
    }

    public interface OnPageClickListener {
        void onPageClicked(int position);
    }

    /**
     * Replaces the listener for all pages, existing ones included, since the click lambdas read
     * this field.
     */
    public void setListener(OnPageClickListener listener) {
        this.listener = listener;
    }
}
