/*
 * Renders the weather page: a forecast header, a temperature unit toggle, a day-by-day forecast
 * list and a bottom sheet for picking a city. CompanionWeatherScreen reads the view model state,
 * starts the first load, shows the top bar, and passes the city and forecast lists to
 * CompanionWeatherContent only when both have loaded. CompanionWeatherContent owns the chosen
 * temperature unit and hands it to the header and the list, which convert the stored Celsius
 * values to that unit for display. The sheet's open flag lives in CompanionWeatherScreen because
 * two places change it: the top bar's location button opens the sheet, and the content closes it.
 */
package com.weltatix.companion.pages.weather.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weltatix.companion.CompanionModule.keyToText
import com.weltatix.companion.R
import com.weltatix.companion.assets.blue
import com.weltatix.companion.assets.blueGray_700
import com.weltatix.companion.assets.bupGray
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.dark_80
import com.weltatix.companion.assets.gray_dark
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.transparent
import com.weltatix.companion.assets.white
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.extensions.toTitleCase
import com.weltatix.companion.model.CityData
import com.weltatix.companion.model.TemperatureHandler
import com.weltatix.companion.model.TemperatureUnit
import com.weltatix.companion.model.WeatherCondition
import com.weltatix.companion.model.WeatherConditionCode
import com.weltatix.companion.model.WeatherForecastData
import com.weltatix.companion.pages.components.bottomsheet.CompanionModalBottomSheet
import com.weltatix.companion.pages.components.content.states.NoResultType
import com.weltatix.companion.pages.components.content.wrapper.CompanionContentWrapper
import com.weltatix.companion.pages.components.icons.CompanionIcon
import com.weltatix.companion.pages.components.images.CompanionImage
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import com.weltatix.companion.pages.components.topbar.CompanionLaunchedTopBar
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.weather.viewmodel.CitiesScreenState
import com.weltatix.companion.pages.weather.viewmodel.CompanionWeatherViewModel
import com.weltatix.companion.pages.weather.viewmodel.ForecastScreenState
import org.koin.androidx.compose.koinViewModel

/**
 * Displays the weather forecast for the selected city.
 *
 * Features:
 * - City selection via bottom sheet
 * - Temperature unit toggle
 * - Day Forecast: A comprehensive list of weather conditions and temperature forecasts for each day
 * - State handling: loading (shimmer), error or success
 *
 * @param vm [CompanionWeatherViewModel] to be used.
 * @param destinationIcao ICAO code used for the initial load.
 * @param onTopBarLaunched Called with the top bar state once it is launched.
 */
@Composable
internal fun CompanionWeatherScreen(
    vm: CompanionWeatherViewModel = koinViewModel(),
    destinationIcao: String?,
    onTopBarLaunched: (topBarState: TopBarState) -> Unit
) {
    // Reading the collected value makes this composable recompose on every state emission. Holding
    // it in one local val means the checks below and the smart casts inside their branches all see
    // the same snapshot.
    val state = vm.state.collectAsState().value

    // Kept here rather than inside the content so the top bar action and the content share one
    // flag; remember keeps it across recompositions.
    val showBottomSheet = remember { mutableStateOf(false) }

    // Because the key is Unit, this runs once when the screen enters composition; a later change
    // to destinationIcao does not start a new load.
    LaunchedEffect(Unit) { vm.handleInitialLoad(destinationIcao) }

    // The key is the selected city while the forecast is Success and null in every other state.
    CompanionLaunchedTopBar(
        key = (state.forecastState as? ForecastScreenState.Success)?.selectedCity,
        onTopBarLaunched = onTopBarLaunched,
        title = keyToText(R.string.weather),
        actions = {
            IconButton(onClick = { showBottomSheet.value = true }) {
                Icon(
                    painter = painterResource(R.drawable.ic_location),
                    contentDescription = "Location",
                )
            }
        },
    )

    // The wrapper counts as loading until both the cities and the forecast are Success, so one of
    // them finishing early still shows the shimmer.
    CompanionContentWrapper(
        isLoading = state.citiesState !is CitiesScreenState.Success || state.forecastState !is ForecastScreenState.Success,
        isContentEmpty =
            when {
                // This branch is checked first, so a Success forecast decides emptiness on its
                // own. Its list decides it even when the cities failed; for example, a Success
                // forecast with three entries and an Error cities state gives false here.
                state.forecastState is ForecastScreenState.Success ->
                    state.forecastState.forecastList.isEmpty()

                // Reached only when the forecast is not Success; either side failing is reported
                // as empty so the WEATHER no-result state can be used.
                state.citiesState is CitiesScreenState.Error || state.forecastState is ForecastScreenState.Error -> {
                    true
                }

                else -> {
                    // Loading states that have not failed are not empty.
                    false
                }
            },
        shimmerType = ShimmerType.DETAIL,
        noResultType = NoResultType.WEATHER,
    ) {
        // The content is composed only when both states are Success, and there is no else branch.
        // Any other state leaves this slot blank, and CompanionWeatherContent leaves composition,
        // which discards its remembered unit.
        if (state.citiesState is CitiesScreenState.Success && state.forecastState is ForecastScreenState.Success)
            // CityForecastRequest(vm) supplies the city callback; the bottom sheet calls it when a
            // row is picked.
            CompanionWeatherContent(
                cityList = state.citiesState.cityList,
                selectedCity = state.forecastState.selectedCity,
                forecastList = state.forecastState.forecastList,
                showBottomSheet = showBottomSheet.value,
                onShowBottomSheetChange = { showBottomSheet.value = it },
                onCitySelected = CityForecastRequest(vm),
            )
    }
}

