package co.lanralia.feedback.data.helper

/**
 * The last action recorded while the survey screen was open; reported when it is destroyed.
 */
object ActivityName {
    var action: LanraliaActions? = null
}
