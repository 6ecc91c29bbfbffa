package com.weltatix.companion.pages.livetv.presentation

// Every channel item shares the same (null) content type
private object NoChannelContentType : (Any?) -> Any? {
    /**
     * Ignores the item, so every channel falls into one shared content type.
     */
    override fun invoke(item: Any?): Any? = null
}
