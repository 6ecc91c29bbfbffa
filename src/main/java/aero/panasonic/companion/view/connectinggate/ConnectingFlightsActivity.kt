/*
 * Shows the arrival details of the current flight and a scrolling list of connecting flights.
 * onCreateInternal injects dependencies, registers the activity as a ConnectingFlightProvider
 * listener, attaches itself to the presenter as its ConnectingFlightView and asks it to present.
 * Data arrives in loadConnectingFlightData, which fills the arrival header and installs a fresh
 * ConnectingFlightAdapter. Provider updates come through onInfoUpdate, which either presents again
 * or switches to the empty view. The inner view holders reuse the activity's time parser, NA
 * fallback and configuration, and the listener is removed in onDestroyInternal.
 */
package aero.panasonic.companion.view.connectinggate

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.ConnectingFlightScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.widget.DividerDecoration
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import aero.panasonic.inflight.services.connectinggate.ConnectingFlight
import aero.panasonic.inflight.services.connectinggate.CurrentFlight
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.slf4j.LoggerFactory

/**
 * Serves both as the presenter's view and as a provider listener, so screen state can be changed
 * by presenter callbacks and by provider updates.
 */
class ConnectingFlightsActivity : BaseActivity(), ConnectingFlightPresenter.ConnectingFlightView,
    ConnectingFlightProvider.OnConnectingGateInfoUpdate {

    // DI
    lateinit var presenter: ConnectingFlightPresenter
    /**
     * These lateinit fields, like presenter above, are set by containerManager.component.inject in
     * onCreateInternal; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chromeDelegateFactory: ChromeDelegateFactory
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    lateinit var connectingFlightProvider: ConnectingFlightProvider
    lateinit var appConfiguration: AppConfiguration


    companion object {

        /**
         * Intent extra keys; createIntent writes the title, top-level flag and analytics name
         * under them.
         */
        private val LOG = LoggerFactory.getLogger(ConnectingFlightsActivity::class.java)
        private val EXTRA_TITLE = "extra:title"
        private val EXTRA_TOP_LEVEL = "extra:top_level"
        private val EXTRA_ANALYTICS_NAME = "extra:analytics_name"

        /**
         * Builds an explicit intent for this activity, copying three values from the intent
         * definition into extras.
         */
        fun createIntent(context: Context, intentDefinition: ConnectingFlightScreenIntentDefinition): Intent {
            val intent = Intent(context, ConnectingFlightsActivity::class.java)

            intent.putExtra(EXTRA_TITLE, intentDefinition.title)
            intent.putExtra(EXTRA_TOP_LEVEL, intentDefinition.isTopLevel)
            intent.putExtra(EXTRA_ANALYTICS_NAME, intentDefinition.analyticsName)

            return intent
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection has to come first, because the next lines read connectingFlightProvider and
        // the factories, which are lateinit.
        val containerManager = ContainerManager.getInstance()
        containerManager.component.inject(this)
        // Paired with removeListener in onDestroyInternal, so provider updates reach this instance
        // only while it is alive.
        connectingFlightProvider.addListener(this)

        // The content layout id is set on the chrome delegate, and the toolbar delegate is built
        // from it and then attached back to it.
        val delegate = chromeDelegateFactory.create(this)
        delegate.contentLayoutId = R.layout.pacm_ativity_connecting_flights
        val navToolbarDelegate = navToolbarDelegateFactory.create(delegate)
        delegate.toolbarDelegate = navToolbarDelegate

        // The RecyclerView lookups come after this call, which receives the delegate carrying the
        // content layout id.
        setDelegates(delegate, connectivityDelegateFactory.create(this))
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerDecoration(this))
        // attach comes before present so the presenter has a view to report to.
        presenter.attach(this)
        presenter.present()
        // Set after the first present; onInfoUpdate sets it again when it re-presents.
        ConnectingFlightProvider.isWatched = true
    }

    override fun showLoading() {
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    @Suppress("NAME_SHADOWING")
    override fun loadConnectingFlightData(
        currentFlight: CurrentFlight,
        connectingFlights: List<ConnectingFlight>
    ) {
        // Shows the flight panel and hides the empty message, reversing what onInfoUpdate(false)
        // sets.
        findViewById<ConstraintLayout>(R.id.connectingGateView).visibility = View.VISIBLE
        findViewById<TextView>(R.id.connectingGateEmpty).visibility = View.GONE
        val arrivalInfo = findViewById<TextView>(R.id.arrivalInfoTerminalGate)

        // Missing terminal or gate values become NA through getDefaultLabel.
        arrivalInfo.text = resources.getString(
            R.string.pacm_arrival_terminal_gate,
            getDefaultLabel(currentFlight.arrivalTerminal),
            getDefaultLabel(currentFlight.arrivalGate)
        )


        // Only null or empty values fall back to NA here; a blank string is shown as it is, unlike
        // getDefaultLabel.
        val baggageClaim = if (currentFlight.baggageClaim?.isNotEmpty() == true) {
            currentFlight.baggageClaim
        } else "NA"

        findViewById<TextView>(R.id.baggageClaim).text =
            getString(R.string.pacm_baggage_claim, baggageClaim)
        val estimatedArrivalTimeDTO = currentFlight.estimatedArrivalTime
        val estArrivalTime = estimatedArrivalTimeDTO.text
        // With no estimated text both arrival views are hidden; otherwise both are shown and
        // filled from the same parsed time.
        estArrivalTime?.let {
            findViewById<TextView>(R.id.expectedArrivalTime).visibility = View.VISIBLE
            findViewById<TextView>(R.id.arrivalTime).visibility = View.VISIBLE
            // May be null when parsing fails; arrivalTime then gets null text while the expected
            // label shows NA through getDefaultLabel.
            val estimatedArrivalTime = getArrivalTime(it)
            findViewById<TextView>(R.id.arrivalTime).text = estimatedArrivalTime
            findViewById<TextView>(R.id.expectedArrivalTime).text =
                resources.getString(
                    R.string.pacm_cg_expected_arrival_time,
                    getDefaultLabel(estimatedArrivalTime)
                )
        } ?: kotlin.run {
            findViewById<TextView>(R.id.expectedArrivalTime).visibility = View.GONE
            findViewById<TextView>(R.id.arrivalTime).visibility = View.GONE
        }

        // Only ever sets the times layout visible; with the flag off it keeps the visibility it
        // already had.
        if (appConfiguration.enableConnectingGateTime()) {
            findViewById<LinearLayout>(R.id.layoutArrivalTimes).visibility = View.VISIBLE
        }

        val scheduledArrivalTimeDTO = currentFlight.scheduledArrivalTime
        val schArrivalTime = scheduledArrivalTimeDTO.text
        // Same pattern as the estimated time, but a single view; for example "T14:05:00" is shown
        // as "02:05 PM" inside the scheduled string.
        schArrivalTime?.let {
            findViewById<TextView>(R.id.scheduledArrivalTime).visibility = View.VISIBLE
            findViewById<TextView>(R.id.scheduledArrivalTime).text =
                resources.getString(
                    R.string.pacm_cg_scheduled_arrival_time,
                    getDefaultLabel(getArrivalTime(it))
                )
        } ?: kotlin.run {
            findViewById<TextView>(R.id.scheduledArrivalTime).visibility = View.GONE
        }

        // A new adapter is built for each data load and replaces the previous one on the list.
        val adapter = ConnectingFlightAdapter(this, connectingFlights)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    /**
     * Returns NA for null, empty, whitespace-only or the literal text "null"; isNullOrEmpty
     * smart-casts the value to non-null for the later checks.
     */
    private fun getDefaultLabel(receivedLabel: String?): String {
        return if (receivedLabel.isNullOrEmpty() || receivedLabel.isBlank() || receivedLabel == "null") "NA"
        else receivedLabel
    }

    /**
     * Errors reuse the provider-update path with false, which shows only the empty message.
     */
    override fun showError() {
        onInfoUpdate(false)
    }

    /**
     * Parses a full "yyyy-MM-dd'T'HH:mm:ss" stamp, or a time-only value when it starts with T or
     * t, and formats it as "hh:mm aa" in the default time zone, e.g. "T09:30:00" gives "09:30 AM".
     * Returns null when parsing fails, so callers must handle null. New formatter instances are
     * made per call because SimpleDateFormat keeps mutable state.
     */
    private fun getArrivalTime(estArrivalTime: String): String? {
        var formattedArrivalTime: String? = null
        try {
            var inputFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            // The ignoreCase check sends both "T..." and "t..." to the time-only pattern.
            if (estArrivalTime.startsWith("T", true)) {
                inputFormat =
                    SimpleDateFormat("'T'HH:mm:ss", Locale.ENGLISH)
            }
            // The pattern's quoted 'T' is case-sensitive, so a leading lowercase t is swapped for
            // T; "t09:30:00" becomes "T09:30:00" before parsing.
            val inputDateStr =
                if (estArrivalTime.startsWith("t")) "T" + estArrivalTime.substring(1) else estArrivalTime
            val date = inputFormat.parse(inputDateStr)
            val outputFormat =
                SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
            formattedArrivalTime = outputFormat.format(date!!)
        } catch (e: ParseException) {
            LOG.error(e.message, e)
        }

        return formattedArrivalTime
    }

    /**
     * True re-runs present and hides both the panel and the empty message until new data arrives;
     * false shows only the empty message.
     */
    override fun onInfoUpdate(badgeVisibility: Boolean) {
        if (badgeVisibility) {
            presenter.present()
            ConnectingFlightProvider.isWatched = true
            findViewById<ConstraintLayout>(R.id.connectingGateView).visibility = View.GONE
            findViewById<TextView>(R.id.connectingGateEmpty).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.connectingGateView).visibility = View.GONE
            findViewById<TextView>(R.id.connectingGateEmpty).visibility = View.VISIBLE
        }
    }

    // Runs the arrival-time parser on an empty input; the argument is not used.
    fun getArrivalTimeReplica(arrivalTime: String) {
        getArrivalTime("")
    }


    /**
     * Declared inner so view holders can use the activity's appConfiguration, resources,
     * getArrivalTime and getDefaultLabel; one row per list entry.
     */
    inner class ConnectingFlightAdapter(context: Context, private val connectingFlights: List<ConnectingFlight>) :
        RecyclerView.Adapter<ConnectingFlightAdapter.ConnectingFlightViewHolder>() {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ConnectingFlightViewHolder {
            return ConnectingFlightViewHolder(inflater.inflate(R.layout.pacm_connecting_flight_list_item, viewGroup, false))
        }

        override fun onBindViewHolder(connectingFlightViewHolder: ConnectingFlightViewHolder, position: Int) {
            connectingFlightViewHolder.bind(connectingFlights[position])

        }

        override fun getItemCount(): Int {
            return connectingFlights.size
        }

        inner class ConnectingFlightViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            private val arrivalCity: TextView = itemView.findViewById(R.id.arrivalCity)
            private val departureGate: TextView = itemView.findViewById(R.id.departureGate)
            private val status: TextView = itemView.findViewById(R.id.status)
            private val scheduledDepartureTime: TextView = itemView.findViewById(R.id.scheduledDepartureTime)
            private val expectedDepartureTime: TextView = itemView.findViewById(R.id.expectedDepartureTime)
            private val layoutDepartureTimes: LinearLayout = itemView.findViewById(R.id.layoutDepartureTimes)

            @SuppressLint("SetTextI18n")
            fun bind(connectingFlight: ConnectingFlight) {
                // As for arrival times, the departure times layout is only made visible, never
                // hidden, by this flag.
                if (appConfiguration.enableConnectingGateTime()) {
                    layoutDepartureTimes.visibility = View.VISIBLE
                }
                // Any IATA code or city equal to NA is treated as missing. Example: "JFK" with
                // "New York" gives "JFK (New York)", a null code with "Paris" gives " (Paris)"
                // with a leading space, and both missing give empty text.
                val iataCode = connectingFlight.arrivalAirport.iataCode
                    ?: "NA"
                val city = if (connectingFlight.arrivalAirport.city != null) {
                    if (connectingFlight.arrivalAirport.city.isNotEmpty()) connectingFlight.arrivalAirport.city
                    else "NA"
                } else "NA"
                val connectingAirport = StringBuilder()
                if (iataCode != "NA") connectingAirport.append(iataCode)
                if (city != "NA") connectingAirport.append(" ($city)")

                arrivalCity.text = connectingAirport.toString()


                // Same rule as getDefaultLabel: null, blank, empty or "null" becomes NA.
                val gate = if (connectingFlight.departureGate != null && connectingFlight.departureGate.isNotBlank() &&
                    connectingFlight.departureGate.isNotEmpty() && connectingFlight.departureGate != "null") connectingFlight.departureGate
                else "NA"
                departureGate.text = this.itemView.context.getString(
                    R.string.pacm_connecting_flight_gate, gate)

                // A missing status leaves the row's status empty; the view holder is recycled, so
                // without this the previous row's text would remain.
                connectingFlight.departureStatus?.let {
                    val statusChip = formatDepartureStatus(connectingFlight.departureStatus)
                    status.text = statusChip.first
                    status.setTextColor(statusChip.second)
                } ?: kotlin.run {
                    status.text = ""
                }

                val scheduledDeparture = connectingFlight.scheduledDepartureTime
                // Both a missing time and an unparseable one end in NA, so the label is always set
                // on every bind.
                scheduledDeparture?.text?.let { scheduledDepartureText ->
                    getArrivalTime(scheduledDepartureText)?.let {
                        scheduledDepartureTime.text = resources.getString(R.string.pacm_cg_scheduled_departure, getDefaultLabel(it))
                    } ?: kotlin.run {
                        scheduledDepartureTime.text = resources.getString(R.string.pacm_cg_scheduled_departure, "NA")
                    }
                } ?: kotlin.run {
                    scheduledDepartureTime.text = resources.getString(R.string.pacm_cg_scheduled_departure, "NA")
                }

                val estimatedDepartureTimeDTO = connectingFlight.estimatedDepartureTime
                // Same handling as the scheduled departure: missing text or a parse failure shows
                // NA.
                estimatedDepartureTimeDTO?.text?.let { estDepartureTime ->
                    getArrivalTime(estDepartureTime)?.let {
                        expectedDepartureTime.text = resources.getString(R.string.pacm_cg_expected_departure, getDefaultLabel(it))
                    } ?: kotlin.run {
                        expectedDepartureTime.text = resources.getString(R.string.pacm_cg_expected_departure, "NA")
                    }
                } ?: kotlin.run {
                    expectedDepartureTime.text = resources.getString(R.string.pacm_cg_expected_departure, "NA")
                }

            }

            /**
             * Returns the display text and its colour; only the listed spellings get a specific
             * colour, everything else is black.
             */
            private fun formatDepartureStatus(departureStatus: String):Pair<String, Int>{
                // Uppercases, then turns each non-alphanumeric character into a space: "on-time"
                // becomes "ON TIME" and matches, while "Delayed!" becomes "DELAYED " with a
                // trailing space and falls to black.
                val formattedStatus = departureStatus.uppercase(Locale.ENGLISH).replace(Regex("[^A-Za-z0-9]"), " ")
                val statusColor = when(formattedStatus){
                    "ON TIME" -> Color.parseColor("#72b3e9")
                    "ONTIME" -> Color.parseColor("#72b3e9")
                    "DELAYED" -> Color.parseColor("#e8b9a2")
                    "CANCELED" -> Color.parseColor("#f25c51")
                    "CANCELLED" -> Color.parseColor("#f25c51")
                    else -> Color.BLACK
                }
                return Pair(formattedStatus, statusColor)
            }
        }
    }

    /**
     * Removes the listener added in onCreateInternal so the provider stops calling into a
     * destroyed activity.
     */
    override fun onDestroyInternal() {
        super.onDestroyInternal()
        connectingFlightProvider.removeListener(this)
    }

}
