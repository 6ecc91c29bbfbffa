package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

private val ShoppingBagActivity.recycler: RecyclerView get() = findViewById(R.id.recycler)

/**
 * [ShoppingBagActivity] displays a list of products that have been added to the shopping bag
 */
class ShoppingBagActivity : BaseActivity(), ShoppingBagPresenter.ShoppingBagView {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, ShoppingBagActivity::class.java)
        }
    }

    // Null until showItems runs, so an earlier onItemRemoved does nothing.
    private var adapter: Adapter? = null

    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory

    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory

    @Inject
    lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory

    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory

    @Inject
    lateinit var headerPresenter: ShoppingBagHeaderPresenter

    @Inject
    lateinit var itemPresenter: ShoppingBagItemPresenter

    @Inject
    lateinit var presenter: ShoppingBagPresenter

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Must run before any @Inject field below is read, or those lateinit properties throw.
        ContainerManager.getInstance().component.inject(this)

        val chromeDelegate = chromeDelegateFactory.create(this)
        chromeDelegate.setContentLayoutId(R.layout.pacm_activity_shopping_bag)
        chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate))
        chromeDelegate.setEnableBackNavigationArrow(true)

        // Set delegates
        setDelegates(
            chromeDelegate,
            announcementDelegateFactory.create(this),
            connectivityDelegateFactory.create(this)
        )

        // Attach presenter
        presenter.attach(this)

        // Show view
        presenter.present()

    }

    // Releases the presenter that onCreateInternal attached.
    override fun onDestroyInternal() {
        super.onDestroyInternal()
        presenter.detach()
    }

    // Every call builds a new adapter that holds this same list instance. Later removals must
    // change this list before onItemRemoved, or positions drift.
    override fun showItems(items: List<CatalogItem>) {
        // Construct adapter; it keeps its own copy, which onItemRemoved keeps in step.
        adapter = Adapter(
            items.toMutableList(),
            itemPresenter,
            headerPresenter
        )
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
    }

    override fun onItemRemoved(index: Int) {
        // Update list
        adapter?.apply {
            removeItemAt(index)
            // List indexes shift by one because position 0 is the header. Removing index 2
            // notifies position 3.
            notifyItemRemoved(index + 1)
            // Rebinds the header so its item count reflects the removal.
            notifyItemChanged(0)
        }
    }

    /**
     * [Adapter] lists the items in the shopping bag
     * @param items Catalog items to display
     * @param presenter Presenter for managing item views
     * @param headerPresenter Presenter for header view
     */
    class Adapter(
        private val items: MutableList<CatalogItem>,
        private val presenter: ShoppingBagItemPresenter,
        private val headerPresenter: ShoppingBagHeaderPresenter
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Only position 0 uses the header type. Every other position is an item row.
         */
        companion object {
            private const val VIEW_TYPE_HEADER = 0
            private const val VIEW_TYPE_ITEM = 1
        }

        /** Drops the item at this index of the bag (not of the adapter, whose row 0 is the header). */
        fun removeItemAt(index: Int) {
            if (index in items.indices) {
                items.removeAt(index)
            }
        }

        /**
         * Any view type other than the header inflates an item row.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return if (viewType == VIEW_TYPE_HEADER) {
                val view = layoutInflater.inflate(
                    R.layout.pacm_shopping_bag_header,
                    parent,
                    false
                ) as ShoppingBagHeaderView1
                HeaderViewHolder(view)
            } else {
                val view = layoutInflater.inflate(
                    R.layout.pacm_shopping_bag_item_1,
                    parent,
                    false
            ) as ShoppingBagItemView1
                ViewHolder(view)
            }
        }

        /**
         * Item positions are offset by the header. Position 1 binds items[0], so position 0 must
         * never reach the item branch.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ViewHolder) {
                // Bind item view holder
                holder.bind(presenter, items[position - 1])
            } else if (holder is HeaderViewHolder) {
                // Bind header view holder
                holder.bind(headerPresenter)
            }
        }

        /**
         * An empty bag still gives one row, the header.
         */
        override fun getItemCount(): Int {
            // Add one cell for the header
            return items.size + 1
        }

        /**
         * Must agree with the offset in onBindViewHolder and onItemRemoved.
         */
        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> VIEW_TYPE_HEADER
                else -> VIEW_TYPE_ITEM
            }
        }

    }

    /**
     * [ViewHolder] holds a [ShoppingBagItemView1] object
     * @param shoppingItemView Shopping bag item view object
     */
    class ViewHolder(
        private val shoppingItemView: ShoppingBagItemView1
    ) : RecyclerView.ViewHolder(shoppingItemView) {

        /**
         * Binds the [itemPresenter] to [shoppingItemView] with the [item]'s details
         * @param itemPresenter Presenter to manage view
         * @param item Catalog item
         */
        fun bind(itemPresenter: ShoppingBagItemPresenter, item: CatalogItem) {
            itemPresenter.present(shoppingItemView, item)
        }

    }

    /**
     * [HeaderViewHolder] holds a [ShoppingBagHeaderView1] object
     * @param shoppingItemView Shopping bag header view object
     */
    class HeaderViewHolder(
        private val shoppingItemView: ShoppingBagHeaderView1
    ) : RecyclerView.ViewHolder(shoppingItemView) {

        /**
         * Binds the [itemPresenter] to [shoppingItemView]
         * @param itemPresenter Presenter to manage view
         */
        fun bind(itemPresenter: ShoppingBagHeaderPresenter) {
            itemPresenter.present(shoppingItemView)
        }
    }

}
