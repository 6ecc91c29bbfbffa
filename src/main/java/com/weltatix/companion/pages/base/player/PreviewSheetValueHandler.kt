/*
 * No-op SheetValue callback; the file-level opt-in is needed because SheetValue is experimental
 * Material 3 API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.weltatix.companion.pages.base.player

import androidx.compose.material3.SheetValue

internal object PreviewSheetValueHandler : (SheetValue) -> Unit {
    override fun invoke(sheetValue: SheetValue) = Unit
}
