/*
 * Mutable holder for a search group's nullable name and "more" description values.
 */
package com.weltatix.companion.pages.search

data class SearchGroup(
    var groupName: Int?,
    var groupMoreDescription: Int?
)
