package com.fentavio.storyly.config

import androidx.annotation.Keep
import com.fentavio.storyly.data.managers.product.STRPriceFormatter

/**
 * Product settings of the stories.
 * @property priceFormatter formats the prices put into product stories; without one, stories
 * that show a price are not filled.
 */
@Keep
class StorylyProductConfig(builder: Builder) {
    val priceFormatter: STRPriceFormatter? = builder.priceFormatter

    @Keep
    class Builder {
        internal var priceFormatter: STRPriceFormatter? = null

        fun setPriceFormatter(formatter: STRPriceFormatter): Builder {
            this.priceFormatter = formatter
            return this
        }

        fun build(): StorylyProductConfig = StorylyProductConfig(this)
    }
}
