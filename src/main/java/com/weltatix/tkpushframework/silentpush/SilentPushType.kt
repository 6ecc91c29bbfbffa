/*
 * Silent-push actions, each carrying a string name; only REGISTER exists.
 */
package com.weltatix.tkpushframework.silentpush

enum class SilentPushType(val action: String) {
    REGISTER("REGISTER"),
}
