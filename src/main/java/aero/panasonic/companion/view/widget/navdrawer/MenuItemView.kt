/*
 * Renders one navigation-drawer row. bind resolves the label, picks selected or normal text style,
 * icon tint and background, and loads the icon by visiting the item's icon source. Rows that open
 * the connecting-flights screen also get a subtitle. Depending on ConnectingFlightProvider's
 * shared showBadge and isWatched flags, they get an info badge or a dimmed, disabled state.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.util.StyleUtils
import aero.panasonic.companion.view.connectinggate.ConnectingFlightProvider
import aero.panasonic.companion.view.imageresolver.IconSourceVisitor
import aero.panasonic.companion.view.imageresolver.MetadataIconSource
import aero.panasonic.companion.view.imageresolver.ResourceIconSource
import aero.panasonic.companion.view.stringresolver.StringResolver
import aero.panasonic.companion.view.widget.home.BadgeView
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import java.util.Locale
private val View.icon: aero.panasonic.companion.view.widget.RemoteImageView get() = findViewById(R.id.icon)
private val View.label: android.widget.TextView get() = findViewById(R.id.label)
private val View.labelSubtitle: android.widget.TextView get() = findViewById(R.id.labelSubtitle)

/**
 * This view takes two extra dependencies, so only code that supplies them can create it.
 */
@SuppressLint("ViewConstructor")
class MenuItemView(
    context: Context,
    attrs: AttributeSet,
    private val stringResolver: StringResolver,
    private val appConfiguration: AppConfiguration
) : LinearLayout(context, attrs) {

    // MenuItemAdapter calls this with item.isCurrentActivity, and isSelected drives the text
    // style, icon tint and background together.
    fun bind(item: MenuItem, isSelected: Boolean) {
        val textTheme = if (isSelected) R.style.pacm_nav_text_selected else R.style.pacm_nav_text_normal
        val iconTint = ContextCompat.getColor(
            context,
            if (isSelected) R.color.pacm_nav_selected_icon else R.color.pacm_nav_icons
        )

        label.text = stringResolver.resolve(item.label)

        item.iconSource.accept(object : IconSourceVisitor {
            override fun visit(resourceImageSource: ResourceIconSource) {
                // When the filter is disabled, the resource drawable is shown as is, even if null.
                val d = ContextCompat.getDrawable(context, resourceImageSource.imageRes)
                if (appConfiguration.disableDynamicMenuColorFilter()) {
                    icon.setImageDrawable(d)
                } else {
                    // In the tinted branch, a null drawable leaves the icon unchanged. mutate
                    // keeps the tint from reaching other users of the same drawable.
                    d?.let {
                        val tint = DrawableCompat.wrap(it)
                        DrawableCompat.setTint(tint.mutate(), iconTint)
                        icon.setImageDrawable(tint)
                    }

                }
            }

            override fun visit(metadataImageSource: MetadataIconSource) {
                // An empty image list hides the icon. Otherwise the request loads and, unless the
                // filter is disabled, a color filter tints it.
                if (metadataImageSource.images.isEmpty()) {
                    icon.visibility = View.GONE
                } else {
                    if (metadataImageSource.images.isNotEmpty() && appConfiguration.disableDynamicMenuColorFilter()) {
                        icon.setImageRequest(metadataImageSource.images)
                    } else {
                        icon.setColorFilter(iconTint)
                        icon.setImageRequest(metadataImageSource.images)
                    }
                }
            }
        })


        label.setTextColor(StyleUtils.getColor(context, textTheme, android.R.attr.textColor))

        // If the badge is shown and not yet watched, an i badge goes on the icon. If shown and
        // watched, the subtitle has the same text without the badge. If there is no badge, the row
        // is marked not available.
        if (subTitleTextForConnectingGate(item)) {
            val newTitle: String =
            if (ConnectingFlightProvider.showBadge && !ConnectingFlightProvider.isWatched) {
                BadgeView(context, icon).apply {
                    text = "i"
                    show()
                }
                context.getString(R.string.pacm_connecting_gate_info_available).uppercase(Locale.ENGLISH)
            } else if (ConnectingFlightProvider.showBadge && ConnectingFlightProvider.isWatched) {
                context.getString(R.string.pacm_connecting_gate_info_available).uppercase(Locale.ENGLISH)
            } else {
                // Half opacity plus disabled and non-clickable keeps the unavailable row from
                // being opened.
                findViewById<MenuItemView>(R.id.menuItemView).alpha = 0.5f
                isEnabled = false
                isClickable = false
                context.getString(R.string.pacm_alert_title_not_available).uppercase(Locale.ENGLISH)
            }

            labelSubtitle.visibility = View.VISIBLE
            labelSubtitle.text = newTitle
            labelSubtitle.setTextColor(StyleUtils.getColor(context, textTheme, android.R.attr.textColor))
        }

        if (isSelected) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.pacm_nav_selected_block))
        } else {
            setBackgroundResource(R.drawable.pacm_selected_item)
        }
    }

    // True when the intent's component class name, split on dots, ends in
    // ConnectingFlightsActivity, as with a.b.ConnectingFlightsActivity. A missing component fails
    // the first null check.
    private fun subTitleTextForConnectingGate(item: MenuItem): Boolean =
        item.intent.component?.className != null && item.intent.component?.className?.isNotEmpty()!! &&
                item.intent.component?.className?.split(".")?.last() == "ConnectingFlightsActivity"
}
