/*
 * Holds process-wide setup for the companion feature: the Koin dependency graph, a key-to-text
 * localization map and a locale provider. init must run before anything resolves injected
 * dependencies. keyToText reads a string resource, swaps it for its LOCALIZATION_MAP entry when
 * one exists, then formats it. appLocale reads the provider that setLocale last installed, or the
 * device default.
 */
package com.weltatix.companion

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weltatix.companion.constants.CompanionSupportedLocale
import com.weltatix.companion.network.networkModule
import com.weltatix.companion.pages.addflight.di.addFlightModule
import com.weltatix.companion.pages.audios.di.audioModule
import com.weltatix.companion.pages.base.player.di.basePlayerModule
import com.weltatix.companion.pages.base.poster.di.basePosterModule
import com.weltatix.companion.pages.flightMap.di.flightMapModule
import com.weltatix.companion.pages.home.di.homeModule
import com.weltatix.companion.pages.livetv.di.liveTvModule
import com.weltatix.companion.pages.media.di.mediaModule
import com.weltatix.companion.pages.mediav2.di.mediaV2Module
import com.weltatix.companion.pages.movies.di.movieModule
import com.weltatix.companion.pages.musicplanet.di.musicPlanetModule
import com.weltatix.companion.pages.news.di.newsModule
import com.weltatix.companion.pages.pair.di.pairModule
import com.weltatix.companion.pages.parentalcontrol.di.parentalModule
import com.weltatix.companion.pages.search.di.searchModule
import com.weltatix.companion.pages.tvprograms.di.tvProgramModule
import com.weltatix.companion.pages.weather.di.weatherModule
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

object CompanionModule {

    @JvmField
    var SOLUTION = InFlightSolution.SDK

    @JvmField
    var LOCALIZATION_MAP: Map<String, String> = emptyMap()



    @JvmStatic
    fun init(
        application: Application,
    ) {
        // startKoin fails if a global Koin context is already running, so a second init call in
        // the same process throws.
        startKoin {
            androidContext(application)
            modules(
                rootModule,
                networkModule,
                basePlayerModule,
                basePosterModule,
                homeModule,
                addFlightModule,
                mediaModule,
                newsModule,
                liveTvModule,
                flightMapModule,
                weatherModule,
                musicPlanetModule,
                audioModule,
                movieModule,
                tvProgramModule,
                searchModule,
                parentalModule,
                pairModule,
                mediaV2Module
            )
        }
    }

    /**
     * A key missing from the map yields the resource text unchanged; with the default empty map
     * every lookup falls through.
     */
    private fun getLocalizedText(text: String) =
        LOCALIZATION_MAP[text] ?: text



    private var appLocaleProvider: AppLocaleProvider? = null

    @Composable
    fun keyToText(
        stringKey: Int,
        vararg formatArgs: Any
    ): String {
        // Composable calls may not sit inside try/catch, so the resource is read first
        val text = stringResource(stringKey)
        // Lookup and formatting share the try, so a format string whose placeholders don't match
        // formatArgs, e.g. "%d" given a String, returns an empty string instead of throwing to the
        // caller.
        return try {
            val localizedText = getLocalizedText(text)
            String.format(localizedText, *formatArgs)

        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Evaluated on each read, so a locale change inside the installed provider shows up without
     * calling setLocale again.
     */
    @JvmStatic
    val appLocale: Locale
        get() = appLocaleProvider?.getLocale() ?: Locale.getDefault()

    @JvmStatic
    fun setLocale(provider: AppLocaleProvider) {
        // Wraps the caller's provider so each read maps an unsupported language, checked by
        // language code only, to the default supported locale.
        appLocaleProvider = AppLocaleProvider {
            val locale = provider.getLocale()
            if (!CompanionSupportedLocale.isSupported(locale.language)) {
                Locale(CompanionSupportedLocale.DEFAULT_SUPPORTED_LOCALE.code)
            } else {
                locale
            }
        }
    }

    enum class InFlightSolution {
        NAVIGATE_STORE,
        APP_MODULE,
        SDK
    }

}
