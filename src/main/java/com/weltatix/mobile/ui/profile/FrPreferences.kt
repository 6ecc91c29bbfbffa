/*
 * Shows the member's preference categories and a row for deleting stored biometric data. On view
 * creation the fragment reads the page's profile data, builds the view model from it, fills the
 * category list and sets up the biometric row. Tapping a category opens a selection screen. The
 * choice comes back as an event-bus event and is turned into an update request, and the server's
 * reply replaces the stored member detail and rebuilds the list. Deleting biometric data asks for
 * confirmation, sends a request, clears the ffid-named shared preferences file on reply, then
 * greys out and disables the row.
 */
package com.weltatix.mobile.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.MilesInterestRecyclerAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrProfilePreferenceBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.responses.BioEnrollmentResponse
import com.weltatix.mobile.network.responses.UpdateMemberResponse
import com.weltatix.mobile.ui.profile.model.EventPreferencesSelection
import com.weltatix.mobile.ui.profile.model.FrPreferencesViewModel
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.getDrawableRes
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FrPreferences : BindableBaseFragment<FrProfilePreferenceBinding>() {
    /**
     * Set in onViewCreated from getPageData. A value that is not a PageDataProfile, including
     * null, makes that cast throw. The update handlers and setPageInfo dereference it with !!, so
     * they rely on onViewCreated having run.
     */
    private var pageData: PageDataProfile? = null
    /**
     * Created in onViewCreated, so reading it earlier throws an uninitialized-property error.
     */
    lateinit var viewModel: FrPreferencesViewModel

    companion object {
        /**
         * The bundle stays empty. The screen's data is read later through getPageData, not from
         * these arguments.
         */
        fun newInstance(): FrPreferences {
            val bundle = Bundle()
            val frPreferences = FrPreferences()
            frPreferences.arguments = bundle
            return frPreferences
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            title = getStrings(R.string.MyPreferences)
            actionType = ToolbarProperties.ActionType.DONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageData = getPageData() as PageDataProfile
        // ViewModelProvider scoped to this fragment returns an existing instance if one is stored.
        // In that case the factory, and the pageData passed to it, are not used again.
        viewModel = ViewModelProvider(this, FrPreferencesViewModel.FrPreferencesViewModelFactory(
            pageData!!
        )
        )[FrPreferencesViewModel::class.java]
        // This must come after the view model is assigned, because preparePageInfo fills the items
        // the adapter is built from.
        setPageInfo()
        setDeleteBioPassDataListener()
        setVerificationDisabledView()
    }

    @Subscribe
    fun onEventReceived(eventPreferencesSelection: EventPreferencesSelection) {
        // The view model combines the current preferences with the chosen selection into an update
        // request, which enqueue sends. The reply arrives in onResponse(UpdateMemberResponse).
        val preferencesInfo = pageData!!.memberDetail.preferencesInfo
        enqueue(viewModel.prepareUpdateMemberRequest(preferencesInfo, eventPreferencesSelection))
    }

    @Subscribe
    fun onResponse(updateMemberResponse: UpdateMemberResponse) {
        // The response's member detail replaces the stored one, so the list is rebuilt from what
        // the server returned. A response without a result keeps the stored one.
        updateMemberResponse.resultInfo?.let { pageData!!.memberDetail = it }
        setPageInfo()
    }

    private fun setPageInfo() {
        // If the member has no preferencesInfo, the method returns before touching the list, so
        // the RecyclerView keeps whatever adapter it had before.
        viewModel.preparePageInfo(pageData!!.memberDetail.preferencesInfo ?: return)
        binding.frMilesPreferenceRvCategories.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.frMilesPreferenceRvCategories.isNestedScrollingEnabled = false
        val simpleDividerItemDecoration = SimpleDividerItemDecoration(
            context
        )
        simpleDividerItemDecoration.setDividerDrawable(
            getDrawableRes(R.drawable.line_recyclerview_divider)
        )
        // setPageInfo runs again after each update response. This check stops a second divider
        // from being added, and the decoration built above is then simply dropped.
        if (binding.frMilesPreferenceRvCategories.itemDecorationCount == 0) {
            binding.frMilesPreferenceRvCategories.addItemDecoration(simpleDividerItemDecoration)
        }
        // A new adapter is built on each call from the items that preparePageInfo just filled.
        // Tapping an item opens FRPreferencesSelection for that item.
        val milesInterestRecyclerAdapter = MilesInterestRecyclerAdapter(
            viewModel.preferencesItems
        ) { item -> showFragment(FRPreferencesSelection.newInstance(item)) }
        binding.frMilesPreferenceRvCategories.adapter = milesInterestRecyclerAdapter
    }

    private fun setDeleteBioPassDataListener() {
        binding.frProfilePreferencesClBioPass.setOnClickListener {
            // Ask for confirmation before requesting deletion of the biometric data
            DialogUtils.showMessageDialogWithNegativeButton(
                context,
                getStrings(R.string.BioPassDataDeletePopupDesc),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        // Only the positive button sends the deletion request, and its reply is
                        // handled in onResponse(BioEnrollmentResponse).
                        enqueue(viewModel.getBioEnrollmentRequest())
                    }
                }
            )
        }
    }

    @Subscribe
    fun onResponse(bioEnrollmentResponse: BioEnrollmentResponse) {
        // Local data is cleared as soon as the response arrives, before the dialog is dismissed.
        // The row is disabled only when the dialog's positive button is pressed.
        deleteBiometricDataFromPref()
        DialogUtils.showInfoDialog(requireContext(),
            getStrings(R.string.BioPassDataDeletePopupSuccessDesc),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    setVerificationDisabledView()
                }
            }
        )
    }

    /**
     * Both the preferences file and the key inside it are named by the logged-in member's ffid,
     * and that name is empty when there is no login or no ffid. When the stored value passes
     * isNotNullAndEmpty, the method returns and the row stays as laid out. Otherwise the arrow is
     * hidden, the text is swapped and greyed, and the row is disabled.
     */
    private fun setVerificationDisabledView() {
        val thyMemberDetailInfo = THYApp.getInstance().loginInfo
        val ffidNumber =
            if (thyMemberDetailInfo != null) (thyMemberDetailInfo.personalInfo?.ffid ?: "") else ""
        val context = requireContext()
        val sharedPreferences = context.getSharedPreferences(ffidNumber, Context.MODE_PRIVATE)
        val string =
            sharedPreferences.getString(ffidNumber, "").isNotNullAndEmpty()
        if (string) {
            return
        }
        binding.frProfilePreferencesIvArrow.gone()
        binding.frProfilePreferenceTvBioPassDetail.text =
            Strings.getString(R.string.BioPassVerificationDeleteDisableDesc)
        val asColor: Int = R.color.gray_dark.asColor(requireContext())
        binding.frProfilePreferencesTvBioPassTitle.setTextColor(asColor)
        binding.frProfilePreferenceTvBioPassDetail.setTextColor(asColor)

        // Turning off both properties keeps the confirmation listener from firing again once the
        // data is gone.
        binding.frProfilePreferencesClBioPass.isEnabled = false
        binding.frProfilePreferencesClBioPass.isClickable = false
    }

    private fun deleteBiometricDataFromPref() {
        val thyMemberDetailInfo = THYApp.getInstance().loginInfo
        val ffidNumber =
            if (thyMemberDetailInfo != null) (thyMemberDetailInfo.personalInfo?.ffid ?: "") else ""
        val context = requireContext()
        // clear removes every entry in that ffid-named file, not only the key that
        // setVerificationDisabledView checks. apply writes the change asynchronously.
        context.getSharedPreferences(ffidNumber, Context.MODE_PRIVATE).edit().apply {
            clear()
            apply()
            return
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_profile_preference
    }

    override fun getGAScreenName(): String {
        return "Miles_Smiles_My_Profile_My_Preferences"
    }
}
