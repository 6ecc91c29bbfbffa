/*
 * Lets a passenger choose business meals from one or two menus in asYouWishList, with index 0 as
 * the first selection and index 1 as the second. firstSelection decides which menu the list,
 * description lookup and save logic use. Menu entries are copied into THYMealItem objects for the
 * adapter. A tapped item's code is then matched back to a THYBusinessMeal in the current menu to
 * show its description and image and to pass it to the listener. With two menus, saving the first
 * choice reloads the same sheet with the second menu.
 */
package com.weltatix.mobile.ui.booking

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.MealSelectionAdapter
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.BsAsYouWishBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYBusinessMeal
import com.weltatix.mobile.network.responses.model.THYBusinessMealMenu
import com.weltatix.mobile.network.responses.model.THYMealItem
import com.weltatix.mobile.network.responses.model.THYTravelerPassengerMeal
import com.weltatix.mobile.ui.reissue.FRBusinessMealList.OnBusinessMealSelected
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.getString
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible

class BSAsYouWishMealSelection(
    val fragmentRef: BaseFragment,
    val passenger: THYTravelerPassenger?,
    val passengerMeal: THYTravelerPassengerMeal,
    val asYouWishList: ArrayList<THYBusinessMealMenu>,
    val position: Int,
    val isFirst: Boolean,
    val listener: OnBusinessMealSelected
) :
    BSCommonBase(fragmentRef) {

    private lateinit var binding: BsAsYouWishBinding
    /**
     * Replaced on every setAdapter call, so moving to the second menu creates a new adapter.
     */
    lateinit var mealAdapter: MealSelectionAdapter
    /**
     * The currently chosen item; the save button is enabled only while it is non-null.
     */
    var meal: THYMealItem? = null
    var firstMeal: THYBusinessMeal? = null
    var secondMeal: THYBusinessMeal? = null
    /**
     * Starts from isFirst and turns false after the first save when there are two menus; it
     * selects index 0 or 1 throughout.
     */
    var firstSelection = isFirst

    init {
        binding = BsAsYouWishBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogExpanded(this)
        setUI()
        setOnClickListener()
    }

    private fun setUI() {

        passenger?.let {
            binding.bsPassengerMealTvShortName.text = passenger.getFirstChars()
            binding.bsPassengerMealTvFullName.text = passenger.getFullName()
        }

        // Menu 0 on the first step, otherwise menu 1; a sheet opened with isFirst false therefore
        // needs two entries in asYouWishList.
        setAdapter(
            getMealList(
                if (firstSelection) {
                    0
                } else {
                    1
                }
            )
        )

        setSaveButtonText()
    }

    private fun setSaveButtonText() {
        binding.bsAsYouWishBtnSave.text =
            if (asYouWishList.size == 2 && firstSelection) {
                R.string.MoveToSecondSelection.getString()
            } else {
                R.string.SaveSelection.getString()
            }
    }

    private fun setAdapter(list: ArrayList<THYMealItem>) {

        mealAdapter = MealSelectionAdapter(list) { meal ->
            onMealSelected(meal)
        }

        with(binding.bsAsYouWishRvMeals) {
            layoutManager = LinearLayoutManager(fragmentRef.requireContext())
            adapter = mealAdapter
        }

        // A stored choice is matched by code against the displayed list, using index 0 of the
        // passenger's as-you-wish list on the first step and index 1 on the second; with no match,
        // nothing is preselected.
        if (passengerMeal.getAsYouWishMealList().isNotNullAndEmpty()) {
            if (firstSelection) {

                val searchItem =
                    list.find {
                        it.getCode() == passengerMeal.getAsYouWishMealList()[0]?.getCode()
                    }

                searchItem?.let {
                    mealAdapter.setSelectedPosition(list.indexOf(it))

                    onMealSelected(it)

                    mealAdapter.notifyDataSetChanged()
                }

            } else {
                val searchItem =
                    list.find {
                        it.getCode() == passengerMeal.getAsYouWishMealList()[1]?.getCode()
                    }

                searchItem?.let {
                    mealAdapter.setSelectedPosition(list.indexOf(it))

                    onMealSelected(it)

                    mealAdapter.notifyDataSetChanged()
                }
            }
        } else {
            // Only the adapter highlight is set here; meal, the description and the save button
            // stay untouched until the selection callback runs.
            mealAdapter.setSelectedPosition(0)
        }
    }

    private fun getMealList(position: Int): ArrayList<THYMealItem> {

        val list = ArrayList<THYMealItem>()

        // Only name and code are copied, so description and image are looked up again by code in
        // getBusinessMeal.
        asYouWishList[position].getMealList().forEach {
            list.add(
                THYMealItem().apply {
                    setName(it.getName())
                    setCode(it.getCode())
                }
            )
        }

        return list
    }

    private fun onMealSelected(meal: THYMealItem) {
        this.meal = meal
        setDescriptionAndImage(meal.getCode())
        controlSaveButton()
    }

    private fun setDescriptionAndImage(code: String) {
        val businessMeal = getBusinessMeal(code)

        // When no meal in the current menu has this code, the previous description and image stay
        // on screen.
        if (businessMeal != null) {
            binding.bsAsYouWishTvDesc.text = businessMeal.getDescription()

            if (businessMeal.getImage().isNotNullAndEmpty()) {
                binding.bsAsYouWishIvMeal.visible()
                ImageUrlUtil.loadImageIntoView(
                    context,
                    binding.bsAsYouWishIvMeal,
                    businessMeal.getImage()
                )
            } else {
                binding.bsAsYouWishIvMeal.gone()
            }
        }
    }

    /**
     * A null code is compared as an empty string, so it matches only a menu entry whose code is
     * empty.
     */
    private fun getBusinessMeal(code: String?): THYBusinessMeal? =
        if (firstSelection) {
            asYouWishList[0].getMealList().find {
                it.getCode() == (code ?: "")
            }
        } else {
            asYouWishList[1].getMealList().find {
                it.getCode() == (code ?: "")
            }
        }

    private fun setOnClickListener() = with(binding) {
        bsAsYouWishBtnSave.setOnClickListener {
            // Two menus on the first step report meal one and advance in place; one menu reports
            // meal one only; any later step reports meal two. If the code lookup returns null,
            // nothing is reported and the step does not change.
            if (asYouWishList.size == 2 && firstSelection) {
                firstMeal = getBusinessMeal(meal?.getCode())
                firstMeal?.let {
                    listener.onBusinessMealOneSelected(passengerMeal, it)
                    // This must flip before setAdapter and setSaveButtonText, since both read it
                    // to load menu 1 and pick the final label.
                    firstSelection = false
                    setAdapter(getMealList(1))
                    setSaveButtonText()
                }
            } else if (asYouWishList.size == 1 && firstSelection) {
                firstMeal = getBusinessMeal(meal?.getCode())
                firstMeal?.let { listener.onBusinessMealOneSelected(passengerMeal, it) }
            } else {
                secondMeal = getBusinessMeal(meal?.getCode())
                secondMeal?.let { listener.onBusinessMealTwoSelected(passengerMeal, it) }
            }
        }

        bsAsYouWishBtnClose.setOnClickListener { dismiss() }

        bsAsYouWishIvClose.setOnClickListener { dismiss() }
    }

    private fun controlSaveButton() {
        // Enabled and clickable both track meal, so the save button cannot fire while meal is
        // still null.
        binding.bsAsYouWishBtnSave.isEnabled = meal != null
        binding.bsAsYouWishBtnSave.isClickable = meal != null
    }
}
