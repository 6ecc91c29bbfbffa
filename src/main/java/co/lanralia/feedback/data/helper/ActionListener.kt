package co.lanralia.feedback.data.helper

/**
 * Set on LanraliaSDKManager.Builder.setCloseStatusCallback; receives every LanraliaActions event.
 */
interface ActionListener {
    fun action(action: LanraliaActions)
}
