/*
 * Shows the shopping screens in one RecyclerView: the list of catalogs, the categories of one
 * catalog, or the items of one category. onCreateInternal injects dependencies, builds the screen
 * delegates, attaches the presenter and picks a present overload from the intent extras. The
 * presenter answers through the ShoppingView callbacks, and each show method swaps in its own
 * layout manager and adapter. Tapping a catalog or category starts another ShoppingActivity
 * through createIntent, and tapping an item opens ShoppingDetailActivity. refreshItem updates one
 * item's state through a payload, which rebinds only that state and not the whole row.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.ShoppingScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.shopping.Catalog
import aero.panasonic.companion.model.shopping.CatalogCategory
import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegate
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegate
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.featured.template2.MasonryLayoutManager
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.RestorePositionRecyclerView
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegate
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.ToolBarSpinnerAdapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

class ShoppingActivity : BaseActivity(), ShoppingPresenter.ShoppingView {
  @Inject
  lateinit var chromeDelegateFactory: ChromeDelegateFactory
  @Inject
  lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
  @Inject
  lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
  @Inject
  lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
  @Inject
  lateinit var shoppingBagMenuDelegateFactory: ShoppingBagMenuDelegateFactory
  @Inject
  lateinit var presenter: ShoppingPresenter
  @Inject
  lateinit var itemPresenter: CatalogItemPresenter
  @Inject
  lateinit var featuredItemPresenter: CatalogFeaturedItemPresenter
  @Inject
  lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
  @Inject
  lateinit var appConfiguration: AppConfiguration
  private lateinit var navToolbarDelegate: NavToolbarDelegate
  /**
   * Assigned only when the shopping bag is enabled, so reading it while disableShoppingBag() is
   * true would throw for an uninitialized lateinit.
   */
  private lateinit var menuDelegate: ShoppingBagMenuDelegate
  /**
   * Only the adapter for the current screen is kept; each show method clears the other fields.
   * itemAdapter is the one refreshItem uses.
   */
  private var catalogsAdapter: CatalogsAdapter? = null
  private var categoriesAdapter: CategoriesAdapter? = null
  private var itemAdapter: ItemAdapter? = null

  override fun onCreateInternal(savedInstanceState: Bundle?) {
    super.onCreateInternal(savedInstanceState)
    // Must run before any @Inject field below is read, because they are all lateinit and are empty
    // until injection fills them.
    ContainerManager.getInstance().component.inject(this)

    // A missing extra counts as false, so the back arrow is shown unless the caller marked this
    // screen as top level.
    val isTopLevel = intent.getBooleanExtra(EXTRA_TOP_LEVEL, false)

    val chromeDelegate = chromeDelegateFactory.create(this)
    chromeDelegate.setContentLayoutId(R.layout.pacm_activity_catalog_list)

    navToolbarDelegate = navToolbarDelegateFactory.create(chromeDelegate)
    chromeDelegate.setToolbarDelegate(navToolbarDelegate)
    chromeDelegate.setEnableBackNavigationArrow(!isTopLevel)

    val announcementDelegate: AnnouncementDelegate = announcementDelegateFactory.create(this)
    val connectivityDelegate: ConnectivityDelegate = connectivityDelegateFactory.create(this)

    // The shopping bag menu delegate is added only when the configuration allows the bag, so the
    // delegate list has three or four entries.
    if (appConfiguration.disableShoppingBag()) {
      setDelegates(
        chromeDelegate,
        announcementDelegate,
        connectivityDelegate
      )
    } else {
      menuDelegate = shoppingBagMenuDelegateFactory.create(this)

      setDelegates(
        chromeDelegate,
        announcementDelegate,
        connectivityDelegate,
        menuDelegate
      )
    }

    val recyclerView = findViewById<RestorePositionRecyclerView>(R.id.recycler)

    // A placeholder layout manager. Each show callback replaces it with a grid or masonry layout
    // once the presenter has data.
    recyclerView.layoutManager = LinearLayoutManager(this)

    // A missing extra gives null here. Both values are read back with getSerializableExtra,
    // matching how createIntent stores them.
    val category = intent.getSerializableExtra(EXTRA_CATEGORY) as CatalogCategory?
    val catalog = intent.getSerializableExtra(EXTRA_CATALOG) as Catalog?

    presenter.attach(this)

    // With no extras, all catalogs are shown. If a category is present it wins, even when a
    // catalog is also set. A catalog alone, as sent by CatalogsViewHolder, reaches the last
    // branch, which passes !isTopLevel as the second argument.
    if (catalog == null && category == null) {
      presenter.present()
    } else if (category != null) {
      presenter.present(category)
    } else {
      presenter.present(
        catalog,
        !isTopLevel
      )
    }
  }

  override fun showLoading() {
    findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
  }

  override fun hideLoading() {
    findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
  }

  /**
   * Rebinds every row on return to this screen, so the rows show any item state that changed while
   * the activity was stopped.
   */
  override fun onRestartInternal() {
    super.onRestartInternal()
    findViewById<RestorePositionRecyclerView>(R.id.recycler).adapter?.notifyDataSetChanged()
  }

  /**
   * Uses the screen width, not the measured width of the list, minus the list's horizontal
   * padding, and divides with integer division. For example, with width 1080, padding 24+24 and 3
   * spans: (1080-48)/3 = 344 pixels.
   */
  private fun getCellWidth(spanCount: Int): Int {
    val totalWidth = resources.displayMetrics.widthPixels
    val sizeOffset =
      findViewById<RestorePositionRecyclerView>(R.id.recycler)
        .let {
          it.paddingLeft + it.paddingRight
        }
    return (totalWidth - sizeOffset) / spanCount
  }

  override fun showError() {
  }

  override fun showTitle(title: String) {
    this.title = title
  }

  /**
   * Fills the toolbar spinner with the names of sibling categories. The selected position is
   * passed to the presenter's listener first and then marked on the adapter.
   */
  override fun showSiblingCategories(
    categoryNames: List<String>,
    currentIndex: Int,
    listener: (position: Int) -> Unit
  ) {
    val spinnerAdapter = ToolBarSpinnerAdapter(this, categoryNames)

    navToolbarDelegate.setSectionSpinnerAdapter(spinnerAdapter)
    navToolbarDelegate.setSectionSpinnerOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        listener(position)
        spinnerAdapter.setSelectedPosition(position)
      }

      override fun onNothingSelected(parent: AdapterView<*>) = Unit
    })
    // Moves the spinner to the current category after the listener is set. Whether this reports a
    // selection depends on NavToolbarDelegate.
    navToolbarDelegate.setSpinnerIndex(currentIndex)
  }

  /**
   * Catalogs use a plain grid where every cell takes one span, so rows hold spanCount catalogs.
   */
  override fun showCatalogs(catalogs: List<Catalog>) {
    val spanCount = resources.getInteger(R.integer.pacm_entertainment_item_cell_count)
    val gridLayoutManager = GridLayoutManager(this, spanCount)
    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int = 1
    }
    findViewById<RestorePositionRecyclerView>(R.id.recycler).let {
      it.layoutManager = gridLayoutManager
      it.adapter =
        CatalogsAdapter(catalogs, getCellWidth(spanCount))
    }
    categoriesAdapter = null
    itemAdapter = null
  }

  /**
   * Categories use a masonry layout with its own column count. The cell width comes from that
   * count, so a featured first cell can span two columns.
   */
  override fun showCategories(categories: List<CatalogCategory>, showFeatured: Boolean) {
    val spanCount = resources.getInteger(R.integer.pacm_home_columns_2)

    val recyclerView = findViewById<RestorePositionRecyclerView>(R.id.recycler)

    val templateLayoutManager: MasonryLayoutManager = MasonryLayoutManager(spanCount)

    recyclerView.layoutManager = templateLayoutManager

    categoriesAdapter = CategoriesAdapter(
      categories,
      getCellWidth(spanCount),
      showFeatured
    )
    (findViewById<RestorePositionRecyclerView>(R.id.recycler)).adapter = categoriesAdapter

    itemAdapter = null
    catalogsAdapter = null
  }

  /**
   * Items use the same span count as catalogs. Position 0 is the featured item and spans 3
   * columns, so with a span count of 3 it fills its own row and the rest follow three to a row.
   */
  override fun showItems(items: List<CatalogItem>) {
    val spanCount = this.resources.getInteger(R.integer.pacm_entertainment_item_cell_count)

    val gridLayoutManager = GridLayoutManager(this, spanCount)
    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        val featured = position == 0
        return if (featured) {
          3
        } else {
          1
        }
      }
    }
    (findViewById<RestorePositionRecyclerView>(R.id.recycler)).apply {
      this.layoutManager = gridLayoutManager
      itemAdapter =
        ItemAdapter(
          items, getCellWidth(spanCount),
          itemPresenter, featuredItemPresenter,
          appConfiguration.disableShoppingBag()
        )
      this.adapter = itemAdapter
    }
    categoriesAdapter = null
    catalogsAdapter = null
  }

  /**
   * updateItem first posts a payload change for just that item. The whole adapter is then told its
   * data changed as well.
   */
  override fun refreshItem(item: CatalogItem) {
    itemAdapter?.updateItem(item)
    findViewById<RestorePositionRecyclerView>(R.id.recycler).adapter?.run { notifyDataSetChanged() }
  }

  /**
   * One CatalogPresenter, created in init, is shared by every row this adapter binds.
   */
  class CatalogsAdapter(private val catalogs: List<Catalog>, private val cellWidth: Int) :
    RecyclerView.Adapter<CatalogsViewHolder>() {
    private val presenter: CatalogPresenter
    /**
     * The root of pacm_catalog_1 must be a CatalogView1, otherwise this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogsViewHolder = LayoutInflater.from(parent.context)
      .inflate(R.layout.pacm_catalog_1, parent, false)
      .let { view -> CatalogsViewHolder(view as CatalogView1, cellWidth) }

    override fun onBindViewHolder(holder: CatalogsViewHolder, position: Int) {
      holder.bind(presenter, catalogs[position])
    }

    override fun getItemCount(): Int {
      return catalogs.size
    }

    init {
      presenter = CatalogPresenter()
    }
  }

  class CatalogsViewHolder(
    private val catalogsItemView: CatalogView1,
    cellWidth: Int
  ) : RecyclerView.ViewHolder(catalogsItemView) {
    /**
     * Clicking builds a definition with only the catalog set, so the new ShoppingActivity takes
     * the catalog branch of onCreateInternal.
     */
    fun bind(presenter: CatalogPresenter, catalog: Catalog) {
      presenter.present(catalogsItemView, catalog)
      catalogsItemView.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
          val context = v.context
          val intentDefinition =
            ShoppingScreenIntentDefinition.Builder().catalog(catalog).build()
          context.startActivity(createIntent(context, intentDefinition))
        }
      })
    }

    init {
      // Width is fixed to one cell. The height argument -2 is ViewGroup.LayoutParams.WRAP_CONTENT,
      // so the content sets the height.
      catalogsItemView.layoutParams = MasonryLayoutManager.LayoutParams(cellWidth, -2)
    }
  }

  class CategoriesAdapter(
    private val categories: List<CatalogCategory>,
    private val cellWidth: Int,
    private val showFeatured: Boolean
  ) : RecyclerView.Adapter<CategoriesViewHolder>() {
    private val categoryPresenter: CategoryPresenter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesViewHolder = LayoutInflater.from(parent.context)
      .inflate(R.layout.pacm_category_view_1, parent, false)
      .let { view ->
        val categoryItemView = view as CategoryView1
        // View type 1 comes from getItemViewType only for the featured first category. Both holder
        // kinds inflate the same layout.
        when (viewType) {
          1 -> FeaturedCategoryViewHolder(categoryItemView, cellWidth)
          else -> CategoriesViewHolder(categoryItemView, cellWidth)
        }
      }

    override fun onBindViewHolder(holder: CategoriesViewHolder, position: Int) {
      holder.bind(categoryPresenter, categories[position])
    }

    override fun getItemCount(): Int {
      return categories.size
    }

    /**
     * The first category is featured only when showFeatured is true. Otherwise every position is
     * view type 0.
     */
    override fun getItemViewType(position: Int): Int {
      return if (position == 0 && showFeatured) {
        1
      } else {
        0
      }
    }

    init {
      categoryPresenter = CategoryPresenter()
    }
  }

  open class CategoriesViewHolder(
    private val categoryItemView: CategoryView1,
    cellWidth: Int
  ) : RecyclerView.ViewHolder(categoryItemView) {
    /**
     * Clicking opens a new ShoppingActivity with this category, which onCreateInternal routes to
     * present(category).
     */
    fun bind(presenter: CategoryPresenter, category: CatalogCategory) {
      presenter.present(categoryItemView, category)
      itemView.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
          val intentDefinition =
            ShoppingScreenIntentDefinition.Builder()
              .category(category).build()
          v.context.startActivity(createIntent(v.context, intentDefinition))
        }
      })
    }

    init {
      categoryItemView.layoutParams = MasonryLayoutManager.LayoutParams(cellWidth, -2)
    }
  }

  class FeaturedCategoryViewHolder(itemView: CategoryView1, cellWidth: Int) :
    CategoriesViewHolder(itemView, cellWidth) {
    init {
      // The featured category covers two masonry columns. With a cell width of 344 it is 688
      // pixels wide.
      itemView.layoutParams = (MasonryLayoutManager.LayoutParams(cellWidth * 2, -2).apply {
        columnSpan = 2
      })
    }
  }

  class ItemAdapter(
    private val items: List<CatalogItem>,
    private val cellWidth: Int,
    private val presenter: CatalogItemPresenter,
    private val featuredPresenter: CatalogFeaturedItemPresenter,
    private val hideShoppingBag: Boolean
  ) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * Unlike categories, items always treat position 0 as featured, with no flag. An empty list
     * creates no holders at all.
     */
    override fun getItemViewType(position: Int): Int {
      return if (position == 0) {
        1
      } else {
        0
      }
    }

    /**
     * Both branches tint the overflow icon black at 54 percent and hide it when the shopping bag
     * is disabled. Only the featured branch gets items[0], which it uses for sizing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val viewHolder: ViewHolder
      if (viewType == 1) {
        (LayoutInflater.from(parent.context)
          .inflate(R.layout.pacm_shopping_featured_item_1, parent, false) as CatalogFeaturedItemView1)
          .apply {

            val overflowView = findViewById<AppCompatImageView>(R.id.overflow)
            overflowView.setImageDrawable(
              VectorDrawableUtils.createVectorDrawable(
                parent.context, R.drawable.pacm_ic_overflow, R.color.pacm_black_54
              )
            )

            if (hideShoppingBag) {
              val hiddenView = findViewById<AppCompatImageView>(R.id.overflow)
              hiddenView.visibility = View.GONE
            }

            viewHolder = FeaturedItemViewHolder(
              this,
              items[0],
              cellWidth,
              presenter
            )
          }
      } else {
        (LayoutInflater.from(parent.context)
          .inflate(R.layout.pacm_shopping_item_view_1, parent, false) as CatalogItemView1)
          .apply {

            val overflowView = findViewById<AppCompatImageView>(R.id.overflow)
            overflowView.setImageDrawable(
              VectorDrawableUtils.createVectorDrawable(
                parent.context, R.drawable.pacm_ic_overflow, R.color.pacm_black_54
              )
            )

            if (hideShoppingBag) {
              val hiddenView = findViewById<AppCompatImageView>(R.id.overflow)
              hiddenView.visibility = View.GONE
            }

            viewHolder = ItemViewHolder(this, cellWidth)
          }
      }
      return viewHolder
    }

    /**
     * Routes each holder to its own presenter. Position 0 gets the featured presenter because of
     * getItemViewType.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

      if (holder is ItemViewHolder) {
        holder.bind(presenter, items[position])
      } else if (holder is FeaturedItemViewHolder) {
        holder.bind(featuredPresenter, items[position])
      }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
      // Only the refresh payload takes the light path, which updates state through refreshState
      // and keeps the click listener. Any other payload, or none, falls back to super, which calls
      // the full two-argument bind.
      if (payloads.isNotEmpty() && payloads[0] is String && payloads[0] == REFRESH_STATE_PAYLOAD) {
        if (holder is ItemViewHolder) {
          holder.refresh(presenter, items[position])
        } else if (holder is FeaturedItemViewHolder) {
          holder.refresh(featuredPresenter, items[position])
        }
      } else {
        super.onBindViewHolder(holder, position, payloads)
      }
    }

    override fun getItemCount(): Int {
      return items.size
    }

    /**
     * The position is found with indexOf, so the item must equal an entry in items. A match at
     * index 0 is refreshed through the featured holder.
     */
    fun updateItem(item: CatalogItem) {
      notifyItemChanged(items.indexOf(item), REFRESH_STATE_PAYLOAD)
    }
  }

  class ItemViewHolder(
    private val catalogItemView: CatalogItemView1,
    cellWidth: Int
  ) :
    ViewHolder(catalogItemView) {
    init {
      catalogItemView.layoutParams =
        MasonryLayoutManager.LayoutParams(cellWidth, -2)
    }

    /**
     * Binding again replaces the click listener, so a reused holder always opens the item it was
     * bound to last.
     */
    fun bind(presenter: CatalogItemPresenter, item: CatalogItem) {
      presenter.present(catalogItemView, item)
      catalogItemView.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
          v.context.apply {
            startActivity(
              ShoppingDetailActivity.newIntent(this, item),
            )
          }
        }
      })
    }

    /**
     * Updates only state through refreshState. The click listener set in bind stays.
     */
    fun refresh(presenter: CatalogItemPresenter, item: CatalogItem) {
      presenter.refreshState(catalogItemView, item)
    }
  }

  class FeaturedItemViewHolder(
    private val featuredItemView: CatalogFeaturedItemView1,
    item: CatalogItem,
    cellWidth: Int,
    itemPresenter: CatalogItemPresenter
  ) : ViewHolder(featuredItemView) {
    init {
      // Lay out a regular item view off-screen to size the featured row to its height
      val detailView = LayoutInflater.from(featuredItemView.context)
        .inflate(R.layout.pacm_shopping_item_view_1, featuredItemView, false) as CatalogItemView1
      (itemView.findViewById<AppCompatImageView>(R.id.overflow)).apply {
        // The icon is applied to the featured view's own overflow icon, not to the off-screen
        // detailView.
        setImageDrawable(
          VectorDrawableUtils.createVectorDrawable(
            detailView.context, R.drawable.pacm_ic_overflow, R.color.pacm_black_54
          )
        )
      }
      itemPresenter.present(detailView, item)
      // Width is fixed at one cell and height is UNSPECIFIED, so detailView reports its natural
      // height for that width.
      val booleanWithSpec = View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY)
      detailView.measure(booleanWithSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
      // The featured row is three cells wide and as tall as one measured regular item. With a cell
      // width of 344 it is 1032 pixels wide. This size is fixed once, when the holder is created.
      itemView.layoutParams = RecyclerView.LayoutParams(cellWidth * 3, detailView.measuredHeight)
    }

    fun bind(presenter: CatalogFeaturedItemPresenter, item: CatalogItem) {
      presenter.present(featuredItemView, item)
      itemView.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
          v.context.apply {
            startActivity(
              ShoppingDetailActivity.newIntent(this, item)
            )
          }
        }
      })
    }

    fun refresh(presenter: CatalogFeaturedItemPresenter, item: CatalogItem) {
      presenter.refreshState(featuredItemView, item)
    }
  }

  /**
   * A common base so that ItemAdapter can return both holder kinds and tell them apart with is
   * checks.
   */
  abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  companion object {
    private const val EXTRA_CATEGORY = "extra:category"
    /**
     * Packs a screen definition into extras. onCreateInternal reads back only the category,
     * catalog and top-level flag. The title goes under Intent.EXTRA_TITLE and the analytics name
     * under its own literal key.
     */
    fun createIntent(context: Context, ssid: ShoppingScreenIntentDefinition): Intent {
      val intent = Intent(context, ShoppingActivity::class.java)
        .apply {
          putExtra(Intent.EXTRA_TITLE, ssid.title)
          putExtra(EXTRA_CATEGORY, ssid.category)
          putExtra(EXTRA_CATALOG, ssid.catalog)
          putExtra(EXTRA_TOP_LEVEL, ssid.isTopLevel)
          putExtra("extra:analytics_name", ssid.analyticsName)
        }
      return intent
    }

    private const val EXTRA_TOP_LEVEL = "extra:top_level"
    private const val EXTRA_CATALOG = "extra:catalog"
    /**
     * Sent by updateItem and matched as a String in the payload bind, so the two must stay equal.
     */
    private const val REFRESH_STATE_PAYLOAD = "refresh_state"
  }
}
