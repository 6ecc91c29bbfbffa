/*
 * Shows a modal date picker whose calendar text follows the app's chosen locale, not the device
 * locale. It builds a Configuration from CompanionModule.appLocale and supplies a context made
 * from it to the DatePicker. The calendar opens on selectedDate, or on the current time when that
 * is null. Days are limited by CompanionSelectableDates. OK hands the picker's selected millis to
 * onDateSelected, and Cancel calls onDismissRequest.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.weltatix.companion.pages.components.pickers

import android.content.res.Configuration
import android.os.LocaleList
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.assets.black
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.red_theme
import com.weltatix.companion.assets.white

@Composable
fun DatePickerComponent(onDismissRequest: () -> Unit, onDateSelected: (Long?) -> Unit, selectedDate: Long?
) {
    // Going through the language tag turns the app locale into the LocaleList form that
    // Configuration.setLocales expects.
    val localeList = LocaleList.forLanguageTags(CompanionModule.appLocale.toLanguageTag())
    val configuration = Configuration().apply {
        setLocales(localeList)
    }
    val context = LocalContext.current
    // Resources resolved through this context use the app locale, so month and weekday names match
    // it.
    val localizedContext = context.createConfigurationContext(configuration)

    // With no selected date, both the highlighted day and the displayed month fall on the current
    // time.
    val today = selectedDate ?: System.currentTimeMillis()  // Selected date, or now in millis
    // remember keeps these initial values after the first composition, so a later change to
    // selectedDate does not move the picker.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = selectedDate ?: System.currentTimeMillis(),
        initialDisplayedMonthMillis = today,
        selectableDates = CompanionSelectableDates
    )

    // The empty onDismissRequest means outside taps and back presses do not close the dialog, so
    // only the two buttons report an outcome.
    DatePickerDialog(
        onDismissRequest = { },
        colors = DatePickerDefaults.colors(containerColor = Color.White),
        confirmButton = {
            TextButton(onClick = { onDateSelected(datePickerState.selectedDateMillis) }) {
                Text("OK")
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismissRequest() }) {
                Text("Cancel")
            }
        }, shape = companionShapes.medium
    ) {
        // Render the picker with the app's locale
        CompositionLocalProvider(
            LocalContext provides localizedContext,
            LocalConfiguration provides configuration
        ) {
            // With no title or headline and the mode toggle hidden, only the calendar grid shows
            // and there is no text entry.
            DatePicker(
                state = datePickerState,
                title = null,
                headline = null,
                showModeToggle = false,
                colors = DatePickerDefaults.colors(
                    containerColor = white,   // Background
                    selectedDayContainerColor = red_theme,  // Selected date color
                    dayContentColor = black,  // Normal date numbers
                    todayContentColor = red_theme,  // Today's date
                    todayDateBorderColor = red_theme,  // Border for today's date
                    selectedYearContainerColor = red_theme,  // Selected year
                    selectedDayContentColor = white  // Selected date text
                )
            )
        }
    }
}

@Preview
@Composable
fun DatePickerComponentPreview() {
    // The preview passes a null date, so it opens on the current day.
    DatePickerComponent(
        onDismissRequest = {},
        onDateSelected = {},
        selectedDate = null,
    )
}
