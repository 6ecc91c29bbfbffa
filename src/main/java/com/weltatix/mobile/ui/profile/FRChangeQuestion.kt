/*
 * Lets the user pick a new security question and answer, confirmed with their password, from a
 * dialog. In onCreateView the view model receives the profile page data, the question list is
 * filled from its lookup, and the user's current question is preselected from the app's login
 * info. The update button validates the form and then enqueues the view model's request. On
 * success the page data's member detail is updated and an information dialog is shown; the dialog
 * closes when the user taps OK. A wrong-password error shows a warning containing the server's
 * description.
 */
package com.weltatix.mobile.ui.profile

import android.os.Bundle
import com.weltatix.mobile.network.responses.model.THYKeyValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrProfileChangeSecurityQuestionBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.UpdateMemberResponse
import com.weltatix.mobile.ui.profile.viewmodel.FRChangeQuestionViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty

class FRChangeQuestion : BindableBaseDialogFragment<FrProfileChangeSecurityQuestionBinding>() {
    /**
     * The view model is created on first access, which is setViewModel during onCreateView. It
     * uses the default provider, so its page data has to be supplied afterwards through
     * initPageData.
     */
    private val viewModel: FRChangeQuestionViewModel by lazy {
        ViewModelProvider(this).get(
            FRChangeQuestionViewModel::class.java
        )
    }


    companion object {
        fun newInstance(): FRChangeQuestion {
            return FRChangeQuestion()
        }
    }

    override fun onDialogViewCreated() {
        onViewActionListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setViewModel()
        return binding.root
    }

    private fun setViewModel() {
        // The cast throws if pageData is null or is not a PageDataProfile.
        viewModel.initPageData(pageData as PageDataProfile)
        viewModel.pageData?.let {
            // The list view is refreshed only when the lookup's question list passes
            // isNotNullAndEmpty. Otherwise its existing content is left as it is.
            if (it.lookup?.securityQuestionList.isNotNullAndEmpty()) {
                binding.frChangeQuestionCvsQuestions.refreshViewContent(it.lookup?.securityQuestionList)
            }
        }

        // Any null along this chain passes null as the selection.
        binding.frChangeQuestionCvsQuestions.setSelectedItem(THYApp.getInstance()?.loginInfo?.securityInfo?.securityQuestion)
    }

    private fun onViewActionListener() {
        binding.run {
            frChangeQuestionIvClose.setOnClickListener { dismiss() }
            frChangeQuestionBtnUpdate.setOnClickListener { updateClicked() }
        }
    }

    override fun getGAScreenName(): String =
        "Miles_Smiles_My_Profile_My_Personal_Information_Password_Change_Security_Questions"

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // The warning text is errorModel.statusDesc, as returned with the error. Other status
        // codes are ignored here.
        if (errorModel.statusCode == StatusCode.FAILED_LOGIN_WRONG_PASSWORD.code) {
            val dmWarning: DGWarning = DGWarning(context)
            dmWarning.setTitle(Strings.getString(R.string.Warning))
            dmWarning.setPositiveButtonText(Strings.getString(R.string.Ok))
            dmWarning.setContentText(errorModel.statusDesc)
            dmWarning.show()
        }
    }

    @Subscribe
    fun onResponse(model: UpdateMemberResponse) {
        // The member detail is written back into the shared page data only when it exists. The
        // dialog is then shown in either case.
        if (viewModel.pageData != null) {
            viewModel.pageData!!.setMemberDetail(model.resultInfo)
        }

        DialogUtils.showMessageDialogWithOKButton(context, Strings.getString(R.string.Information),
                Strings.getString(R.string.UpdatedYourQuestionsAnswer), Strings.getString(R.string.Ok),
                object : DGBase.OnDialogListener() {
                    public override fun onPositiveClicked() {
                        dismiss()
                    }
                })
    }

    private fun updateClicked() {
        if (validate())
            // The type of getSelectedItem is inferred from the view model's parameter. validate
            // has already ensured that an item is selected.
            enqueue(viewModel.prepareUpdateMemberRequest(binding.frChangeQuestionCvsQuestions.getSelectedItem(),
                    binding.frChangeQuestionEtPassword.text.toString(), binding.frChangeQuestionEtAnswer.text.toString()))
    }

    /**
     * The checks stop at the first failure, so only one error shows at a time, in the order
     * question, then password, then answer. Each check that passes hides its own error before the
     * next check runs.
     */
    fun validate(): Boolean {
        binding.apply {
            if (frChangeQuestionCvsQuestions.getSelectedItem<THYKeyValue>() == null) {
                frChangeQuestionTvError.visibility = View.VISIBLE
                return false
            }
            frChangeQuestionTvError.visibility = View.GONE

            if (frChangeQuestionEtPassword.text.toString().isEmpty()) {
                frChangeQuestionTilPassword.isErrorEnabled = true
                frChangeQuestionTilPassword.error = Strings.getString(R.string.FormCurrentPasswordErrorText)
                return false
            }

            frChangeQuestionTilPassword.isErrorEnabled = false

            if (frChangeQuestionEtAnswer.text.toString().isEmpty()) {
                frChangeQuestionTilAnswer.isErrorEnabled = true
                frChangeQuestionTilAnswer.error = Strings.getString(R.string.FormAnswerErrorText)
                return false
            }
            frChangeQuestionTilAnswer.isErrorEnabled = false
        }
        return true
    }

    override fun getCustomLayoutId(): Int =
        R.layout.fr_profile_change_security_question
}
