/*
 * A single callback that receives a silent-push action type.
 */
package com.weltatix.tkpushframework.silentpush

interface SilentPushListener {
    fun onActionReceived(actionType: SilentPushType)
}
