package co.lanralia.feedback.data.helper

import co.lanralia.feedback.data.manager.LanraliaSharedPrefManager
import co.lanralia.feedback.data.model.MobileSdk

/**
 * Flags kept per survey node: the display-once key is "display_once_" followed by the node id of
 * the saved SDK detail.
 */
object LanraliaSharedPrefHelper {
    private const val DISPLAY_ONCE = "display_once_"
    private const val FILE_PERMISSION = "file_permission"

    private val nodeId: String
        get() = MobileSdk.instance?.nodeId.orEmpty()

    fun readDisplayOnce(): Boolean =
        LanraliaSharedPrefManager.getInstance()?.readBoolean(DISPLAY_ONCE + nodeId) ?: false

    fun writeDisplayOnce(value: Boolean) {
        LanraliaSharedPrefManager.getInstance()?.writeBoolean(DISPLAY_ONCE + nodeId, value)
    }

    /**
     * Removes the key made of prefix and the current node id.
     */
    fun removeKeyWithNodeId(prefix: String) {
        LanraliaSharedPrefManager.getInstance()?.remove(prefix + nodeId)
    }

    /**
     * Records that the storage and camera permissions were asked for.
     */
    fun writeFilePermission() {
        LanraliaSharedPrefManager.getInstance()?.writeBoolean(FILE_PERMISSION, true)
    }
}
