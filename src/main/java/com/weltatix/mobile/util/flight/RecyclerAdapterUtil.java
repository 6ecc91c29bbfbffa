/*
 * Sets up RecyclerViews and loads airline logos into ImageViews. The setAdapter overloads chain
 * together: the seven-argument form sets fixed size and layout animation, and the four-argument
 * form builds a divider decoration. Both then hand off to the five-argument form, which sets the
 * layout manager, decoration, prefetching and adapter. The six-argument form does its own setup
 * and instead links nested scrolling to its last flag. For logos, the i-th ImageView shows the
 * i-th segment's logo through Glide, with a resource id chosen per airline that can be applied to
 * the view.
 */
package com.weltatix.mobile.util.flight;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration;

public final class RecyclerAdapterUtil {
    private RecyclerAdapterUtil() {

    }

    /**
     * The views' ids are left unchanged in this form.
     */
    public static void loadAirlinesLogos(THYOriginDestinationOption option, ImageView... ivLogos) {
        loadAirlinesLogos(option, false, ivLogos);
    }

    public static void loadAirlinesLogos(THYOriginDestinationOption option, boolean usingLogoId,
                                         ImageView... ivLogos) {
        // The number of views passed decides how many segment indexes are looked up, starting at
        // 0.
        for (int i = 0; i < ivLogos.length; i++) {
            String logoUrl = FlightUtil.getAirlineLogoUrlByIndex(option, i);
            int id = getLogoIdForSegment(option, i);
            setAirlineLogo(logoUrl, ivLogos[i], id, usingLogoId);
        }
    }


    private static int getLogoIdForSegment(THYOriginDestinationOption option, int index) {
        THYBookingFlightSegment segment = FlightUtil.getSegmentByIndex(option, index);
        int id;
        // Order matters. A segment counts as TK only when it is not also an other-airline segment.
        // Such a segment falls through to the later checks and ends at R.id.cs unless AJ, VF or
        // SPA match first.
        if (FlightUtil.isTKFlight(segment) && !FlightUtil.isOtherAirline(segment)) {
            id = R.id.tk;
        } else if (FlightUtil.isAJFlight(segment)) {
            id = R.id.aj;
        } else if (FlightUtil.isVFFlight(segment)) {
            id = R.id.vf;
        } else if (FlightUtil.isSPAFlight(segment)) {
            id = R.id.spa;
        } else if (FlightUtil.isOtherAirline(segment)) {
            id = R.id.cs;
        } else {
            id = R.id.non;
        }
        return id;
    }

    public static void setAdapter(RecyclerView recyclerView,
                                  RecyclerViewBaseAdapter adapter,
                                  @Nullable LinearLayoutManager linearLayoutManager,
                                  @Nullable RecyclerView.ItemDecoration itemDecoration,
                                  boolean hasFixedSize,
                                  boolean isMoreItemPrefetched) {
        if (linearLayoutManager != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        } else {
            // With no layout manager given, the list is vertical and not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    RecyclerView.VERTICAL, false));
        }

        if (itemDecoration != null) {
            // Each call appends a decoration, so setting up the same RecyclerView again stacks
            // decorations.
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setHasFixedSize(hasFixedSize);
        recyclerView.setNestedScrollingEnabled(isMoreItemPrefetched);
        recyclerView.setAdapter(adapter);
    }

    public static void setAdapter(RecyclerView recyclerView,
                                  RecyclerViewBaseAdapter adapter,
                                  @Nullable LinearLayoutManager linearLayoutManager,
                                  @Nullable LayoutAnimationController layoutAnimationController,
                                  @Nullable RecyclerView.ItemDecoration itemDecoration,
                                  boolean hasFixedSize,
                                  boolean isMoreItemPrefetched) {
        // Fixed size is set here because the five-argument overload it delegates to takes no such
        // flag.
        recyclerView.setHasFixedSize(hasFixedSize);

        if (layoutAnimationController != null) {
            recyclerView.setLayoutAnimation(layoutAnimationController);
        }
        setAdapter(recyclerView, adapter, linearLayoutManager, itemDecoration, isMoreItemPrefetched);
    }

    public static void setAdapter(RecyclerView recyclerView,
                                  RecyclerViewBaseAdapter adapter,
                                  @Nullable LinearLayoutManager linearLayoutManager,
                                  boolean isMoreItemPrefetched) {
        // The divider's drawable comes from a resource, so callers of this overload always get a
        // divider between items.
        SimpleDividerItemDecoration dividerItemDecoration = new SimpleDividerItemDecoration(
                recyclerView.getContext());
        dividerItemDecoration.setDividerDrawable(ContextCompat.getDrawable(
                recyclerView.getContext(), R.drawable.line_recyclerview_divider));
        setAdapter(recyclerView, adapter, linearLayoutManager, dividerItemDecoration,
                isMoreItemPrefetched);
    }

    public static void setAdapter(RecyclerView recyclerView,
                                  RecyclerViewBaseAdapter adapter,
                                  @Nullable LinearLayoutManager linearLayoutManager,
                                  @Nullable RecyclerView.ItemDecoration itemDecoration,
                                  boolean isMoreItemPrefetched) {
        if (linearLayoutManager == null) {
            setLinearLayoutToVertical(recyclerView);
        } else {
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        if (isMoreItemPrefetched) {
            // getLayoutManager is non-null here because a manager was set just above. Prefetching
            // is only switched on, never off.
            recyclerView.getLayoutManager().setItemPrefetchEnabled(true);
        }

        recyclerView.setAdapter(adapter);
    }

    private static void setAirlineLogo(String logoUrl, ImageView ivLogo, int id,
                                       boolean usingLogoId) {
        // An empty URL or a missing context hides the view with GONE, so it takes no layout space.
        if (TextUtils.isEmpty(logoUrl) || ivLogo.getContext() == null) {
            ivLogo.setVisibility(View.GONE);
        } else {
            ivLogo.setVisibility(View.VISIBLE);
            Glide.with(ivLogo.getContext())
                    .load(logoUrl)
                    .into(ivLogo);

            // The airline id overwrites any id the view had from its layout, so only opt in when
            // nothing looks the view up by that id.
            if (usingLogoId) {
                ivLogo.setId(id);
            }
        }
    }

    public static void setLinearLayoutToHorizontal(RecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(),
                LinearLayoutManager.HORIZONTAL, false));
    }

    public static void setLinearLayoutToVertical(RecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(),
                LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Adds a decoration only when the RecyclerView has none yet, unless isIncludeAllItems forces
     * it. The same pixel offsets are applied on all four sides of every item.
     */
    public static void addItemDecoration(RecyclerView recycler, final int left, final int top, final int right, final int bottom, boolean isIncludeAllItems) {
        if (recycler.getItemDecorationCount() <= 0 || isIncludeAllItems) {
            recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.top = top;
                    outRect.bottom = bottom;
                    outRect.left = left;
                    outRect.right = right;
                }
            });
        }
    }
}
