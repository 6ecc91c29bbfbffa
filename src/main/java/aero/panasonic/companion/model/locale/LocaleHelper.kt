/*
 * Chooses the app language and applies it to an activity, restarting into the featured screen when
 * the language actually changes. updateLocale takes a language code from the modules intent or the
 * language manager and falls back to the system locale. It applies that locale to resources, then
 * compares it with the default locale captured beforehand. The companion method derives a
 * three-letter ISO language code from the same sources without needing an activity.
 */
package aero.panasonic.companion.model.locale

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.playlist.AudioPlaylistDao
import aero.panasonic.companion.view.FeaturedActivity
import aero.panasonic.companion.view.appinfo.LanguageControlManager
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import java.util.Locale

class LocaleHelper(
        var appConfiguration: AppConfiguration,
        var languageControlManager: LanguageControlManager,
        var context: Activity
) {
    @SuppressLint("ResourceType")
    fun updateLocale(isRecreateNeeded: Boolean) {
        val intentLang = if (appConfiguration.isConfiguredAsModules) FeaturedActivity.intentLang else languageControlManager.languageCode
        // An empty code means no language was chosen, so the supported system locale is used.
        val locale = if (intentLang.isEmpty()) systemLocale else Locale(intentLang)

        // Captured before updateResources, so the comparison below sees the language in effect
        // before this call.
        val localeBeforeUpdate = Locale.getDefault()
        UpdateLocaleDelegate().updateResources(context, locale)

        if (isRecreateNeeded) {
            // Only a real language change restarts, for example en to fr. The live TV player
            // activity is never restarted here.
            if (locale.language != localeBeforeUpdate.language && context !is LiveTVMediaPlayerActivity) {
                if (!appConfiguration.isConfiguredAsModules) {
                    UpdateLocaleDelegate().updateAssets(context, appConfiguration)
                }
                val featuredScreenIntent = FeaturedScreenIntentDefinition.Builder()
                        .showMenu(true)
                        .build()
                val intent = FeaturedActivity.createIntent(context, featuredScreenIntent)
                // CLEAR_TOP, together with finishing the current activity, brings back a featured
                // activity already in the task instead of stacking another one.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                context.finish()
                context.startActivity(intent)
                AudioPlaylistDao.isItemAddedFirst = true
            }
        }
    }

    private val systemLocale: Locale
        get() {
            val configuration = Resources.getSystem().configuration
            val locale = configuration.locales[0]
            // Only the first system locale is checked. A language missing from supportedLanguages
            // falls back to English.
            return if (!appConfiguration.supportedLanguages().contains(locale.language)) {
                Locale("en")
            } else locale
        }

    companion object {
        @JvmStatic
        fun getIS03LanguageCode(): String {
            val component = ContainerManager.getInstance().component
            val appConfiguration = component.appConfiguration
            // In modules mode, an empty intent language falls back to the current default locale.
            // For example, Locale("fr").isO3Language gives "fra".
            return if (appConfiguration.isConfiguredAsModules) {
                if (FeaturedActivity.intentLang.isNotEmpty()) {
                    Locale(FeaturedActivity.intentLang).isO3Language
                } else Locale.getDefault().isO3Language
            } else {
                val languageCode = ContainerManager.getInstance().component.languageControlManager.languageCode
                Locale(languageCode).isO3Language
            }
        }
    }
}
