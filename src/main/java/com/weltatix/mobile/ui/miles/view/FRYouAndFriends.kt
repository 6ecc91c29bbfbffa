/*
 * Shows an invite-a-friend form with name, surname and email fields and a terms checkbox, and
 * sends the invitation through the view model. onViewCreated obtains the view model, reads the
 * fragment arguments, disables the invite button, then wires the listeners and text watchers.
 * Ticking the checkbox runs validate, which shows or hides each error label and records the
 * outcome in viewModel.isFormHasError; the button's state follows that result. A click validates
 * again before enqueueing the request, and the Otto-delivered response either opens
 * FRInvitedFriends or pops the back stack, depending on the noFriends argument.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrMilesYouAndFriendsBinding
import com.weltatix.mobile.network.responses.GetInviteFriendsResponse
import com.weltatix.mobile.ui.miles.model.FRYouAndFriendsViewModel
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.EditTextRounded
import java.util.Locale

class FRYouAndFriends : BindableBaseFragment<FrMilesYouAndFriendsBinding>() {
    private var backToMilesScreen = false
    private var noFriends = false
    private var viewModel: FRYouAndFriendsViewModel? = null
    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties: ToolbarProperties = super.getToolbarProperties()
        toolbarProperties.setTitle(
            getStrings(R.string.YouAndFriends)
        )
        return toolbarProperties
    }
    private fun getArgs() {
        // Missing arguments, or a missing key, fall back to false, so a fragment built without
        // newInstance behaves as if both flags were off.
        backToMilesScreen = arguments?.getBoolean(BACK_TO_MILES_SCREEN) ?: false
        noFriends = arguments?.getBoolean(NO_FRIENDS) ?: false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            FRYouAndFriendsViewModel.FRYouAndFriendsViewModelFactory()
        )[FRYouAndFriendsViewModel::class.java]
        getArgs()
        setUi()
        onViewActionListener()
        setEditTextWatchers()
    }

    private fun setUi() {
        binding.frYouAndFriendsTvTerms.text =
            Strings.getStringHtml(R.string.BookingTermTextHtmlAnd)
        // The button starts disabled. Only the checkbox listener enables it, so editing the fields
        // alone never turns it on.
        binding.frYouAndFriendsBtnInvite.isClickable = false
        binding.frYouAndFriendsBtnInvite.isEnabled = false
    }

    private fun setEditTextWatchers() {
        setupTextWatcher(binding.frMilesYouAndFriendsEtName)
        setupTextWatcher(binding.frMilesYouAndFriendsEtSurname)
    }

    // Keeps only letters and whitespace, upper-cased
    private fun setupTextWatcher(editText: EditTextRounded) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val currentText = it.toString()
                    val newText = currentText
                        .filter { char -> char.isLetter() || char.isWhitespace() }
                        .uppercase(Locale.ROOT)

                    // setText fires afterTextChanged again. This comparison ends that second pass
                    // because the text is then already clean. For example, "ab1 c" becomes "AB C"
                    // and the re-entry sees no change. The cursor is moved to the end because
                    // setText resets it.
                    if (it.toString() != newText) {
                        editText.setText(newText)
                        editText.setSelection(newText.length)
                    }
                }
            }
        })
    }

    private fun onViewActionListener() {
        binding.frYouAndFriendsBtnInvite.setOnClickListener {
            onClickedConvert()
        }
        binding.frYouAndFriendsTvTerms.setOnClickListener {
            onClickedTerms()
        }
        binding.frYouAndFriendsCbTerms.setOnCheckedChangeListener { _, isChecked ->
            val isButtonEnabled = isChecked && validate()
            updateInviteButtonState(isButtonEnabled)
        }
        val focusChangeListener = View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
            if (!hasFocus) Utils.hideKeyboard(
                context,
                view
            )
        }
        binding.frMilesYouAndFriendsEtName.onFocusChangeListener = focusChangeListener
        binding.frMilesYouAndFriendsEtSurname.onFocusChangeListener = focusChangeListener
        binding.frMilesYouAndFriendsEtEmail.onFocusChangeListener = focusChangeListener
    }

    private fun onClickedConvert() {
        // The form is validated again because fields may have changed after the checkbox was
        // ticked. If validation fails, nothing is sent and the error labels stay visible.
        if (validate()) enqueue(
            viewModel?.prepareGetInviteFriendsRequest(
                binding.frMilesYouAndFriendsEtName.text.toString().trim(),
                binding.frMilesYouAndFriendsEtSurname.text.toString().trim(),
                binding.frMilesYouAndFriendsEtEmail.text.toString().trim())
        )
    }

    private fun updateInviteButtonState(isFormValid: Boolean) {
        // A red background marks an enabled button and gray marks a disabled one. The drawable and
        // the clickable and enabled flags are always set together.
        val backgroundRes = if (isFormValid) R.drawable.button_red else R.drawable.button_gray
        binding.frYouAndFriendsBtnInvite.apply {
            setBackgroundResource(backgroundRes)
            isClickable = isFormValid
            isEnabled = isFormValid
        }
    }

    private fun onClickedTerms() {
        viewModel?.prepareTermsFactory()?.let { showFragment(it) }
    }

    @Subscribe
    fun onResponse(getInviteFriendsResponse: GetInviteFriendsResponse?) {
        // Only a response with a non-null resultInfo counts as success. A null response, or one
        // without resultInfo, leaves the screen unchanged.
        if (getInviteFriendsResponse?.resultInfo != null) {
            if (noFriends) showFragment(FRInvitedFriends.newInstance()) else activity?.supportFragmentManager?.popBackStack()
        }
    }

    fun validate(): Boolean {
        // The flag is cleared first because validateField only ever sets it to true. One failing
        // field therefore makes the whole result false, and all three fields are still checked so
        // that every error label is updated in one pass.
        viewModel?.isFormHasError = false
        val email = binding.frMilesYouAndFriendsEtEmail.text.toString().trim()
        validateField(email, { Utils.isValidEmail(it) }, binding.frMilesYouAndFriendsTvEmailError)
        val name = binding.frMilesYouAndFriendsEtName.text.toString().trim()
        // The length is checked after trimming, so "A " becomes "A" and fails the two-character
        // minimum.
        validateField(name, { it.length >= 2 && Utils.isValidName(it, true) }, binding.frMilesYouAndFriendsTvNameError)
        val surname = binding.frMilesYouAndFriendsEtSurname.text.toString().trim()
        validateField(surname, { it.length >= 2 && Utils.isValidName(it, true) }, binding.frMilesYouAndFriendsTvSurnameError)
        // This requires viewModel to be assigned already, which onViewCreated does before any
        // listener can call validate.
        return !viewModel?.isFormHasError!!
    }
    private fun validateField(value: String, isValid: (String) -> Boolean, errorView: View) {
        // An empty value fails before the predicate runs, so the predicates never see an empty
        // string.
        if (value.isEmpty() || !isValid(value)) {
            errorView.visible()
            viewModel?.isFormHasError = true
        } else {
            errorView.gone()
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
        // The range 0..1 runs twice, so with backToMilesScreen set two entries are popped after
        // the base handling, and otherwise one.
        if (backToMilesScreen) for (i in 0..1) activity?.supportFragmentManager?.popBackStack() else activity?.supportFragmentManager?.popBackStack()
    }
    override fun getGAScreenName(): String {
        return "Miles_Smiles_You_And_Friends"
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_you_and_friends
    }

    override fun isBackEnable(): Boolean {
        return true
    }

    companion object {
        private const val BACK_TO_MILES_SCREEN = "back_to_miles_screen"
        private const val NO_FRIENDS = "no_friends"
        /**
         * The flags travel in the arguments Bundle rather than in fields, so they survive fragment
         * recreation and are read back by getArgs.
         */
        fun newInstance(backToMilesScreen: Boolean, noFriends: Boolean): FRYouAndFriends {

            val args = Bundle()
            args.putBoolean(BACK_TO_MILES_SCREEN, backToMilesScreen)
            args.putBoolean(NO_FRIENDS, noFriends)
            val fragment = FRYouAndFriends()
            fragment.arguments = args
            return fragment
        }
    }
}
