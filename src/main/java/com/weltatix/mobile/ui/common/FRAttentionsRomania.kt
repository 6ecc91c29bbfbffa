/*
 * Shows a dialog with an attention title and a description, both read from its arguments.
 * newInstance packs the two strings into a Bundle, and onCreateView reads them back after the base
 * class has inflated the binding. The same title fills both the header and the toolbar, and the
 * description is rendered as HTML with clickable links.
 */
package com.weltatix.mobile.ui.common

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.databinding.FrAttentionsRomaniaBinding

import kotlin.jvm.JvmStatic

class FRAttentionsRomania  : BindableBaseDialogFragment<FrAttentionsRomaniaBinding>() {
    override fun getCustomLayoutId(): Int = R.layout.fr_attentions_romania

    override fun onDialogViewCreated() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        arguments?.let {
            // Android returns the default when a key is missing or holds null, so a null passed to
            // newInstance ends up as an empty string, not null.
            val description = requireArguments().getString(BUNDLE_DESC_ROMANIA, "")
            val attentionTitle = requireArguments().getString(BUNDLE_ATTENTION_TITLE_ROMANIA,"")

            binding.frAttentionsRomaniaTvDescription.movementMethod = LinkMovementMethod.getInstance()
            // Html.fromHtml ignores raw newlines, so each one becomes a br tag first; "a\nb" is
            // rendered on two lines.
            binding.frAttentionsRomaniaTvDescription.text = Html.fromHtml(
                description.replace("\n", "<br>")
            )
            binding.frAttentionsRomaniaTvAttentionTitle.text = attentionTitle
            binding.frAttentionsRomaniaTvAttentionToolbarTitle.text = attentionTitle

            binding.frAttentionsRomaniaIvClose.setOnClickListener {
                dismiss()
            }
        }
        // Without arguments the text views stay unset and the close icon gets no click listener.
        return binding.root
    }
    companion object {
        private const val BUNDLE_DESC_ROMANIA = "bundleDescRomania"
        private const val BUNDLE_ATTENTION_TITLE_ROMANIA = "bundleAttentionTitleRomania"

        @JvmStatic
        fun newInstance(description : String?,
                        attentionTitle: String?
        ): FRAttentionsRomania {
            val bundle = Bundle()
            bundle.putString(BUNDLE_DESC_ROMANIA, description)
            bundle.putString(BUNDLE_ATTENTION_TITLE_ROMANIA, attentionTitle)

            val fr = FRAttentionsRomania()
            fr.arguments = bundle
            return fr
        }
    }
}
