package co.lanralia.feedback.data.helper

/**
 * How the survey is shown; id travels in the "defaultViewMode" intent extra.
 */
enum class ViewMode(val id: Int) {
    DEFAULT(0),
    BOTTOM_SHEET(1);

    companion object {
        /**
         * Null for an id no mode has.
         */
        @JvmStatic
        fun parse(id: Int): ViewMode? = entries.firstOrNull { it.id == id }
    }
}
