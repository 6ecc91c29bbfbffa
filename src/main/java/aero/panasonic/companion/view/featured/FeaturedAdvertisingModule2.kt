/*
 * Provides a home-screen ad slot whose display decision can block. When connected to the plane,
 * shouldDisplay asks the advertising manager for an ad at banner size and waits on a
 * ShouldDisplayFuture until the success or failure callback completes it. When not connected, the
 * slot is shown without asking. The module also creates a FeaturedAdvertisingModulePresenter2 and
 * an AdvertisingView, which hides its card until an image URL is set and opens the destination on
 * click.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.WebScreenIntentDefinition
import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.view.WebActivity
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.stringresolver.SimpleStringSource

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.squareup.picasso.Picasso

import io.reactivex.Observable

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * Represents the ad item on the Home screen
 */
class FeaturedAdvertisingModule2 constructor(private val zoneName: String,
                                                  private val advertisingManager: AdvertisingManager,
                                                  private val picasso: Picasso,
                                                  private val context: Context,
                                                  private val appConfiguration: AppConfiguration) :
        FeaturedModule<FeaturedAdvertisingModulePresenter2, FeaturedAdvertisingModulePresenter2.AdvertisingView> {

  override val presenter = FeaturedAdvertisingModulePresenter2(zoneName, advertisingManager)

  override fun shouldDisplay(params: FeaturedDisplayParams): Observable<Boolean> {
    // Observable.just receives a value that is already computed, so the blocking request runs on
    // the caller's thread when this method is called, not at subscription. For example, connected
    // with a failure callback emits false, while not connected emits true with no request.
    return if (params.connectedToPlane)
      Observable.just(shouldDisplay())
    else
      Observable.just(true)
  }

  override fun createView(context: Context): AdvertisingView {
    return AdvertisingView(context, picasso, appConfiguration)
  }

  // Blocks until the advertising manager reports whether an ad is available.
  private fun shouldDisplay(): Boolean {
    val future = ShouldDisplayFuture()
    val width = context.resources.getInteger(R.integer.pacm_home_banner_width)
    val height = context.resources.getInteger(R.integer.pacm_home_banner_height)
    // Success completes the future with true and failure with false; only these callbacks release
    // it, so the get below waits until one of them runs.
    advertisingManager.requestAdvertisement(zoneName, width, height, {
          future.onResult(true)
    }, {
          future.onResult(false)
    })

    // An interrupted wait counts as no ad, and a null result also maps to false.
    return try {
      future.get() ?: false
    } catch (ignored: InterruptedException) {
      false
    }
  }

  @SuppressLint("ViewConstructor")
  class AdvertisingView(context: Context, private val picasso: Picasso, private val appConfiguration: AppConfiguration) :
          FrameLayout(context), FeaturedAdvertisingModulePresenter2.AdvertisingView {

    private val advertisingImage: ImageView
    private val advView: CardView

    override val adWidth = resources.getInteger(R.integer.pacm_home_banner_width)

    override val adHeight = resources.getInteger(R.integer.pacm_home_banner_height)

    init {
      LayoutInflater.from(context).inflate(R.layout.pacm_featured_advertising_container, this, true)
      advertisingImage = findViewById(R.id.advertisingImage)
      advView = findViewById(R.id.advholder)
      advView.visibility = View.GONE
    }

    override fun setImageUrl(imageUrl: String) {
      advView.visibility = View.VISIBLE
      picasso.load(imageUrl).into(advertisingImage)
    }

    override fun setDestinationUrl(destinationUrl: String) {
      val intent: Intent
      if(appConfiguration.loadAdsInWebview()){
        val intentDefinition = WebScreenIntentDefinition.Builder()
          .urlSource(SimpleStringSource(destinationUrl))
                                                   .enableJavascript(true)
                                                   .titleSource(SimpleStringSource(""))
                                                   .build()
                intent = WebActivity.createIntent(context, intentDefinition)
      }else{
        intent = Intent(Intent.ACTION_VIEW, Uri.parse(destinationUrl))
      }

      // A later call replaces this listener, so a click follows the newest destination.
      setOnClickListener {
        context.startActivity(intent)
      }
    }

  }

  /**
   * One-shot Future backed by a latch of count one: onResult or cancel drops the latch to zero,
   * which releases every waiting get and makes isDone true.
   */
  class ShouldDisplayFuture : Future<Boolean?> {
    @Volatile private var cancelled = false
    @Volatile private var result: Boolean? = false
    private val countDownLatch = CountDownLatch(1)

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
      return if (!isDone) {
        countDownLatch.countDown()
        cancelled = true
        true
      } else false
    }

    override fun isCancelled() = cancelled

    override fun isDone() = countDownLatch.count == 0L

    @Suppress("BlockingMethodInNonBlockingContext")
    override fun get(): Boolean? {
      countDownLatch.await()
      return result
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    override fun get(timeout: Long, unit: TimeUnit): Boolean? {
      // The latch's timeout outcome is ignored; if time runs out, the current result is returned,
      // which is still the initial false when no callback ran.
      countDownLatch.await(timeout, unit)
      return result
    }

    fun onResult(result: Boolean) {
      // The result is written before the count-down, so a thread woken by the latch reads the new
      // value; a later onResult overwrites result, but the latch never counts below zero.
      this.result = result
      countDownLatch.countDown()
    }
  }

}
