/*
 * Builds the featured screen's header carousel: it decides whether to show the carousel, inflates
 * its view, and pages through media and banner-ad items. FeaturedHeaderModule2 chooses one image
 * size from the screen metrics and uses it both for the display check and for the view holder.
 * HeaderView hosts the pager and switches to an infinite-wrapping adapter when there are two or
 * more items. It also runs a three-second auto-advance timer that starts and stops with attach,
 * detach, window visibility and touch. HeaderAdapter fills each page and sends taps to a media
 * detail screen, a media launcher or a banner's URL.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.WebScreenIntentDefinition
import aero.panasonic.companion.domain.featured.BannerAdHeaderItem
import aero.panasonic.companion.domain.featured.GetFeaturedHeaderItems
import aero.panasonic.companion.domain.featured.HeaderItem
import aero.panasonic.companion.domain.featured.MediaHeaderItem
import aero.panasonic.companion.model.advertising.Banner
import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.util.NullObject
import aero.panasonic.companion.util.RTLUtils
import aero.panasonic.companion.util.TextUtils
import aero.panasonic.companion.util.exhaustive
import aero.panasonic.companion.view.WebActivity
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.companion.view.featured.template2.FeaturedTemplateRecyclerView2
import aero.panasonic.companion.view.stringresolver.SimpleStringSource
import aero.panasonic.companion.view.widget.CustomViewPager
import aero.panasonic.companion.view.widget.RemoteImageView
import aero.panasonic.companion.view.widget.TabContainer
import aero.panasonic.companion.view.widget.home.InfinitePagerAdapter
import aero.panasonic.companion.view.widget.home.RecyclingPagerAdapter
import aero.panasonic.inflight.services.advertising.DestinationType

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import io.reactivex.Observable

import java.util.Timer
import java.util.TimerTask

/**
 * Featured module for the header carousel; the module's context is used only to measure the
 * screen, and each holder gets the context passed to createViewHolder.
 */
