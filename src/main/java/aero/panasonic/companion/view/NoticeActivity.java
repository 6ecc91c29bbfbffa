/*
 * Shows an HTML notice inside the module's chrome. A caller builds the intent with newIntent,
 * passing string sources for the title and the body plus an optional advertising zone name.
 * onCreateInternal first injects the fields, then wires the chrome, announcement and connectivity
 * delegates. After that it adds a SafeWebView to the content frame and loads the resolved HTML,
 * with the pre-wrap style placed in front unless the configuration turns it off. The title is
 * resolved from its source each time the screen resumes.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsVisitor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.stringresolver.StringSource;
import aero.panasonic.companion.view.widget.SafeWebView;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import javax.inject.Inject;

/**
 * Shows a notice (terms of service, privacy policy …) given as HTML, inside the module's chrome.
 */
public class NoticeActivity extends BaseActivity {

    /**
     * Keys for the intent extras written by newIntent and read back in onCreateInternal and
     * onResumeInternal.
     */
    private static final String EXTRA_TITLE_SOURCE = "extra:title_source";
    private static final String EXTRA_HTML_SOURCE = "extra:html_source";
    private static final String EXTRA_ZONE_NAME = "extra:zone_name";

    /** Keeps the text's line breaks and lets long lines wrap, unless the app asks not to. */
    private static final String PRE_STYLE = "<style>body{white-space:pre-wrap;word-wrap:break-word;}</style>";

    /**
     * Injected fields stay null until the component's inject(this) call in onCreateInternal.
     */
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
    public AppConfiguration appConfiguration;

    @Inject
    public StringResolver stringResolver;

    /**
     * The StringSource extras are read back with getSerializableExtra, so StringSource must be
     * Serializable. A null zone name is stored and later skipped.
     */
    public static Intent newIntent(Context context, StringSource titleSource, StringSource htmlSource, String zoneName) {
        Intent intent = new Intent(context, NoticeActivity.class);
        intent.putExtra(EXTRA_TITLE_SOURCE, titleSource);
        intent.putExtra(EXTRA_HTML_SOURCE, htmlSource);
        intent.putExtra(EXTRA_ZONE_NAME, zoneName);
        return intent;
    }

    @Override
    public void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Injection runs after the superclass step, so super.onCreateInternal cannot rely on any
        // of the fields above.
        ContainerManager.getInstance().getComponent().inject(this);

        ChromeDelegate chromeDelegate = chromeDelegateFactory.create(this);
        // The toolbar delegate is built from the chrome delegate, so the chrome delegate has to
        // exist first.
        chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate));
        chromeDelegate.setEnableBackNavigationArrow(true);
        String zoneName = getIntent().getStringExtra(EXTRA_ZONE_NAME);
        if (zoneName != null) {
            // The advertising zone is set only when the intent carries one; otherwise the chrome
            // delegate keeps its own setting.
            chromeDelegate.setAdvertisingZoneName(zoneName);
        }
        // The chrome, announcement and connectivity delegates are registered together in one
        // setDelegates call.
        setDelegates(chromeDelegate, announcementDelegateFactory.create(this),
                connectivityDelegateFactory.create(this));

        SafeWebView webView = new SafeWebView(this);
        // Needs a view with id content_frame in the current layout; if there is none, findViewById
        // returns null and addView throws.
        ViewGroup contentFrame = findViewById(R.id.content_frame);
        contentFrame.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        StringSource htmlSource = (StringSource) getIntent().getSerializableExtra(EXTRA_HTML_SOURCE);
        // A missing HTML source gives an empty body, so the page holds at most the style block.
        String html = htmlSource != null ? stringResolver.resolve(htmlSource) : "";
        // Unless the configuration opts out, the style goes first: a body of "Line one\nLine two"
        // then keeps its line break when rendered.
        if (!appConfiguration.ignoreWebviewPreStyle()) {
            html = PRE_STYLE + html;
        }
        // The asset base URL lets relative links in the HTML resolve against the app's bundled
        // assets folder.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    @Override
    public void onResumeInternal() {
        super.onResumeInternal();
        // The title is resolved again on every resume; without a title source the activity's
        // current title stays as it is.
        StringSource titleSource = (StringSource) getIntent().getSerializableExtra(EXTRA_TITLE_SOURCE);
        if (titleSource != null) {
            setTitle(stringResolver.resolve(titleSource));
        }
    }

    @Override
    public String accept(AnalyticsVisitor analyticsVisitor) {
        return analyticsVisitor.visit(this);
    }
}
