/*
 * Explains voucher upgrade cost in a bottom sheet that opens expanded. It picks one of three
 * texts: the connected-segments warning, the fixed text for couponsRequired of -1, or a template
 * with the counts filled in and highlighted. The positive button dismisses the sheet and then
 * calls the listener set through setContinueClickListener. The negative button only dismisses.
 */
package com.weltatix.mobile.ui.voucher

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater

import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.BsVoucherAboutBinding
import com.weltatix.mobile.dialog.BSBaseForVB
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.setSpanSafely
import com.weltatix.mobile.widget.AutofitTextView

class BSVoucherUpgradeAbout(
    context: Context,
    private val couponsRequired: Int?,
    private val remainingVouchers: String,
    private val connectedSegmentsWarningMessage: String?,
    private val fromMainUpgradeButton: Boolean
) :
    BSBaseForVB(context) {

    private lateinit var binding: BsVoucherAboutBinding
    private var continueListener: OnBottomSheetDialogListener? = null

    init {
        binding = BsVoucherAboutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The sheet is expanded each time it is shown, not just on creation.
        setOnShowListener {
            setDialogExpanded(it)
        }

        // The warning replaces all other text only when it is non-empty and the sheet was opened
        // from the main upgrade button. Otherwise the coupon-based text is used.
        if (!connectedSegmentsWarningMessage.isNullOrEmpty() && fromMainUpgradeButton) {

            binding.bsVoucherAboutTvDescription.text = connectedSegmentsWarningMessage
        } else {
            // set up the label depending on the required coupon count
            when {
                // -1 selects a fixed string with no numbers. Any other value, including null, goes
                // to the template, where null becomes the text "null".
                couponsRequired == -1 -> {

                    binding.bsVoucherAboutTvDescription.text = Strings.getString(R.string.VoucherUpgradeValidateInfoNonElitePlus)
                }

                else ->
                    updateLabelWithNumbers(binding.bsVoucherAboutTvDescription)
            }
        }

        binding.apply {
            bsVoucherAboutBtnNegative.setOnClickListener {
                dismiss()
            }
            bsVoucherAboutBtnPositive.setOnClickListener {
                dismiss()
                continueListener?.continueClicked()
            }
        }
    }

    private fun updateLabelWithNumbers(descriptionLabel: AutofitTextView) {
        // The !! throws if Strings returns null for this key. For example, with remainingVouchers
        // "5" and couponsRequired 2, the two placeholders become "5" and "2".
        var numbers = Strings.getString(R.string.VoucherUpgradeAboutInfoDesc, true)!!
        numbers = numbers.replace("<option.voucher.total>", remainingVouchers)
        numbers = numbers.replace("<option.voucher.used>", couponsRequired.toString())

        val spanNum = SpannableString(numbers)
        // The red span goes on the used count and the bold span on the total. If both values are
        // equal, for example both "3", each occurrence gets both spans.
        applySpan(numbers, spanNum, couponsRequired.toString(), ForegroundColorSpan(R.color.red.asColor(context)))
        applySpan(numbers, spanNum, remainingVouchers, StyleSpan(Typeface.BOLD))

        descriptionLabel.text = spanNum
    }

    private fun applySpan(numbers: String, spanNum: SpannableString, text: String, span: Any) {
        // The text is placed into the pattern as it is, and the word boundaries stop partial
        // matches. For example, "2" matches a standalone 2 but not the 2 inside "12". Every
        // standalone match in the whole string is styled, not just the placeholder's position.
        val regex = """\b${text}\b""".toRegex()
        regex.findAll(numbers).forEach {
            // range.last is inclusive while the span end is exclusive, hence the +1.
            // Each match needs its own span object, since reattaching one moves it.
            val matchSpan = if (span is CharacterStyle) CharacterStyle.wrap(span) else span
            spanNum.setSpanSafely(matchSpan, it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The listener is read at click time, so it can be set before or after show.
     */
    fun setContinueClickListener(continueListener: OnBottomSheetDialogListener?) {
        this.continueListener = continueListener
    }

    /**
     * Callers subclass this and override only continueClicked. The empty default makes overriding
     * optional.
     */
    open class OnBottomSheetDialogListener {
        open fun continueClicked() {

        }
    }
}
