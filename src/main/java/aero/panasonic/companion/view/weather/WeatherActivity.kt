/*
 * Shows the current weather and a multi-day forecast for a city, drawn on request by an injected
 * presenter through the WeatherView callbacks. onCreateInternal injects dependencies, installs the
 * chrome, announcement and connectivity delegates, and only then attaches the presenter and asks
 * it to present; onDestroyInternal detaches it again. Each temperature text view drawn is recorded
 * with its unconverted value in a set of wrappers, so setTempUnit can redraw every one of them in
 * the other unit. City choice happens in a dialog built on first use and reused afterwards.
 */
package aero.panasonic.companion.view.weather

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.WeatherScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.weather.City
import aero.panasonic.companion.model.weather.Weather
import aero.panasonic.companion.model.weather.WeatherImageProvider
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale

import javax.inject.Inject

import kotlin.math.roundToInt

/**
 * Each access looks the view up again with findViewById and nothing is cached, so these return the
 * views only once the content layout has been inflated.
 */
private val WeatherActivity.forecast_container: LinearLayout get() = findViewById(R.id.forecast_container)
private val WeatherActivity.forecast_length_text: TextView get() = findViewById(R.id.forecast_length_text)
private val WeatherActivity.weather_city: TextView get() = findViewById(R.id.weather_city)
private val WeatherActivity.weather_today_icon: ImageView get() = findViewById(R.id.weather_today_icon)
private val WeatherActivity.weather_today_temperature: TextView get() = findViewById(R.id.weather_today_temperature)
private val WeatherActivity.weather_today_status: TextView get() = findViewById(R.id.weather_today_status)
private val WeatherActivity.weather_today_high: TextView get() = findViewById(R.id.weather_today_high)
private val WeatherActivity.weather_today_low: TextView get() = findViewById(R.id.weather_today_low)
private val WeatherActivity.loading: View get() = findViewById(R.id.loading)
private val WeatherActivity.content_container: LinearLayout get() = findViewById(R.id.content_container)
private val WeatherActivity.error_container: View get() = findViewById(R.id.error_container)
private val WeatherActivity.error_icon: ImageView get() = findViewById(R.id.error_icon)
private val WeatherActivity.errorCopy: TextView get() = findViewById(R.id.errorCopy)
private val WeatherActivity.errorTitle: TextView get() = findViewById(R.id.errorTitle)
private val WeatherActivity.celsius: TextView get() = findViewById(R.id.celsius)
private val WeatherActivity.fahrenheit: TextView get() = findViewById(R.id.fahrenheit)

class WeatherActivity : BaseActivity(), WeatherPresenter.WeatherView {

    // Keyed by text view identity, since TemperatureViewWrapper equality compares only the wrapped
    // view; setTempUnit walks every entry here.
    private val temperatureViewWrappers = HashSet<TemperatureViewWrapper>()

    private val cityItemPresenter = CityItemPresenter()

    // Created together with citySelectorDialog on the first showCitySelector call, then refilled
    // in place on later calls.
    private var cityList: CityListViewGroup? = null

    private var citySelectorDialog: Dialog? = null

    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory

    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory

    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory

    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    @Inject
    lateinit var presenter: WeatherPresenter

    @Inject
    lateinit var weatherImageProvider: WeatherImageProvider

    @Inject
    lateinit var networkDao: NetworkDao

    // Injection must run before the injected factories below are used, and the presenter is
    // attached and asked to present only after the delegates are set.
    override fun onCreateInternal(savedInstanceState: Bundle?) {

        super.onCreateInternal(savedInstanceState)

        ContainerManager.getInstance().component.inject(this)
        // A missing extra counts as not top level, so the back arrow is shown unless the intent
        // says otherwise.
        val isTopLevel = intent.getBooleanExtra(EXTRA_TOP_LEVEL, false)
        val zonePath = intent.getStringExtra(EXTRA_ZONE_PATH)

        val chromeDelegate =
            chromeDelegateFactory.create(this).apply {
                contentLayoutId = R.layout.pacm_activity_weather
                toolbarDelegate = navToolbarDelegateFactory.create(this)
                enableBackNavigationArrow = !isTopLevel
                // The advertising zone name is applied only when the intent carries a zone path.
                zonePath?.let { setAdvertisingZoneName(it) }
            }

        val announcementsDelegate = announcementDelegateFactory.create(this)

        val connectivityDelegate = connectivityDelegateFactory.create(this)

        setDelegates(chromeDelegate, announcementsDelegate, connectivityDelegate)
        presenter.attach(this)
        presenter.present()
    }