class FeaturedHeaderModule2(private val categoryIdentifier: CategoryIdentifier,
                            private val getFeaturedHeaderItems: GetFeaturedHeaderItems,
                            private val context: Context,
                            appConfiguration: AppConfiguration,
                            mediaLauncherFactory: MediaLauncherFactory,
                            type: MediaDetailPresenter.Type) : FeaturedModule<FeaturedHeaderModulePresenter2, FeaturedHeaderModulePresenter2.HeaderModuleView> {
    /**
     * Built once per module, so every view holder this module creates shares the same presenter
     * instance.
     */
    override val presenter = FeaturedHeaderModulePresenter2(categoryIdentifier, getFeaturedHeaderItems, appConfiguration, mediaLauncherFactory, type)
    override fun createViewHolder(context: Context): FeaturedHeader2ViewHolder {
        // getHeroAdSize is recomputed here, so the holder and shouldDisplay agree only while the
        // display metrics are unchanged.
        return FeaturedHeader2ViewHolder(this.createView(context), this.presenter, getHeroAdSize())
    }

    /**
     * The layout is inflated with no parent, which the InflateParams lint flags; the holder
     * attaches the view later.
     */
    @SuppressLint("InflateParams")
    override fun createView(context: Context): FeaturedHeaderModulePresenter2.HeaderModuleView {
        // The cast assumes the layout's root view implements HeaderModuleView; any other root
        // throws ClassCastException.
        return LayoutInflater.from(context).inflate(R.layout.pacm_featured_header_2, null) as FeaturedHeaderModulePresenter2.HeaderModuleView
    }

    /**
     * Emits exactly one Boolean: true only if the first list of items is non-empty. A stream that
     * completes empty or fails yields false.
     */
    override fun shouldDisplay(params: FeaturedDisplayParams): Observable<Boolean> {
        val (width, height) = getHeroAdSize()
        return this.getFeaturedHeaderItems(categoryIdentifier, width, height)
                .map({ it.isNotEmpty() })
                .first(false)
                .onErrorReturnItem(false)
                .toObservable()
    }

    /**
     * Returns the first candidate wider than the screen, or the smallest candidate if none is
     * wider. For a 1080x1920 portrait screen the ratio is 1.78, so the candidates are 1242x828 and
     * 2560x1280, and the result is 1242x828. For 1440x900 the ratio is 0.625, so 2048x682 is added
     * and chosen.
     */
    private fun getHeroAdSize(): Array<Int> {
        var displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        // If the window service is missing, the metrics stay zero and 0f/0 gives NaN. NaN fails
        // the < 0.7 check, and the result falls back to 1242x828.
        val screenRatio = displayMetrics.heightPixels.toFloat() / screenWidth

        val sizes = mutableListOf<Array<Int>>() // width x height
        sizes.add((arrayOf(1242, 828)))
        if (screenRatio < 0.7) {
            sizes.add(arrayOf(2048, 682))
        }
        sizes.add(arrayOf(2560, 1280))

        // A screen at least 2560 px wide matches no candidate and falls back to sizes[0],
        // 1242x828, not the largest size.
        return sizes.firstOrNull({ it[0] > screenWidth }) ?: sizes[0]
    }

    /**
     * Pager container that owns the auto-advance timer; timer state is changed only through
     * startTimer and stopTimer.
     */
    class HeaderView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), FeaturedHeaderModulePresenter2.HeaderModuleView, FeaturedTemplateRecyclerView2.FullSpanModule {

        /**
         * At most one Timer is kept; startTimer cancels the previous one before creating another,
         * so ticks never stack.
         */
        private var timer: Timer? = null

        override fun displayHeaderItems(items: List<HeaderItem>,
                                        showPlayButton: Boolean,
                                        mediaLauncherFactory: MediaLauncherFactory,
                                        type: MediaDetailPresenter.Type,
                                        loadAdsInWebview: Boolean
        ) {
            // A fresh adapter is built on every call, so the pages always show the latest item
            // list.
            val headerAdapter = HeaderAdapter(items, showPlayButton, mediaLauncherFactory, type, loadAdsInWebview)
            var wrapped = false
            // An existing InfinitePagerAdapter is kept and given the new data only when more than
            // one item arrives; otherwise the pager's adapter is replaced below.
            if (findViewById<CustomViewPager>(R.id.customViewPager).adapter != null) {
                if (findViewById<CustomViewPager>(R.id.customViewPager).adapter is InfinitePagerAdapter) {
                    if (items.size > 1) {
                        (findViewById<CustomViewPager>(R.id.customViewPager).adapter as InfinitePagerAdapter).setWrappedPagerAdapter(headerAdapter)
                        wrapped = true
                    }
                }
            }
            if (!wrapped) {
                // A single item uses the plain adapter, so it cannot be swiped around in a loop.
                findViewById<CustomViewPager>(R.id.customViewPager).adapter = if (items.size > 1) InfinitePagerAdapter(headerAdapter) else headerAdapter
            }


            // The indicator is rebound to the pager every time, because the adapter may have just
            // changed.
            findViewById<TabContainer>(R.id.pagerIndicator).setViewPager(findViewById<CustomViewPager>(R.id.customViewPager))
            // The dots are hidden for a single item, where there is nothing to page to.
            findViewById<View>(R.id.pagerIndicator).visibility =
                    if (items.size > 1)
                        View.VISIBLE
                    else View.GONE

            if (items.size > 1) {
                // Any touch other than ACTION_UP or ACTION_CANCEL pauses auto-advance, so it does
                // not fight a swipe in progress. Lifting the finger or a cancelled gesture restarts
                // the delay from zero. Returning false leaves the event to the pager.
                findViewById<CustomViewPager>(R.id.customViewPager).setOnTouchListener(object : OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        if (event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL) {
                            stopTimer()
                        } else {
                            startTimer()
                        }

                        return false
                    }
                })
            }
        }

        /**
         * Stopping before starting makes the restart idempotent if the view is attached again. The
         * pager also gets a fresh layout pass after reattachment.
         */
        public override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            stopTimer()
            startTimer()
            findViewById<CustomViewPager>(R.id.customViewPager).requestLayout()
        }

        /**
         * Cancelling on detach keeps the timer thread from posting page changes to a view that is
         * off screen.
         */
        public override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            stopTimer()
        }

        /**
         * Auto-advance runs only while the window is visible and resumes with a full three-second
         * delay.
         */
        public override fun onWindowVisibilityChanged(visibility: Int) {
            super.onWindowVisibilityChanged(visibility)
            if (visibility != View.VISIBLE) {
                stopTimer()
            } else {
                startTimer()
            }
        }

        /**
         * Any enabled accessibility service counts, not only screen readers, and a missing manager
         * is treated as disabled.
         */
        private fun isAccessibilityEnabled(context: Context): Boolean {
            return (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.getEnabledAccessibilityServiceList(AccessibilityEvent.TYPES_ALL_MASK)?.isNotEmpty() ?: false

        }

        /**
         * Each call rechecks accessibility, so a service turned on while running stops new timers
         * but leaves a running one alone until the next stopTimer.
         */
        private fun startTimer() {
            val dis = context
            if (isAccessibilityEnabled(dis)) {
                //don't start timer while accessibility services are enabled
                return
            }
            stopTimer()
            // The first tick comes three seconds after start and then one every three seconds.
            // Timer runs on its own thread, so page changes are posted to the UI thread.
            timer = Timer().apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        if (findViewById<CustomViewPager>(R.id.customViewPager) != null) {
                            findViewById<CustomViewPager>(R.id.customViewPager).post {
                                val adapter = findViewById<CustomViewPager>(R.id.customViewPager).adapter
                                adapter?.let {
                                    if (adapter.count > 1) {
                                        val itemCount = it.count
                                        // With three pages and current item 2, the next index is
                                        // (2 + 1) % 3 = 0, so the pager wraps to the first page.
                                        // The count > 1 check keeps a one-page adapter still.
                                        val nextIndex = (findViewById<CustomViewPager>(R.id.customViewPager).currentItem + 1) % itemCount
                                        findViewById<CustomViewPager>(R.id.customViewPager).setCurrentItem(nextIndex, true)
                                    }
                                }
                            }
                        }
                    }
                }, 3000L, 3000L)
            }
        }

        /**
         * Calling this with no timer does nothing; clearing the field lets startTimer build a new
         * Timer, because a cancelled one cannot be reused.
         */
        private fun stopTimer() {
            timer?.cancel()
            timer?.purge()
            timer = null
        }
    }

    /**
     * Binds each HeaderItem to a page view; the item list is fixed for the adapter's lifetime.
     */
    class HeaderAdapter(private val items: List<HeaderItem>,
                        private val showPlayButton: Boolean,
                        private val mediaLauncherFactory: MediaLauncherFactory,
                        private val type: MediaDetailPresenter.Type,
                        private val loadAdsInWebview: Boolean) : RecyclingPagerAdapter() {

        /**
         * Recycled views keep their previous state, so each show method sets the title and
         * play-button visibility and replaces the click listener itself.
         */
        override fun getView(position: Int, convertView: View?, container: ViewGroup): View {
            val view = convertView ?: View.inflate(container.context, R.layout.pacm_featured_header_pager_view_1, null)

            val item = items[position]
            // The when is used as an expression, so exactly the two HeaderItem kinds handled here
            // produce a page.
            when (item) {
                is MediaHeaderItem -> showMediaView(item.media, view, type)
                is BannerAdHeaderItem -> showBannerAdView(item.banner, view)
            }.exhaustive

            return view
        }

        private fun showBannerAdView(banner: Banner, view: View) {
            view.findViewById<View>(R.id.playButton).visibility = View.GONE
            view.findViewById<View>(R.id.title).visibility = View.GONE

            view.findViewById<RemoteImageView>(R.id.image).setImageURL(banner.imageUrl)

            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Only URL-type banners with a non-empty destination respond to taps; any
                    // other banner page ignores them.
                    if (banner.destinationType == DestinationType.Url && !TextUtils.isEmpty(banner.destination)) {
                        // In the in-app web screen JavaScript is enabled and the title is empty;
                        // otherwise the URL goes to whatever app handles ACTION_VIEW.
                        val intent = if (loadAdsInWebview) {
                            val webScreenIntentDefinition = WebScreenIntentDefinition.Builder()
                                    .urlSource(SimpleStringSource(banner.destination))
                                    .enableJavascript(true)
                                    .titleSource(SimpleStringSource(""))
                                    .build()
                            WebActivity.createIntent(view.context, webScreenIntentDefinition)
                        } else {
                            Intent(Intent.ACTION_VIEW, Uri.parse(banner.destination))
                        }
                        view.context.startActivity(intent)
                    }
                }
            })
        }

        private fun showMediaView(media: Media, view: View, type: MediaDetailPresenter.Type) {
            // Pages are mirrored horizontally in right-to-left locales.
            if (RTLUtils.isRtl()) {
                view.rotationY = 180f
            }
            val titleTextView = view.findViewById<TextView>(R.id.title)
            val playButton = view.findViewById<View>(R.id.playButton)
            val imageView = view.findViewById<RemoteImageView>(R.id.image)

            titleTextView.text = media.title
            titleTextView.visibility = View.VISIBLE

            // The play button appears only when the feature is enabled and showPlayButton finds an
            // Activity to launch from.
            if (showPlayButton) {
                showPlayButton(media, playButton)
            } else {
                playButton.visibility = View.GONE
            }

            imageView.setImageRequest(media)

            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val context = view.context
                    // newIntent can return null for media it cannot show, and the tap then shows a
                    // not-implemented toast instead of navigating.
                    val intent = MediaDetailActivity.newIntent(context, media, null, type)
                    if (intent == null) {
                        Toast.makeText(context, R.string.pacm_dev_not_implemented, Toast.LENGTH_SHORT).show()
                    } else {
                        context.startActivity(intent)
                    }
                }
            })
        }

        private fun showPlayButton(media: Media, playButton: View) {
            // Launching needs an Activity, so a page inflated from a non-Activity context hides
            // the play button.
            val activity = playButton.context as? Activity
            if (activity != null) {
                val launcher = mediaLauncherFactory.create(activity)

                playButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The callback passed in is a NullObject, so results reported by the
                        // launcher are ignored.
                        launcher.launchMedia(media, media.categoryId, activity, NullObject.create(MediaLauncher.LaunchMediaCallback::class.java))
                    }
                })
                playButton.visibility = View.VISIBLE
            } else {
                playButton.visibility = View.GONE
            }
        }

        /**
         * The raw item count; the infinite looping comes from InfinitePagerAdapter wrapping this
         * adapter, not from this count.
         */
        override fun getCount(): Int {
            return items.size
        }
    }
}
