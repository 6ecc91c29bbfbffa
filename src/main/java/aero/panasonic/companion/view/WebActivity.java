/*
 * Shows a web page in the module's chrome, driven entirely by Intent extras written by
 * createIntent. onCreateInternal reads them to set up the chrome delegate, its toolbar, back arrow
 * and advertising zone. It then places a WebView in the content frame and loads the resolved URL.
 * The title is resolved on resume, back steps through page history, and the WebView is destroyed
 * with the screen.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsVisitor;
import aero.panasonic.companion.configuration.WebScreenIntentDefinition;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.stringresolver.StringSource;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import javax.inject.Inject;

/**
 * Shows a web page inside the module's chrome. Links stay in the screen; back goes back in the
 * page's history before it leaves the screen.
 */
public class WebActivity extends BaseActivity {

    /**
     * Extra keys written by createIntent and read back by the lifecycle methods; both sides must
     * use the same constants.
     */
    private static final String EXTRA_TITLE_SOURCE = "extra:title_source";
    private static final String EXTRA_URL_SOURCE = "extra:url_source";
    private static final String EXTRA_ENABLE_JAVASCRIPT = "extra:enable_javascript";
    private static final String EXTRA_TOP_LEVEL = "extra:top_level";
    private static final String EXTRA_ZONE_PATH = "extra:zone_path";

    @Inject
    public ChromeDelegateFactory chromeDelegateFactory;

    @Inject
    public AnnouncementDelegateFactory announcementDelegateFactory;

    @Inject
    public ConnectivityDelegateFactory connectivityDelegateFactory;

    @Inject
    public MiniPlayerDelegateFactory miniPlayerDelegateFactory;

    @Inject
    public NavToolbarDelegateFactory navToolbarDelegateFactory;

    @Inject
    public StringResolver stringResolver;

    @Inject
    public ZoneNameProvider zoneNameProvider;

    /**
     * Null until onCreateInternal builds it, which is why onBackPressed and onDestroyInternal
     * check it first.
     */
    private WebView webView;

    /**
     * Copies every field of the definition into extras, including the analytics name under the key
     * from a supertype. Title and URL travel as serializable StringSource objects and are resolved
     * only when the screen uses them.
     */
    public static Intent createIntent(Context context, WebScreenIntentDefinition definition) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_TITLE_SOURCE, definition.titleSource);
        intent.putExtra(EXTRA_URL_SOURCE, definition.urlSource);
        intent.putExtra(EXTRA_ENABLE_JAVASCRIPT, definition.enableJavascript);
        intent.putExtra(EXTRA_TOP_LEVEL, definition.isTopLevel);
        intent.putExtra(EXTRA_ZONE_PATH, definition.zonePath);
        intent.putExtra(EXTRA_ANALYTICS_NAME, definition.analyticsName);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Fills this activity's injected fields; every use of them below comes after this call.
        ContainerManager.getInstance().getComponent().inject(this);

        // A missing extra counts as not top level, which turns the back arrow on at the next step.
        boolean isTopLevel = getIntent().getBooleanExtra(EXTRA_TOP_LEVEL, false);
        ChromeDelegate chromeDelegate = chromeDelegateFactory.create(this);
        // The toolbar delegate is built around the chrome delegate it is then attached to.
        chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate));
        chromeDelegate.setEnableBackNavigationArrow(!isTopLevel);
        String zonePath = getIntent().getStringExtra(EXTRA_ZONE_PATH);
        // Without a zone path the chrome delegate keeps whatever zone name it already had.
        if (zonePath != null) {
            chromeDelegate.setAdvertisingZoneName(zonePath);
        }
        setDelegates(chromeDelegate, announcementDelegateFactory.create(this),
                connectivityDelegateFactory.create(this));

        webView = new WebView(this);
        // JavaScript stays off unless the intent asked for it. The SuppressLint on this method
        // silences the lint warning for this call.
        webView.getSettings().setJavaScriptEnabled(getIntent().getBooleanExtra(EXTRA_ENABLE_JAVASCRIPT, false));
        // A plain WebViewClient makes link clicks load inside this WebView instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // Relies on the current layout having content_frame; without it findViewById returns null
        // and addView throws.
        ViewGroup contentFrame = findViewById(R.id.content_frame);
        contentFrame.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // With no URL source nothing is loaded and the WebView stays blank.
        StringSource urlSource = (StringSource) getIntent().getSerializableExtra(EXTRA_URL_SOURCE);
        if (urlSource != null) {
            webView.loadUrl(stringResolver.resolve(urlSource));
        }
    }

    @Override
    public void onResumeInternal() {
        super.onResumeInternal();
        // Resolved on every resume rather than once, so the title shows what the resolver returns
        // at that moment.
        StringSource titleSource = (StringSource) getIntent().getSerializableExtra(EXTRA_TITLE_SOURCE);
        if (titleSource != null) {
            setTitle(stringResolver.resolve(titleSource));
        }
    }

    @Override
    public void onBackPressed() {
        // Page history is used first. For example, after following two links, three presses are
        // needed to leave: two goBack calls, then the normal back handling.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroyInternal() {
        super.onDestroyInternal();
        // Runs after the superclass teardown; skipped if creation never reached the WebView.
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Double dispatch: the visitor's visit overload for WebActivity decides the analytics string
     * returned.
     */
    @Override
    public String accept(AnalyticsVisitor analyticsVisitor) {
        return analyticsVisitor.visit(this);
    }
}
