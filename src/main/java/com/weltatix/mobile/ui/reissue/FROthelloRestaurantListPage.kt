/*
 * Shows a dialog listing the restaurants where the QR meal coupon can be used. onCreateView builds
 * a view model from the reissue page data, hands its restaurant list to a RecyclerView adapter and
 * wires the close icon. The list is passed once, when the view is created.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.QRCodeMealRestaurantListAdapter
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.databinding.FrOthelloRestaurantListDialogBinding
import com.weltatix.mobile.ui.reissue.viewmodel.FROthelloRestaurantListViewModel
import com.weltatix.mobile.ui.reissue.viewmodel.FROthelloRestaurantListViewModelFactory
import com.weltatix.mobile.util.RecyclerViewUtil

class FROthelloRestaurantListPage: BindableBaseDialogFragment<FrOthelloRestaurantListDialogBinding>() {

    /**
     * Created in onCreateView; the ViewModelProvider hands back the same instance for this dialog
     * while its view model store is kept.
     */
    private lateinit var viewModel: FROthelloRestaurantListViewModel
    override fun getCustomLayoutId(): Int {
        return R.layout.fr_othello_restaurant_list_dialog;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before binding is used below.
        super.onCreateView(inflater, container, savedInstanceState)
        // Throws ClassCastException unless the page data is a PageDataReissue.
        val factory = FROthelloRestaurantListViewModelFactory(pageData as PageDataReissue)
        // Scoped to this dialog, not to the fragment that opened it.
        viewModel = ViewModelProvider(this, factory)[FROthelloRestaurantListViewModel::class.java]
        // The adapter gets the list object as it is when the view is created.
        val adapter = QRCodeMealRestaurantListAdapter(
            viewModel.restaurantList,
            context
        )
        // The layout manager is set to null if the dialog has no context.
        binding.frRestaurantListRvAllCategories.layoutManager =
            context?.let { RecyclerViewUtil.getLayoutManager(it) }
        binding.frRestaurantListRvAllCategories.adapter = adapter

        binding.
        dgQrCodeRestaurantListIvClose.setOnClickListener {
            dismiss()
        }
        // The view built by the super call and the binding is returned, not a new one.
        return binding.root
    }

    /**
     * All setup happens in onCreateView, so nothing is left to do here.
     */
    override fun onDialogViewCreated() {

    }

    companion object {
        /**
         * The arguments bundle is empty; the dialog gets all its data from the page data.
         */
        fun newInstance(): FROthelloRestaurantListPage {
            val args = Bundle()
            val fragment = FROthelloRestaurantListPage()
            fragment.arguments = args
            return fragment
        }
    }
}
