/*
 * Empty open class that subclasses can extend as a common supertype.
 */
package com.weltatix.companion.model

open class SearchOption
