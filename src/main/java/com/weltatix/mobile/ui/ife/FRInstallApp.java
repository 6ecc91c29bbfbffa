/*
 * Shows a store badge image that opens this app's companion app listing when tapped. onViewCreated
 * picks the badge drawable by the current language and then sets the click handler. The handler
 * first tries the store app's own URI scheme and, if no activity can handle it, opens the same
 * listing as a web page.
 */
package com.weltatix.mobile.ui.ife;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.util.LanguageSupport;

public class FRInstallApp extends BaseFragment
{
    @BindView(R.id.googleBadgeImg)
    public ImageView googleBadgeImg;


    /**
     * Attaches an empty Bundle, so getArguments() returns a non-null bundle with no entries.
     */
    public static FRInstallApp newInstance() {
        final FRInstallApp fragment = new FRInstallApp();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Turkish badge is used only when LanguageSupport reports Turkish; every other
        // language gets the English badge.
        if (LanguageSupport.getSupport().isTurkish()) {
            googleBadgeImg.setImageResource(R.drawable.google_play_badge_tr);
        } else {
            googleBadgeImg.setImageResource(R.drawable.google_play_badge_en);
        }
        googleBadgeImg.setOnClickListener(v -> {
            try {
                // Throws ActivityNotFoundException when no installed app handles the market
                // scheme, and the catch below then switches to the web listing.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.weltatix.companionapp")));
            } catch (ActivityNotFoundException e) {
                // No store app installed, fall back to the web page
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.weltatix.companionapp")));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_install_app;
    }
}