/**
 * Main content composable for the weather screen
 */
@Composable
fun CompanionWeatherContent(
    cityList: List<CityData>,
    selectedCity: CityData,
    forecastList: List<WeatherForecastData>,
    showBottomSheet: Boolean,
    onShowBottomSheetChange: (Boolean) -> Unit,
    onCitySelected: (CityData) -> Unit,
) {
    // Internal state for the selected temperature unit, Celsius by default
    var currentUnit by remember { mutableStateOf(TemperatureUnit.CELSIUS) }

    // Show bottom sheet when requested; picking a city also closes it
    if (showBottomSheet) {
        // The city callback runs before the sheet is closed, so the selection reaches the caller
        // even though closing removes the sheet from composition.
        CitySelectionModalBottomSheet(
            cityList = cityList,
            selectedCity = selectedCity,
            onCitySelected = { city ->
                onCitySelected(city)
                onShowBottomSheetChange(false)
            },
            onDismissBottomSheet = { onShowBottomSheetChange(false) },
        )
    }

    // Fills the whole screen with the bupGray backdrop that shows around and between the header
    // and the forecast cards.
    Box(
        modifier = Modifier.fillMaxSize().background(bupGray),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Entry 0 supplies the current temperature and condition, and entry 1 supplies the
            // high and low. getOrNull lets a list with zero or one entry reach the header as nulls
            // instead of throwing.
            WeatherHeaderWithTemperature(
                currentForecast = forecastList.getOrNull(0),
                nextDayForecast = forecastList.getOrNull(1),
                currentUnit = currentUnit,
                selectedCity = selectedCity.cityName,
                onUnitChange = { currentUnit = it },
            )

            // The first entry is left out of the list, so the entry used for the header's high and
            // low also opens the list. With seven entries the header reads entries 0 and 1, and
            // the list shows six rows starting at entry 1.
            DailyForecast(forecastList.drop(1), currentUnit)
        }
    }
}

/**
 * Draws the header: city name, condition text, unit toggle, and a row with the icon, the current
 * temperature and the high and low. The condition comes from the current entry and falls back to
 * the next day's when the current entry is null; the current temperature and the high and low are
 * each read from Celsius and converted to currentUnit. A null city name is shown as "N/A".
 */
