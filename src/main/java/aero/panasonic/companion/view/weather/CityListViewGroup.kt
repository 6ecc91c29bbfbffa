/*
 * Shows a vertical scrolling list of cities. setCities builds a new Adapter that holds the list
 * and both selection values. The adapter inflates one CityItemView1 per row, and each ViewHolder
 * passes its city to the shared CityItemPresenter to fill that row. The adapter's fields never
 * change, so a new selection appears only after another setCities call.
 */
package aero.panasonic.companion.view.weather

import aero.panasonic.companion.R
import aero.panasonic.companion.model.weather.City

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CityListViewGroup(context: Context, attributeSet: AttributeSet): FrameLayout(context, attributeSet) {
    private lateinit var recyclerView: RecyclerView

    override fun onFinishInflate() {
        super.onFinishInflate()
        recyclerView = findViewById(R.id.recycler)
        // LinearLayoutManager lays rows out vertically by default.
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Call only after inflation finishes, because reading the lateinit recyclerView before then
     * throws.
     */
    fun setCities(presenter: CityItemPresenter, cities: List<City>, currentCity: City?, currentFlightCity: City?, listener: (City) -> Unit) {
        recyclerView.adapter = Adapter(presenter, cities, currentCity, currentFlightCity, listener)
    }

    class Adapter(private val presenter: CityItemPresenter, private val cities: List<City>,
                  private val currentCity: City?, private val currentFlightCity: City?,
                  private val listener: (City) -> Unit)
        : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // The cast throws if the layout's root is not a CityItemView1.
            val item = LayoutInflater.from(parent.context).inflate(R.layout.pacm_city_item_1, parent, false) as CityItemView1
            return ViewHolder(item)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Binding runs again each time a row is reused, so present must reset every part of
            // the row.
            holder.bind(presenter, cities[position], currentCity, currentFlightCity, listener)
        }

        override fun getItemCount(): Int {
            return cities.size
        }
    }

    class ViewHolder(private val item: CityItemView1): RecyclerView.ViewHolder(item) {
        fun bind(presenter: CityItemPresenter, city: City, currentCity: City?, currentFlightCity: City?, listener: (City) -> Unit) {
            presenter.present(item, city, currentCity, currentFlightCity, listener)
        }
    }
}
