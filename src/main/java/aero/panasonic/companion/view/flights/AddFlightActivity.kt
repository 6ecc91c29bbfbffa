/*
 * Acts as a passive view for adding or changing a flight. It sets up chrome, announcement and
 * connectivity delegates, then hands control to an injected AddFlightPresenter, which calls back
 * to install field listeners, fill dropdowns, write chosen values and report validity. The
 * validFlight flag is the state shared by setValidFlight, the done icon and onOptionsItemSelected,
 * and invalidateOptionsMenu makes the menu redraw whenever that flag changes. Two nested
 * ArrayAdapters supply airport and flight-number suggestions and filter them by case-insensitive
 * substring as the user types. Injection must come first in onCreateInternal, before any factory
 * or the presenter is used.
 */
package aero.panasonic.companion.view.flights

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.flight.Airport
import aero.panasonic.companion.util.RTLUtils
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.FeaturedActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.appinfo.LanguageControlManager
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.toast
import aero.panasonic.companion.view.widget.ClearableAutoCompleteEditText
import aero.panasonic.companion.view.widget.CustomEditText
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegate

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout

import java.util.Locale

import javax.inject.Inject

import org.joda.time.DateTime

class AddFlightActivity : BaseActivity(), AddFlightView {

    companion object {
        /**
         * Joda pattern used by setDate: full weekday name, day without zero padding, full month
         * name and four-digit year, formatted in the default locale.
         */
        private var DATE_FORMAT = "EEEE, d MMMM yyyy"
    }

    @Inject lateinit var announementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var appConfiguration: AppConfiguration
    @Inject lateinit var presenter: AddFlightPresenter
    @Inject lateinit var languageControlManager: LanguageControlManager

