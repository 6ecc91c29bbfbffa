/*
 * Fetches shopping catalogs, categories and items from the in-flight CatalogDataV1 service and
 * turns the JSON arrays it returns into model objects. Each public request initializes the service
 * through init when it is not yet held, then issues an asynchronous request. A successful response
 * is parsed on the background executor and the result is handed to the success listener on the UI
 * executor, while service errors reach the error listener directly on the service's callback
 * thread. Parsing re-reads each JSONArray through Jackson and builds objects with the factories,
 * and categories are then linked into a parent/child tree.
 */
package aero.panasonic.companion.model.shopping

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.model.shopping.parsing.CatalogCategoryFactory
import aero.panasonic.companion.model.shopping.parsing.CatalogFactory
import aero.panasonic.companion.model.shopping.parsing.CatalogItemFactory
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.catalog.CatalogDataV1

import android.content.Context

import com.fasterxml.jackson.databind.ObjectMapper

import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executor

import org.json.JSONArray
import org.slf4j.LoggerFactory

/**
 * Implements CatalogProvider on top of CatalogDataV1, with one lazily obtained service instance
 * shared by every request path.
 */
class CatalogProviderV1 constructor(
    private val context: Context,
    private val inFlight: InFlight,
    private val mapper: ObjectMapper,
    private val backgroundExecutor: Executor,
    private val uiExecutor: UiExecutor
) : CatalogProvider {

    companion object {
        private val LOG = LoggerFactory.getLogger(CatalogProviderV1::class.java)
    }

    /**
     * Stays null until init's completion callback receives a non-null service object; every
     * request method checks it to decide whether init must run first.
     */
    private var catalogDataV1: CatalogDataV1? = null
    private val catalogFactory = CatalogFactory(context)
    private val categoryFactory = CatalogCategoryFactory(context)
    private val itemFactory = CatalogItemFactory(context)

    override fun requestCatalogs(
        successListener: (catalogs: List<Catalog>) -> Unit,
        errorListener: () -> Unit
    ) {
        // Without a service, the fetch is deferred into init's success callback, and an init
        // failure is reported through the same error listener.
        if (catalogDataV1 == null) {
            init({ getCatalogs(successListener, errorListener) }, { errorListener() })
        } else {
            getCatalogs(successListener, errorListener)
        }
    }

    private fun getCatalogs(
        successListener: (catalogs: List<Catalog>) -> Unit,
        errorListener: () -> Unit
    ) {
        // The safe call turns the whole request into a no-op if the service is absent, so this
        // must only run after init has stored it.
        catalogDataV1?.requestCatalogs("", "",
            object : CatalogDataV1.CatalogResponseListener {
                override fun onCatalogReceived(jsonArray: JSONArray) {
                    LOG.debug("catalogs received")
                    LOG.debug(jsonArray.toString())
                    // The callback's thread is not used for parsing; the parsed list is posted to
                    // the UI executor so listeners can touch views.
                    backgroundExecutor.execute {
                        parseCatalogs(jsonArray).also {
                            uiExecutor.execute { successListener(it) }
                        }
                    }
                }

                // Not re-posted to the UI executor, so listeners must handle being called on the
                // service's thread.
                override fun onError(error: CatalogDataV1.Error) {
                    LOG.error("Error requesting catalogs=${error.name}")
                    errorListener()
                }
            })?.executeAsync()
    }

    override fun requestCategories(
        catalogId: String,
        successListener: (categories: List<CatalogCategory>) -> Unit,
        errorListener: () -> Unit
    ) {
        if (catalogDataV1 == null) {
            init({ getCategories(catalogId, successListener, errorListener) }, { errorListener() })
        } else {
            getCategories(catalogId, successListener, errorListener)
        }
    }

    private fun getCategories(
        catalogId: String,
        successListener: (categories: List<CatalogCategory>) -> Unit,
        errorListener: () -> Unit
    ) {
        // The language argument is the default locale's three-letter ISO 639 code, for example
        // "eng" for English.
        catalogDataV1?.requestCatalogCategories(catalogId, Locale.getDefault().isO3Language,
            object : CatalogDataV1.CategoryResponseListener {
                override fun onCategoryReceived(jsonArray: JSONArray) {
                    LOG.debug("categories received")
                    LOG.debug(jsonArray.toString())
                    backgroundExecutor.execute {
                        parseCategories(jsonArray).also {
                            uiExecutor.execute { successListener(it) }
                        }
                    }
                }

                override fun onError(error: CatalogDataV1.Error) {
                    LOG.error("Error requesting catalog categories=${error.name}")
                    errorListener()
                }
            })?.executeAsync()
    }

    override fun requestItems(
        categoryId: String,
        successListener: (items: List<CatalogItem>) -> Unit,
        errorListener: () -> Unit
    ) {
        // Same lazy-init pattern as requestCatalogs, keyed by a single category id.
        if (catalogDataV1 == null) {
            init({ getItems(categoryId, successListener, errorListener) }, { errorListener() })
        } else {
            getItems(categoryId, successListener, errorListener)
        }
    }

    override fun requestItems(
        itemIds: List<String>,
        successListener: (items: List<CatalogItem>) -> Unit,
        errorListener: () -> Unit
    ) {
        // Same lazy-init pattern, but the request is keyed by an explicit list of item ids.
        if (catalogDataV1 == null) {
            init({ getItems(itemIds, successListener, errorListener) }, { errorListener() })
        } else {
            getItems(itemIds, successListener, errorListener)
        }
    }

    /**
     * Unlike the public request methods, this overload does not call init, so invoked directly
     * before initialization it silently does nothing.
     */
    fun getItems(
        itemIds: List<String>,
        successListener: (items: List<CatalogItem>) -> Unit,
        errorListener: () -> Unit
    ) {
        // Same parse-then-post flow as the category overload, but requests by a list of item ids.
        catalogDataV1?.requestCategoryItems(itemIds, Locale.getDefault().isO3Language,
            object : CatalogDataV1.CategoryItemResponseListener {
                override fun onCategoryItemReceived(jsonArray: JSONArray) {
                    LOG.debug("items received")
                    LOG.debug(jsonArray.toString())
                    backgroundExecutor.execute {
                        parseItems(jsonArray).also {
                            uiExecutor.execute { successListener(it) }
                        }
                    }
                }

                override fun onError(error: CatalogDataV1.Error) {
                    LOG.error("Error requesting catalog items=${error.name}")
                    errorListener()
                }
            })?.executeAsync()
    }

    private fun getItems(
        categoryId: String,
        successListener: (items: List<CatalogItem>) -> Unit,
        errorListener: () -> Unit
    ) {
        catalogDataV1?.requestCategoryItems(categoryId, Locale.getDefault().isO3Language,
            object : CatalogDataV1.CategoryItemResponseListener {
                override fun onCategoryItemReceived(jsonArray: JSONArray) {
                    LOG.debug("items received")
                    LOG.debug(jsonArray.toString())
                    backgroundExecutor.execute {
                        parseItems(jsonArray).also {
                            uiExecutor.execute { successListener(it) }
                        }
                    }
                }

                override fun onError(error: CatalogDataV1.Error) {
                    LOG.error("Error requesting catalog items=${error.name}")
                    errorListener()
                }
            })?.executeAsync()
    }

    /**
     * Asks CatalogDataV1 for a SHOPPING catalog service; exactly one of the two listeners is
     * invoked, depending on which callback the service reports.
     */
    private fun init(successListener: () -> Unit, errorListener: () -> Unit) =
        CatalogDataV1.initService(context, CatalogDataV1.CatalogType.SHOPPING,
            object : IInFlightCallback {
                override fun onInitServiceComplete(serviceObject: Any?, s: String) {
                    // A completed init without a service object is treated as a failure, so
                    // catalogDataV1 stays null and a later request will try init again.
                    if (serviceObject == null) {
                        LOG.debug("Error initializing CatalogDataV1")
                        errorListener()
                    } else {
                        catalogDataV1 = serviceObject as CatalogDataV1
                        successListener()
                    }
                }

                override fun onInitServiceFailed(s: String, error: InFlight.Error) {
                    LOG.error("Error initializing CatalogDataV1=${error.name}")
                    errorListener()
                }
            }, inFlight)

    /**
     * A null array yields an empty list; an IOException is caught and logged, and whatever was
     * parsed before it is returned.
     */
    internal fun parseCatalogs(jsonArray: JSONArray?): List<Catalog> = mutableListOf<Catalog>().also { result ->
        if (jsonArray != null) {
            try {
                // Round-trips through the JSON string so Jackson nodes can be handed to the
                // factories, one element per index.
                mapper.readTree(jsonArray.toString()).also {
                    for (i in 0 until it.size()) {
                        catalogFactory.create(it[i]).also {
                            result.add(it)
                        }
                    }
                }
            } catch (e: IOException) {
                LOG.error("error parsing catalogs", e)
            }
        }
    }

    /**
     * Builds flat categories like the other parsers, then returns only the root categories with
     * their descendants attached.
     */
    internal fun parseCategories(jsonArray: JSONArray?): List<CatalogCategory> {
        val result = mutableListOf<CatalogCategory>()
        if (jsonArray != null) {
            try {
                mapper.readTree(jsonArray.toString()).also {
                    for (i in 0 until it.size()) {
                        categoryFactory.create(it[i]).also {
                            result.add(it)
                        }
                    }
                }

            } catch (e: IOException) {
                LOG.error("error parsing shopping category", e)
            }
        }

        // Roots are categories whose parentCategoryId is "-1". Given A(parent -1), B(parent A) and
        // C(parent X with no X present), the result is [A with child B]; C is not in the returned
        // tree.
        val categoryTree = mutableListOf<CatalogCategory>().also {
            result.filter { it.parentCategoryId == "-1" }.forEach { e ->
                it.add(createCategoryTree(e, result))
            }
        }

        // Top-level categories get a shared root placeholder as their parent
        CatalogCategory("-1", subCategories = categoryTree).also { parent ->
            categoryTree.forEach {
                // Roots point at this placeholder, whose subCategories is the very list returned,
                // so walking up from any category ends at the node with id "-1".
                it.parentCategory = parent
            }
        }
        return categoryTree
    }

    /**
     * Recursively attaches every category whose parentCategoryId equals this category's id; each
     * level rescans the full list, so work grows with the number of categories times the number of
     * tree nodes.
     */
    private fun createCategoryTree(
        category: CatalogCategory,
        allCategories: List<CatalogCategory>
    ): CatalogCategory {
        val subCategories = mutableListOf<CatalogCategory>().also { subCategories ->
            allCategories.filter { it.parentCategoryId == category.id }.forEach {
                createCategoryTree(it, allCategories).also { subCategory ->
                    subCategory.parentCategory = category
                    subCategories.add(subCategory)
                }
            }
        }

        // Replaces any subCategories the factory may have set, so the tree reflects only the
        // parent ids.
        category.subCategories = subCategories
        return category
    }

    /**
     * Mirrors parseCatalogs using the item factory: null gives an empty list, and an IOException
     * is logged while the items parsed so far are returned.
     */
    internal fun parseItems(jsonArray: JSONArray?): List<CatalogItem> =
        mutableListOf<CatalogItem>().also { result ->
            if (jsonArray != null) {
                try {
                    mapper.readTree(jsonArray.toString()).also {
                        for (i in 0 until it.size()) {
                            itemFactory.create(it[i]).also {
                                result.add(it)
                            }
                        }
                    }
                } catch (e: IOException) {
                    LOG.error("error parsing shopping items", e)
                }
            }
        }
}
