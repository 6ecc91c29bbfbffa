/*
 * Wires an image advertising slot: the module builds a FeaturedAdvertisingModulePresenter1 from
 * the zone name, fallback image, advertising manager and network DAO, and creates the
 * AdvertisingView that this presenter drives. The view starts with its card holder hidden and
 * shows it once the presenter supplies an image URL, which Picasso loads. A destination URL turns
 * the whole view into a click target. The presenter reads the view's adWidth and adHeight to size
 * its ad request.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.WebScreenIntentDefinition
import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.network.NetworkDao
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

/**
 * FeaturedModule for showing image-based advertising content, with a fallback image when offline.
 */
class FeaturedAdvertisingModule1 constructor(
  zoneName: String,
  fallbackImageId: Int,
  advertisingManager: AdvertisingManager,
  private val picasso: Picasso,
  networkDao: NetworkDao,
  private val appConfiguration: AppConfiguration
) : FeaturedModule<FeaturedAdvertisingModulePresenter1, FeaturedAdvertisingModulePresenter1.AdvertisingView> {

  /**
   * Created once with the module; each createView call returns a new view, but the presenter stays
   * the same instance.
   */
  override val presenter: FeaturedAdvertisingModulePresenter1 =
    FeaturedAdvertisingModulePresenter1(zoneName, fallbackImageId, advertisingManager, networkDao)

  override fun createView(context: Context): AdvertisingView {
    return AdvertisingView(context, picasso, appConfiguration)
  }

  /**
   * View for interacting with an [FeaturedAdvertisingModulePresenter1].
   */
  @SuppressLint("ViewConstructor")
  class AdvertisingView(
    context: Context,
    private val picasso: Picasso,
    private val appConfiguration: AppConfiguration
  ) : FrameLayout(context), FeaturedAdvertisingModulePresenter1.AdvertisingView {

    private val advertisingImage: ImageView
    private val advView: CardView

    /**
     * The presenter passes these integer resources into the ad request, so the requested banner
     * size follows the resource values.
     */
    override val adWidth = resources.getInteger(R.integer.pacm_home_banner_width)
    override val adHeight = resources.getInteger(R.integer.pacm_home_banner_height)

    init {
      LayoutInflater.from(context).inflate(R.layout.pacm_featured_advertising_container, this, true)
      advertisingImage = findViewById(R.id.advertisingImage)
      advView = findViewById(R.id.advholder)
      // GONE takes no layout space, so the slot stays collapsed until setImageUrl makes the holder
      // visible.
      advView.visibility = View.GONE
    }

    override fun setDefaultImage(imageId: Int) {
        advertisingImage.setImageResource(imageId)
    }

    override fun setImageUrl(imageUrl: String) {
      advView.visibility = View.VISIBLE
      picasso.load(imageUrl)
        .into(advertisingImage)
    }

    override fun setDestinationUrl(destinationUrl: String) {
      val intent: Intent
      // With the web-view option on, the link opens in the app's WebActivity with JavaScript
      // enabled and an empty title; otherwise an ACTION_VIEW intent hands the URL to whichever
      // activity the system resolves.
      if(appConfiguration.loadAdsInWebview()){
        val intentDefinition = WebScreenIntentDefinition.Builder()
          .urlSource(SimpleStringSource(destinationUrl))
          .titleSource(SimpleStringSource(""))
          .enableJavascript(true)
          .build()
       intent = WebActivity.createIntent(context, intentDefinition)
      }else{
        intent = Intent(Intent.ACTION_VIEW, Uri.parse(destinationUrl))
      }

      // A later call replaces this listener, so a click always starts the intent built for the
      // most recent destination.
      setOnClickListener {
        context.startActivity(intent)
      }
    }
  }

}
