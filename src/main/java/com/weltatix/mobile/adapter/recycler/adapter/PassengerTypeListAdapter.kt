/*
 * Renders a list of discounted passenger type details in one of two row layouts, picked once for
 * the whole list by passengerType. For each row, onBindViewHolder takes the last entry of
 * ptcTypeList as the code in effect. It fills the title and a nested list of discount labels. For
 * some codes it writes statusDesc and embeddedErrorType back into the model before the info-label
 * helpers read them. The helpers then set the status text colour, the icon and the button text
 * from embeddedErrorType. Button clicks report the row position, and for fill-the-form also the
 * code, to buttonListener.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.ItemAddPassengerTypeBinding
import com.weltatix.mobile.databinding.ItemPassengerTypeBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.responses.model.THYDiscountedPassengerTypeDetail
import com.weltatix.mobile.ui.common.util.model.OnPassengerDiscountedTypeVerifyListener
import com.weltatix.mobile.ui.profile.PassengerListType
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible

class PassengerTypeListAdapter(
    private val context: Context?,
    private val isValidate: Boolean,
    private val ptcTypeList: ArrayList<String>?,
    private var typeList: ArrayList<THYDiscountedPassengerTypeDetail>?,
    private val passengerType: PassengerListType,
    private val buttonListener: OnPassengerDiscountedTypeVerifyListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the nested adapter created most recently, because setPassengerTypeDescAdapter
     * replaces it on every bind, so it does not belong to any particular row.
     */
    private var descListAdapter: PassengerTypeDescListAdapter? = null

    /**
     * Every position reports the same type, the ordinal of passengerType, so one adapter instance
     * never mixes the two layouts that onCreateViewHolder chooses between.
     */
    override fun getItemViewType(position: Int): Int {
        return passengerType.ordinal
    }

    override fun getItemCount(): Int {
        // typeList must already be non-null when the RecyclerView asks for the count, while
        // onBindViewHolder reads the same list only through safe calls.
        return typeList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any ordinal other than Applicable_Discounted_Passenger, including
        // Current_Discounted_Passenger, gets the ItemPassengerTypeBinding layout.
        return if (viewType == PassengerListType.Applicable_Discounted_Passenger.ordinal) {
            val binding = ItemAddPassengerTypeBinding.inflate(inflater, parent, false)
            ViewHolderForApplicableDiscountedType(binding)
        } else {
            val binding = ItemPassengerTypeBinding.inflate(inflater, parent, false)
            ViewHolderForCurrentDiscountedType(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val verifyModel = typeList?.get(position)
        var ptcType = ""
        // The last PTC type in the list is the one in effect
        if (ptcTypeList.isNotNullAndEmpty()) {
            ptcTypeList?.let {
                // The loop only keeps the final element. For example, ["IMG", "HLD"] leaves
                // ptcType as "HLD", and a null or empty list leaves it as "".
                for (ptc in it) {
                    ptcType = ptc
                }
            }
        }

        // The cast below relies on onCreateViewHolder having built the matching holder type from
        // the same passengerType.
        if (passengerType == PassengerListType.Current_Discounted_Passenger) {
            val currentDiscountedTypeViewHolder: ViewHolderForCurrentDiscountedType =
                holder as ViewHolderForCurrentDiscountedType
            currentDiscountedTypeViewHolder.itemBinding.itemPassengerTypeTvName.text =
                verifyModel?.title

            // This changes the model itself, so the HLD message and the GENERIC error type stay in
            // typeList after this bind. They are the values that
            // setInformationLabelWithErrorTypeCurrentTypes then shows.
            if (ptcType == "HLD") {
                verifyModel?.statusDesc = Strings.getString(R.string.StudentValidationMessageForHLD)
                verifyModel?.embeddedErrorType = "GENERIC"
            }

            // isCount is true only for a non-null, empty label list. A null label list makes it
            // false, so null is handed to a new PassengerTypeDescListAdapter.
            val isCount = verifyModel?.discountLabels?.size == 0

            // The nested adapter is cleared explicitly because holders are recycled, and a row
            // with no labels would otherwise keep showing the previous row's labels.
            if (!isCount) setPassengerTypeDescAdapter(
                currentDiscountedTypeViewHolder.itemBinding.itemPassengerTypeRvDesc,
                verifyModel?.discountLabels
            ) else currentDiscountedTypeViewHolder.itemBinding.itemPassengerTypeRvDesc.adapter = null

            // A null embeddedErrorType hides the info text. The frame has to be hidden here
            // because an earlier bind of a recycled holder may have made it visible.
            verifyModel?.embeddedErrorType?.let {
                setInformationLabelWithErrorTypeCurrentTypes(
                    currentDiscountedTypeViewHolder.itemBinding,
                    verifyModel, ptcType, it
                )
            } ?: run {
                currentDiscountedTypeViewHolder.itemBinding.itemPassengerTypeTvInfoFrame.visibility = View.GONE
            }

        } else {
            val applicableDiscountedTypeViewHolder: ViewHolderForApplicableDiscountedType =
                holder as ViewHolderForApplicableDiscountedType
            applicableDiscountedTypeViewHolder.itemBinding.itemPassengerTypeTvName.text =
                verifyModel?.title

            val isCount = verifyModel?.discountLabels?.size == 0
            if (!isCount) {
                setPassengerTypeDescAdapter(
                    applicableDiscountedTypeViewHolder.itemBinding.itemPassengerTypeRvDesc,
                    verifyModel?.discountLabels
                )
            } else {
                applicableDiscountedTypeViewHolder.itemBinding.itemPassengerTypeRvDesc.adapter = null
            }

            // The button is made visible on every bind because the branches below and the info
            // helper may hide it with gone(), and a recycled holder would keep that state.
            applicableDiscountedTypeViewHolder.itemBinding.itemPassengerTyperTvVerifyButton.visible()

            // When verifiable is null, neither branch runs, so this bind assigns no click
            // listener.
            if (verifyModel?.verifiable == true) {
                applicableDiscountedTypeViewHolder.itemBinding.itemPassengerTyperTvVerifyButton.setOnClickListener {
                    buttonListener?.onVerifyTypeClickListener(position)
                }
            } else if (verifyModel?.verifiable == false) {
                // Codes are inspected only while student validation is active and a code exists.
                // For example, "IMG" with validation inactive falls through to the plain
                // fill-the-form text below.
                if (THYApp.getInstance().isStudentValidationActive && ptcType.isNotEmpty()) {
                    when (ptcType) {
                        "IMG" -> {
                            // For "IMG", the GENERIC type set here sends the helper at the end
                            // into its non-HLD branch. That branch sets a gray cross and replaces
                            // this fill-the-form text with Retry.
                            applicableDiscountedTypeViewHolder.itemBinding.itemPassengerTyperTvVerifyButton.text =
                                Strings.getString(R.string.PassengerTypeDiscountFillTheForm)

                            verifyModel?.statusDesc =
                                Strings.getString(R.string.StudentDocUploadRequired)
                            verifyModel?.embeddedErrorType = "GENERIC"
                        }

                        "HLD" -> {
                            // For "HLD", the button is hidden, and the GENERIC helper branch later
                            // shows a gray tick instead of Retry.
                            applicableDiscountedTypeViewHolder.itemBinding.itemPassengerTyperTvVerifyButton.gone()
                            verifyModel?.statusDesc =
                                Strings.getString(R.string.StudentValidationMessageForHLD)
                            verifyModel?.embeddedErrorType = "GENERIC"
                        }

                        else -> {
                            applicableDiscountedTypeViewHolder.itemBinding.resetApplication.gone()

                            // When the list is already validated, a blue tick replaces the icon
                            // and the verify button is hidden. Otherwise only the INT_STU code
                            // changes the button text.
                            if (isValidate) {
                                applicableDiscountedTypeViewHolder.itemBinding.itemPassengerTypeIvItem.setImageResource(
                                    R.drawable.ic_success_tick_blue
                                )
                                applicableDiscountedTypeViewHolder.itemBinding.itemPassengerTyperTvVerifyButton.gone()
                            } else {
                                if (verifyModel?.code == "INT_STU"){
                                    applicableDiscountedTypeViewHolder.itemBinding.itemPassengerTyperTvVerifyButton.text =
                                        Strings.getString(R.string.PassengerTypeDiscountFillTheForm)
                                }
                            }
                        }
                    }
                } else {
                    applicableDiscountedTypeViewHolder.itemBinding.itemPassengerTyperTvVerifyButton.text =
                        Strings.getString(R.string.PassengerTypeDiscountFillTheForm)
                }

                // This listener is attached for every non-verifiable model, even where the button
                // was just hidden. It passes ptcType, which may be "".
                applicableDiscountedTypeViewHolder.itemBinding.itemPassengerTyperTvVerifyButton.setOnClickListener {
                    buttonListener?.onFillTheFormTypeClickListener(ptcType, position)
                }
            }
            // This works the same way as the current-type path. Because the embeddedErrorType
            // written above is read here, the code-specific branches decide the icon and button
            // text.
            verifyModel?.embeddedErrorType?.let {
                setInformationLabelWithErrorTypeApplicableTypes(
                    applicableDiscountedTypeViewHolder.itemBinding,
                    verifyModel, ptcType, it
                )
            } ?: run {
                applicableDiscountedTypeViewHolder.itemBinding.itemPassengerTypeTvInfoFrame.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the reset button and makes a click on it open the reset confirmation dialog.
     */
    private fun initResetApplication(binding: ItemAddPassengerTypeBinding) {
        binding.resetApplication.apply {
            visible()
            setOnClickListener {
                resetApplicationDialog()
            }
        }
    }

    /**
     * Builds a message dialog with the reset warning text, a Reset Application button and a Cancel
     * button. Its positive callback body is empty.
     */
    private fun resetApplicationDialog() {
        DialogUtils.showMessageDialogWithNegativeButton(
            context,
            Strings.getString(R.string.ResetApplicationWarningBody),
            R.string.ResetApplication,
            R.string.Cancel,
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                }
            })
    }

    /**
     * The status text is rendered from legacy-mode HTML. For GENERIC, the text is gray, and the
     * icon is a gray tick for HLD or otherwise a gray cross with Retry on the button. For UNIQUE,
     * the text is red, the icon is a red cross and the button is hidden. Any other type gets a
     * green tick and a hidden button.
     */
    private fun setInformationLabelWithErrorTypeApplicableTypes(
        binding: ItemAddPassengerTypeBinding,
        verifyModel: THYDiscountedPassengerTypeDetail?,
        ptcType: String,
        embeddedErrorType: String
    ) {
        binding.apply {
            itemPassengerTypeTvInfoFrame.visibility = View.VISIBLE
            itemPassengerTypeTvInfoFrame.text =
                HtmlCompat.fromHtml(verifyModel?.statusDesc.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            when (embeddedErrorType) {
                "GENERIC" -> {
                    itemPassengerTypeTvInfoFrame.setTextColor(
                        itemPassengerTypeTvInfoFrame.context.getColor(
                            R.color.gray_dark
                        )
                    )
                    // An empty ptcTypeList also gets the cross and Retry here, because the code
                    // that reaches this helper is then "".
                    if (ptcTypeList.isNotNullAndEmpty()) {
                        if (ptcType == "HLD") {
                            itemPassengerTypeIvItem.setImageResource(R.drawable.ic_success_tick_gray)
                        } else {
                            itemPassengerTypeIvItem.setImageResource(R.drawable.ic_error_cross_gray)
                            itemPassengerTyperTvVerifyButton.text = Strings.getString(R.string.Retry)
                        }
                    } else {
                        itemPassengerTypeIvItem.setImageResource(R.drawable.ic_error_cross_gray)
                        itemPassengerTyperTvVerifyButton.text = Strings.getString(R.string.Retry)
                    }
                }
                "UNIQUE" -> {
                    itemPassengerTypeTvInfoFrame.setTextColor(
                        itemPassengerTypeTvInfoFrame.context.getColor(R.color.red)
                    )
                    itemPassengerTypeIvItem.setImageResource(R.drawable.ic_cross_error_red)
                    itemPassengerTyperTvVerifyButton.gone()
                }
                else -> {
                    itemPassengerTypeIvItem.setImageResource(R.drawable.ic_success_tick_green)
                    itemPassengerTyperTvVerifyButton.gone()
                }
            }
        }
    }

    /**
     * This helper uses the same HTML text and colour mapping as the applicable-type helper but has
     * no button to change. It clears the icon background only for GENERIC and UNIQUE, leaving the
     * success branch's background as it was.
     */
    private fun setInformationLabelWithErrorTypeCurrentTypes(
        binding: ItemPassengerTypeBinding,
        verifyModel: THYDiscountedPassengerTypeDetail?,
        ptcType: String,
        embeddedErrorType: String
    ) {
        binding.apply {
            itemPassengerTypeTvInfoFrame.visibility = View.VISIBLE
            itemPassengerTypeTvInfoFrame.text =
                HtmlCompat.fromHtml(verifyModel?.statusDesc.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            when (embeddedErrorType) {
                "GENERIC" -> {
                    itemPassengerTypeTvInfoFrame.setTextColor(
                        itemPassengerTypeTvInfoFrame.context.getColor(
                            R.color.gray_dark
                        )
                    )

                    // Unlike the applicable-type check, an empty but non-null list takes this
                    // branch.
                    ptcTypeList?.let {
                        if (ptcType == "HLD") {
                            itemPassengerTypeIvItem.setImageResource(R.drawable.ic_success_tick_gray)
                        } else {
                            itemPassengerTypeIvItem.setImageResource(R.drawable.ic_error_cross_gray)
                        }
                    } ?: run {
                        itemPassengerTypeIvItem.setImageResource(R.drawable.ic_error_cross_gray)
                    }
                    // Removing the background leaves only the status drawable visible on the icon.
                    itemPassengerTypeIvItem.background = null
                }
                "UNIQUE" -> {
                    itemPassengerTypeTvInfoFrame.setTextColor(
                        itemPassengerTypeTvInfoFrame.context.getColor(R.color.red)
                    )
                    itemPassengerTypeIvItem.setImageResource(R.drawable.ic_cross_error_red)
                    itemPassengerTypeIvItem.background = null
                }
                else -> {
                    itemPassengerTypeIvItem.setImageResource(R.drawable.ic_success_tick_green)
                }
            }
        }
    }

    /**
     * Keeps the binding of the current-type row layout so that onBindViewHolder and its helper can
     * reach the row's views directly.
     */
    class ViewHolderForCurrentDiscountedType constructor(val itemBinding: ItemPassengerTypeBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Each call attaches a new LinearLayoutManager and a new PassengerTypeDescListAdapter, so
     * rebinding a recycled row replaces its labels completely. setHasFixedSize tells the nested
     * list that adapter content changes do not alter its own size.
     */
    private fun setPassengerTypeDescAdapter(
        view: RecyclerView,
        typeDescList: ArrayList<String>?
    ) {
        view.layoutManager = LinearLayoutManager(context)
        view.setHasFixedSize(true)
        descListAdapter = PassengerTypeDescListAdapter(typeDescList)
        view.adapter = descListAdapter
    }
}
