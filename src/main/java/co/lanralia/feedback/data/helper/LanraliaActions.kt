package co.lanralia.feedback.data.helper

/**
 * Close and status events reported to the host app through ActionListener.
 */
enum class LanraliaActions {
    OPENED,
    CLOSED,
    OUTSIDE,
    SEND_FEEDBACK,
    DISPLAY_ONCE,
    CHANNEL_QUOTA_EXCEEDED,
    PREVENT_MULTIPLE_FEEDBACK
}
