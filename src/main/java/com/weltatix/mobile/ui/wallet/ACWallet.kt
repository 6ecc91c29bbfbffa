/*
 * Hosts the wallet screens and picks which wallet fragment to show on first creation. The
 * companion builders put flow info, a payment type, flags and an optional wallet list into the
 * intent extras. On creation, readFlowData copies those extras into the view model.
 * proceedToWalletPages then reads the view model and the app's login info to choose a fragment or
 * an error dialog. The view model must exist before the extras are read, and the extras must be
 * read before navigation.
 */
package com.weltatix.mobile.ui.wallet

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.responses.model.THYWalletDetail
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.wallet.util.enums.ACWalletViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.flowinfo.FlowInfoManager
import com.weltatix.mobile.util.fragment.ToolbarProperties

class ACWallet : BaseActivity() {

    private var pageData: PageDataWallet? = null
    private lateinit var viewModel: ACWalletViewModel

    private fun readFlowData() {
        val bundle = intent.extras ?: return
        // The flow-info extra must be present whenever extras exist, or this throws. All three
        // builders below set it.
        val flowStartFrom = bundle.getString("bundleTagFlowInfo")!!

        // The raw string is compared with the enum name before it is parsed, because
        // newIntentForReissue stores REISSUE.name directly instead of a FlowInfoManager key.
        if (flowStartFrom == FlowStarterModule.REISSUE.name) {
            val forcedWalletCurrency = bundle.getString("key_forced_wallet_currency")
            viewModel.setForcedWalletCurrency(forcedWalletCurrency)
        }

        if (StringsUtil.isEmpty(flowStartFrom)) return

        val flowInfo = FlowInfoManager.parseFlowInfo(flowStartFrom)
        // Parsing must give a non-null module, because the navigation code later force-reads
        // flowStarterModule.
        viewModel.setFlowStarterModule(flowInfo!!)

        viewModel.setPaymentTransactionType(PaymentTransactionType.WALLET_TOP_UP.ordinal)

        if (bundle.containsKey("bundleKeyWalletDetailList")) {
            // From API 33 the typed getSerializable overload is used. Older versions use the
            // untyped call, and the safe cast yields null if the stored value is not an ArrayList.
            val walletList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getSerializable("bundleKeyWalletDetailList",
                    ArrayList<THYWalletDetail>()::class.java)
            else
                bundle.getSerializable("bundleKeyWalletDetailList") as? ArrayList<THYWalletDetail>

            viewModel.walletDetailList = walletList
        }

        if (bundle.containsKey("bundleKeyCloseAccount"))
            viewModel.fromCloseWallet = bundle.getBoolean("bundleKeyCloseAccount")

        if (bundle.containsKey("bundleKeySignIn")) {
            viewModel.fromSignIn = bundle.getBoolean("bundleKeySignIn")
        }
    }

    override fun getPageData() = pageData

    override fun setPageData(data: Any?) {
        pageData = data as PageDataWallet?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup and fragment selection run only on first creation. A recreation with saved state
        // returns here without creating the view model.
        if (savedInstanceState != null) return

        viewModel = ViewModelProvider(
            this,
            ACWalletViewModel.ACWalletVMFactory()
        )[ACWalletViewModel::class.java]

        pageData = PageDataWallet()
        // pageData is created before the extras are read, and readFlowData must run after the view
        // model exists because it writes into it.
        readFlowData()

        proceedToWalletPages()
    }

    private fun proceedToWalletPages() {
        val loginInfo = THYApp.getInstance().loginInfo
        val phoneNumber = loginInfo?.personalInfo?.mobilePhone

        // A login without a mobile phone number takes the not-logged-in branch, which then tells
        // "no login" apart from "logged in without a phone".
        if (phoneNumber != null)
            navigateUserIfLoggedIn()
        else
            navigateIfUserNotLoggedIn()
    }

