/*
 * A bottom-sheet dialog where the user picks a frequent flyer program from a spinner, types a
 * membership number, and hands the prepared data to the listener on confirm. The init block
 * inflates and attaches the layout. onCreate then wires the buttons, fills the spinner with a
 * preselected default, attaches the number field's watchers, and last prefills from itemInfo, so
 * stored passenger data replaces the default. The view model's selectedSpinnerItem,
 * selectedSpnType and programName act as shared state: the spinner and prefill code write them,
 * and prepareAddFqtRequest reads them. Every focus, text or selection change builds fresh rounded
 * GradientDrawables for the spinner and the number box.
 */
package com.weltatix.mobile.ui.booking

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.CvSpinnerBinding
import com.weltatix.mobile.databinding.ManageBookingAddFfprogramBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.ui.booking.viewmodel.BSManageBookingAddFFProgramViewModel
import com.weltatix.mobile.ui.common.FRManageBooking
import com.weltatix.mobile.ui.profile.util.view.CVSpinner
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.enums.AirlineCode
import java.util.Locale

/**
 * fragmentRef is both the dialog's base argument and the owner that scopes the view model.
 * programList feeds the spinner and is searched by code. listener receives the confirmed data.
 */
class BSManageBookingAddFFProgram constructor(
    private val fragmentRef: BaseFragment,
    val itemInfo: THYTravelerPassenger?,
    private val programList: ArrayList<THYKeyValue>,
    val listener: FRManageBooking.LoginMemberAccountListener
) : BSCommonBase(fragmentRef) {

    private var binding: ManageBookingAddFfprogramBinding
    /**
     * Inflated separately in init and never attached to the content view; setSpinnerView only
     * hides its header.
     */
    private var spinnerBinding: CvSpinnerBinding? = null
    /**
     * Assigned in onCreate, so any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: BSManageBookingAddFFProgramViewModel
    /**
     * A null or empty message leaves the error area as it was. Otherwise the HTML is rendered to
     * plain text and each non-overlapping pair of newlines becomes one, so "a\n\nb" shows as
     * "a\nb" and three newlines shrink to two.
     */
    fun showEmbeddedError(message: String?) {
        if (message.isNullOrEmpty().not()) {
            binding.errorRoot.visibility = View.VISIBLE
            binding.errorText.text = StringsUtil.getHtmlText(message).toString().replace("\n\n", "\n")
        }
    }

    /**
     * Runs at construction, so binding exists before onCreate and before any listener touches it.
     */
    init {
        binding = ManageBookingAddFfprogramBinding.inflate(LayoutInflater.from(context))
        spinnerBinding = CvSpinnerBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Expands the sheet each time it is shown; the dialog argument is assumed non-null.
        setOnShowListener { dialog: DialogInterface? ->
            setDialogExpanded(
                dialog!!
            )
        }
        // The provider is keyed to fragmentRef, so the instance can outlive this dialog.
        // setSpinnerView overwrites its selection fields on every onCreate, so stale values from
        // an earlier showing are cleared.
        viewModel = ViewModelProvider(
            fragmentRef,
            BSManageBookingAddFFProgramViewModel.BSManageBookingAddFFProgramViewModelFactory()
        ).get(
            BSManageBookingAddFFProgramViewModel::class.java
        )
        // Order matters: the text watcher must exist before setEditUserOldData calls setText, so a
        // prefilled number enables the confirm button.
        viewOnClickListener()
        setSpinnerView()
        setEdittextActionListener()
        setEditUserOldData()
    }

    /**
     * With a null itemInfo, only the two plain rounded-less drawables at the end are applied. With
     * a passenger, the program, number, short name, input rules and stroked backgrounds are
     * prefilled.
     */
    private fun setEditUserOldData() {
        val etBackgroundNonEditableDrawable = GradientDrawable()
        val etBackgroundEditableDrawable = GradientDrawable()

        itemInfo?.let {
            itemInfo.ffProgramme?.takeIf { it.isNullOrEmpty().not() }?.let {
                viewModel.programName = itemInfo.ffProgramme
                // Matches the card type against codes ignoring case; when nothing matches,
                // setSelectedItem receives null.
                val ffProgram =
                    programList.find { it.code?.lowercase() == itemInfo.ffProgramCardType.lowercase() }
                binding.manageBookingAddFfProgramSpPrograms.setSelectedItem(
                    ffProgram
                )
            }
            // Setting the text fires the watcher, which turns the confirm button red and enabled.
            // For example, "TK123456789" is shown as "123456789".
            itemInfo.ffNumber?.takeIf { it.isNullOrEmpty().not() }?.let {
                // Only the digits of the stored number are shown
                binding.manageBookingAddFfProgramEtNumber.setText(
                    itemInfo.ffNumber.filter {
                        it.isDigit()
                    }
                )
            }
            itemInfo.ffProgramCardType?.takeIf { it.isNullOrEmpty().not() }?.let {
                binding.manageBookingAddFfProgramProgramShortName.text =
                    itemInfo.ffProgramCardType
            }
            // Before focus, the spinner gets a blue stroke and the number box a transparent fill.
            etBackgroundNonEditableDrawable.cornerRadius = 16.0f
            etBackgroundEditableDrawable.cornerRadius = 16.0f
            etBackgroundNonEditableDrawable.setStroke(
                2,
                ContextCompat.getColor(context, R.color.blue_button_text)
            )
            etBackgroundEditableDrawable.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.transparent
                )
            )

            binding.apply {
                manageBookingAddFfProgramEtNumber.setFocusable(true)
                manageBookingAddFfProgramEtNumber.setFocusableInTouchMode(true)
                manageBookingAddFfProgramSpPrograms.setCustomEmptyItemIconSource(R.drawable.create_ms_member_icon)
                manageBookingAddFfProgramEtNumber.error = null
                // The exact, case-sensitive card type chooses the limits. Turkish Airlines gets
                // the TK length resource and a numeric keyboard; every other program gets the
                // general length and text input. The same branch is repeated in the spinner
                // listener, so the two must stay in step.
                if (itemInfo.ffProgramCardType == AirlineCode.TURKISH_AIRLINES.airlineCode) {
                    manageBookingAddFfProgramEtNumber.filters = arrayOf(
                        InputFilter.LengthFilter(
                            manageBookingAddFfProgramEtNumber.context.resources.getInteger(
                                R.integer.frAddNewPassenger_etAddFlyerNumberLengthTK
                            )
                        )
                    )
                    manageBookingAddFfProgramEtNumber.inputType = InputType.TYPE_CLASS_NUMBER
                } else {
                    manageBookingAddFfProgramEtNumber.filters = arrayOf(
                        InputFilter.LengthFilter(
                            manageBookingAddFfProgramEtNumber.context.resources.getInteger(
                                R.integer.frAddNewPassenger_etAddFlyerNumberLength
                            )
                        )
                    )
                    manageBookingAddFfProgramEtNumber.inputType = InputType.TYPE_CLASS_TEXT
                }
            }

        }
        // Applied whether or not itemInfo was present; with no passenger both drawables have no
        // stroke, corner radius or color.
        binding.manageBookingAddFfProgramSpPrograms.background = etBackgroundNonEditableDrawable
        ViewCompat.setBackground(binding.manageBookingAddFfProgramEtNumberRoot, etBackgroundEditableDrawable)
    }

    /**
     * Attaches the focus styling, the confirm-button enabling, and upper-casing to the number
     * field.
     */
    private fun setEdittextActionListener() {
        binding.apply {
            // On focus, the spinner gets a gray stroke and the number box a blue stroke with a
            // transparent fill. On blur, both get rounded drawables with no stroke.
            manageBookingAddFfProgramEtNumber.onFocusChangeListener =
                View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                    val etBackgroundNonEditableDrawable = GradientDrawable()
                    val etBackgroundEditableDrawable = GradientDrawable()
                    etBackgroundNonEditableDrawable.cornerRadius = 16.0f
                    etBackgroundEditableDrawable.cornerRadius = 16.0f

                    if (hasFocus) {
                        etBackgroundNonEditableDrawable.setStroke(
                            2,
                            ContextCompat.getColor(context, R.color.gray_edge_engine)
                        )
                        etBackgroundEditableDrawable.setColor(
                            ContextCompat.getColor(
                                context,
                                R.color.transparent
                            )
                        )
                        etBackgroundEditableDrawable.setStroke(
                            2,
                            ContextCompat.getColor(context, R.color.blue_button_text)
                        )
                    }
                    manageBookingAddFfProgramSpPrograms.background =
                        etBackgroundNonEditableDrawable
                    manageBookingAddFfProgramEtNumberRoot.background =
                        etBackgroundEditableDrawable
                }

            manageBookingAddFfProgramEtNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The confirm button's state depends only on whether the field holds text, not
                    // on the spinner selection.
                    if (s.isNullOrEmpty().not()) {
                        var etBackgroundNonEditableDrawable = GradientDrawable()
                        var etBackgroundEditableDrawable = GradientDrawable()
                        etBackgroundEditableDrawable.setStroke(
                            2,
                            ContextCompat.getColor(context, R.color.gray_edge_engine)
                        )
                        etBackgroundNonEditableDrawable.setStroke(
                            2,
                            ContextCompat.getColor(context, R.color.gray_edge_engine)
                        )
                        etBackgroundNonEditableDrawable.cornerRadius = 16.0f
                        etBackgroundEditableDrawable.cornerRadius = 16.0f
                        binding.manageBookingAddFfProgramEtNumberRoot.background =
                            etBackgroundNonEditableDrawable
                        binding.manageBookingAddFfProgramSpPrograms.background =
                            etBackgroundEditableDrawable
                        manageBookingAddFfProgramBtnConfirm.setBackgroundColor(
                            ContextCompat.getColor(
                                manageBookingAddFfProgramBtnConfirm.context,
                                R.color.red_soft_dark
                            )
                        )
                        manageBookingAddFfProgramBtnConfirm.isEnabled = true
                        manageBookingAddFfProgramBtnConfirm.isClickable = true
                    } else {
                        manageBookingAddFfProgramBtnConfirm.setBackgroundColor(
                            ContextCompat.getColor(
                                manageBookingAddFfProgramBtnConfirm.context,
                                R.color.gray_edge_engine
                            )
                        )
                        manageBookingAddFfProgramBtnConfirm.isEnabled = false
                        manageBookingAddFfProgramBtnConfirm.isClickable = false
                    }
                }

                // Removing the watcher stops setText from re-entering it. onTextChanged is skipped
                // for the upper-cased text, which is harmless because upper-casing never changes
                // emptiness. The cursor is moved to the end, so typing "ab12" leaves "AB12" with
                // the caret after the 2.
                override fun afterTextChanged(editable: Editable?) {
                    editable?.let { text ->
                        // Upper-case the input without re-entering this watcher
                        val formatted = editable.toString().uppercase(Locale.getDefault())
                        if (editable.toString() != formatted) {
                            binding.manageBookingAddFfProgramEtNumber.removeTextChangedListener(this)
                            binding.manageBookingAddFfProgramEtNumber.setText(formatted)
                            binding.manageBookingAddFfProgramEtNumber.setSelection(formatted.length)
                            binding.manageBookingAddFfProgramEtNumber.addTextChangedListener(this)
                        }
                    }
                }
            })
        }
    }

    /**
     * Fills the spinner, then preselects the first entry whose code is "tk" in any case. When none
     * exists, null is selected and the view model's selection fields are set to null.
     */
    private fun setSpinnerView() {
        binding.apply {
            var tkProgram: THYKeyValue? = null
            manageBookingAddFfProgramSpPrograms.setCustomEmptyItemLabel(
                Strings.getString(R.string.FrequentFlyerProgram),
                true
            )
            manageBookingAddFfProgramSpPrograms.setCustomEmptyItemIconSource(R.drawable.create_ms_program_passive)
            spinnerBinding?.spinnerWidgetTvHeader?.visibility = View.GONE
            manageBookingAddFfProgramSpPrograms.refreshViewContent(programList)
            for (pro in programList) {
                if (pro.code?.lowercase() == "TK".lowercase()) {
                    tkProgram = pro
                    break
                }
            }
            manageBookingAddFfProgramSpPrograms.setSelectedItem(tkProgram)
            viewModel.selectedSpinnerItem = tkProgram
            viewModel.selectedSpnType = tkProgram?.code
            viewModel.programName = tkProgram?.name
            // Reacts to user picks; it rewrites the view model selection and the number field's
            // rules and styling.
            binding.manageBookingAddFfProgramSpPrograms.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
                override fun onItemSelected(selectedItem: THYKeyValue?) {
                    val etBackgroundNonEditableDrawable = GradientDrawable()
                    val etBackgroundEditableDrawable = GradientDrawable()
                    etBackgroundEditableDrawable.cornerRadius = 16.0f
                    etBackgroundNonEditableDrawable.cornerRadius = 16.0f
                    // Clearing focus runs the focus listener, which sets backgrounds; the
                    // drawables set at the end of this method are applied afterwards and win.
                    if (manageBookingAddFfProgramEtNumber.hasFocus()) {
                        manageBookingAddFfProgramEtNumber.clearFocus()
                    }
                    viewModel.selectedSpinnerItem = selectedItem
                    etBackgroundNonEditableDrawable.setStroke(
                        2,
                        ContextCompat.getColor(getContext(), R.color.gray_edge_engine)
                    )
                    // With no program chosen, the number field cannot take focus and both boxes
                    // are drawn with gray.
                    if (selectedItem == null) {
                        etBackgroundEditableDrawable.setStroke(
                            2,
                            ContextCompat.getColor(context, R.color.gray_edge_engine)
                        )
                        etBackgroundNonEditableDrawable.setColor(
                            ContextCompat.getColor(
                                context,
                                R.color.gray_edge_engine
                            )
                        )
                        binding.apply {
                            manageBookingAddFfProgramSpPrograms.setCustomEmptyItemIconSource(R.drawable.create_ms_program_passive)
                            manageBookingAddFfProgramEtNumber.isFocusable = false
                            manageBookingAddFfProgramEtNumber.isFocusableInTouchMode = false
                        }
                    } else {
                        etBackgroundEditableDrawable.setStroke(
                            2,
                            ContextCompat.getColor(context, R.color.blue_button_text)
                        )
                        etBackgroundNonEditableDrawable.setColor(
                            ContextCompat.getColor(
                                context,
                                R.color.transparent
                            )
                        )
                        // Picking a different code clears the number, which in turn disables
                        // confirm through the watcher. Reselecting the same code keeps what was
                        // typed.
                        if (viewModel.selectedSpnType != selectedItem.code) {
                            binding.manageBookingAddFfProgramEtNumber.setText("")
                            viewModel.selectedSpnType = selectedItem.code
                        }
                        // This replaces any program name taken from itemInfo during prefill.
                        viewModel.programName = selectedItem.name
                        manageBookingAddFfProgramEtNumber.isFocusable = true
                        manageBookingAddFfProgramEtNumber.isFocusableInTouchMode = true
                        manageBookingAddFfProgramSpPrograms.setCustomEmptyItemIconSource(R.drawable.create_ms_member_icon)
                        binding.manageBookingAddFfProgramProgramShortName.setText(selectedItem.code)
                        binding.manageBookingAddFfProgramEtNumber.error = null
                        if (selectedItem.code == AirlineCode.TURKISH_AIRLINES.airlineCode) {
                            manageBookingAddFfProgramEtNumber.filters = arrayOf(
                                InputFilter.LengthFilter(
                                    manageBookingAddFfProgramEtNumber.context.resources.getInteger(
                                        R.integer.frAddNewPassenger_etAddFlyerNumberLengthTK
                                    )
                                )
                            )
                            manageBookingAddFfProgramEtNumber.inputType = InputType.TYPE_CLASS_NUMBER
                        } else {
                            manageBookingAddFfProgramEtNumber.filters = arrayOf(
                                InputFilter.LengthFilter(
                                    manageBookingAddFfProgramEtNumber.context.resources.getInteger(
                                        R.integer.frAddNewPassenger_etAddFlyerNumberLength
                                    )
                                )
                            )
                            manageBookingAddFfProgramEtNumber.inputType = InputType.TYPE_CLASS_TEXT
                        }
                    }
                    // The spinner gets the drawable named editable and the number box the one
                    // named non-editable; swapping these changes which box shows which style.
                    manageBookingAddFfProgramSpPrograms.setBackground(
                        etBackgroundEditableDrawable
                    )
                    ViewCompat.setBackground(
                        manageBookingAddFfProgramEtNumberRoot,
                        etBackgroundNonEditableDrawable
                    )
                }
            })
        }
    }

    private fun viewOnClickListener() {
        binding.apply {
            manageBookingAddFfProgramBtnCancel.setOnClickListener {
                dismiss()
            }
            manageBookingAddFfProgramBtnConfirm.setOnClickListener {
                prepareAddFqtRequest()
            }
        }
    }

    /**
     * Hides any earlier error, validates only Turkish Airlines numbers, then forwards the typed
     * text, itemInfo and the current view model selection.
     */
    private fun prepareAddFqtRequest() {
        binding.errorRoot.visibility = View.GONE
        val selectedSpn = viewModel.selectedSpinnerItem
        // Turkish Airlines numbers must have the full required length
        if (selectedSpn?.code == AirlineCode.TURKISH_AIRLINES.airlineCode) {
            // The LengthFilter caps input at this same resource value, so a TK number passes only
            // when its length equals it exactly. With a limit of 9, "12345678" fails and
            // "123456789" passes.
            if (binding.manageBookingAddFfProgramEtNumber.text.length < context.resources.getInteger(
                    R.integer.frAddNewPassenger_etAddFlyerNumberLengthTK
                )
            ) {
                binding.errorRoot.visibility = View.VISIBLE
                binding.errorText.text = Strings.getString(R.string.FormFfidErrorText)
                return
            } else {
                binding.errorRoot.visibility = View.GONE
            }
        }
        // The dialog is not dismissed here. The text is sent as shown, already upper-cased, and
        // programName may still be the value prefilled from itemInfo if no item was picked since.
        listener.onLoginClicked(
            viewModel.prepareDetailInfo(
                binding.manageBookingAddFfProgramEtNumber.text.toString(),
                itemInfo
            ), viewModel.selectedSpnType, viewModel.programName
        )
    }
}
