/*
 * Applies a chosen Locale to an Android context's resources and then lets callers rebuild text
 * that depends on the language. The rebuilt text is the title of the current screen, taken from
 * the dynamic menu items, and the privacy policy and terms-of-service info items, whose HTML
 * bodies are reloaded from language-suffixed asset files. updateResources sets the JVM default
 * locale before anything else. updateAssets later reads that default through Locale.getDefault to
 * pick the asset language, so calling it after applyLocale picks up the new language. updateAssets
 * swaps in a new AppInfoConfiguration on the given AppConfiguration rather than editing the
 * existing items.
 */
package aero.panasonic.companion.model.locale

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.navigation.DynamicMenuItemDefinitionProviderV1
import aero.panasonic.companion.view.appinfo.AppInfoConfiguration
import aero.panasonic.companion.view.infoscreen.HtmlLinkInfoItem
import aero.panasonic.companion.view.stringresolver.SimpleStringSource
import aero.panasonic.companion.view.stringresolver.StringResolver
import aero.panasonic.companion.view.stringresolver.StringSource

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList

import java.io.IOException
import java.io.InputStream
import java.util.Locale

import org.apache.commons.io.IOUtils

class UpdateLocaleDelegate {

    /**
     * Updates the given context and, when it is a different object, its application context as
     * well. Without the second call, resources reached through the application context would keep
     * the old configuration.
     */
    internal fun applyLocale(
        context: Context,
        locale: Locale
    ) {
        updateResources(context, locale)
        val applicationContext = context.applicationContext
        if (applicationContext != context) {
            updateResources(applicationContext, locale)
        }
    }

    @SuppressLint("NewApi")
    private fun setLocaleForApi24(config: Configuration, target: Locale) {
        // linkedSetOf keeps insertion order and drops duplicates, so the target stays first and is
        // not repeated. For example, target fr with defaults [en, fr] gives [fr, en].
        val set = linkedSetOf(target)
        val all = LocaleList.getDefault()
        set.addAll((0 until all.size()).map { all[it] })
        val locales = set.toTypedArray()
        //the first locale in the list overwrites the old local (not in fallback list anymore)
        config.setLocales(LocaleList(*locales))
    }

