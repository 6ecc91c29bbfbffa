package com.weltatix.companion.pages.media.presentation

// Gives every item the same null content type.
internal object NullItemKey : (Any?) -> Any? {
    /**
     * Ignores its argument, so the result is null for any item.
     */
    override fun invoke(item: Any?): Any? = null
}
