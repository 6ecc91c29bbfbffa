/*
 * Callbacks reporting that a segment RPH was chosen or removed.
 */
package com.weltatix.mobile.ui.voucher

interface SelectedRphListener {
    fun onSelected(selectedRph: String?)
    fun onDeleted(selectedRph: String?)
}