    fun updateResources(context: Context, locale: Locale) {
        // The default is set before the early return, so Locale.getDefault changes even when the
        // resources already use this locale.
        Locale.setDefault(locale)
        val resources = context.resources
        val oldLocale = resources.configuration.getLocaleCompat()
        if (oldLocale == locale) {
            return
        }

        // Works on a copy of the current configuration so that only the locale fields differ when
        // updateConfiguration applies it.
        val configuration = Configuration(resources.configuration)
        when {
            // API 24 and above get a full locale list, API 17 and above use setLocale, and older
            // versions assign the deprecated field.
            isAtLeastSdkVersion(Build.VERSION_CODES.N) -> setLocaleForApi24(configuration, locale)
            isAtLeastSdkVersion(Build.VERSION_CODES.JELLY_BEAN_MR1) -> configuration.setLocale(locale)
            else -> configuration.locale = locale
        }
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Returns the resolved label of the menu item matching the current screen, or "" when none
     * matches. The title is only filled if requestMenuItems runs its callback before returning,
     * because the value is returned straight after the request.
     */
    fun  updateTitleOnLanguageChange(context: Context,
                                        dynamicMenuItemDefinitionProviderV1: DynamicMenuItemDefinitionProviderV1,
                                        stringResolver: StringResolver) : String
    {
        var title = ""
        //Get the current screen definition from the the current extra
        val currentExtraName = (context as? Activity)?.intent?.getStringExtra("extra:analytics_name")
        dynamicMenuItemDefinitionProviderV1.requestMenuItems({
            items ->
            for (item in items) {
                val screenIntentDefinition = item.targetScreenIntentDefinition
                val definitionClass = item.targetScreenIntentDefinition::class.java

                if (currentExtraName != null) {
                    //Get analyticsName field from the definition class
                    try {
                        // getField only sees public fields, so a definition without a public
                        // analyticsName lands in the NoSuchFieldException handler and is skipped.
                        val field = definitionClass.getField("analyticsName")
                        val analyticsName = field.get(screenIntentDefinition)!!
                        if (analyticsName.toString() == currentExtraName) {
                            title = stringResolver.resolve(item.labelSource)
                            // On the analytics-name path the first matching item wins.
                            break
                        }
                    } catch (e: NoSuchFieldException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                }
                else {
                    //Extra name is null -> compare the definition class name with this class name
                    var menuItemDefinitionName = definitionClass.simpleName.split(Regex("ScreenIntentDefinition")).toTypedArray()
                    val androidActivityName = context::class.java.simpleName.split(Regex("Activity")).toTypedArray()
                    if(menuItemDefinitionName[0] == androidActivityName[0]) {
                        // There is no break here, so when several items match by class name, the
                        // last one sets the title.
                        title = stringResolver.resolve(item.labelSource)
                    }
                }
            }
        }) {

        }
        return title
    }

    fun updateAssets(context: Context, appConfiguration: AppConfiguration) {
        val originalInfoItems = appConfiguration.appInfoConfiguration.infoItems
        val titleSource = appConfiguration.appInfoConfiguration.titleSource
        val infoItemsList = originalInfoItems.toMutableList()

        val assetManager = context.applicationContext.assets
        val htmlFiles = listHtmlFilesInAssets(assetManager)
        // The suffix is the part after the first dash. For example, "privacy-de.html" becomes
        // "privacy-de", then ["privacy", "de"], then "de". Files with no dash are dropped.
        val assetSuffixes = htmlFiles
            .map { it.replace(Regex("\\.html$"), "") }
            .map { it.split("-")}
            .filter { it.size > 1 }
            .map{ it[1] }

        val systemLocale = Locale.getDefault()

        // Falls back to "en" when no asset carries the system language as its suffix.
        var lang = "en"
        if (systemLocale.language in assetSuffixes) {
            lang = systemLocale.language
        }

        // The index keeps each replacement at its original position, and items that are not
        // replaced are copied unchanged.
        for ((i, item) in originalInfoItems.withIndex()) {
            if (item is HtmlLinkInfoItem) {
                val itemTitle = item.titleSource
                val itemZoneName = item.zoneName
                val itemType = item.type

                when (itemType) {
                    HtmlLinkInfoItem.HtmlLinkInfoItemType.PRIVACY_POLICY -> {
                        val assetNameList = htmlFiles
                            .map { it.replace(Regex("\\.html$"), "") }
                            .filter { it.contains("privacy", ignoreCase = true) }
                            // Every privacy asset with the chosen language is loaded. If several
                            // match, the last one read successfully replaces the item.
                            for (assetName in assetNameList) {
                                val assetNameSplit = assetName.split("-")
                                if (assetNameSplit.size > 1 && assetNameSplit[1] == lang) {
                                    var inputStream: InputStream? = null
                                    try {
                                        inputStream = assetManager.open("$assetName.html")
                                        val assetContent = IOUtils.toString(inputStream)
                                        val itemBody: StringSource = SimpleStringSource(assetContent)
                                        val privacy = HtmlLinkInfoItem.HtmlLinkInfoItemType.PRIVACY_POLICY
                                        val privacyPolicyItem = HtmlLinkInfoItem(itemTitle, itemBody, itemZoneName, privacy)
                                        infoItemsList[i] = privacyPolicyItem
                                    } catch (e: Exception) {
                                    } finally {
                                        inputStream?.close()
                                    }
                                }
                            }
                    }
                    HtmlLinkInfoItem.HtmlLinkInfoItemType.TERMS_OF_SERVICE -> {
                        val assetNameList = htmlFiles
                            .map { it.replace(Regex("\\.html$"), "") }
                            .filter { it.contains("tos", ignoreCase = true) || it.contains("terms", ignoreCase = true) }
                        for (assetName in assetNameList) {
                            val assetNameSplit = assetName.split ("-")
                            if (assetNameSplit.size > 1 && assetNameSplit[1] == lang) {
                                var inputStream: InputStream? = null
                                try {
                                    inputStream = assetManager.open("$assetName.html")
                                    val assetContent = IOUtils.toString(inputStream)
                                    val itemBody: StringSource = SimpleStringSource(assetContent)
                                    val tos = HtmlLinkInfoItem.HtmlLinkInfoItemType.TERMS_OF_SERVICE
                                    val termsItem = HtmlLinkInfoItem(itemTitle, itemBody, itemZoneName, tos)
                                    infoItemsList[i] = termsItem
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                } finally {
                                    inputStream?.close()
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        // Publishes the rebuilt list with the original title source as a new configuration object.
        val updatedAppInfoConfig = AppInfoConfiguration(infoItemsList,titleSource)
        appConfiguration.appInfoConfiguration = updatedAppInfoConfig
    }

    /**
     * Lists only the top level of the assets folder, so HTML files in subfolders are not found. An
     * IOException yields an empty list.
     */
    private fun listHtmlFilesInAssets(assetManager: AssetManager): List<String>{
        val htmlFiles = mutableListOf<String>()
        try {
            val files = assetManager.list("")!!
            for (file in files)
                if (file.endsWith(".html"))
                    htmlFiles.add(file)
        }
        catch (e: IOException) {
            e.printStackTrace()
        }
        return htmlFiles
    }
}
