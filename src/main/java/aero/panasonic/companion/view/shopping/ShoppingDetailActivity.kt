/*
 * Displays one catalog item, received as a serializable Intent extra, and lets the user add it to
 * or remove it from the shopping bag. Setup builds the screen's delegates from injected factories,
 * then attaches the presenter and hands it the item. The presenter then calls back into the
 * setters below to fill in the title, HTML description, price, image and bag button.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.RemoteImageView
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import javax.inject.Inject

class ShoppingDetailActivity : BaseActivity(), ShoppingDetailPresenter.ShoppingDetailView {

    companion object {
        private const val EXTRA_ITEM = "extra:item"

        /**
         * Launch the screen through this intent, because onCreateInternal reads the item back
         * under the same key and casts it without a null check.
         */
        fun newIntent(context: Context, item: CatalogItem): Intent {
            return Intent(context, ShoppingDetailActivity::class.java).apply {
                putExtra(EXTRA_ITEM, item)
            }
        }
    }

    /**
     * This is assigned only when the shopping bag is enabled, so reading it while the bag is
     * disabled throws because the lateinit property was never set.
     */
    private lateinit var menuDelegate: ShoppingBagMenuDelegate

    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var shoppingBagMenuDelegateFactory: ShoppingBagMenuDelegateFactory
    @Inject lateinit var presenter: ShoppingDetailPresenter
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    @Inject lateinit var appConfiguration: AppConfiguration

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection must run before any @Inject field below is used, or those lateinit fields
        // throw on first access.
        ContainerManager.getInstance().component.inject(this)

        val chromeDelegate = chromeDelegateFactory.create(this)
        chromeDelegate.contentLayoutId = R.layout.pacm_activity_shopping_detail
        chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate))
        chromeDelegate.setEnableBackNavigationArrow(true)

        val announcementDelegate = announcementDelegateFactory.create(this)
        val connectivityDelegate = connectivityDelegateFactory.create(this)

        // When the bag is disabled, the menu delegate is left out, which matches the hidden button
        // in setShoppingBagButton.
        if (appConfiguration.disableShoppingBag()) {
            setDelegates(chromeDelegate, announcementDelegate, connectivityDelegate)
        } else {
            menuDelegate = shoppingBagMenuDelegateFactory.create(this)
            setDelegates(chromeDelegate, announcementDelegate, connectivityDelegate, menuDelegate)
        }

        // Attach must come before present, since present only draws when a view is set; attaching
        // also registers for bag change callbacks.
        presenter.attach(this)

        // The vector is inflated with the pacm_FavoriteCorner theme so its theme attributes
        // resolve, and setShoppingBagButton toggles its visibility later.
        findViewById<ImageView>(R.id.addedToCartBadge).setImageDrawable(VectorDrawableUtils.createVectorDrawable(
                this,
                R.drawable.pacm_ic_favorite_check,
                ContextThemeWrapper(this, R.style.pacm_FavoriteCorner).theme
        ))

        val item = intent.getSerializableExtra(EXTRA_ITEM) as CatalogItem
        presenter.present(item)
    }

    override fun setTitle(title: String) {
        findViewById<TextView>(R.id.titleView).text = title
    }

    override fun setDescription(description: String) {
        // The description is parsed as HTML in legacy mode and shown as styled text rather than
        // raw tags.
        val descriptionText = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)

        findViewById<TextView>(R.id.descriptionView).text = descriptionText
    }

    override fun setPrice(price: String) {
        findViewById<TextView>(R.id.priceView).text = price
    }

    override fun setImage(item: CatalogItem) {
        findViewById<RemoteImageView>(R.id.imageView).setImageRequest(item)
    }

    /**
     * This runs on present and again on each add or remove of this item, and every call replaces
     * the label, badge and click listener. For example, added true gives the remove label with the
     * badge visible, and false gives save-for-later with the badge hidden.
     */
    override fun setShoppingBagButton(added: Boolean, clickListener: () -> Unit) {
        val hideShoppingBag = appConfiguration.disableShoppingBag()

        if (hideShoppingBag) {
            findViewById<Button>(R.id.updateCart).visibility = View.GONE
            return
        }

        findViewById<Button>(R.id.updateCart).apply {
            setText(if (added) R.string.pacm_remove else R.string.pacm_save_for_later)
        }

        findViewById<ImageView>(R.id.addedToCartBadge).visibility =
                if (added) View.VISIBLE else View.GONE

        findViewById<Button>(R.id.updateCart).setOnClickListener { clickListener() }
    }

}
