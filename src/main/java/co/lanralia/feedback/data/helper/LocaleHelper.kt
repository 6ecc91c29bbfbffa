package co.lanralia.feedback.data.helper

import android.content.Context

object LocaleHelper {
    /**
     * The string resource of that name in the host app, or null when there is none.
     */
    fun getStringByName(context: Context, name: String): String? {
        val resId = context.resources.getIdentifier(name, "string", context.packageName)
        return if (resId == 0) null else context.getString(resId)
    }
}
