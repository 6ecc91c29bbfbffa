/*
 * Keeps the member-number field starting with the prefix and, on every edit, returns the
 * fragment's gift flow to a stage that matches the new number, because any change makes an earlier
 * lookup stale. isUpdating skips the re-entry caused by this watcher's own setText calls.
 */
package com.weltatix.mobile.ui.miles.view

import android.text.Editable
import android.text.TextWatcher
import com.weltatix.mobile.ui.common.util.model.RoundedBorderStatesType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.widget.EditTextRounded

class FRGiftMilesFfNumberWatcher(
    private val editText: EditTextRounded,
    private val fragment: FRGiftMiles, private val prefix: String
) : TextWatcher {

    private var isUpdating = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Below two characters "TK" is restored; afterTextChanged then finds "TK " missing and
        // restores the full prefix.
        if (editText.length() < 2) {
            editText.setText("TK")
            editText.setSelection(editText.length())
        }
        // Before a lookup, a number accepted by controlMemberNumber enables Continue and any other
        // number disables it; after a lookup, any edit hides the member details.
        if (!fragment.viewModel?.isCalculateOperationCompleted.getOrFalse()) {
            if (fragment.viewModel?.controlMemberNumber(s.toString()).getOrFalse())
                fragment.calculateNotCompleted()
            else
                fragment.prepareDefaultUi()
        } else {
            fragment.prepareDefaultUi()
        }
        fragment.manageBorderEditText(editText, RoundedBorderStatesType.DEFAULT)
        fragment.binding.tvTKNumberError.gone()
    }

    override fun afterTextChanged(s: Editable?) {
        if (isUpdating) return
        val current = s.toString()

        if (!current.startsWith(prefix)) {
            isUpdating = true
            editText.apply {
                setText(prefix)
                setSelection(prefix.length)
            }
            isUpdating = false
        } else if (current.length < prefix.length) {
            isUpdating = true
            this.editText.apply {
                setText(prefix)
                setSelection(prefix.length)
            }
            isUpdating = false
        }
        // The clear icon shows only when something follows "TK" once spaces are removed.
        editText.setRightTextClearIconActiveForTK(editText.text.toString().replace(" ", "") != "TK")

    }
}
