/*
 * Shows a paged miles and level history list that grows as the user scrolls. The first page of
 * activities comes in through the arguments, and appendItems turns the current activities into
 * rows via LevelHistoryUtil and adds them to items, the list the adapter displays. When the scroll
 * listener reaches the end of the list and hasMore is set, it requests the current page and clears
 * hasMore, so only one request is sent at a time. onResponse appends a non-empty page and advances
 * page, or stops paging on an empty result; onError sets hasMore again so the next scroll retries.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.GetMilesLevelHistoryRequest;
import com.weltatix.mobile.network.responses.GetMilesLevelHistoryResponse;
import com.weltatix.mobile.network.responses.model.THYActivityDateList;
import com.weltatix.mobile.ui.miles.util.model.LevelHistoryItem;

import core.client.app.adapter.list.LevelHistoryAdapter;
import core.client.app.base.BaseFragment;
import core.client.app.util.CollectionUtils;
import core.client.app.util.LevelHistoryUtil;
import core.client.app.util.navigation.ToolbarProperties;

import d.g.a.k;

import java.util.ArrayList;

public class FRLevelHistory extends BaseFragment
{
    @Bind(R.id.frLevelHistory_lvList)
    public RecyclerView lvList;

    public LevelHistoryAdapter adapter;
    /**
     * Gates the scroll listener. It is cleared when a request is sent, set again after a non-empty
     * reply or an error, and stays false once an empty page arrives.
     */
    public boolean hasMore = true;
    /**
     * The adapter is given this same list, so appendItems adds to it and notifies the adapter
     * instead of replacing the list.
     */
    public ArrayList<LevelHistoryItem> items = new ArrayList<>();
    /**
     * Latest page of raw activities, either from the arguments or from the last non-empty reply;
     * appendItems converts whatever is held here.
     */
    public ArrayList<THYActivityDateList> activities;
    // The first page arrives with the arguments, so paging continues from page 2
    public int page = 2;

    /**
     * Values taken from the layout manager on each scroll event: rows attached, total rows and the
     * first visible position.
     */
    public int visibleCount;
    public int scrollPosition;
    public int itemCount;

    public static FRLevelHistory newInstance(ArrayList<THYActivityDateList> activities)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundleTagActivities", activities);
        FRLevelHistory fr = new FRLevelHistory();
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fr_miles_level_history;
    }

    @Override
    public ToolbarProperties getToolbarProperties()
    {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setTitle(resolveString(R.string.MilesAndLevelHistory));
        return properties;
    }

    @Override
    public String getAnalyticsScreenName()
    {
        return "Miles_Smiles_My_Miles_My_Miles_Statement";
    }

    /**
     * A non-empty page replaces activities, advances page and appends its rows. Example: the first
     * scroll requests page 2, and a good reply moves page to 3 for the next request.
     */
    @k
    public void onResponse(GetMilesLevelHistoryResponse response)
    {
        if (response != null && response.getResultInfo() != null
                && response.getResultInfo().getMemberActivitiesDateList().size() > 0)
        {
            activities = response.getResultInfo().getMemberActivitiesDateList();
            ++page;
            appendItems();
            hasMore = true;
        }
        else
        {
            hasMore = false;
        }
    }

    @k
    public void onError(ErrorModel model)
    {
        // page is not advanced on failure, so the next scroll to the end asks for the same page
        // again.
        hasMore = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // A recreated view keeps the rows already in the list, so the first page is added only once.
        if (items.isEmpty())
        {
            // Must run before appendItems, which converts whatever activities holds.
            loadArguments();

            appendItems();
        }

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        lvList.setLayoutManager(llm);
        // Requests the next page once the end of the list is reached
        lvList.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                visibleCount = llm.getChildCount();
                itemCount = llm.getItemCount();
                scrollPosition = llm.findFirstVisibleItemPosition();
                // Example: 10 items in total, 6 on screen and the first visible at position 4
                // gives 6 + 4 = 10 ≥ 10, so the next page is requested.
                if ((visibleCount + scrollPosition >= itemCount) && hasMore)
                {
                    GetMilesLevelHistoryRequest request = new GetMilesLevelHistoryRequest();
                    request.setPageNumber(page);
                    enqueue(request);
                    // Stops later scroll events from sending the same page again before the reply
                    // arrives.
                    hasMore = false;
                }
            }
        });

        // The adapter is built after the first appendItems, so that call finds no adapter and
        // skips the notify; later appends notify this adapter.
        adapter = new LevelHistoryAdapter(items);
        lvList.setAdapter(adapter);

    }

    public final void loadArguments()
    {
        // Without arguments, activities keeps its current value.
        if (getArguments() == null)
        {
            return;
        }

        activities = (ArrayList<THYActivityDateList>) getArguments().getSerializable("bundleTagActivities");
    }

    public void appendItems()
    {
        // The local list shadows the field; only rows for the current activities are built here,
        // then added to the end of this.items.
        ArrayList<LevelHistoryItem> items = LevelHistoryUtil.createItems(activities);

        // When no rows come back, nothing is added and the adapter is not refreshed.
        if (CollectionUtils.isEmpty(items))
        {
            return;
        }

        this.items.addAll(items);
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the missing-miles claim screen; the view binder's click listener calls this method.
     */
    @OnClick(R.id.frLevelHistory_btnClaim)
    public void onClickedClaim()
    {
        showFragment(FRTransactionMissingMiles.newInstance());
    }

}
