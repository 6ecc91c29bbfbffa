/*
 * Holds one media URI's saved subtitle and soundtrack choices, with JSON property names fixed for
 * Jackson.
 */
package aero.panasonic.companion.model.playback

import com.fasterxml.jackson.annotation.JsonProperty

data class InflightBookmark(
        @JsonProperty("mediaUri")
        val mediaUri: String,

        @JsonProperty("subtitle")
        val subtitle: String,

        @JsonProperty("soundtrack")
        val soundtrack: String)
