package co.lanralia.feedback.data.model

import java.io.Serializable

/**
 * Toolbar title of the survey screen in DEFAULT view mode; textStyle is a Typeface style.
 */
data class Title(
    val text: String?,
    val textSize: Float?,
    val textStyle: Int?,
    val textColor: Int?,
    val backgroundColor: Int?,
    val fontStyle: String?
) : Serializable
