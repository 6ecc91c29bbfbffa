/*
 * Shows the wedding anniversary block only when the checkbox control reports the married type, and
 * hides it for any other type.
 */
package com.weltatix.mobile.ui.profile

import android.view.View
import com.weltatix.mobile.databinding.FrProfilePersonalBinding
import com.weltatix.mobile.ui.profile.model.enums.MartialType
import com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl

class FrPersonalMaritalCheckBoxListener(
    private val binding: FrProfilePersonalBinding
) : CVCheckBoxControl.OnCheckBoxSelectedListener() {

    override fun onSelectedCheckBoxName(intType: Int) {
        // The parent's handling runs before the visibility change.
        super.onSelectedCheckBoxName(intType)
        with(binding) {
            if (intType != MartialType.MARRIED.intType) {
                frPersonalClWeddingAnniversary.visibility = View.GONE
            } else {
                frPersonalClWeddingAnniversary.visibility = View.VISIBLE
            }
        }
    }

}
