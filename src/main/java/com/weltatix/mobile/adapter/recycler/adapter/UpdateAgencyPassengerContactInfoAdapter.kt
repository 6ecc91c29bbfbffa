/*
 * A RecyclerView adapter that shows one row per passenger with an editable email and phone number,
 * and reports whether the form may be saved. At construction it copies each passenger's contact
 * data into initialList, binds every row from that copy and writes each edit back into it through
 * text watchers. Focus loss and IME actions run a full check that sets the border, the error label
 * and the shared error flags. setBorderForValidation then tells savebtnlistener whether any row is
 * still flagged. Each watcher is kept in its EditText's tag so that a rebind can remove it before
 * new ones are added.
 */
package com.weltatix.mobile.adapter.recycler.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemAgencyContactInfoBinding
import com.weltatix.mobile.network.requests.model.AgencyContactDetailInfo
import com.weltatix.mobile.network.requests.model.AgencyContactInfo
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel
import com.weltatix.mobile.util.CountryUtil
import com.weltatix.mobile.util.InputViewUtil
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.ErrorDisplayType
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.inflate
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.widget.EditTextRounded
import com.weltatix.mobile.widget.TTextView

/**
 * Rows are matched to passengers by adapter position, so passengerList and initialList must keep
 * the same length and order.
 */
