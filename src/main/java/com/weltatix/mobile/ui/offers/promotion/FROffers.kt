/*
 * Shows a promotion subscription form: it pre-fills name, surname and email from the login info,
 * lists promotion details and rules from the page data, and sends a subscribe request (by SMS,
 * email or both) or an email-only unsubscribe request. onViewCreated builds the view model from
 * PageDataOffers and then wires up the UI, listeners and agreement links. Shared state lives in
 * the view model: isButtonActive follows the terms box and survives recreation through the
 * saved-state bundle, isTCNumberChecked records the chosen identity type, and isFormHasError
 * collects validation failures. On save, validateController turns the two consent boxes into a
 * mode code, validate checks the fields for that mode, and only then is the request enqueued. The
 * country code is picked on a separate screen and comes back as an Otto event.
 */
package com.weltatix.mobile.ui.offers.promotion

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.OffersDetailRecyclerAdapter
import com.weltatix.mobile.adapter.list.OffersRulesRecyclerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrOffersOffersBinding
import com.weltatix.mobile.network.requests.UnsubscribePromotionsRequest
import com.weltatix.mobile.network.responses.model.THYCountryPhone
import com.weltatix.mobile.ui.common.FRPhoneCode
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.util.model.EventPhoneCode
import com.weltatix.mobile.ui.offers.PageDataOffers
import com.weltatix.mobile.ui.offers.promotion.model.FROffersViewModel
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.InputFilterPhoneNumber
import com.weltatix.mobile.util.InputViewUtil
import com.weltatix.mobile.util.SpannableTextUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.ErrorDisplayType
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.fragment.FragmentFactory

/**
 * Implements the spannable-text click listener so that taps on links inside the agreement text
 * reach onSpannableTextClickListener.
 */
