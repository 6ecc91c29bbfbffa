/*
 * Root sealed type for items shown in a featured-content header.
 */
package aero.panasonic.companion.domain.featured

sealed class HeaderItem
