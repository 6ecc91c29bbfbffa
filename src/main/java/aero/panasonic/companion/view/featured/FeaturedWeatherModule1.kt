/*
 * Supplies a weather card for the featured screen. The module builds one FeaturedWeatherPresenter1
 * from the injected providers and asks for the card only while the display params report a plane
 * connection. It inflates the card layout through a custom inflater factory so that the nested
 * WeatherView receives the weather image provider, which an XML-only constructor could not supply.
 * WeatherView implements the presenter's view interface: showWeather and showError switch between
 * the content and error containers, and tapping the card opens the full weather screen.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.WeatherScreenIntentDefinition
import aero.panasonic.companion.model.flight.CityNameProvider
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.weather.Weather
import aero.panasonic.companion.model.weather.WeatherCitiesProvider
import aero.panasonic.companion.model.weather.WeatherImageProvider
import aero.panasonic.companion.model.weather.WeatherProvider
import aero.panasonic.companion.userdata.UserDataStore
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.weather.WeatherActivity
import aero.panasonic.companion.view.weather.WeatherPresenter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import io.reactivex.Observable

class FeaturedWeatherModule1(
        weatherProvider: WeatherProvider,
        cityNameProvider: CityNameProvider,
        flightInfoProvider: FlightInfoProvider,
        weatherCitiesProvider: WeatherCitiesProvider,
        userDataStore: UserDataStore,
        appConfiguration: AppConfiguration,
        private val weatherImageProvider: WeatherImageProvider)
    : FeaturedModule<FeaturedWeatherPresenter1, FeaturedWeatherPresenter1.WeatherView> {
    /**
     * Built once per module instance, and it shares the same weatherImageProvider that the factory
     * passes to each WeatherView.
     */
    override val presenter =
            FeaturedWeatherPresenter1(weatherProvider, cityNameProvider, flightInfoProvider, weatherCitiesProvider, userDataStore, appConfiguration, weatherImageProvider)

    /**
     * Emits one value, captured when this is called, so a later change in connection is not seen
     * through this Observable.
     */
    override fun shouldDisplay(params: FeaturedDisplayParams): Observable<Boolean> =
            Observable.just(params.connectedToPlane)

    @SuppressLint("InflateParams")
    override fun createView(context: Context): FeaturedWeatherPresenter1.WeatherView {
        // Cloning keeps the custom factory off the inflater shared by the context.
        val inflater = LayoutInflater.from(context).cloneInContext(context)
        inflater.factory2 = object : LayoutInflater.Factory2 {
            // Ignores the parent and delegates to the three-argument variant, so both inflater
            // paths match tags the same way.
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                    onCreateView(name, context, attrs)

            // Both class-name forms are accepted because a nested class's binary name uses '$'
            // while its canonical name uses '.', and the layout tag may be written either way.
            // Returning null leaves every other tag to default inflation.
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
                    if (name == WeatherView::class.java.name || name == WeatherView::class.java.canonicalName)
                        WeatherView(context, attrs, weatherImageProvider) else null
        }
        // With a null root, no parent layout params are applied. The cast throws
        // ClassCastException if the layout's root is not WeatherView.
        return inflater.inflate(R.layout.pacm_featured_weather_1, null) as WeatherView
    }

    /**
     * Has no (Context, AttributeSet)-only constructor, so default inflation cannot create it and
     * it must come through the factory above.
     */
    @SuppressLint("ViewConstructor")
    class WeatherView(
            context: Context, attrs: AttributeSet, private val weatherImageProvider: WeatherImageProvider)
        : FrameLayout(context, attrs), FeaturedWeatherPresenter1.WeatherView {
        private lateinit var card: CardView
        private lateinit var city: TextView
        private lateinit var currentTemp: TextView
        private lateinit var condition: TextView
        private lateinit var tempHigh: TextView
        private lateinit var tempLow: TextView
        private lateinit var tempSeparator: TextView
        private lateinit var image: ImageView
        private lateinit var contentContainer: View
        private lateinit var errorContainer: View
        private lateinit var errorTitle: TextView

        /**
         * Views are resolved only after inflation, so showWeather or showError called earlier
         * would hit uninitialized lateinit fields.
         */
        override fun onFinishInflate() {
            super.onFinishInflate()
            city = findViewById(R.id.city)
            currentTemp = findViewById(R.id.currentTemp)
            condition = findViewById(R.id.condition)
            tempHigh = findViewById(R.id.temperature_high)
            tempLow = findViewById(R.id.temperature_low)
            tempSeparator = findViewById(R.id.temperature_separator)
            image = findViewById(R.id.image)
            contentContainer = findViewById(R.id.content_container)
            errorContainer = findViewById(R.id.error_container)
            errorTitle = findViewById(R.id.error_msg_title)
            card = findViewById(R.id.card)

            // Opens WeatherActivity with a default-built screen definition, whatever weather is
            // currently shown.
            card.setOnClickListener {
                context.startActivity(WeatherActivity.createIntent(context, WeatherScreenIntentDefinition.Builder().build()))
            }
        }

        override fun showWeather(weather: Weather, tempUnit: WeatherPresenter.TempUnit) {
            errorContainer.visibility = View.GONE
            contentContainer.visibility = View.VISIBLE
            tempSeparator.visibility = View.VISIBLE
            city.text = weather.city
            // An empty condition string falls back to the localized "unavailable" text.
            condition.text = if (weather.condition.isNotEmpty()) weather.condition else context.getString(R.string.pacm_weather_condition_unavailable)
            val unit = when (tempUnit) {
                WeatherPresenter.TempUnit.CELSIUS -> "C"
                WeatherPresenter.TempUnit.FAHRENHEIT -> "F"
            }
            // Each value is formatted through pacm_degrees and then the unit letter is appended.
            // For example, a high of 20 in Fahrenheit becomes 20 * 1.8 + 32 = 68, giving the
            // degrees string for 68 followed by "F". toInt truncates toward zero, so -1 becomes
            // 30.2 and shows as 30.
            tempHigh.text = "${resources.getString(R.string.pacm_degrees, getTempValue(weather.highTemp, tempUnit))}$unit"
            tempLow.text = "${resources.getString(R.string.pacm_degrees, getTempValue(weather.lowTemp, tempUnit))}$unit"
            currentTemp.text = "${resources.getString(R.string.pacm_degrees, getTempValue(weather.currentTemp, tempUnit))}$unit"
            // An id of 0 means the provider has no image for the condition code, so the generic
            // weather icon tinted with pacm_black_12 is used instead.
            if (weatherImageProvider.getImageId(weather.conditionCode) != 0) {
                image.setImageDrawable(VectorDrawableUtils.createVectorDrawable(context,  weatherImageProvider.getImageId(weather.conditionCode)))
            } else {
                image.setImageDrawable(VectorDrawableUtils.createVectorDrawable(context,
                        R.drawable.pacm_ic_nav_weather_lg, R.color.pacm_black_12))
            }
        }

        override fun showError(cityName: String) {
            errorContainer.visibility = View.VISIBLE
            contentContainer.visibility = View.GONE
            // An empty or null-safe-empty city name selects the no-city message; otherwise the
            // name is formatted into pacm_weather_unavailable.
            errorTitle.text = resources.getString(if (TextUtils.isEmpty(cityName)) R.string.pacm_weather_unavailable_no_city
                                                    else R.string.pacm_weather_unavailable, cityName)
        }

        // Temperatures arrive in Celsius; converted to Fahrenheit for any other unit
        private fun getTempValue(temp: Int, tempUnit: WeatherPresenter.TempUnit): Int =
                if (tempUnit == WeatherPresenter.TempUnit.CELSIUS) temp else (temp * 1.8f + 32).toInt()
    }
}
