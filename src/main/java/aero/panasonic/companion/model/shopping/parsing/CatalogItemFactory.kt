package aero.panasonic.companion.model.shopping.parsing

import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.companion.model.shopping.CatalogItem

import android.content.Context

import com.fasterxml.jackson.databind.JsonNode

import java.util.Locale

/**
 * Creates Catalog Items from metadata.
 */
class CatalogItemFactory
/**
 * Creates a new [CatalogItemFactory] instance for parsing metadata into shopping models.
 *
 * @param context the context of the application
 */
(private val context: Context) : AbstractShoppingFactory(context) {

    /** {@inheritDoc}  */
    override fun create(node: JsonNode): CatalogItem {
        val catId = NodeUtils.nodeToNonNullString(node.get(CATALOG_ITEM_ID))
        val sku = NodeUtils.nodeToNonNullString(node.get(CATALOG_ITEM_SKU))
        val title = NodeUtils.nodeToLocalizedNonNullString(node.get(CATALOG_ITEM_TITLE), context)
        val description = NodeUtils.nodeToLocalizedNonNullString(node.get(CATALOG_ITEM_DESCRIPTION), context)
        // The price must be an object keyed by currency code, each entry holding an amount.
        val priceNode = node.get(CATALOG_ITEM_PRICE)
        val price = getPrice(priceNode)
        val imageNode = node.get(CATALOG_ITEM_IMAGE)
        val images = getImages(imageNode)

        // The argument order differs from the read order: images come before sku and price.
        return CatalogItem(catId, title, description, images, sku, price)
    }

    /**
     * Parses the metadata for the catalog item's price.
     *
     * @param node the JSON metadata containing the price information
     * @return the price of the catalog item
     */
    private fun getPrice(node: JsonNode): String {
        val appConfiguration = ContainerManager.getInstance().component.appConfiguration
        val supportedCurrencies = appConfiguration.supportedCurrencies
        // Currencies are visited in JSON field order; for example,
        // {"usd":{"amount":"5"},"eur":{"amount":"4"}} with no configured currencies gives "$5 | 4
        // EUR".
        val currencyCodes = node.fieldNames()
        val currencyString = StringBuilder()

        while (currencyCodes.hasNext()) {
            val label = currencyCodes.next()
            val amount = NodeUtils.nodeToNonNullString(node.get(label).get(PRICE_AMOUNT))
            val showCurrency: Boolean
            // An empty supported list means no filter; otherwise the code may match in either
            // upper or lower case.
            if (supportedCurrencies.size != 0) {
                showCurrency = supportedCurrencies.contains(label.uppercase(Locale.getDefault()))
                        || supportedCurrencies.contains(label.lowercase(Locale.getDefault()))
            } else {
                showCurrency = true
            }

            // Checked before appending, so the first shown currency gets no separator and a hidden
            // one never leaves a dangling separator.
            val needsSepartor = addSeparator(currencyString.toString(), showCurrency)
            if (needsSepartor) {
                currencyString.append(PRICE_SEPARATOR)
            }

            // Only the exact lowercase key "usd" gets the dollar prefix; any other shown code,
            // including "USD", is written as the amount followed by the upper-case code.
            if (label == PRICE_LABEL_USD && showCurrency) {
                currencyString.append(PRICE_SYMBOL_USD).append(amount)
            } else if (showCurrency) {
                currencyString.append(amount).append(" ").append(label.uppercase(Locale.getDefault()))
            }

        }

        // Empty when no currency is shown or the price object has no fields.
        return currencyString.toString()
    }

    /**
     * Check if a separator should be added between currencies.
     * <p>
     * Add a seperator only if there is already an existing string and the new currency
     * to be appended should be shown.
     *
     * @param currencyString The currency string so checked.
     * @param showCurrency The show currency status.
     * @return True is a separator should be added to the string.
     */
    private fun addSeparator(currencyString: String, showCurrency: Boolean): Boolean {
        return currencyString.isNotEmpty() && showCurrency
    }

    companion object {
        protected val CATALOG_ITEM_ID = "id"
        protected val CATALOG_ITEM_SKU = "sku"
        protected val CATALOG_ITEM_TITLE = "title"
        protected val CATALOG_ITEM_DESCRIPTION = "description"
        protected val CATALOG_ITEM_PRICE = "price"
        protected val CATALOG_ITEM_IMAGE = "image"
        private val PRICE_LABEL_USD = "usd"
        private val PRICE_SEPARATOR = " | "
        private val PRICE_SYMBOL_USD = "$"
        private val PRICE_AMOUNT = "amount"
    }
}
