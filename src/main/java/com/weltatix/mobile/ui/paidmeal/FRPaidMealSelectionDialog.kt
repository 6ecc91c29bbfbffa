/*
 * Lets the user pick one paid meal from a two-column grid and returns the chosen index to a
 * listener. newInstance stores the menu list and the currently selected SSR code in the arguments
 * and keeps the listener on the instance. onDialogViewCreated turns each menu entry into a
 * PaidMealSelectionVM and marks the one whose SSR code matches the stored code. It then hands that
 * list to PaidMealSelectionAdapter and dismisses the dialog after a pick or a close tap.
 */
package com.weltatix.mobile.ui.paidmeal

import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.PaidMealSelectionAdapter
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.databinding.FrPaidMealSelectionDialogBinding
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealMenu
import com.weltatix.mobile.ui.paidmeal.viewmodel.PaidMealSelectionVM
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty

class FRPaidMealSelectionDialog : BindableBaseDialogFragment<FrPaidMealSelectionDialogBinding>() {
    interface FRPaidMealSelectionDialogListener {
        fun onPaidMealSelected(position: Int)
    }

    companion object {
        private const val ARG_THY_PASSENGER_PAID_MEAL_MENU = "thyPassengerPaidMealMenuList"
        private const val ARG_SELECTED_PAID_MEAL_SSR_CODE = "selectedPaidMealSsrCode"

        fun newInstance(
            thyPassengerPaidMealMenu: ArrayList<THYPassengerPaidMealMenu>?,
            selectedPaidMealSsrCode: String?,
            listener: FRPaidMealSelectionDialogListener?
        ): FRPaidMealSelectionDialog {
            val args = Bundle()
            val fragment = FRPaidMealSelectionDialog()
            args.apply {
                putSerializable(ARG_THY_PASSENGER_PAID_MEAL_MENU, thyPassengerPaidMealMenu)
                putString(ARG_SELECTED_PAID_MEAL_SSR_CODE, selectedPaidMealSsrCode)
            }
            fragment.listener = listener
            fragment.arguments = args
            return fragment
        }
    }

    var listener: FRPaidMealSelectionDialogListener? = null
    /**
     * Holds the menu read back from the arguments, and it is filled and read only in
     * onDialogViewCreated.
     */
    private var thyPassengerPaidMealMenu: ArrayList<THYPassengerPaidMealMenu>? =
        null

    override fun getCustomLayoutId(): Int {
        return R.layout.fr_paid_meal_selection_dialog
    }

    override fun onDialogViewCreated() {
        // After recreation (e.g. rotation) no listener is left to take the choice, so the dialog
        // closes instead of silently discarding a meal the user picks.
        if (listener == null) {
            dismiss()
            return
        }
        val args = arguments
        @Suppress("UNCHECKED_CAST")
        thyPassengerPaidMealMenu =
            when {
                args == null -> null
                // The typed lookup on Android 13 and later can check only for ArrayList, so the
                // element type rests on an unchecked cast. A stored value of another type yields
                // null through the safe cast.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> args.getSerializable(
                    ARG_THY_PASSENGER_PAID_MEAL_MENU,
                    ArrayList::class.java
                ) as? ArrayList<THYPassengerPaidMealMenu>
                else -> args.getSerializable(ARG_THY_PASSENGER_PAID_MEAL_MENU) as? ArrayList<THYPassengerPaidMealMenu>
            }

        val paidMealSelectionList: ArrayList<PaidMealSelectionVM> = ArrayList()
        // The double bang throws if the arguments were missing or held no list, so newInstance
        // must be given a non-null menu. An empty list gives an empty grid.
        thyPassengerPaidMealMenu!!.forEach { thyPassengerPaidMealMenu ->
            val paidMealSelectionVM = PaidMealSelectionVM().apply {
                ssrCode = thyPassengerPaidMealMenu.ssrCode
                mealTitle = thyPassengerPaidMealMenu.mealTitle
                mealDescription = thyPassengerPaidMealMenu.mealDescription
                mealImageUrl = thyPassengerPaidMealMenu.imageUrl
                fare = thyPassengerPaidMealMenu.fare
                // isSelection is assigned only when a selected code was passed and passes both
                // checks; otherwise it keeps PaidMealSelectionVM's default. With stored code A and
                // menu codes A then B, the first item gets true and the second gets false.
                if (arguments?.getString(ARG_SELECTED_PAID_MEAL_SSR_CODE) != null &&
                    arguments?.getString(ARG_SELECTED_PAID_MEAL_SSR_CODE).isNotNullAndEmpty()
                ) {
                    isSelection =
                        arguments?.getString(ARG_SELECTED_PAID_MEAL_SSR_CODE) == thyPassengerPaidMealMenu.ssrCode
                }
            }
            paidMealSelectionList.add(paidMealSelectionVM)
        }

        with(binding) {
            with(frPaidMealSelectionDialogRvPaidMealSelection) {
                layoutManager = GridLayoutManager(activity, 2)
                itemAnimator = DefaultItemAnimator()
                adapter = PaidMealSelectionAdapter(
                    paidMealSelectionList,
                    object : PaidMealSelectionAdapter.PaidMealSelectionAdapterListener {
                        override fun onPaidMealSelected(position: Int) {
                            // position indexes paidMealSelectionList, which was built in the same
                            // order as the menu list, so the caller can map it back to its own
                            // menu entry.
                            listener?.onPaidMealSelected(position)
                            dismiss()
                        }
                    }
                )
            }

            frPaidMealSelectionDialogIvClose.setOnClickListener { dismiss() }
        }
    }
}
