/*
 * Lets the user pick exactly one passenger for a name change. setData casts the page data to
 * PageDataReissue and hands it to the view model, which fills the passenger list. setUI binds the
 * count, the passenger icons and a single-selection adapter. Each checkbox change stores a copy of
 * the passenger, or null, and updates canContinue. The observer on canContinue enables or disables
 * Continue. Continue writes the selection back into the page data and opens FRNameChangePassenger.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.ReissuePassengerSelectionAdapter
import com.weltatix.mobile.databinding.FrNameChangePassengerSelectionBinding
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.ui.reissue.viewmodel.FRNameChangePassengerSelectionViewModel
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.enums.ItemSelectionMode
import com.weltatix.mobile.util.enums.PassengerTypeCode
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRNameChangePassengerSelection :
    FRReissueBaseNew<FrNameChangePassengerSelectionBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(): FRNameChangePassengerSelection {
            val args = Bundle()
            val fragment = FRNameChangePassengerSelection()
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: FRNameChangePassengerSelectionViewModel by viewModels()
    lateinit var adapter: ReissuePassengerSelectionAdapter

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.apply {
            setTitle(getStrings(R.string.PassengerNameChangeTitle))
            setActionType(ToolbarProperties.ActionType.CANCEL)
        }
        return toolbarProperties
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: setUI reads viewModel.passengers, which setPassengers fills inside
        // setData. The observers are attached only after the button exists and has its listener.
        setData()
        setUI()
        setObservers()
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_name_change_passenger_selection
    }

    private fun setData() {
        // This throws a ClassCastException if the page data is of any other type.
        pageDataReissue = pageData as PageDataReissue
        viewModel.apply {
            pageDataReissue = this@FRNameChangePassengerSelection.pageDataReissue
            setPassengers()
        }
    }

    fun setUI() {

        // Continue starts enabled and stays so until canContinue first emits to the observer from
        // setObservers.
        binding.frNameChangePassengerSelectionBtnContinue.isEnabled = true
        binding.frNameChangePassengerSelectionBtnContinue.setOnClickListener(this)

        binding.frNameChangePassengerSelectionTvPassengerCount.text = viewModel.passengers?.size.toString()
        binding.frNameChangePassengerSelectionRvPassengers.layoutManager =
            context?.let { RecyclerViewUtil.getLayoutManager(it) }
        binding.frNameChangePassengerSelectionRvPassengers.setHasFixedSize(true)
        adapter = ReissuePassengerSelectionAdapter(
            this,
            viewModel.passengers as ArrayList<THYTravelerPassenger>,
            ItemSelectionMode.SINGLE,
            false
        )
        // Marks the passenger the view model already holds, matched by RPH, so an earlier choice
        // shows as checked again.
        if (viewModel.selectedPassenger.value != null) {
            adapter.selectedPassengerRph =
                viewModel.selectedPassenger.value?.getRph()
        }
        adapter.setOnCheckedChangeListener(object :
            ReissuePassengerSelectionAdapter.OnCheckedChangeListener() {
            override fun onCheckedChangedListener(passenger: THYTravelerPassenger, index: Int, isChecked: Boolean) {
                if (isChecked) {
                    // A deep clone is stored, so later changes to the selected passenger do not
                    // alter the entry the adapter is showing.
                    viewModel.setSelectedPassenger(Utils.deepClone(passenger))
                } else {
                    viewModel.setSelectedPassenger(null)
                }

                // Continue is allowed only while a passenger is selected. Unchecking the selected
                // row sets null, which makes this false.
                viewModel.setCanContinue(viewModel.selectedPassenger.value != null)
            }
        })
        binding.frNameChangePassengerSelectionRvPassengers.layoutManager =
            RecyclerViewUtil.getLayoutManager(requireContext())
        binding.frNameChangePassengerSelectionRvPassengers.adapter = adapter
        generatePassengerImages()
    }

    fun setObservers() {
        viewModel.canContinue.observe(viewLifecycleOwner) {
            // The view model gets the new value for its button handling, and then the enabled
            // state is set directly.
            viewModel.setEnableBtnContinue(it, binding.frNameChangePassengerSelectionBtnContinue)
            binding.frNameChangePassengerSelectionBtnContinue.isEnabled = it
        }
    }

    // Shows an icon for at most three passengers, plus a "+" icon when there are more
    private fun generatePassengerImages() {
        // Counts the icons added so far, up to three. With 5 passengers there are three icons plus
        // a "+"; with exactly 3 there are three icons and no "+".
        var imageCount = 0
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val margin = resources.getDimension(R.dimen.unit4).toInt()
        // All image views share this one params object, so each icon gets the same left margin of
        // unit4.
        lp.setMargins(margin, 0, 0, 0)
        viewModel.passengers?.forEach {
            if (imageCount == 3) {
                // This only returns from the lambda for the current element, so iteration goes on
                // but adds no more icons.
                return@forEach
            }
            imageCount++
            val imageView = ImageView(activity?.baseContext)
            imageView.layoutParams = lp
            // Infants get the infant icon; every other type code gets the adult icon.
            if (it.getPassengerTypeCode() != PassengerTypeCode.INF) {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity?.baseContext!!,
                        R.drawable.ic_passenger_adult
                    )
                )
            } else {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity?.baseContext!!,
                        R.drawable.ic_passenger_infant
                    )
                )
            }

            binding.frNameChangePassengerSelectionLlPassengers.addView(imageView)
        }

        // The non-null assertion throws if passengers is null.
        if(viewModel.passengers!!.size > 3){
            val imageView = ImageView(activity?.baseContext)
            imageView.layoutParams = lp
            imageView.setImageDrawable(ContextCompat.getDrawable(activity?.baseContext!!, R.drawable.ic_plus))
            binding.frNameChangePassengerSelectionLlPassengers.addView(imageView)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.frNameChangePassengerSelectionBtnContinue -> {
                handleContinueButtonClicked()
            }
        }
    }

    private fun handleContinueButtonClicked() {
        // The selection, taken from the view model's current value, is saved into the page data
        // before the name-change screen is shown.
        viewModel.pageDataReissue.setSelectedNameChangePassenger(viewModel.selectedPassenger.value)
        showFragment(FRNameChangePassenger.newInstance())
    }
}
