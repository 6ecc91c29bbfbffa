/*
 * Shows the details of one or more paid meals in a swipeable pager dialog and reports which meal's
 * edit action was chosen. newInstance packs the pager model into the fragment arguments as a
 * Serializable and sets the listener directly on the instance. onDialogViewCreated later reads the
 * model back, builds the pager and wires the page indicator to it. An edit tap on any page
 * forwards that page's SSR code to the listener and then closes the dialog.
 */
package com.weltatix.mobile.ui.paidmeal

import android.os.Build
import android.os.Bundle
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.PaidMealDetailPagerAdapter
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.databinding.FrPaidMealDetailDialogBinding
import com.weltatix.mobile.ui.paidmeal.model.PaidMealSelectionDetailDialogPagerVM
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible

class FRPaidMealDetailDialog : BindableBaseDialogFragment<FrPaidMealDetailDialogBinding>() {
    interface FRPaidMealDetailDialogListener {
        fun onClickEditButton(ssrCode: String)
    }

    companion object {
        private const val ARG_PAID_MEAL_SELECTION_DETAIL_DIALOG_PAGER_VM = "paidMealSelectionDetailDialogPagerVM"

        fun newInstance(
            vm: PaidMealSelectionDetailDialogPagerVM?,
            listener: FRPaidMealDetailDialogListener?
        ): FRPaidMealDetailDialog {
            val args = Bundle()
            val fragment = FRPaidMealDetailDialog()
            args.putSerializable(ARG_PAID_MEAL_SELECTION_DETAIL_DIALOG_PAGER_VM, vm)
            // The listener is kept only in this field and not in the arguments bundle, so it
            // exists only on the instance created here.
            fragment.listener = listener
            fragment.arguments = args
            return fragment
        }
    }

    var listener: FRPaidMealDetailDialogListener? = null

    override fun getCustomLayoutId(): Int {
        return R.layout.fr_paid_meal_detail_dialog
    }

    override fun onDialogViewCreated() {
        with(binding) {
            val args = arguments
            // Android 13 and later use the typed getSerializable overload, while older versions
            // use the untyped one with a safe cast. Either way the double bang throws if the
            // arguments or the model are absent, so newInstance must be given a non-null model.
            val paidMealSelectionDetailDialogPagerVM =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args?.getSerializable(
                        ARG_PAID_MEAL_SELECTION_DETAIL_DIALOG_PAGER_VM,
                        PaidMealSelectionDetailDialogPagerVM::class.java
                    )
                } else {
                    args?.getSerializable(ARG_PAID_MEAL_SELECTION_DETAIL_DIALOG_PAGER_VM) as? PaidMealSelectionDetailDialogPagerVM
                })!!

            // The page indicator is shown only when there is more than one page to swipe between,
            // and with one or zero pages it is removed from the layout.
            if (paidMealSelectionDetailDialogPagerVM.paidMealSelectionDetailPagerVMList.size > 1) {
                frPaidMealDetailDialogCpiPaidMealDetail.visible()
            } else {
                frPaidMealDetailDialogCpiPaidMealDetail.gone()
            }

            val pagerAdapter =
                PaidMealDetailPagerAdapter(paidMealSelectionDetailDialogPagerVM.paidMealSelectionDetailPagerVMList) { ssrCode ->
                    listener?.onClickEditButton(ssrCode)
                    dismiss()
                }
            frPaidMealDetailDialogVpPaidMealDetail.adapter = pagerAdapter
            frPaidMealDetailDialogCpiPaidMealDetail.setViewPager(frPaidMealDetailDialogVpPaidMealDetail)

            frPaidMealDetailDialogIvClose.setOnClickListener { dismiss() }
        }
    }
}
