/*
 * Pages the activity items of one ActivitiesListItem, each page showing an image loaded with
 * Glide, a name and a description. The inflater is created once in the constructor from the given
 * context, and each page is inflated from it. Tapping "read more" opens a message dialog titled
 * with the name, with the description and full text joined as its body. Page views are added to
 * the container and also serve as page keys, which destroyItem removes and isViewFromObject
 * matches.
 */
package com.weltatix.mobile.adapter.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.offers.util.model.ActivitiesListItem;
import com.weltatix.mobile.ui.offers.util.model.ActivitiesPagerItem;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.widget.TTextView;

public class OffersActivitiesPagerAdapter extends PagerAdapter {

    private ActivitiesListItem mData;
    private LayoutInflater inflater;

    private Context context;


    public OffersActivitiesPagerAdapter(ActivitiesListItem data, Context context) {
        this.mData = data;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {

        // mData and its pager item list must be non-null; there is no empty fallback.
        return mData.getActivitiesPagerItems().size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Final so the read-more listener can capture this page's item.
        final ActivitiesPagerItem activitiesPagerItem = mData.getActivitiesPagerItems().get(position);
        LinearLayout pagerItemView = (LinearLayout) inflater.inflate(R.layout.pager_adapter_activities_item, container, false);

        ImageView imageView = (ImageView) pagerItemView.findViewById(R.id.frActivitiesPagerItem_ivImage);

        // The layout's views for these ids are cast to TTextView, so they must be of that type.
        TextView tvName = (TTextView) pagerItemView.findViewById(R.id.frActivitiesPagerItem_tvName);
        TextView tvDescription = (TTextView) pagerItemView.findViewById(R.id.frActivitiesPagerItem_tvDescription);
        TextView tvReadMore = (TTextView) pagerItemView.findViewById(R.id.frActivitiesPagerItem_tvReadMore);

        // Glide loads the image asynchronously into the view, tied to the adapter's context.
        Glide.with(context).load(activitiesPagerItem.getImageUrl()).into(imageView);

        tvName.setText(activitiesPagerItem.getName());
        tvDescription.setText(activitiesPagerItem.getDescription());

        tvReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Body is description, a space, then full text: "Short" and "Long" give "Short
                // Long".
                DialogUtils.showMessageDialog(context,
                        activitiesPagerItem.getName(),
                        activitiesPagerItem.getDescription() + " " + activitiesPagerItem.getFullText()
                );
            }
        });

        container.addView(pagerItemView);
        return pagerItemView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the LinearLayout returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

}