@Composable
fun WeatherHeaderWithTemperature(
    currentForecast: WeatherForecastData?,
    nextDayForecast: WeatherForecastData?,
    currentUnit: TemperatureUnit,
    selectedCity: String?,
    onUnitChange: (TemperatureUnit) -> Unit,
) {
    val weatherCondition = currentForecast?.weatherCondition ?: nextDayForecast?.weatherCondition

    // Convert temperatures
    val currentTemp = TemperatureHandler.convertNullable(currentForecast?.currentTemperature, TemperatureUnit.CELSIUS, currentUnit)
    // The high and low come from the next day's entry, not the current one, so they match the
    // first row of the list below.
    val highTemp = TemperatureHandler.convertNullable(nextDayForecast?.highTemperature, TemperatureUnit.CELSIUS, currentUnit)
    val lowTemp = TemperatureHandler.convertNullable(nextDayForecast?.lowTemperature, TemperatureUnit.CELSIUS, currentUnit)

    Column(
        modifier =
            Modifier
                .background(theme_primary)
                .padding(CompanionConstants.COMPANION_GRID_PADDING_DP),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // City Header
                Text(
                    text = selectedCity ?: "N/A",
                    style = companionTypography.displayLarge.copy(color = dark_80, fontSize = 40.sp),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
                // When no condition is available, the text line is skipped completely and no empty
                // row is left.
                weatherCondition?.conditionText?.let {
                    Text(
                        text = it.toTitleCase(),
                        style = companionTypography.titleLarge.copy(color = dark_80),
                    )
                }
            }
            // Unit Selector
            TemperatureUnitToggle(
                currentUnit = currentUnit,
                onUnitChange = onUnitChange,
            )
        }
        // {Condition} | {Temperature} | {High/Low}
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = CompanionConstants.COMPANION_GRID_PADDING_DP),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            // weight(1f) gives the icon and current temperature all the width the high and low
            // text does not use, which pushes that text to the right edge.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP),
                verticalAlignment = Alignment.Top,
            ) {
                // The header shows no icon when the condition or its code has no icon; it has no
                // sunny fallback, unlike the list rows.
                weatherCondition?.conditionCode?.icon?.let {
                    CompanionImage(
                        modifier = Modifier
                            .fillMaxHeight(.1f),
                        icon = it,
                        contentDescription = "Temperature Icon",
                        tint = Color.Unspecified,
                    )
                }
                Text(
                    text = currentTemp + "°",
                    style = companionTypography.displayLarge.copy(color = dark_80, fontSize = 60.sp),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }
            // The converted high and low are passed as format arguments to the
            // high_temperature_low_temperature resource.
            Text(
                text = keyToText(R.string.high_temperature_low_temperature, highTemp, lowTemp),
                style = companionTypography.bodyMedium.copy(color = dark_80),
            )
        }
    }
}

/**
 * Emits the "day forecast" title row and a lazy list of ForecastItem rows. These are two siblings
 * with no wrapper, so they stack only because the caller places them inside a Column. The title's
 * count is the size of the list it receives, which after the caller's drop(1) is one less than the
 * full forecast.
 */
@Composable
fun DailyForecast(
    forecastList: List<WeatherForecastData>,
    currentUnit: TemperatureUnit,
) {
    Row(
        modifier = Modifier
            .padding(CompanionConstants.COMPANION_GRID_PADDING_DP),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        CompanionImage(
            icon = R.drawable.ic_calendar,
            tint = dark_80,
        )
        Text(
            text = keyToText(R.string.day_forecast, forecastList.size),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP),
            style = companionTypography.titleSmall.copy(color = dark_80),
        )
    }
    // No fixed height is set, so the list takes whatever height the parent Column has left below
    // the header and title, and scrolls inside it.
    LazyColumn(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = CompanionConstants.COMPANION_GRID_PADDING_DP),
    ) {
        // Rows are keyed by position, so a row at the same index keeps its remembered values even
        // when the list content behind it changes; the remember keys in ForecastItem are what
        // refresh them.
        itemsIndexed(forecastList, key = { index, _ -> index }) { index, dayForecast ->
            ForecastItem(index, dayForecast, currentUnit)
        }
    }
}

/**
 * One forecast card: the date on the left, the condition icon in the middle, and the high and low
 * on the right. Each child has weight(1f), so the row is split into equal thirds. The high and low
 * are converted from Celsius to currentUnit and get a trailing degree sign.
 */