    // The title is read again from the intent on every resume; the ping runs each time, and a
    // negative answer leaves the screen through onBackPressed.
    override fun onResumeInternal() {
        super.onResumeInternal()
        // This key must match the literal used in createIntent.
        setTitle(intent.getStringExtra("extra:title"))
        networkDao.ping(object : NetworkDao.PingListener {
            override fun onConnectionReceived(connected: Boolean) {
                if (!connected) onBackPressed()
            }
        })
    }

    // The dialog is dismissed before the presenter is detached, so it does not outlive the
    // activity's window.
    override fun onDestroyInternal() {
        super.onDestroyInternal()
        citySelectorDialog?.dismiss()
        presenter.detach()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.pacm_actionbar_weather, menu)
        // Both the menu and the item may be null, in which case no icon is set.
        menu?.findItem(R.id.locations)?.icon =
            VectorDrawableUtils.createVectorDrawable(
                    this, R.drawable.pacm_ic_menu_world, R.color.pacm_top_bar_icons)
        return super.onCreateOptionsMenu(menu)
    }

    // The locations item only notifies the presenter, which may answer with showCitySelector; the
    // super result is returned for every item.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.locations -> presenter.onLocationsClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    // One sixth of the screen width, clamped between the min and max cell dimensions and
    // recomputed on each read; e.g. a 1080-pixel-wide screen gives 180, which is raised to the
    // minimum whenever the minimum is larger.
    private val cellWidth: Int
        get() {
            val resources = resources
            var parentWidth = resources.displayMetrics.widthPixels / 6
            val minWidth = resources.getDimensionPixelSize(R.dimen.pacm_weather_cell_min_width)
            val maxWidth = resources.getDimensionPixelSize(R.dimen.pacm_weather_cell_max_width)

            if (parentWidth < minWidth) {
                parentWidth = minWidth
            } else if (parentWidth > maxWidth) {
                parentWidth = maxWidth
            }

            return parentWidth
        }

    // Values are stored in Celsius and converted only for display; e.g. 21 becomes 1.8 * 21 + 32 =
    // 69.8, rounded to 70, and -40 stays -40.
    private fun getTempValue(temperature: Int, tempUnit: WeatherPresenter.TempUnit): Int {
        return when (tempUnit) {
            WeatherPresenter.TempUnit.CELSIUS -> temperature
            WeatherPresenter.TempUnit.FAHRENHEIT -> ((1.8f * temperature) + 32).roundToInt()
        }
    }

    private fun getFormattedDay(date: Date?): String {
        // A forecast entry whose timestamp could not be read has no day label.
        if (date == null) return ""
        if (isToday(date)) {
            return getString(R.string.pacm_today)
        } else {
            // Apply format of day when not today
            val dayFormat =
                SimpleDateFormat("EEE", Locale.getDefault()) // Format the day like Mon
            return dayFormat.format(date)
        }
    }

    private fun getFormattedDate(date: Date?): String {
        if (date == null) return ""

        val dateFormat =
            SimpleDateFormat("MMM d", Locale.getDefault()) // Format the date like Jan 5

        val formattedDate = dateFormat.format(date)

        return formattedDate
    }

    // Compares calendar days in the device's default time zone and locale, not a 24-hour window: a
    // forecast stamped 23:59 yesterday is not today.
    private fun isToday(day: Date): Boolean {
        val today = Calendar.getInstance()
        val compareCalendar = Calendar.getInstance()
        compareCalendar.time = day
        return (today[Calendar.ERA] == compareCalendar[Calendar.ERA]
                && today[Calendar.YEAR] == compareCalendar[Calendar.YEAR]
                && today[Calendar.DAY_OF_YEAR] == compareCalendar[Calendar.DAY_OF_YEAR])
    }

    // Rebuilds every forecast cell from scratch. Each cell's high and low views are added to
    // temperatureViewWrappers so a later unit switch rewrites them too.
    override fun showForecast(weathers: List<Weather>, tempUnit: WeatherPresenter.TempUnit) {
        hideError()
        forecast_container.removeAllViews()

        // The format string receives the number of entries, e.g. 5 for a five-day list.
        forecast_length_text.text =
                resources.getString(R.string.pacm_forecast_length, weathers.size)

        weathers.forEachIndexed { _, weather ->
            // Create a new forecast cell and populate its fields with weather data
            val cell = LayoutInflater.from(this)
                .inflate(R.layout.pacm_weather_forecast_cell, forecast_container, false)

            // The cast holds because the cell was inflated against forecast_container, a
            // LinearLayout, which gives it LinearLayout parameters even though it is not attached
            // yet.
            val params = cell.layoutParams as LinearLayout.LayoutParams
            params.width = cellWidth
            cell.layoutParams = params

            val day = cell.findViewById<TextView>(R.id.day)
            val date = cell.findViewById<TextView>(R.id.date)
            val icon = cell.findViewById<ImageView>(R.id.icon)
            val temperatureHigh = cell.findViewById<TextView>(R.id.temperature_high)
            val temperatureLow = cell.findViewById<TextView>(R.id.temperature_low)

            day.text = getFormattedDay(weather.date)
            date.text = getFormattedDate(weather.date)
            // An image id of 0 means the condition code has no mapped icon, so the generic weather
            // icon is used instead.
            if (weatherImageProvider.getImageId(weather.conditionCode) != 0) {
                icon.setImageDrawable(
                        VectorDrawableUtils.createVectorDrawable(
                                this, weatherImageProvider.getImageId(weather.conditionCode)))
            } else {
                icon.setImageDrawable(
                        VectorDrawableUtils.createVectorDrawable(
                                this, R.drawable.pacm_ic_nav_weather_lg))
            }
            // Forecast temperatures carry no unit letter, matching the empty suffix setTempUnit
            // uses for views other than today's.
            temperatureHigh.text =
                    resources.getString(
                            R.string.pacm_degrees, getTempValue(weather.highTemp, tempUnit))
            temperatureLow.text =
                    resources.getString(
                            R.string.pacm_degrees, getTempValue(weather.lowTemp, tempUnit))
            // Wrappers keep the unconverted value so repeated unit switches always convert from
            // the source and never compound.
            val highTemp = TemperatureViewWrapper(temperatureHigh, weather.highTemp)
            val lowTemp = TemperatureViewWrapper(temperatureLow, weather.lowTemp)
            temperatureViewWrappers.add(highTemp)
            temperatureViewWrappers.add(lowTemp)

            // Add the cell to the forecast section
            forecast_container.addView(cell)
        }
    }

    // Fills the today section. Every value shown here gets a unit letter, and each of its views is
    // registered for later unit switches.
    override fun showCurrentWeather(weather: Weather, tempUnit: WeatherPresenter.TempUnit) {
        hideError()
        // Display currently selected city name
        weather_city.text = weather.city

        val imageId = weatherImageProvider.getImageId(weather.conditionCode)
        if (weatherImageProvider.getImageId(weather.conditionCode) != 0) {
            // A content description is set only for a mapped icon; the fallback icon is tinted
            // with the black-12 colour instead.
            weather_today_icon.contentDescription = weather.condition
            weather_today_icon.setImageDrawable(VectorDrawableUtils.createVectorDrawable(this, imageId))
        } else {
            weather_today_icon.setImageDrawable(
                VectorDrawableUtils.createVectorDrawable(
                    this, R.drawable.pacm_ic_nav_weather_lg, R.color.pacm_black_12))
        }
        // The letter is appended after the formatted degrees, e.g. 70 in Fahrenheit becomes the
        // degree string for 70 followed by F.
        val tempUnitString = when (tempUnit) {
            WeatherPresenter.TempUnit.CELSIUS -> "C"
            WeatherPresenter.TempUnit.FAHRENHEIT -> "F"
        }
        weather_today_temperature.text =
                resources.getString(
                    R.string.pacm_degrees,
                    getTempValue(weather.currentTemp, tempUnit)) + tempUnitString
        val currentTemp =
                TemperatureViewWrapper(
                    weather_today_temperature, weather.currentTemp)
        // HashSet.add keeps an equal element that is already present, so the old wrapper for this
        // view is removed first; otherwise setTempUnit would redraw the previous temperature.
        temperatureViewWrappers.remove(currentTemp)
        temperatureViewWrappers.add(currentTemp)
        // An empty condition string shows the "unavailable" text instead of a blank label.
        weather_today_status.text =
            if (weather.condition.isNotEmpty()) weather.condition else getString(R.string.pacm_weather_condition_unavailable)
        val highTempText =
            resources.getString(R.string.pacm_degrees, getTempValue(weather.highTemp, tempUnit)) +
                    tempUnitString
        val lowTempText =
            resources.getString(R.string.pacm_degrees, getTempValue(weather.lowTemp, tempUnit)) +
                    tempUnitString
        weather_today_high.text = highTempText
        weather_today_low.text = lowTempText
        val todayHigh = TemperatureViewWrapper(weather_today_high, weather.highTemp)
        val todayLow = TemperatureViewWrapper(weather_today_low, weather.lowTemp)
        temperatureViewWrappers.remove(todayHigh)
        temperatureViewWrappers.add(todayHigh)
        temperatureViewWrappers.remove(todayLow)
        temperatureViewWrappers.add(todayLow)
    }

    // Loading and content swap visibility; neither call touches the error container.
    override fun showLoading() {
        loading.visibility = View.VISIBLE
        content_container.visibility = View.GONE
    }

    override fun hideLoading() {
        loading.visibility = View.GONE
        content_container.visibility = View.VISIBLE
    }

    // Hides loading and content together so only the error view is visible.
    override fun showError() {
        loading.visibility = View.GONE
        content_container.visibility = View.GONE
        error_container.visibility = View.VISIBLE

        error_icon.setImageDrawable(VectorDrawableUtils.createVectorDrawable(
            this, R.drawable.pacm_ic_nav_weather_lg, R.color.pacm_black_12))
    }

    // Only the error view is hidden; the content becomes visible through hideLoading.
    override fun hideError() {
        error_container.visibility = View.GONE
    }

    // Same layout as showError, but the body copy is hidden and the title names the city whose
    // weather cannot be shown.
    override fun showErrorInFlight(cityName: String) {
        loading.visibility = View.GONE
        content_container.visibility = View.GONE
        errorCopy.visibility = View.GONE
        errorTitle.text = getString(R.string.pacm_weather_unavailable, cityName)
        error_container.visibility = View.VISIBLE

            error_icon.setImageDrawable(VectorDrawableUtils.createVectorDrawable(
                this, R.drawable.pacm_ic_nav_weather_lg, R.color.pacm_black_12))
    }

    // The first call builds the dialog and list; later calls refill the same list with the new
    // data and show the dialog again.
    override fun showCitySelector(
            cities: List<City>,
            currentCity: City?,
            currentFlightCity: City?,
            selectedListener: (City) -> Unit) {

        if (citySelectorDialog == null) {
            citySelectorDialog =
                    Dialog(this).apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                    }

            // Inflating against content_container only supplies layout parameters; the list is
            // attached to the dialog, not to that container.
            cityList = LayoutInflater.from(this)
                .inflate(R.layout.pacm_city_list, content_container, false) as CityListViewGroup
            cityList?.setCities(
                cityItemPresenter, cities, currentCity, currentFlightCity, selectedListener)

            citySelectorDialog?.setContentView(cityList!!)
            citySelectorDialog?.show()

            val display = windowManager
            val outMetrics = DisplayMetrics()
            display.defaultDisplay.getMetrics(outMetrics)

            // The size is applied after show(); the width comes from the dialog max-width
            // dimension and the height wraps the list.
            val params = citySelectorDialog?.window?.attributes
            params?.width = resources.getDimensionPixelSize(R.dimen.pacm_dialog_max_width)
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT
            citySelectorDialog?.window?.attributes = params
        } else {
            cityList?.setCities(
                cityItemPresenter, cities, currentCity, currentFlightCity, selectedListener)
            citySelectorDialog?.show()
        }
    }

    // Does nothing if the selector was never built or is already hidden.
    override fun hideCitySelector() {

        citySelectorDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    // Highlights the chosen unit's toggle and clears the other, then rewrites every registered
    // view from its stored value. Today's views get a C or F suffix, forecast cells none; e.g. a
    // stored 21 on weather_today_high in Fahrenheit shows 70 plus F.
    override fun setTempUnit(unit: WeatherPresenter.TempUnit) {
        if (unit == WeatherPresenter.TempUnit.FAHRENHEIT) {
            fahrenheit.setBackgroundResource(R.drawable.pacm_bg_temp_unit)
            ViewCompat.setBackground(celsius, null)
        } else {
            celsius.setBackgroundResource(R.drawable.pacm_bg_temp_unit)
            ViewCompat.setBackground(fahrenheit, null)
        }

        for (temperatureViewWrapper in temperatureViewWrappers) {
            val tempValue = getTempValue(temperatureViewWrapper.temperature, unit)
            val suffix = when (temperatureViewWrapper.textView.id) {
                R.id.weather_today_temperature, R.id.weather_today_high, R.id.weather_today_low ->
                    if (unit == WeatherPresenter.TempUnit.FAHRENHEIT) "F" else "C"
                else -> ""
            }
            temperatureViewWrapper.textView.text = resources.getString(
                R.string.pacm_degrees, tempValue) + suffix
        }
    }

    // Clicks only report the chosen unit; the view is redrawn when the presenter calls
    // setTempUnit.
    override fun setTempUnitSelectionListener(selectionListener: (WeatherPresenter.TempUnit) -> Unit) {
        celsius.setOnClickListener { selectionListener.invoke(WeatherPresenter.TempUnit.CELSIUS) }
        fahrenheit.setOnClickListener {
            selectionListener.invoke(WeatherPresenter.TempUnit.FAHRENHEIT)
        }
    }

    // Unlike TemperatureViewWrapper, its generated equality compares both the text view and the
    // temperature.
    data class CurrentTempViewWrapper(val textView: TextView, val temperature: Int)

    // Pairs a text view with the unconverted temperature it shows. Only the view counts for
    // equality, so a set holds one wrapper per view.
    class TemperatureViewWrapper(internal val textView: TextView, val temperature: Int) {

        /**
         * Two wrappers are equal when they wrap the same text view. A subclass instance is
         * never equal because the exact class is compared.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || other.javaClass != TemperatureViewWrapper::class.java) {
                return false
            }
            val wrapper = other as TemperatureViewWrapper

            return textView === wrapper.textView
        }

        /**
         * Uses the same text view that equals compares, so equal wrappers always share a hash.
         */
        override fun hashCode(): Int {
            return textView.hashCode()
        }
    }

    // Hands this screen to the analytics visitor through double dispatch.
    override fun accept(visitor: AnalyticsVisitor) = visitor.visit(this)

    companion object {

        // These keys are written by createIntent and read back in onCreateInternal.
        private const val EXTRA_TOP_LEVEL = "extra:top_level"
        private const val EXTRA_ZONE_PATH = "extra:zone_path"

        // Packs the screen definition into extras: top-level flag, zone path, title and analytics
        // name, the title under the same literal key that onResumeInternal reads.
        @JvmStatic
        fun createIntent(context: Context, wsid: WeatherScreenIntentDefinition) =
            Intent(context, WeatherActivity::class.java).apply {
                putExtra(EXTRA_TOP_LEVEL, wsid.isTopLevel)
                putExtra(EXTRA_ZONE_PATH, wsid.zonePath)
                putExtra("extra:title", wsid.title)
                putExtra("extra:analytics_name", wsid.analyticsName)
            }
    }
}
