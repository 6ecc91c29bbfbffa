/*
 * Shows a banner advertisement image and, when the banner is tapped, opens its destination in a
 * web screen, the browser or the media player, depending on the banner's destination type.
 * Dependencies arrive only through the four-argument constructor, because the other two
 * constructors throw. onFinishInflate has to run before load, since load uses the frame and image
 * views that it looks up. Each load call replaces the frame's click listener, so a tap always acts
 * on the banner that was loaded most recently.
 */
package aero.panasonic.companion.view.advertising

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.WebScreenIntentDefinition
import aero.panasonic.companion.model.advertising.Banner
import aero.panasonic.companion.view.WebActivity
import aero.panasonic.companion.view.browser
import aero.panasonic.companion.view.player.MediaPlayerActivity
import aero.panasonic.companion.view.stringresolver.SimpleStringSource
import aero.panasonic.companion.view.toast
import aero.panasonic.inflight.services.advertising.DestinationType

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

/**
 * A view for displaying the [Banner] that is retrieved from an [AdPresenter].
 * This view handles displaying an advertisement image and any associated behavior
 * when tapped on.
 */
class BannerAdView : RelativeLayout {
    private lateinit var picasso: Picasso
    private lateinit var appConfiguration: AppConfiguration

    /**
     * This is the only constructor that completes. It sets the lateinit fields that load and
     * launchBrowser read later.
     */
    constructor(context: Context, attrs: AttributeSet?, picasso: Picasso, appConfiguration: AppConfiguration) : super(context, attrs) {
        this.picasso = picasso
        this.appConfiguration = appConfiguration
    }

    /**
     * Throw a runtime exception due to BannerAdView requiring dependencies on the constructor.
     */
    @Suppress("unused")
    constructor(context: Context) : super(context) {
        throw RuntimeException("Must pass in dependencies. This ctor just exists to satisfy the framework")
    }

    /**
     * Throw a runtime exception due to BannerAdView requiring dependencies on the constructor.
     */
    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        throw RuntimeException("Must pass in dependencies. This ctor just exists to satisfy the framework")
    }

    private lateinit var bannerAdFrame: View
    private lateinit var bannerAdImage: ImageView

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both child views are assigned only here. If load is called before inflation finishes,
        // reading these lateinit properties throws UninitializedPropertyAccessException.
        bannerAdFrame = findViewById(R.id.bannerAd)
        bannerAdImage = findViewById(R.id.bannerAdImage)
    }

    /**
     * Load the [banner] into this view.
     */
    fun load(banner: Banner) {
        // Load the image, bypassing Picasso's network and memory caches.
        picasso.load(banner.imageUrl)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(bannerAdImage)

        // Set an action on the bannerAdFrame.
        bannerAdFrame.setOnClickListener {
            // Url goes to the browser path and Media_url goes to the player. None makes the tap do
            // nothing. Any other destination type shows the error toast instead of opening
            // something.
            when (val destinationType = banner.destinationType) {
                DestinationType.Url -> launchBrowser(banner)
                DestinationType.Media_url -> launchMediaPlayer(banner)
                DestinationType.None -> {}
                else -> showError()
            }
        }
    }

    private fun launchBrowser(banner: Banner) {

        // The configuration flag picks between two paths. One is the in-app WebActivity with
        // JavaScript enabled and an empty title. The other hands the destination to
        // context.browser.
        if (appConfiguration.loadAdsInWebview()) {
            val definition = WebScreenIntentDefinition.Builder()
                    .titleSource(SimpleStringSource(""))
                    .urlSource(SimpleStringSource(banner.destination))
                    .enableJavascript(true)
                    .build()
            context.startActivity(WebActivity.createIntent(context, definition))
        } else {
            context.browser(banner.destination)
        }
    }

    private fun launchMediaPlayer(banner: Banner) {
        // The banner's destination string is passed to MediaPlayerActivity.newIntent as its second
        // argument.
        val intent = MediaPlayerActivity.newIntent(context, banner.destination, null, false)
        context.startActivity(intent)
    }

    /**
     * Reached only when the tap handler meets a destination type it does not handle.
     */
    private fun showError() = context.toast(R.string.pacm_error)
}
