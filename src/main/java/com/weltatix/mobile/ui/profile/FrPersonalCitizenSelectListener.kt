/*
 * Shows the TCKN field only when the citizenship spinner has a selection and the chosen code is
 * "TR". In every other case the field is hidden.
 */
package com.weltatix.mobile.ui.profile

import android.view.View
import com.weltatix.mobile.databinding.FrProfilePersonalBinding
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.ui.profile.util.view.CVSpinner

class FrPersonalCitizenSelectListener(
    private val binding: FrProfilePersonalBinding
) : CVSpinner.ItemSelectListener() {

    override fun onItemSelected(keyValue: THYKeyValue?) {
        with(binding) {
            if (frPersonalCvsCitizen.getSelectedItem<THYKeyValue>() != null) {
                // The match is exact, so a null or lowercase code hides the field.
                if (keyValue?.code == "tr".uppercase()) {
                    frPersonalTilTckn.visibility = View.VISIBLE
                } else {
                    frPersonalTilTckn.visibility = View.GONE
                }
            } else {
                frPersonalTilTckn.visibility = View.GONE
            }
        }
    }

}