    private fun navigateUserIfLoggedIn() {
        if (viewModel.flowStarterModule.value != null) {
            // A reissue flow always opens wallet creation with the forced currency, whatever the
            // close or sign-in flags and the wallet list hold.
            if (viewModel.flowStarterModule.value == FlowStarterModule.REISSUE) {

                val paymentTransactionType = PaymentTransactionType.WALLET_TOP_UP
                val flowStarterModule = viewModel.flowStarterModule.value!!

                showFragment(
                    FRCreateWallet.newInstance(
                        paymentTransactionType,
                        flowStarterModule,
                        viewModel.forcedWalletCurrency.value,
                        null
                    ),
                    false,
                    false
                )

                return
            }
        }

        // coming from closing the wallet account -> wallet details
        if (viewModel.fromCloseWallet) {
            showFragment(FRWalletDetails.newInstance(true))
        } else {
            val walletDetailList = viewModel.walletDetailList
            // newIntent stores the list only when it is non-empty, so an empty list reaches here
            // as null. For example, newIntent(ctx, emptyList, false) ends in wallet creation.
            if (walletDetailList.isNullOrEmpty()) {
                // redirect to create wallet page
                if (viewModel.fromSignIn) {
                    showFragment(
                        FRMyWallet.newInstance(viewModel.walletDetailList),
                        false,
                        false
                    )
                } else {
                    val paymentTransactionType = PaymentTransactionType.WALLET_TOP_UP
                    // This branch depends on readFlowData having set a starter module. A missing
                    // one throws here.
                    val flowStarterModule = viewModel.flowStarterModule.value!!

                    showFragment(
                        FRCreateWallet.newInstance(
                            paymentTransactionType,
                            flowStarterModule,
                            viewModel.forcedWalletCurrency.value,
                            null
                        ),
                        false,
                        false
                    )
                }
            } else {
                // wallet page
                showFragment(
                    FRMyWallet.newInstance(viewModel.walletDetailList),
                    false,
                    false
                )
            }
        }
    }

    private fun navigateIfUserNotLoggedIn() {
        // The login info is null only when no user is logged in. A logged-in user without a phone
        // gets the error dialog instead.
        if (THYApp.getInstance().loginInfo == null)
            showFragment(FRMyWallet.newInstance(null), false, false)
        else
            showNoPhoneNumberForWalletDialog()
    }

    private fun showNoPhoneNumberForWalletDialog() {
        DialogUtils.showWalletPaymentErrorDialog(
            this,
            Strings.getString(R.string.NonPhoneNumberMessageForWallet),
            Strings.getString(R.string.Error),
            true,
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    super.onPositiveClicked()
                    // Confirming the dialog closes the activity, because a wallet cannot be used
                    // without a phone number.
                    finish()
                }
            }
        )
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE)
        return toolbarProperties
    }

    override fun getModuleType() = ModuleType.WALLET

    override fun getContentLayoutId() = R.layout.ac_wallet

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            walletDetailList: ArrayList<THYWalletDetail>?,
            closeToAccount: Boolean
        ): Intent {
            val bundle = Bundle()

            val flowInfo = FlowInfoManager.createFlowInfoKeyForValues(FlowStarterModule.MENU, null)
            // The payment type is written here but readFlowData does not read it. readFlowData
            // always sets WALLET_TOP_UP itself.
            bundle.putInt("bundleTagPaymentType", PaymentTransactionType.WALLET_TOP_UP.ordinal)
            bundle.putString("bundleTagFlowInfo", flowInfo)
            bundle.putBoolean("bundleKeyCloseAccount", closeToAccount)

            if (walletDetailList.isNotNullAndEmpty())
                bundle.putSerializable("bundleKeyWalletDetailList", walletDetailList)

            val intent = Intent(context, ACWallet::class.java)
            intent.putExtras(bundle)
            return intent
        }

        fun newIntentForSignIn(
            context: Context
        ): Intent {
            // Only the flow info and the sign-in flag are set, so fromCloseWallet keeps its
            // view-model default and no wallet list is passed.
            val bundle = Bundle()

            val flowInfo = FlowInfoManager.createFlowInfoKeyForValues(FlowStarterModule.MENU, null)
            bundle.putString("bundleTagFlowInfo", flowInfo)
            bundle.putBoolean("bundleKeySignIn", true)

            val intent = Intent(context, ACWallet::class.java)
            intent.putExtras(bundle)
            return intent
        }

        fun newIntentForReissue(
            context: Context,
            forcedWalletCurrency: String?
        ): Intent {
            val bundle = Bundle()

            // The bare enum name is stored, which matches the name check in readFlowData that
            // reads the forced currency.
            val flowInfo = FlowStarterModule.REISSUE.name
            bundle.putInt("bundleTagPaymentType", PaymentTransactionType.WALLET_TOP_UP.ordinal)
            bundle.putString("bundleTagFlowInfo", flowInfo)
            bundle.putString("key_forced_wallet_currency", forcedWalletCurrency)

            val intent = Intent(context, ACWallet::class.java)
            intent.putExtras(bundle)
            return intent
        }

    }
}
