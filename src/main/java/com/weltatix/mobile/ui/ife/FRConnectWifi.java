/*
 * Shows a page whose text button opens the system Wi-Fi settings screen. The button is bound
 * through ButterKnife, and its click handler is set in onViewCreated, once the view exists.
 */
package com.weltatix.mobile.ui.ife;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.widget.TTextView;

public class FRConnectWifi extends BaseFragment
{
    @BindView(R.id.settingsTxt)
    public TTextView settingsBtn;

    /**
     * Attaches an empty Bundle, so getArguments() returns a non-null bundle with no entries.
     */
    public static FRConnectWifi newInstance() {
        final FRConnectWifi fragment = new FRConnectWifi();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Settings.ACTION_WIFI_SETTINGS starts the platform's Wi-Fi settings activity, and this
        // fragment gets no result back from it.
        settingsBtn.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_connec_wifi;
    }
}