class UpdateAgencyPassengerContactInfoAdapter(
    private val passengerList: ArrayList<CheckInPassengerViewModel>,
    private val btnlistener: BtnClickListener,
    private val savebtnlistener: SaveButtonEnableListener
) : RecyclerView.Adapter<UpdateAgencyPassengerContactInfoAdapter.ViewHolder>() {
    /**
     * These flags are shared by the whole adapter, not kept per row. A row's hasValidationError is
     * built from that row's own fields instead.
     */
    var emailHasError = false
    /**
     * Like emailHasError, this is overwritten by whichever row validated last, so it does not
     * describe any single row.
     */
    var phoneHasError = false
    var emailFocused = false
    var phoneFocused = false
    /**
     * The working copy of contact data, one entry per passenger at the same index. Edits land here
     * and never in the view models, and setBorderForValidation reads each entry's
     * hasValidationError to decide the save button.
     */
    var initialList: ArrayList<AgencyContactInfo> = arrayListOf()

    /**
     * Fresh AgencyContactDetailInfo objects are filled field by field, so later edits to
     * initialList do not write into the passengers' own contactInfo objects.
     */
    init {
        passengerList.forEach {
            val agencyContactInfol = AgencyContactInfo()
            val contactInfo = AgencyContactDetailInfo()
            contactInfo.email = it.contactInfo.email
            contactInfo.phoneCountryCode = it.contactInfo.phoneCountryCode
            contactInfo.nationalPhoneNumber = it.contactInfo.nationalPhoneNumber
            agencyContactInfol.contactInfo = contactInfo
            agencyContactInfol.passengerIndex = it.passengerIndex.toString()
            // A row starts flagged if any of the three fields is null or empty. For example, an
            // email with no national number gives true, which keeps save disabled once the first
            // border update runs.
            agencyContactInfol.hasValidationError = contactInfo.email.isNullOrEmpty() || contactInfo.nationalPhoneNumber.isNullOrEmpty() || contactInfo.phoneCountryCode.isNullOrEmpty()
            initialList.add(agencyContactInfol)
        }
    }

    class ViewHolder(val itemBinding: ItemAgencyContactInfoBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = parent.inflate { layoutInflater, viewGroup, attachToViewGroup ->
            ItemAgencyContactInfoBinding.inflate(layoutInflater, viewGroup, attachToViewGroup)
        }
        return ViewHolder(binding)
    }

    /**
     * The order matters: old watchers must be removed before setupPassengerInformation calls
     * setText, and the new ones are attached last.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val binding = holder.itemBinding
        // Without this step, setText on a recycled view would fire the previous binding's watcher.
        // That watcher would write this passenger's text into the old position's initialList
        // entry.
        detachTextWatchers(binding)
        setupPassengerInformation(binding, position)
        handleClickListeners(binding, position)
        handleEditorActionListeners(binding)
        handleFocusChangeListeners(binding, position)
        handleTextChangedListeners(binding, position)
    }

    private fun setupPassengerInformation(binding: ItemAgencyContactInfoBinding, position: Int) {
        // An out-of-range position leaves the recycled row showing whatever it held before.
        passengerList.getOrNull(position)?.let { passenger ->
            val contactInfo = initialList.getOrNull(position)?.contactInfo
            binding.apply {
                itemContactInformationUpdateTvShortName.text = passenger.initials
                itemContactInformationUpdateTvName.text = passenger.fullName
                itemContactInformationUpdateEtEmail.setText(contactInfo?.email)
                itemContactInformationUpdateEtPhone.setText(contactInfo?.nationalPhoneNumber)

                // The label shows the code when one exists. Otherwise it is cleared.
                if (contactInfo?.phoneCountryCode.isNotNullAndEmpty()) {
                    // A stored code "90" is shown as "+90". The phone watcher strips the "+" again
                    // when it saves the code.
                    itemContactInformationUpdateTvPhoneCode.text = "+${contactInfo?.phoneCountryCode}"
                } else {
                    itemContactInformationUpdateTvPhoneCode.text = ""
                }

                // The flag comes from the view model's phoneCountry, not from the working copy in
                // initialList.
                Glide.with(root.context)
                    .load(CountryUtil.getCountryCodeIconFlag(passenger.contactInfo?.phoneCountry))
                    .into(itemContactInformationUpdateIvFlag)
            }
        }
    }

    /**
     * Both watchers capture the position given at bind time and write to initialList at that
     * index.
     */
    private fun handleTextChangedListeners(binding: ItemAgencyContactInfoBinding, position: Int) {
        binding.itemContactInformationUpdateEtPhone.tag = object : TTextWatcher() {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Validation here receives the label text as shown, with its "+", unlike the focus
                // and IME paths, which pass it through CountryUtil.replacePlusPhoneCodeData first.
                phoneHasError = !InputViewUtil.validatePhoneNumberWithCountryCode(binding.itemContactInformationUpdateTvPhoneCode.text.toString(), null, binding.itemContactInformationUpdateEtPhone, null, null, false, ErrorDisplayType.ErrorOnlyLabel)
            }

            override fun afterTextChanged(s: Editable) {
                binding.itemContactInformationUpdateEtPhone.removeTextChangedListener(this)

                // The label is the source of the saved code. "+90" is stored as "90", and an empty
                // label is stored as an empty string.
                initialList[position].contactInfo?.nationalPhoneNumber = binding.itemContactInformationUpdateEtPhone.text.toString()
                initialList[position].contactInfo?.phoneCountryCode = binding.itemContactInformationUpdateTvPhoneCode.text.toString().replace("+", "")

                binding.itemContactInformationUpdateEtPhone.addTextChangedListener(this)
                // The row flag is rebuilt from both fields as they appear on screen, not from the
                // values just stored.
                initialList[position].hasValidationError = rowHasValidationError(binding)
            }
        }
        binding.itemContactInformationUpdateEtPhone.addTextChangedListener(binding.itemContactInformationUpdateEtPhone.tag as TTextWatcher)
        binding.itemContactInformationUpdateEtEmail.tag = object : TTextWatcher() {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(sequence, start, before, count)
                // This runs on every keystroke, so the shared flag follows the row being typed in
                // even though no border or label changes here.
                emailHasError = sequence.isNullOrEmpty() || !Utils.isValidEmail(sequence)
            }

            override fun afterTextChanged(s: Editable) {
                binding.itemContactInformationUpdateEtEmail.removeTextChangedListener(this)

                initialList[position].contactInfo?.email = binding.itemContactInformationUpdateEtEmail.text.toString()

                binding.itemContactInformationUpdateEtEmail.addTextChangedListener(this)
                initialList[position].hasValidationError = rowHasValidationError(binding)
            }
        }
        binding.itemContactInformationUpdateEtEmail.addTextChangedListener(binding.itemContactInformationUpdateEtEmail.tag as TTextWatcher)
    }

    /**
     * Gaining focus hides the error label and shows the focus frame. Losing it runs the full
     * check, which may show the label and the error frame.
     */
    private fun handleFocusChangeListeners(binding: ItemAgencyContactInfoBinding, position: Int) {
        binding.itemContactInformationUpdateEtEmail.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                controlEmailInput(
                    binding.itemContactInformationUpdateEtEmail,
                    binding.itemContactInformationUpdateTVEmailErrorMessage,
                    binding.root.context
                )
            } else {
                emailFocused = true
                // The flag is refreshed before setBorderForValidation so that the save-button
                // decision there sees this row's current state.
                initialList[position].hasValidationError = rowHasValidationError(binding)
                binding.itemContactInformationUpdateTVEmailErrorMessage.visibility = View.GONE
                setBorderForValidation(false, true, binding.itemContactInformationUpdateEtEmail, binding.root.context)
            }
        }
        binding.itemContactInformationUpdateEtPhone.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val phoneNumberWithPlus = binding.itemContactInformationUpdateTvPhoneCode.text.toString()
                val plucCodeWithoutPlus = CountryUtil.replacePlusPhoneCodeData(phoneNumberWithPlus)

                controlPhoneInputs(
                    plucCodeWithoutPlus,
                    binding.itemContactInformationUpdateEtPhone,
                    binding.itemContactInformationUpdateTVPhoneErrorMessage,
                    binding.root.context
                )
            } else {
                phoneFocused = true
                initialList[position].hasValidationError = rowHasValidationError(binding)
                binding.itemContactInformationUpdateTVPhoneErrorMessage.visibility = View.GONE
                setBorderForValidation(false, true, binding.itemContactInformationUpdateEtPhone, binding.root.context)
            }
        }
    }

    private fun handleClickListeners(binding: ItemAgencyContactInfoBinding, position: Int) {
        // Only the position and the box view are reported. Within this adapter the code label is
        // set only in setupPassengerInformation, so a new code appears after the row is rebound.
        binding.itemContactInformationUpdateClPhoneCodeBox.setOnClickListener {
            btnlistener.onBtnClick(position, binding.itemContactInformationUpdateClPhoneCodeBox)
        }
    }

    private fun handleEditorActionListeners(binding: ItemAgencyContactInfoBinding) {
        binding.itemContactInformationUpdateEtEmail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                controlEmailInput(
                    binding.itemContactInformationUpdateEtEmail,
                    binding.itemContactInformationUpdateTVEmailErrorMessage,
                    binding.root.context
                )
            }
            // Returning false leaves the action unconsumed, so the keyboard's default next or done
            // behaviour still happens.
            return@setOnEditorActionListener false
        }
        binding.itemContactInformationUpdateEtPhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val phoneNumberWithPlus = binding.itemContactInformationUpdateTvPhoneCode.text.toString()
                val plucCodeWithoutPlus = CountryUtil.replacePlusPhoneCodeData(phoneNumberWithPlus)

                controlPhoneInputs(
                    plucCodeWithoutPlus,
                    binding.itemContactInformationUpdateEtPhone,
                    binding.itemContactInformationUpdateTVPhoneErrorMessage,
                    binding.root.context
                )
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Empty text counts as an error. The result updates the shared flag, the frame and the error
     * label together.
     */
    private fun controlEmailInput(editTextRounded: EditTextRounded, textView: TTextView, context: Context) {
        emailHasError = editTextRounded.text.isNullOrEmpty() || !Utils.isValidEmail(editTextRounded.text)
        setBorderForValidation(emailHasError, false, editTextRounded, context)
        textView.visibility = if (emailHasError) View.VISIBLE else View.GONE
    }

    /**
     * phoneNumber is the country code taken from the label. The national number is read from
     * editTextRounded by the validator.
     */
    private fun controlPhoneInputs(phoneNumber: String, editTextRounded: EditTextRounded, textView: TTextView, context: Context) {
        val hasError = !InputViewUtil.validatePhoneNumberWithCountryCode(
            phoneNumber,
            null,
            editTextRounded,
            null,
            null,
            false,
            ErrorDisplayType.ErrorOnlyLabel
        )
        phoneHasError = hasError
        textView.visibility = if (phoneHasError) View.VISIBLE else View.GONE
        setBorderForValidation(hasError, false, editTextRounded, context)
    }

    /**
     * A true isEmpty wins over isFocused and selects the error frame. isFocused alone selects the
     * focus frame, and anything else gets the plain frame.
     */
    private fun setBorderForValidation(isEmpty: Boolean, isFocused: Boolean, editTextRounded: EditTextRounded, context: Context) {
        when {
            isEmpty -> editTextRounded.background = R.drawable.bg_rounded_edit_text_error_frame.asDrawable(context)
            isFocused -> editTextRounded.background = R.drawable.bg_rounded_edit_text_focus_frame.asDrawable(context)
            else -> editTextRounded.background = R.drawable.bg_rounded_edit_text_frame.asDrawable(context)
        }
        // A single flagged row disables saving. With three rows where only the second has
        // hasValidationError true, onSaveButtonEnable(false) is sent. The comparison with true
        // treats a null flag as no error.
        val hasAnyError = initialList.any { it.hasValidationError == true }
        savebtnlistener.onSaveButtonEnable(!hasAnyError)
    }

    /**
     * A safe cast is used because a freshly inflated view has no tag yet, and then there is
     * nothing to remove.
     */
    private fun detachTextWatchers(binding: ItemAgencyContactInfoBinding) {
        (binding.itemContactInformationUpdateEtPhone.tag as? TTextWatcher)?.let { binding.itemContactInformationUpdateEtPhone.removeTextChangedListener(it) }
        (binding.itemContactInformationUpdateEtEmail.tag as? TTextWatcher)?.let { binding.itemContactInformationUpdateEtEmail.removeTextChangedListener(it) }
    }

    /**
     * This reads the bound views rather than initialList, so it reflects text that a watcher may
     * not have stored yet.
     */
    private fun rowHasValidationError(binding: ItemAgencyContactInfoBinding): Boolean {
        val email = binding.itemContactInformationUpdateEtEmail.text
        val emailError = email.isNullOrEmpty() || !Utils.isValidEmail(email)
        val phoneError = !InputViewUtil.validatePhoneNumberWithCountryCode(binding.itemContactInformationUpdateTvPhoneCode.text.toString(), null, binding.itemContactInformationUpdateEtPhone, null, null, false, ErrorDisplayType.ErrorOnlyLabel)
        return emailError || phoneError
    }

    override fun getItemCount() = passengerList.size.getOrZero()

    /**
     * Implemented by the host, which receives taps on a row's phone code box.
     */
    interface BtnClickListener {
        fun onBtnClick(position: Int, view: ConstraintLayout)
    }

    /**
     * Receives true when no initialList entry is flagged.
     */
    interface SaveButtonEnableListener {
        fun onSaveButtonEnable(enable: Boolean)
    }
}
