/*
 * Names the two kinds of media a user favorite can be.
 */
package com.weltatix.companion.network.model

enum class UserFavoriteMediaType {
    AUDIO,
    MEDIA,
}
