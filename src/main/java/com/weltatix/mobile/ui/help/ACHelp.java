/*
 * Hosts the help section. It builds a launch Intent that may carry a deep-link URL, and it asks
 * for web URLs as soon as it is created. When the GetWebUrlResponse arrives on the event bus, it
 * stores the URL list in the shared THYAppData singleton and only then shows the dashboard
 * fragment. Airport responses from the bus go to setAirports.
 */
package com.weltatix.mobile.ui.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseActivity;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.network.requests.GetWebUrlRequest;
import com.weltatix.mobile.network.responses.GetAllAirportResponse;
import com.weltatix.mobile.network.responses.GetWebUrlResponse;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

public class ACHelp extends BaseActivity
{
    private static final String KEY_DEEP_LINK_URL = "keyDeepLinkUrl";

    /**
     * The URL is put under KEY_DEEP_LINK_URL only when it is non-empty, so a null or empty URL
     * leaves the extras bundle without that key.
     */
    public static Intent newIntentForHelpDeepLink(Context context, String deepLinkUrl) {
        Bundle bundle = new Bundle();
        if (StringsUtil.isNotEmpty(deepLinkUrl)) {
            bundle.putString(KEY_DEEP_LINK_URL, deepLinkUrl);
        }
        Intent newIntent = new Intent(context, ACHelp.class);
        newIntent.putExtras(bundle);
        return newIntent;
    }

    @Override
    public int getContentLayoutId()
    {
        return R.layout.ac_help;
    }

    @Override
    public ToolbarProperties getToolbarProperties()
    {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(getStrings(R.string.Help));
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        return toolbarProperties;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        // No fragment is shown here; the dashboard waits until the GetWebUrlResponse handler below
        // runs.
        enqueue(new GetWebUrlRequest());
    }

    @Subscribe
    public void onResponse(GetWebUrlResponse response)
    {
        // The URLs are stored before the dashboard is shown, so they are already in THYAppData
        // when the dashboard is created.
        THYAppData.getInstance().setWebUrls(response.getWebURLInfoList());
        showFragment(FRDashboard.newInstance(), AnimationType.ENTER_WITH_ALPHA, false);
    }

    @Subscribe
    public void onResponse(GetAllAirportResponse response)
    {
        setAirports(response);
    }
}
