/*
 * Shows a bottom sheet that lists ancillary items under a title. The constructor only stores the
 * list and the title. onCreate then uses the bound views: it sizes the list, fills it through an
 * AncillaryAdapter, sets the title and makes the list keep its own touch gestures. The close icon
 * dismisses the sheet.
 */
package com.weltatix.mobile.ui.common;

import android.content.Context;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

import lib.mobile.core.adapter.list.common.AncillaryAdapter;
import lib.mobile.core.dialog.BaseBottomSheet;
import lib.mobile.core.util.ScreenUtils;
import lib.mobile.core.util.ancillary.AncillaryItem;
import lib.mobile.core.util.recycler.RecyclerViewUtils;

import java.util.ArrayList;

public class BSAncillaryDetail extends BaseBottomSheet {

    @Bind(R.id.bsAncillaryDetail_rvItems)                   public RecyclerView rvItems;
    @Bind(R.id.bsAncillaryDetail_tvTitle)                   public TTextView    tvTitle;
    @Bind(R.id.bsAncillaryDetail_clTitle)                   public ConstraintLayout clTitle;

    public final ArrayList<? extends AncillaryItem> items;
    public final String title;

    public final void updateListHeight() {
        rvItems.getLayoutParams().height = calculateListHeight();
    }

    /**
     * Starts from the height ScreenUtils returns for ratio 0.9 and subtracts the title bar height.
     * For example, if that call gives 1800 px and the title is 200 px tall, the list gets 1600 px.
     * A view that has not been laid out yet reports a height of 0, and in that case the list gets
     * the whole value.
     */
    public final int calculateListHeight() {
        int height = 0;
        height += ScreenUtils.getHeightByRatio(getContext(), 0.9F);
        height -= clTitle.getHeight();

        return height;
    }

    public BSAncillaryDetail(Context context, ArrayList<? extends AncillaryItem> items, String title) {
        super(context);

        this.title = title;
        this.items = items;
    }

    @OnClick(R.id.bsAncillaryDetail_ivClose)
    public void onClickClose(){
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bs_ancillary_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setOnShowListener(this::onDialogShown);

        // Runs in onCreate, before the sheet is shown, so clTitle may not have been measured yet.
        updateListHeight();

        AncillaryAdapter ancillaryAdapter = new AncillaryAdapter(items);
        RecyclerViewUtils.initList(rvItems, ancillaryAdapter, null, null, false, false);

        tvTitle.setText(title);

        disallowParentInterception(rvItems);
    }

    /**
     * Consumes every touch on the list. On each event it asks the parent not to intercept, then
     * hands the event to the list's own onTouchEvent, so the surrounding sheet does not take over
     * the gesture.
     */
    public final void disallowParentInterception(RecyclerView rvItems) {
        rvItems.setOnTouchListener((view, event) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            view.onTouchEvent(event);
            return true;
        });
    }
}
