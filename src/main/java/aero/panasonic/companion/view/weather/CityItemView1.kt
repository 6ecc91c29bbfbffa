/*
 * Android row view behind CityItemView: it looks up its child views once after inflation, then the
 * presenter's calls show or hide the destination label and check mark and swap text styles for the
 * selected row.
 */
package aero.panasonic.companion.view.weather

import aero.panasonic.companion.R

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.TextViewCompat

class CityItemView1(context: Context, attributeSet: AttributeSet): FrameLayout(context, attributeSet), CityItemPresenter.CityItemView {
    private var currentDestination: TextView? = null
    private var cityName: TextView? = null
    private var check: ImageView? = null

    /**
     * The children stay null until this runs, so earlier setters do nothing, except
     * setCurrentSelection, whose !! would throw.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        currentDestination = findViewById(R.id.currentDestination)
        cityName = findViewById(R.id.cityName)
        check = findViewById(R.id.check)
    }

    override fun setName(name: String) {
        this.cityName?.text = name
    }

    override fun setCurrentSelection(currentDestination: Boolean, currentSelection: Boolean) {
        this.currentDestination?.visibility = if(currentDestination) View.VISIBLE else View.GONE
        // Both branches set a style on every call, so a recycled row loses the previous city's
        // selected look.
        TextViewCompat.setTextAppearance(this.currentDestination!!, if(currentSelection) R.style.pacm_ALERT_SUBHEAD_SECONDARY else R.style.pacm_ALERT_SUBHEAD)
        TextViewCompat.setTextAppearance(cityName!!, if(currentSelection) R.style.pacm_alert_copy_secondary else R.style.pacm_alert_copy)
        check?.visibility = if(currentSelection) View.VISIBLE else View.GONE
    }

    override fun setClickListener(clickListener: () -> Unit) {
        // Each call replaces the previous click listener, so a reused row reports only its latest
        // city.
        setOnClickListener { clickListener() }
    }
}
