package aero.panasonic.companion.view.stringresolver

import android.app.Activity
import android.content.res.Resources

/**
 * Use this when you need to convert a StringSource into a string.
 */
class StringResolver(private val resources: Resources) {

    /**
     * Use this when you don't have a reference to the activity.
     * If you do, then pass it as an argument to this class using resolve(activity, stringSource);
     */
    fun resolve(stringSource: StringSource): String {
        return stringSource.accept(object : StringSourceVisitor<String> {
            // Resources.getString throws Resources.NotFoundException when the id is unknown.
            override fun visit(resourceStringSource: ResourceStringSource): String =
                    resources.getString(resourceStringSource.resId)

            override fun visit(simpleStringSource: SimpleStringSource): String =
                    simpleStringSource.string
        })
    }

    /**
     * Resource ids resolve through the activity's own resources rather than the ones given to the
     * constructor.
     */
    fun resolve(activity: Activity, stringSource: StringSource): String {
        return stringSource.accept(object : StringSourceVisitor<String> {
            override fun visit(resourceStringSource: ResourceStringSource): String =
                    activity.getString(resourceStringSource.resId)

            // Plain strings are returned unchanged and do not depend on the activity.
            override fun visit(simpleStringSource: SimpleStringSource): String =
                    simpleStringSource.string
        })
    }
}