    /**
     * Starts false, so the done icon is drawn disabled and tapping it submits nothing until the
     * presenter calls setValidFlight(true).
     */
    private var validFlight: Boolean = false

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)

        // All @Inject fields are lateinit, so reading any of them before this line throws
        // UninitializedPropertyAccessException.
        ContainerManager.getInstance().component.inject(this)

        val announcementDelegate = announementDelegateFactory.create(this)
        val chromeDelegate = chromeDelegateFactory.create(this)
        chromeDelegate.setContentLayoutId(R.layout.pacm_activity_add_flight)
        chromeDelegate.setEnableBackNavigationArrow(true)
        chromeDelegate.setToolbarDelegate(NavToolbarDelegate(chromeDelegate, appConfiguration))

        setDelegates(chromeDelegate, announcementDelegate, connectivityDelegateFactory.create(this))

        // Module builds take the language from FeaturedActivity.intentLang, other builds from the
        // language manager; the result only decides the right-to-left hint layout below.
        val laungaugeCode = if (appConfiguration.isConfiguredAsModules) {
            FeaturedActivity.intentLang
        } else {
            languageControlManager.languageCode
        }
        // For right-to-left languages the hint moves from each field to its holder
        if (RTLUtils.isRTL(laungaugeCode, appConfiguration)) {
            (findViewById<View>(R.id.departureDateHolder) as TextInputLayout).hint = this.resources.getString(R.string.pacm_right_to_left) + this.resources.getString(R.string.pacm_departure_date)
            (findViewById<View>(R.id.departureDate) as CustomEditText).hint = ""

            (findViewById<View>(R.id.fromCityHolder) as TextInputLayout).hint = this.resources.getString(R.string.pacm_right_to_left) + this.resources.getString(R.string.pacm_from_city)
            (findViewById<View>(R.id.fromCity) as ClearableAutoCompleteEditText).hint = ""

            (findViewById<View>(R.id.toCityHolder) as TextInputLayout).hint = this.resources.getString(R.string.pacm_right_to_left) + this.resources.getString(R.string.pacm_to_city)
            (findViewById<View>(R.id.toCity) as ClearableAutoCompleteEditText).hint = ""

            (findViewById<View>(R.id.flightNumberHolder) as TextInputLayout).hint = this.resources.getString(R.string.pacm_right_to_left) + this.resources.getString(R.string.pacm_flight_number)
            (findViewById<View>(R.id.flightNumber) as ClearableAutoCompleteEditText).hint = ""
        }

        // The presenter is attached only after delegates and hints are set up, so present() can
        // call straight back into this view.
        presenter.attach(this)
        presenter.present()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        // Detaching here keeps later presenter callbacks from reaching the finished activity.
        presenter.detach()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.pacm_actionbar_add_flight, menu)
        // findItem can return null (for example with a null menu), and updateDoneIcon ignores a
        // null item.
        updateDoneIcon(menu?.findItem(R.id.done_icon))
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Done submits only when the flight is valid; in every other case the default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.done_icon -> {
            if (validFlight) {
                presenter.submitFlight()
                true
            } else {
                super.onOptionsItemSelected(item)
            }
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Rebuilds the check icon in the enabled or disabled colour from validFlight; it runs from
     * onCreateOptionsMenu, which is called again after each invalidateOptionsMenu.
     */
    private fun updateDoneIcon(item: MenuItem?) {
        item?.apply {
            icon = VectorDrawableUtils.createVectorDrawable(this@AddFlightActivity, R.drawable.pacm_ic_check, if (validFlight) R.color.pacm_check_icon_enabled else R.color.pacm_check_icon_disabled)
        }
    }

    /**
     * Loading and content are mutually exclusive: each of these two methods shows one and removes
     * the other from layout.
     */
    override fun showLoading() {
        findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.content).visibility = View.GONE
    }

    override fun showContent() {
        findViewById<LinearLayout>(R.id.content).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
    }

    /**
     * Errors are only toasted, and the current loading or content state is left as it is.
     */
    override fun showError() {
        toast(R.string.pacm_add_flight_error)
    }

    /**
     * Fires only when focus is gained, not when it is lost, and replaces any focus listener set
     * earlier on the field.
     */
    override fun setArrivalFocusListener(listener: () -> Unit) {
        findViewById<ClearableAutoCompleteEditText>(R.id.toCity).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                listener()
            }
        }
    }

    override fun setDepartureFocusListener(listener: () -> Unit) {
        findViewById<ClearableAutoCompleteEditText>(R.id.fromCity).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                listener()
            }
        }
    }

    override fun setFlightNumberFocusListener(listener: () -> Unit) {
        findViewById<ClearableAutoCompleteEditText>(R.id.flightNumber).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                listener()
            }
        }
    }

    /**
     * Each call builds a fresh adapter that replaces the previous one and its filter state, then
     * opens the list at once.
     */
    override fun showArrivalDropdown(airports: List<Airport>, listener: (Airport) -> Unit) {
        findViewById<ClearableAutoCompleteEditText>(R.id.toCity).setAdapter(AirportArrayAdapter(this, airports, listener))
        findViewById<ClearableAutoCompleteEditText>(R.id.toCity).showDropDown()
    }

    override fun showDepartureDropdown(airports: List<Airport>, listener: (Airport) -> Unit) {
        findViewById<ClearableAutoCompleteEditText>(R.id.fromCity).setAdapter(AirportArrayAdapter(this, airports, listener))
        findViewById<ClearableAutoCompleteEditText>(R.id.fromCity).showDropDown()
    }

    override fun showFlightNumberDropdown(flightNumbers: List<String>, listener: (String) -> Unit) {
        findViewById<ClearableAutoCompleteEditText>(R.id.flightNumber).setAdapter(FlightNumberArrayAdapter(this, flightNumbers, listener))
        findViewById<ClearableAutoCompleteEditText>(R.id.flightNumber).showDropDown()
    }

    /**
     * The dropdown is closed after the text is set so the list does not stay open over the chosen
     * value; the field's clear action is then routed to the presenter.
     */
    override fun setArrivalAirport(airport: Airport, clearListener: () -> Unit) {
        findViewById<ClearableAutoCompleteEditText>(R.id.toCity).setText(airport.toString())
        findViewById<ClearableAutoCompleteEditText>(R.id.toCity).dismissDropDown()
        findViewById<ClearableAutoCompleteEditText>(R.id.toCity).setOnClearListener { clearListener() }
    }

    override fun setDepartureAirport(airport: Airport, clearListener: () -> Unit) {
        findViewById<ClearableAutoCompleteEditText>(R.id.fromCity).setText(airport.toString())
        findViewById<ClearableAutoCompleteEditText>(R.id.fromCity).dismissDropDown()
        findViewById<ClearableAutoCompleteEditText>(R.id.fromCity).setOnClearListener { clearListener() }
    }

    override fun setFlightNumber(flightNumber: String, clearListener: () -> Unit) {
        // Only the displayed text is uppercased; the clear listener and the presenter keep the
        // string as given.
        findViewById<ClearableAutoCompleteEditText>(R.id.flightNumber).setText(flightNumber.uppercase())
        findViewById<ClearableAutoCompleteEditText>(R.id.flightNumber).dismissDropDown()
        findViewById<ClearableAutoCompleteEditText>(R.id.flightNumber).setOnClearListener { clearListener() }
    }

    /**
     * Focus is cleared from the three text fields after the presenter runs, and the focus
     * listeners fire only on gaining focus. Tapping a field again therefore notifies the presenter
     * again.
     */
    override fun setDateClickListener(listener: () -> Unit) {
        findViewById<CustomEditText>(R.id.departureDate).setOnClickListener {
            listener()
            findViewById<ClearableAutoCompleteEditText>(R.id.fromCity).clearFocus()
            findViewById<ClearableAutoCompleteEditText>(R.id.toCity).clearFocus()
            findViewById<ClearableAutoCompleteEditText>(R.id.flightNumber).clearFocus()
        }
    }

    /**
     * DatePickerDialog months are zero-based while Joda months start at 1, so a picked month of 0
     * becomes January; the time is set to midnight in the default zone.
     */
    override fun showDateSelectionDialog(listener: (DateTime) -> Unit) {
            DatePickerDialogFragment.newInstance(DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val dateTime = DateTime(year, month + 1, dayOfMonth, 0, 0)
                listener(dateTime)
            }).show(supportFragmentManager, "DatePicker")
    }

    override fun setDate(date: DateTime) {
        findViewById<CustomEditText>(R.id.departureDate).setText(date.toString(DATE_FORMAT))
    }

    /**
     * Storing the flag and then invalidating the menu makes onCreateOptionsMenu run again, which
     * recolours the done icon to match.
     */
    override fun setValidFlight(valid: Boolean) {
        validFlight = valid
        invalidateOptionsMenu()
    }

    /**
     * A successful lookup simply closes the screen.
     */
    override fun showSuccessFlightLookup() {
        finish()
    }

    /**
     * CHANGE_FLIGHT gets the change title; any other mode gets the add title.
     */
    override fun setTitle(mode: FlightSelectionMode) {
        setTitle(if (mode == FlightSelectionMode.CHANGE_FLIGHT) {
            R.string.pacm_change_flight
        } else {
            R.string.pacm_add_flight
        })
    }

    /**
     * Only the text is cleared; adapters, focus listeners and clear listeners stay installed.
     */
    override fun clearAllFields() {
        findViewById<CustomEditText>(R.id.departureDate).setText("")
        findViewById<ClearableAutoCompleteEditText>(R.id.fromCity).setText("")
        findViewById<ClearableAutoCompleteEditText>(R.id.toCity).setText("")
        findViewById<ClearableAutoCompleteEditText>(R.id.flightNumber).setText("")
    }

    /**
     * Row clicks go straight to clickListener through each row's own click handler rather than
     * through the text field's item-click handling.
     */
    class AirportArrayAdapter(context: Context, val airports: List<Airport>, val clickListener: (Airport) -> Unit) : ArrayAdapter<Airport>(context, R.layout.pacm_add_flight_dropdown_entry, airports) {

        private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

        /**
         * Private copy of the full list, so filtering can start from every airport again after
         * publishResults has replaced the adapter's contents.
         */
        private var originalAirortList: List<Airport> = airports.toList()
        private var filteredAirportList: List<Airport> = airports.toList()

        /**
         * Rows are recycled: a new row is inflated and tagged with a ViewHolder only when
         * convertView is null, and otherwise the stored holder is reused.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val airport = getItem(position)!!
            val holder: ViewHolder
            var view = convertView
            if (view == null) {
                holder = ViewHolder()
                view = inflater.inflate(R.layout.pacm_add_flight_dropdown_entry, parent, false)
                holder.airport = view.findViewById(R.id.text)
                view.tag = holder
            } else {
                holder = view.tag as ViewHolder
            }

            holder.airport.text = airport.toString()

            // Set on every bind so that a recycled row reports its current airport, not the one it
            // showed before.
            view.setOnClickListener { clickListener(airport) }
            return view
        }

        class ViewHolder {
            lateinit var airport: TextView
        }

        override fun getFilter(): Filter = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results: FilterResults

                // Every filtering pass starts again from the full original list, so a shorter
                // query can match more airports than the previous one.
                filteredAirportList = originalAirortList.toList()

                results = FilterResults()

                // A null or empty constraint returns results with count 0, which publishResults
                // ignores.
                if (!TextUtils.isEmpty(constraint)) {
                    val filteredList = ArrayList<Airport>()

                    for (airport in filteredAirportList) {
                        // Matches a case-insensitive substring of either the name or the IATA
                        // code, e.g. "lh" matches an airport whose code is "LHR"; both fields must
                        // be non-null or the !! throws.
                        if (airport.airportName!!.lowercase(Locale.ROOT).contains(constraint.toString().lowercase(Locale.ROOT)) ||
                                airport.iata!!.lowercase().contains(constraint.toString().lowercase(Locale.ROOT))) {
                            filteredList.add(airport)
                        }
                    }

                    results.values = filteredList
                    results.count = filteredList.size
                }
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The adapter's contents are replaced only when at least one item matched; with no
                // match the previous list stays shown.
                if (results != null && results.count > 0) {
                    clear()
                    // If values is not a List, the adapter is filled with an empty list.
                    addAll(results.values as? List<Airport> ?: emptyList())
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Same design as AirportArrayAdapter, but for plain flight-number strings.
     */
    class FlightNumberArrayAdapter(context: Context, val flightNumbers: List<String>, val clickListener: (String) -> Unit) : ArrayAdapter<String>(context, R.layout.pacm_add_flight_dropdown_entry, flightNumbers) {

        private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

        /**
         * Full copy kept apart from the adapter's contents, which clear() and addAll() replace on
         * each published filter.
         */
        private var originalFlightNumbers: List<String> = flightNumbers.toList()
        private var filteredFlightNumbers: List<String> = flightNumbers.toList()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val flightNumber = getItem(position)!!
            val holder: ViewHolder
            var view = convertView
            if (view == null) {
                holder = ViewHolder()
                view = inflater.inflate(R.layout.pacm_add_flight_dropdown_entry, parent, false)
                holder.flightNumber = view.findViewById(R.id.text)
                view.tag = holder
            } else {
                holder = view.tag as ViewHolder
            }

            // Shown uppercased with Locale.ROOT, while the click passes the original string to the
            // listener.
            holder.flightNumber.text = flightNumber.uppercase(Locale.ROOT)
            view.setOnClickListener { clickListener(flightNumber) }
            return view
        }

        class ViewHolder {
            lateinit var flightNumber: TextView
        }

        override fun getFilter(): Filter = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results: FilterResults

                // Resets to the full list before each pass, just as the airport filter does.
                filteredFlightNumbers = originalFlightNumbers.toList()

                results = FilterResults()

                if (!TextUtils.isEmpty(constraint)) {
                    val filteredList = ArrayList<String>()

                    for (flightNumber in filteredFlightNumbers) {
                        // Case-insensitive substring match, e.g. a query of "ab1" matches "AB123".
                        if (flightNumber.lowercase().contains(constraint.toString().lowercase(Locale.ROOT))) {
                            filteredList.add(flightNumber)
                        }
                    }

                    results.values = filteredList
                    results.count = filteredList.size
                }

                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Zero matches or an empty query leaves the adapter unchanged, so the last
                // non-empty result stays in the dropdown.
                if (results != null && results.count > 0) {
                    clear()
                    addAll(results.values as? List<String> ?: emptyList())
                    notifyDataSetChanged()
                }
            }
        }
    }
}