@Composable
internal fun ForecastItem(
    index: Int,
    dayForecast: WeatherForecastData,
    currentUnit: TemperatureUnit,
) {
    // Keeps the text before the first comma, so "Thu, 02 Apr 2015 17:55:00 +0000" becomes "Thu". A
    // timestamp without a comma is shown whole, and a null timestamp becomes an empty string.
    val date = remember(dayForecast.timestamp, index) { dayForecast.timestamp?.substringBefore(',') ?: "" }

    // Cache temperature conversions per value and unit
    val tempHigh = remember(dayForecast.highTemperature, currentUnit) {
        // Keyed on the value and the unit, so toggling the unit or getting new data recomputes the
        // text; other recompositions reuse the cached string.
        TemperatureHandler.convertNullable(dayForecast.highTemperature, TemperatureUnit.CELSIUS, currentUnit) + "°"
    }
    val tempLow = remember(dayForecast.lowTemperature, currentUnit) {
        TemperatureHandler.convertNullable(dayForecast.lowTemperature, TemperatureUnit.CELSIUS, currentUnit) + "°"
    }

    // Used only when the entry's condition, its code or its icon is null.
    val weatherDrawable =
        R.drawable.ic_weather_sunny // Fallback to sunny if condition is unknown

    // The modifier order matters. aspectRatio fixes the height to width / 4.6, so a 368dp-wide row
    // is 80dp tall. The padding then comes before the background, which leaves a transparent
    // vertical gap of the split padding above and below each rounded card.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .aspectRatio(4.6f)
                .padding(horizontal = 0.dp, vertical = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP)
                .background(theme_primary, shape = companionShapes.extraLarge),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The padding has no end inset, so the date text runs right up to the icon's third.
        Text(
            text = date,
            modifier = Modifier
                .weight(1f)
                .padding(start = CompanionConstants.COMPANION_GRID_PADDING_DP, top = CompanionConstants.COMPANION_GRID_PADDING_DP, end = 0.dp, bottom = CompanionConstants.COMPANION_GRID_PADDING_DP),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = companionTypography.titleMedium.copy(color = blueGray_700),
        )
        // tint is Unspecified, so the drawable keeps its own colors.
        Icon(
            painter = painterResource(dayForecast.weatherCondition?.conditionCode?.icon ?: weatherDrawable),
            contentDescription = "Weather condition icon",
            modifier =
                Modifier
                    .weight(1f),
            tint = Color.Unspecified,
        )
        // The high is drawn in dark_80 and the low in gray_dark, spaced evenly within the last
        // third.
        Row(
            modifier =
                Modifier
                    .weight(1f),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // High temperature
            Text(
                text = tempHigh,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = companionTypography.titleMedium.copy(color = dark_80),
            )
            // Low temperature
            Text(
                text = tempLow,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = companionTypography.titleMedium.copy(color = gray_dark),
            )
        }
    }
}

/**
 * One button per TemperatureUnit entry, in declaration order. A tap on the unit that is already
 * selected does nothing, so onUnitChange fires only for a real change.
 */
@Composable
fun TemperatureUnitToggle(
    currentUnit: TemperatureUnit,
    onUnitChange: (TemperatureUnit) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        TemperatureUnit.entries.forEach { unit ->
            TemperatureUnitButton(
                text = unit.symbol,
                selected = currentUnit == unit,
                onClick = { if (currentUnit != unit) onUnitChange(unit) },
            )
        }
    }
}

/**
 * A pill-shaped label, filled blue with white text when selected and transparent with dark_80 text
 * otherwise. The clickable modifier comes after the horizontal padding, so the tap area is the
 * inner box and leaves out that padding strip. The background still covers the full pill.
 */
@Composable
fun TemperatureUnitButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier =
            Modifier
                .background(
                    if (selected) blue else transparent,
                    shape = companionShapes.extraLarge,
                ).padding(horizontal = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP, vertical = 0.dp)
                .noRippleClickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP),
            color = if (selected) white else dark_80,
            textAlign = TextAlign.Center,
            style = companionTypography.titleSmall,
        )
    }
}

/**
 * The modal sheet listing cities under a "locations" title. Both the close icon and the sheet's
 * own dismiss call onDismissBottomSheet, so the caller's open flag is reset either way. The city
 * rows come from CitySelectionLazyListContent, whose result is called with this LazyListScope to
 * add the rows to the list.
 */
@Composable
fun CitySelectionModalBottomSheet(
    cityList: List<CityData>,
    selectedCity: CityData?,
    onCitySelected: (CityData) -> Unit,
    onDismissBottomSheet: () -> Unit,
) {
    CompanionModalBottomSheet(
        onDismiss = onDismissBottomSheet,
        shape = companionShapes.extraLarge,
        containerColor = theme_primary,
    ) {
        // navigationBarsPadding keeps the last city row above the system navigation bar.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(CompanionConstants.COMPANION_GRID_PADDING_DP),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = keyToText(R.string.locations),
                    style = companionTypography.titleLarge,
                )
                CompanionIcon(
                    icon = R.drawable.ic_close_sheet,
                    tint = gray_dark,
                    onClick = onDismissBottomSheet,
                )
            }
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
            ) {
                CitySelectionLazyListContent(cityList, selectedCity, onCitySelected, 0)(this)
            }
        }
    }
}