class FROffers : BindableBaseFragment<FrOffersOffersBinding>(),
    SpannableTextUtil.OnSpannableTextClickListener {
    companion object {
        fun newInstance(): FROffers {
            return FROffers()
        }
    }

    private lateinit var viewModel: FROffersViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the fragment was given page data of another type, so the mismatch
        // fails here, before the view model factory repeats the same cast.
        pageData = pageData as PageDataOffers
        // The provider is scoped to this fragment, so a recreated view gets the same view model
        // back, with its pageData and flags intact.
        viewModel = ViewModelProvider(
            this,
            FROffersViewModel.FROffersViewModelFactory(pageData as PageDataOffers)
        )[FROffersViewModel::class.java]

        // setUI and setActionListener both read viewModel, so they must run after it is assigned.
        setUI(savedInstanceState)
        setActionListener()
        setPromotionAgreementUrl()
    }

    private fun setActionListener() {

        binding.frOffersEtCountryCode.setOnClickListener {
            onClickedCountryCode()
        }

        binding.frOffersRlRulesHeader.setOnClickListener {
            toggleDetailsView()
        }

        binding.frOffersCbOther.setOnClickListener {
            onTypeSelected(it)
        }

        binding.frOffersCbIdentityNumber.setOnClickListener {
            onTypeSelected(it)
        }

        binding.frOffeersTvTerms.setOnClickListener {
            onClickedTerms()
        }

        binding.frOffersBtnUnSubscribePromotions.setOnClickListener {
            onClickUnsubscribePromotions()
        }

        binding.frOffersBtnSavePromotions.setOnClickListener {
            onClickSavePromotion()
        }
        setButtonActiveState()

        binding.frOffersLlContact.setOnClickListener {
            onClickCall()
        }

        binding.frOffersTvUnsubscribeDetail.setOnClickListener {
            onUnsubscribeDetailsClick()
        }

        // Changing the email box only re-reads the terms box, so ticking email alone can never
        // enable the save button. The SMS box has no listener.
        binding.frOffersCbEmail.setOnCheckedChangeListener { _, _ ->
            setChecked()
        }

        binding.frOffersCbSelection.setOnCheckedChangeListener { _, isChecked ->
            onTermsCheckChanged(isChecked)
        }

    }

    private fun setUI(savedInstanceState: Bundle?) {
        binding.frOffersCbEmail.text = getStrings(R.string.EmailIYS)
        binding.frOffersCbSms.text = getStrings(R.string.SmsIYS)
        binding.frOffersTvUnsubscribeDetail.text = getStrings(R.string.Details)

        // The key matches the one written in onSaveInstanceState. On first creation the bundle is
        // null, so the view model's own default stays in place.
        savedInstanceState?.let {
            viewModel.isButtonActive = it.getBoolean("isButtonActive")
        }

        // Right-to-left layouts align the phone number to the text end.
        if (Utils.isRTL()) {
            binding.frOffersEtPhoneNumber.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        }

        setButtonActiveState()

        // Name and surname are copied whenever login info exists, but the email is copied only
        // when personalInfo is present and its email is non-empty.
        if (THYApp.getInstance().loginInfo != null) {
            binding.frOffersEtName.setText(THYApp.getInstance().loginInfo.name.givenName)
            binding.frOffersEtSurname.setText(THYApp.getInstance().loginInfo.name.lastName)
            if (THYApp.getInstance().loginInfo.personalInfo != null) {
                if (!TextUtils.isEmpty(THYApp.getInstance().loginInfo.personalInfo.email)) {
                    binding.frOffersEtEmail.setText(THYApp.getInstance().loginInfo.personalInfo.email)
                }
            }
        }


        // The terms link is hidden only when promotion info exists but has no city guide; when the
        // promotion info itself is missing, the link stays visible. onClickedTerms still does
        // nothing without a city guide termsURL.
        if (viewModel.pageData.thyCityPromosyonInfo != null) {
            if (viewModel.pageData.thyCityPromosyonInfo.cityGuide == null) {
                binding.frOffeersTvTerms.visibility = View.GONE
            } else {
                binding.frOffeersTvTerms.visibility = View.VISIBLE
            }
        } else {
            binding.frOffeersTvTerms.visibility = View.VISIBLE
        }

        val promoDetailList =
            viewModel.pageData.thyCityPromosyonInfo?.promotions


        // The details list shows every promotion, but only the first one becomes
        // viewModel.thyPromotion, and its terms alone feed the rules list. For example, with 3
        // promotions the details list shows 3 rows and the rules come from promotion 0.
        if (!CollectionUtil.isNullOrEmpty(promoDetailList)) {
            viewModel.setTHYPromotion(promoDetailList!!.first())
            val detailsAdapter = OffersDetailRecyclerAdapter(promoDetailList)
            // With nested scrolling off, scrolling is handed to the parent instead of being
            // handled by the list itself.
            binding.frOffersRvDetails.isNestedScrollingEnabled = false
            binding.frOffersRvDetails.adapter = detailsAdapter

            if (viewModel.thyPromotion!!.terms != null) {
                val rulesAdapter = OffersRulesRecyclerAdapter(
                    context,
                    viewModel.thyPromotion!!.terms
                )
                binding.frOffersRvRules.isNestedScrollingEnabled = false
                binding.frOffersRvRules.adapter = rulesAdapter
            }

            // The rules list is made visible even when terms were null and no adapter was set, so
            // it then shows nothing.
            binding.frOffersRvDetails.isVisible = true
            binding.frOffersRvRules.isVisible = true


            // thyCityPromosyonInfo is non-null here because the promotion list was read from it.
            // The contact row appears only when the city guide has a call-center number.
            if (!TextUtils.isEmpty(viewModel.pageData.thyCityPromosyonInfo.cityGuide?.callCenter)) {
                binding.frOffersLlContact.isVisible = true
            } else {
                binding.frOffersLlContact.isVisible = false
            }

        } else {
            binding.frOffersRvDetails.isVisible = false
            binding.frOffersRvRules.isVisible = false
            binding.frOffersLlContact.isVisible = false
        }
    }

    /**
     * Only the button flag is saved, while the form text is left to the views themselves.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("isButtonActive", viewModel.isButtonActive)
        super.onSaveInstanceState(outState)
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call, so no
     * call permission is needed.
     */
    private fun onCall() {
        if (!TextUtils.isEmpty(viewModel.pageData.thyCityPromosyonInfo.cityGuide.callCenter)) {
            val callIntent =
                Intent(Intent.ACTION_DIAL).apply {
                    data =
                        Uri.parse(
                            "tel:" + viewModel.pageData.thyCityPromosyonInfo.cityGuide.callCenter
                        )
                }
            startActivity(callIntent)

        }
    }

    /**
     * The sheet opens fully expanded, and with dragging turned off it cannot be dragged to another
     * state.
     */
    private fun onUnsubscribeDetailsClick() {
        val bottomSheetDialog = BSUnsubscribeDetail(requireContext())
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.isDraggable = false
        bottomSheetDialog.show()
    }

    private fun onClickCall() {
        onCall()
    }

    /**
     * The checkbox states pick the validation mode. The request is built from the current field
     * texts only when every check for that mode passes.
     */
    private fun onClickSavePromotion() {
        if (validate(validateController(binding.frOffersCbSms.isChecked, binding.frOffersCbEmail.isChecked))) {
            enqueue(
                viewModel.prepareSavePromotionRequest(
                    name = binding.frOffersEtName.text.toString(),
                    surname = binding.frOffersEtSurname.text.toString(),
                    subscribeWithEmail = binding.frOffersCbEmail.isChecked,
                    mail = binding.frOffersEtEmail.text.toString(),
                    subscribeWithPhone = binding.frOffersCbSms.isChecked,
                    countryCode = binding.frOffersEtCountryCode.text.toString(),
                    phoneNumber = binding.frOffersEtPhoneNumber.text.toString(),
                    identityNumber = binding.frOffersEtIdentityNumber.text.toString(),
                )
            )
        }
    }

    /**
     * Unsubscribing needs nothing but a valid email. Failure shows the error on the email field
     * and sends nothing.
     */
    private fun onClickUnsubscribePromotions() {
        if (validateEmailForUnsubscribePromotions()) {
            enqueue(
                UnsubscribePromotionsRequest().apply {
                    setEmail(binding.frOffersEtEmail.text.toString())
                }
            )
        }
    }

    /**
     * The block runs only when the city guide has a termsURL. The page opened is the app's
     * "PrivacyPolicy" web URL, and nothing opens when that lookup returns null.
     */
    private fun onClickedTerms() {
        viewModel.pageData.thyCityPromosyonInfo?.cityGuide?.termsURL?.also {
            val url = THYAppData.getInstance().getWebUrl("PrivacyPolicy") ?: return

            val webFragment = FRWebPage.newInstance(
                getStrings(R.string.TermsAndConditionsTitle),
                url.url,
                true
            )

            showFragment(FragmentFactory.Builder(webFragment).setAnimation(AnimationType.ENTER_FROM_RIGHT).build())
        }
    }

    /**
     * tagId is resolved through Strings.getString into the URL to open, and textId gives the page
     * title. A click with an empty tag is ignored.
     */
    override fun onSpannableTextClickListener(tagId: String, textId: Int) {
        if (TextUtils.isEmpty(tagId)) {
            return
        }
        showWebFragment(getStrings(textId), Strings.getString(tagId).toString(), true)
    }


    /**
     * The terms box alone decides the button state; the consent boxes (`setChecked`) only refresh
     * it from the terms box.
     */
    private fun onTermsCheckChanged(isChecked: Boolean) {
        viewModel.isButtonActive = isChecked
        setButtonActiveState()
    }

    fun setChecked() {
        viewModel.isButtonActive = binding.frOffersCbSelection.isChecked
        setButtonActiveState()
    }

    /**
     * Choosing the identity type sets the field's input type and maximum length: a numeric
     * keyboard with at most 11 characters for TC, or free text with at most 41 for passport.
     * setFilters replaces any earlier filter, and text already typed is kept. The flag set here
     * decides whether validate checks the field at all.
     */
    private fun onTypeSelected(view: View) {
        if (view.id == R.id.frOffers_cbIdentityNumber) {
            binding.frOffersEtIdentityNumber.inputType = InputType.TYPE_CLASS_NUMBER
            binding.frOffersEtIdentityNumber.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(11)
                )
            )
            binding.frOffersTilIdentityNumber.hint =
                Strings.getString(R.string.Tckn)
            viewModel.isTCNumberChecked = true
        } else if (view.id == R.id.frOffers_cbOther) {
            binding.frOffersEtIdentityNumber.inputType =
                InputType.TYPE_CLASS_TEXT
            binding.frOffersEtIdentityNumber.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(41)
                )
            )
            binding.frOffersTilIdentityNumber.hint =
                Strings.getString(R.string.Passport)
            viewModel.isTCNumberChecked = false
        }
    }

    /**
     * The button is made unclickable rather than disabled, and its text style and background
     * switch between the red and gray looks to show the state.
     */
    private fun setButtonActiveState() {
        binding.frOffersBtnSavePromotions.isClickable = viewModel.isButtonActive
        binding.frOffersBtnSavePromotions.setTextAppearance(
            if (viewModel.isButtonActive) R.style.TextNormal else R.style.TextNormal_Gray,
            FontType.BOLD
        )
        binding.frOffersBtnSavePromotions.setBackgroundResource(if (viewModel.isButtonActive) R.color.red else R.drawable.button_gray)
    }

    /**
     * The screen is opened without waiting for a result. The selection comes back through onEvent.
     */
    private fun onClickedCountryCode() {
        showFragment(
            FragmentFactory.Builder(FRPhoneCode.newInstance()).build(),
            false
        )
    }

    /**
     * Receives the phone-code selection. The same country code is stored as both the current and
     * the selected code, and the field shows the dial prefix with a plus sign (phone "90" becomes
     * "+90"). validate strips that plus sign again before checking the number.
     */
    @Subscribe
    @SuppressLint("SetTextI18n")
    fun onEvent(eventPhoneCode: EventPhoneCode) {
        viewModel.setCurrentCountryCode(eventPhoneCode.phoneCodeItem.thyCountryPhone.code)
        binding.frOffersEtCountryCode.setText("+" + eventPhoneCode.phoneCodeItem.thyCountryPhone.phone)
        viewModel.setSelectedCountryCode(
            eventPhoneCode.phoneCodeItem.thyCountryPhone.code)
        phoneNumberFilter(eventPhoneCode.phoneCodeItem.thyCountryPhone)
    }

    /**
     * A length of 0 means the country has no fixed length. In that case the filter falls back to
     * the app-wide max_phone_length with no prefix. The country's placeholder becomes the field
     * hint when it is present.
     */
    fun phoneNumberFilter(thyCountryPhone: THYCountryPhone) {
        if (thyCountryPhone.length != 0) {
            binding.frOffersEtPhoneNumber.setFilters(
                arrayOf(
                    InputFilterPhoneNumber(
                        thyCountryPhone.length,
                        thyCountryPhone.phone
                    )
                )
            )
        } else {
            binding.frOffersEtPhoneNumber.setFilters(
                arrayOf(
                    InputFilterPhoneNumber(
                        requireContext().resources.getInteger(R.integer.max_phone_length),
                        null
                    )
                )
            )
        }
        if (!TextUtils.isEmpty(thyCountryPhone.placeholder)) {
            binding.frOffersTiPhoneNumber.hint =
                thyCountryPhone.placeholder
        } else {
            binding.frOffersTiPhoneNumber.hint =
                Strings.getString(R.string.PhoneNumber)
        }
    }


    /**
     * The current expanded state decides the direction. The arrow turns 0→180 on expand and 180→0
     * on collapse, so its angle follows the panel.
     */
    private fun toggleDetailsView() {
        if (binding.frOffersElRules.isExpanded) {
            binding.frOffersElRules.collapse()
            Utils.rotateView(binding.frOffersIvCampaingDetailsArrow, 180, 0)
        } else {
            binding.frOffersElRules.expand()
            Utils.rotateView(binding.frOffersIvCampaingDetailsArrow, 0, 180)
        }
    }

    /**
     * The spannable text links the KVKK and GDPR phrases to the URL keys given here, with this
     * fragment as the click listener. Without LinkMovementMethod the clickable spans would not
     * receive taps.
     */
    private fun setPromotionAgreementUrl() {
        binding.frOffersTvPromotionMessage.setText(
            SpannableTextUtil.getSpannableStringMultiple(
                this,
                R.string.PromotionAgrementInformation,
                R.string.PromotionAgrementKVKKText,
                R.string.PromotionAgrementGDPRText,
                "PromotionAgrementKVKKUrl",
                "PromotionAgrementGDPRUrl",
                R.string.PromotionAgrementKVKKTitle,
                R.string.PromotionAgrementGDPRTitle
            ),
            TextView.BufferType.SPANNABLE
        )
        binding.frOffersTvPromotionMessage.isClickable = true
        binding.frOffersTvPromotionMessage.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * An empty or badly formed email shows the error and returns false, while a valid one clears
     * any earlier error.
     */
    private fun validateEmailForUnsubscribePromotions(): Boolean {
        return if (TextUtils.isEmpty(binding.frOffersEtEmail.text) || !Utils.isValidEmail(binding.frOffersEtEmail.text)) {
            binding.frOffersTilEmail.isErrorEnabled = true
            binding.frOffersTilEmail.error = getStrings(R.string.FormEmailValidateErrorText)
            false
        } else {
            binding.frOffersTilEmail.isErrorEnabled = false
            binding.frOffersTilEmail.error = null
            true
        }
    }


    /**
     * The mode comes from validateController: 0 means SMS only, 1 means email only or neither box
     * checked, and 2 means both. isFormHasError is reset first and then only set, so every failing
     * field shows its error in one pass instead of stopping at the first.
     */
    fun validate(validate: Int): Boolean {
        viewModel.setIsFormHasError(false)

        // The isChecked test matters because mode 1 also covers the case where neither box is
        // checked. Then neither the email nor the phone number is validated.
        if ((validate == 1 || validate == 2) && binding.frOffersCbEmail.isChecked) {
            if (TextUtils.isEmpty(binding.frOffersEtEmail.text) || !Utils.isValidEmail(
                    binding.frOffersEtEmail.text
                )
            ) {
                binding.frOffersTilEmail.isErrorEnabled = true
                binding.frOffersTilEmail.error =
                    getStrings(R.string.FormEmailValidateErrorText)
                viewModel.setIsFormHasError(true)
            } else {
                binding.frOffersTilEmail.isErrorEnabled = false
                binding.frOffersTilEmail.error = null
            }
        }

        // A failed phone check is reported by InputViewUtil as a toast, while a passing check
        // clears any error on the phone layout.
        if (validate == 0 || validate == 2) {
            if (binding.frOffersCbSms.isChecked) {
                if (!InputViewUtil.validatePhoneNumberWithCountryCode(
                        binding.frOffersEtCountryCode.text.toString().replace("+", ""),
                        null,
                        binding.frOffersEtPhoneNumber,
                        null,
                        null,
                        false,
                        ErrorDisplayType.ErrorWithToast
                    )
                ) {
                    viewModel.setIsFormHasError(true)
                } else {
                    binding.frOffersTiPhoneNumber.isErrorEnabled = false
                    binding.frOffersTiPhoneNumber.error = null
                }
            }
        }

        // Name
        if (binding.frOffersEtName.length() < 2) {
            binding.frOffersTilName.isErrorEnabled = true
            binding.frOffersTilName.error = getStrings(R.string.FormNameErrorText)
            viewModel.setIsFormHasError(true)
        } else if (binding.frOffersEtName.length() > 15) {
            binding.frOffersTilName.isErrorEnabled = true
            binding.frOffersTilName.error =
                getStrings(R.string.FormNameMaksimumErrorText)
            viewModel.setIsFormHasError(true)
        } else {
            binding.frOffersTilName.isErrorEnabled = false
            binding.frOffersTilName.error = null
        }

        // Surname
        if (binding.frOffersEtSurname.length() < 2) {
            binding.frOffersTilSurname.isErrorEnabled = true
            binding.frOffersTilSurname.error =
                getStrings(R.string.FormSurnameErrorText)
            viewModel.setIsFormHasError(true)
        } else if (binding.frOffersEtSurname.length() > 25) {
            binding.frOffersTilSurname.isErrorEnabled = true
            binding.frOffersTilSurname.error =
                getStrings(R.string.FormSurnameMaksimumErrorText)
            viewModel.setIsFormHasError(true)
        } else {
            binding.frOffersTilSurname.isErrorEnabled = false
            binding.frOffersTilSurname.error = null
        }

        // Tc No
        if (viewModel.isTCNumberChecked && (TextUtils.isEmpty(binding.frOffersEtIdentityNumber.text.toString()) || !Utils.isValidTcNo(
                binding.frOffersEtIdentityNumber.text.toString()
            ))
        ) {
            binding.frOffersTilIdentityNumber.isErrorEnabled = true
            binding.frOffersTilIdentityNumber.error =
                getStrings(R.string.FormTcNumberValidateErrorText)
            viewModel.setIsFormHasError(true)
        } else {
            binding.frOffersTilIdentityNumber.isErrorEnabled = false
            binding.frOffersTilIdentityNumber.error = null
        }

        return !viewModel.isFormHasError
    }

    /**
     * For example, SMS and email both checked gives 2, SMS alone gives 0, and email alone or
     * neither gives 1.
     */
    private fun validateController(isMessagesAllowed: Boolean, isEmailAllowed: Boolean): Int {
        return if (isMessagesAllowed && isEmailAllowed) {
            2
        } else if (isMessagesAllowed) {
            0
        } else {
            1
        }
    }

    /**
     * The base fragment inflates this layout into the binding used throughout.
     */
    override fun getLayoutId() = R.layout.fr_offers_offers
}