/* ------------------------------------- */
/*              Previews                 */
/* ------------------------------------- */

@Composable
@Preview(showBackground = true)
fun CompanionWeatherPreview() {
    // Seven entries: only the first has a current temperature, and from the second onward each has
    // a high and low. As arranged in CompanionWeatherContent, the header shows 8 with "BROKEN
    // CLOUDS" and the second entry's 9 and 2, and the list shows six rows.
    val dailyForecast =
        listOf(
            WeatherForecastData(
                weatherCondition =
                    WeatherCondition(
                        conditionText = "BROKEN CLOUDS",
                        conditionCode = WeatherConditionCode.SLIGHTLY_CLOUDY,
                    ),
                currentTemperature = 8,
                highTemperature = Int.MIN_VALUE,
                lowTemperature = Int.MIN_VALUE,
                timestamp = "Wed, 01 Apr 2015 17:55:00 +0000",
            ),
            WeatherForecastData(
                weatherCondition =
                    WeatherCondition(
                        conditionText = "MOSTLY SUNNY",
                        conditionCode = WeatherConditionCode.SUNNY,
                    ),
                currentTemperature = Int.MIN_VALUE,
                highTemperature = 9,
                lowTemperature = 2,
                timestamp = "Wed, 01 Apr 2015 17:55:00 +0000",
            ),
            WeatherForecastData(
                weatherCondition =
                    WeatherCondition(
                        conditionText = "SHOWERS LATE",
                        conditionCode = WeatherConditionCode.SHOWER,
                    ),
                currentTemperature = Int.MIN_VALUE,
                highTemperature = 14,
                lowTemperature = 4,
                timestamp = "Thu, 02 Apr 2015 17:55:00 +0000",
            ),
            WeatherForecastData(
                weatherCondition =
                    WeatherCondition(
                        conditionText = "THUNDERSHOWERS",
                        conditionCode = WeatherConditionCode.THUNDERSTORM,
                    ),
                currentTemperature = Int.MIN_VALUE,
                highTemperature = 14,
                lowTemperature = 10,
                timestamp = "Fri, 03 Apr 2015 17:55:00 +0000",
            ),
            WeatherForecastData(
                weatherCondition =
                    WeatherCondition(
                        conditionText = "TSTORMS EARLY",
                        conditionCode = WeatherConditionCode.THUNDERSTORM,
                    ),
                currentTemperature = Int.MIN_VALUE,
                highTemperature = 12,
                lowTemperature = 5,
                timestamp = "Sat, 04 Apr 2015 17:55:00 +0000",
            ),
            WeatherForecastData(
                weatherCondition =
                    WeatherCondition(
                        conditionText = "SPRINKLES LATE",
                        conditionCode = WeatherConditionCode.DRIZZLE,
                    ),
                currentTemperature = Int.MIN_VALUE,
                highTemperature = 11,
                lowTemperature = 3,
                timestamp = "Sun, 05 Apr 2015 17:55:00 +0000",
            ),
            WeatherForecastData(
                weatherCondition =
                    WeatherCondition(
                        conditionText = "A MIXTURE OF SUN AND CLOUDS",
                        conditionCode = WeatherConditionCode.SLIGHTLY_CLOUDY,
                    ),
                currentTemperature = Int.MIN_VALUE,
                highTemperature = 9,
                lowTemperature = 4,
                timestamp = "Mon, 06 Apr 2015 17:55:00 +0000",
            ),
        )

    // Three cities; the first is passed as the selected one, so the header reads "Matsumoto".
    val cityList =
        listOf(
            CityData(cityName = "Matsumoto", cityIcaoCode = "RJSK"),
            CityData(cityName = "Kakamigahara", cityIcaoCode = "RJKA"),
            CityData(cityName = "Amsterdam", cityIcaoCode = "EHAM"),
        )

        // The callbacks do nothing and showBottomSheet is false, so the preview never opens the
        // sheet and never changes the city.
        CompanionWeatherContent(
            cityList = cityList,
            selectedCity = cityList.first(),
            forecastList = dailyForecast,
            showBottomSheet = false,
            onShowBottomSheetChange = {},
            onCitySelected = { _ -> },
        )
}
