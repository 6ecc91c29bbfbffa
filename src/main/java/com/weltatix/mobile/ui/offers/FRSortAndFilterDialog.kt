/*
 * A dialog where the user picks one sort order, one continent, a visa-required switch and any
 * number of interest tags, then publishes the result on the event bus and closes. The starting
 * filter and tag list come in through the constructor and are copied into the view model in
 * onCreate. onCreateView replaces them with the values from onSaveInstanceState when
 * LocalPersistence returns saved state. The continent check boxes and the sort controls each act
 * as a single-choice group: selecting one clears the others through clearContinentScope or
 * clearSortScope, which switch the view model's user-interaction flags off so the listeners ignore
 * the changes they cause. onClickedApply reads the widgets back into the filter object.
 */
package com.weltatix.mobile.ui.offers

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.reflect.TypeToken
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.OffersSortAndFilterAdapter
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrOffersSortAndFilterBinding
import com.weltatix.mobile.ui.offers.model.FRSortAndFilterDialogViewModel
import com.weltatix.mobile.ui.offers.util.enums.Continent
import com.weltatix.mobile.ui.offers.util.enums.SortType
import com.weltatix.mobile.ui.offers.util.model.OffersSortAndFilterSelectionEvent
import com.weltatix.mobile.ui.offers.util.model.SortAndFilterValue
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.toolarge.LocalPersistence
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject
import com.weltatix.mobile.widget.SpacesItemDecoration

/**
 * Both parameters have defaults, so Kotlin also generates a no-argument constructor the framework
 * can use when it recreates the dialog; in that case both values are null and onCreateView
 * restores them from saved state.
 */
class FRSortAndFilterDialog(private val selectedFilter: OffersSortAndFilterSelectionEvent? = null,
                            private val allTags: List<String>? = null) : BindableBaseDialogFragment<FrOffersSortAndFilterBinding>() {
    /**
     * Assigned in onCreate, so onCreateView and every listener can rely on it.
     */
    private lateinit var viewModel: FRSortAndFilterDialogViewModel
    /**
     * Stays null when there are no tags, because only setUpFilterAndSortRvFilter creates it;
     * onClickedApply then leaves the filter's tags as they were.
     */
    private var adapter: OffersSortAndFilterAdapter? = null

    override fun getCustomLayoutId(): Int {
        return R.layout.fr_offers_sort_and_filter
    }

    /**
     * The saved values must be restored before initDialogView, which dereferences
     * viewModel.selectedFilter with !! and throws if it is still null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        super.onCreateView(inflater, container, bundle)

        LocalPersistence.getInstance(requireContext()).get(bundle)?.also {
            // API 33 added the typed getSerializable overload. Older levels use the untyped call
            // with a safe cast, which yields null if the stored value has another type.
            if(Build.VERSION.SDK_INT >= 33) {
                viewModel.selectedFilter = it.getSerializable("selectedFilter", OffersSortAndFilterSelectionEvent::class.java)
            } else {
                viewModel.selectedFilter = it.getSerializable("selectedFilter") as? OffersSortAndFilterSelectionEvent
            }

            // The anonymous TypeToken subclass keeps the List<String> type argument at runtime, so
            // Gson can deserialize the JSON array saved in onSaveInstanceState.
            val tagListType = object : TypeToken<List<String>>() {}.type
            viewModel.allTags = THYApp.getInstance().gson.fromJson(it.getString("allTags"), tagListType)
        }

        initDialogView()
        return binding.root
    }

    /**
     * The view model is created and seeded before super.onCreate. The constructor values overwrite
     * it on every creation, including the null defaults after recreation, which onCreateView then
     * replaces.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val factory = FRSortAndFilterDialogViewModel.FRSortAndFilterDialogViewModelFactory()
        viewModel = ViewModelProvider(this, factory).get(FRSortAndFilterDialogViewModel::class.java)
        viewModel.selectedFilter = selectedFilter
        viewModel.allTags = allTags
        super.onCreate(savedInstanceState)
    }

    /**
     * Left empty because all setup runs from onCreateView through initDialogView.
     */
    override fun onDialogViewCreated() {}

    @SuppressLint("SetTextI18n")
    fun initDialogView() {
        setActionListener()
        setSortScope(viewModel.selectedFilter!!.sortType)
        setContinentScope(viewModel.selectedFilter!!.continent)

        binding.frFilterAndSortSVisaRequired.isChecked = viewModel.selectedFilter!!.isVisaRequired

        setDataWithTags()
    }

    /**
     * Builds the adapter's list in allTags order and marks an entry checked when its tag also
     * appears in the filter's tags. Example: allTags [Beach, City, Ski] with selected [City] gives
     * (Beach,false), (City,true), (Ski,false).
     */
    private fun setDataWithTags() {
        if (viewModel.allTags.isNotNullAndEmpty()) {
            viewModel.setList(ArrayList())

            for (i in viewModel.allTags!!.indices) {
                val tag = viewModel.allTags!![i]
                viewModel.list?.add(SortAndFilterValue(tag, false))

                // Index i always refers to the entry just appended, because exactly one entry is
                // added per tag; replacing it in place keeps the order. The break stops at the
                // first match.
                if (viewModel.selectedFilter!!.tags != null && viewModel.selectedFilter!!.tags.isNotEmpty()) {
                    for (selectedTag in viewModel.selectedFilter!!.tags) {
                        if (tag == selectedTag) {
                            viewModel.list?.removeAt(i)
                            viewModel.list?.add(i, SortAndFilterValue(tag, true))
                            break
                        }
                    }
                }
            }

            setUpFilterAndSortRvFilter()
        } else {
            // With no tags there is nothing to choose, so the interest header and its container
            // are hidden and no adapter is created.
            binding.frPromosyonlarTvInterest.gone()
            binding.frPromosyonlarCvInterestContainer.gone()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setUpFilterAndSortRvFilter() {
        binding.frFilterAndSortRvFilter.setHasFixedSize(true)
        binding.frFilterAndSortRvFilter.layoutManager = GridLayoutManager(context, 2)
        binding.frFilterAndSortRvFilter.addItemDecoration(SpacesItemDecoration(resources.getDimensionPixelSize(R.dimen.grid_spacing)))
        adapter = OffersSortAndFilterAdapter(context, viewModel.list, object : OffersSortAndFilterAdapter.InterestCheckListener {
            override fun onInterestCheck() {
                if (adapter!!.checkedNamesList.size == 0) {
                    binding.frPromosyonlarTvInterest.text = getStrings(R.string.Interest)
                } else {
                    binding.frPromosyonlarTvInterest.text = getStrings(R.string.Interest) + "(" + adapter!!.checkedNamesList.size + ")"
                }
            }
        })

        binding.frFilterAndSortRvFilter.adapter = adapter
        binding.frFilterAndSortRvFilter.isNestedScrollingEnabled = false
        binding.frPromosyonlarCvInterestContainer.visible()

        // Sets the initial header from the tags pre-checked in setDataWithTags, before the user
        // has toggled anything.
        if (adapter?.checkedNamesList?.isEmpty() == true) {
            binding.frPromosyonlarTvInterest.text = getStrings(R.string.Interest)
        } else {
            binding.frPromosyonlarTvInterest.text = getStrings(R.string.Interest) + "(" + adapter!!.checkedNamesList.size + ")"
        }
    }

    /**
     * The two price sorts are image buttons that track state with isSelected, so they use click
     * listeners. The other sort and continent controls are check boxes and use checked-change
     * listeners. The three sort boxes ignore the new state value and clear the rest on both check
     * and uncheck.
     */
    private fun setActionListener() {
        with(binding) {
            frFilterAndSortBtnApply.setOnClickListener { onClickedApply() }
            frFilterAndSortTvClose.setOnClickListener { dismiss() }
            frPromosyonlarIbPriceLowToHigh.setOnClickListener { onPriceLowToHighClicked() }
            frPromosyonlarIbPriceHighToLow.setOnClickListener { onPriceHighToLowClicked() }
            frFilterAndSortIvExpand.setOnClickListener { onExpandClick() }
            frSortAndFilterIvReset.setOnClickListener { onClickedReset() }
            frPromosyonlarCbAsia.setOnCheckedChangeListener { compoundButton, b -> onCheckChangedContent(compoundButton, b) }
            frPromosyonlarCbAfrica.setOnCheckedChangeListener { compoundButton, b -> onCheckChangedContent(compoundButton, b) }
            frPromosyonlarCbEurope.setOnCheckedChangeListener { compoundButton, b -> onCheckChangedContent(compoundButton, b) }
            frPromosyonlarCbNorthAmerica.setOnCheckedChangeListener { compoundButton, b -> onCheckChangedContent(compoundButton, b) }
            frPromosyonlarCbAustralia.setOnCheckedChangeListener { compoundButton, b -> onCheckChangedContent(compoundButton, b) }
            frPromosyonlarCbSouthAmerica.setOnCheckedChangeListener { compoundButton, b -> onCheckChangedContent(compoundButton, b) }
            frPromosyonlarCbPopular.setOnCheckedChangeListener { compoundButton, b -> onCheckChangedSort(compoundButton) }
            frPromosyonlarCbAtoZ.setOnCheckedChangeListener { compoundButton, b -> onCheckChangedSort(compoundButton) }
            frPromosyonlarCbZtoA.setOnCheckedChangeListener { compoundButton, b -> onCheckChangedSort(compoundButton) }
        }
    }

    /**
     * The filter is stored as a Serializable and the tags as Gson JSON under the keys that
     * onCreateView reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        LocalPersistence.getInstance(requireContext()).put(this, outState, LocalPersistenceObject.Builder()
            .putSerializable("selectedFilter", viewModel.selectedFilter)
            .putString("allTags", THYApp.getInstance().gson.toJson(viewModel.allTags)).build())
        super.onSaveInstanceState(outState)
    }

    /**
     * Unchecks every continent box except the given one, then shows that continent's map. Passing
     * WORLD unchecks all six boxes and shows the world map.
     */
    private fun clearContinentScope(unselectedContinent: Continent) {
        // Check changes made here are not user input, so the listeners ignore them
        viewModel.setIsContinentCheckUserInteraction(false)
        with(binding) {
            // Each uncheck fires handleContinentCheckChanged with isChecked false. Because the
            // flag is off, that handler does not switch the image back to the world map during
            // this loop.
            if (unselectedContinent != Continent.ASIA) frPromosyonlarCbAsia.isChecked = false
            if (unselectedContinent != Continent.AFRICA) frPromosyonlarCbAfrica.isChecked = false
            if (unselectedContinent != Continent.EUROPE) frPromosyonlarCbEurope.isChecked = false
            if (unselectedContinent != Continent.NORTHAMERICA) frPromosyonlarCbNorthAmerica.isChecked = false
            if (unselectedContinent != Continent.SOUTHAMERICA) frPromosyonlarCbSouthAmerica.isChecked = false
            if (unselectedContinent != Continent.AUSTRALIA) frPromosyonlarCbAustralia.isChecked = false
        }
        viewModel.setIsContinentCheckUserInteraction(true)

        // The image is set after the flag is restored, so it is the last visual change and matches
        // the one box left checked.
        when (unselectedContinent) {
            Continent.ASIA -> binding.frPromosyonlarIvWorld.setImageResource(R.drawable.img_continent_asia)
            Continent.AFRICA -> binding.frPromosyonlarIvWorld.setImageResource(R.drawable.img_continent_africa)
            Continent.EUROPE -> binding.frPromosyonlarIvWorld.setImageResource(R.drawable.img_continent_europe)
            Continent.NORTHAMERICA -> binding.frPromosyonlarIvWorld.setImageResource(R.drawable.img_continent_north_america)
            Continent.SOUTHAMERICA -> binding.frPromosyonlarIvWorld.setImageResource(R.drawable.img_continent_south_america)
            Continent.AUSTRALIA -> binding.frPromosyonlarIvWorld.setImageResource(R.drawable.img_continent_australia)
            Continent.WORLD -> binding.frPromosyonlarIvWorld.setImageResource(R.drawable.img_continent_world)
            else -> {}
        }
    }

    /**
     * Resets every sort control except the given one: price buttons become unselected with black
     * icons, and the check boxes are unchecked. Passing NONE, as reset does, clears all five.
     */
    private fun clearSortScope(unselectedSort: SortType) {
        // Check changes made here are not user input, so the listeners ignore them
        viewModel.setIsSortCheckUserInteraction(false)
        with(binding) {
            if(unselectedSort != SortType.PRICE_L2H) {
                frPromosyonlarIbPriceLowToHigh.isSelected = false
                frPromosyonlarIbPriceLowToHigh.setImageResource(R.drawable.ic_money_low_to_high_black)
            }

            if(unselectedSort != SortType.PRICE_H2L) {
                frPromosyonlarIbPriceHighToLow.isSelected = false
                frPromosyonlarIbPriceHighToLow.setImageResource(R.drawable.ic_money_high_to_low_black)
            }

            // These unchecks fire onCheckChangedSort. Because the flag is off there, it skips
            // clearSortScope, which keeps this method from calling itself again.
            if(unselectedSort != SortType.POPULARITY) frPromosyonlarCbPopular.isChecked = false
            if(unselectedSort != SortType.AZ) frPromosyonlarCbAtoZ.isChecked = false
            if(unselectedSort != SortType.ZA) frPromosyonlarCbZtoA.isChecked = false
        }

        viewModel.setIsSortCheckUserInteraction(true)
    }

    private fun setContinentScope(selectedContinent: Continent) {
        // Only checks the matching box and relies on its listener to clear the others. WORLD and
        // any other value fall to the empty branch and leave every box unchecked.
        when (selectedContinent) {
            Continent.ASIA -> binding.frPromosyonlarCbAsia.isChecked = true
            Continent.AFRICA -> binding.frPromosyonlarCbAfrica.isChecked = true
            Continent.EUROPE -> binding.frPromosyonlarCbEurope.isChecked = true
            Continent.NORTHAMERICA -> binding.frPromosyonlarCbNorthAmerica.isChecked = true
            Continent.SOUTHAMERICA -> binding.frPromosyonlarCbSouthAmerica.isChecked = true
            Continent.AUSTRALIA -> binding.frPromosyonlarCbAustralia.isChecked = true
            else -> {}
        }
    }

    private fun setSortScope(selectedSort: SortType) {
        // The price sorts are set directly with isSelected and the white icon because no listener
        // fires for them. The check-box sorts go through their listener, which clears the other
        // sorts.
        when (selectedSort) {
            SortType.PRICE_L2H -> {
                binding.frPromosyonlarIbPriceLowToHigh.isSelected = true
                binding.frPromosyonlarIbPriceLowToHigh.setImageResource(R.drawable.ic_money_low_to_high_white)
            }
            SortType.PRICE_H2L -> {
                binding.frPromosyonlarIbPriceHighToLow.isSelected = true
                binding.frPromosyonlarIbPriceHighToLow.setImageResource(R.drawable.ic_money_high_to_low_white)
            }
            SortType.POPULARITY -> binding.frPromosyonlarCbPopular.isChecked = true
            SortType.AZ -> binding.frPromosyonlarCbAtoZ.isChecked = true
            SortType.ZA -> binding.frPromosyonlarCbZtoA.isChecked = true
            else -> {}
        }
    }

    /**
     * Returns null for an id outside the six continent boxes, and onCheckChangedContent then does
     * nothing.
     */
    private fun getContinentFromButtonId(rbId: Int): Continent? {
        return when (rbId) {
            R.id.fr_promosyonlar_cbAfrica -> Continent.AFRICA
            R.id.fr_promosyonlar_cbAsia -> Continent.ASIA
            R.id.fr_promosyonlar_cbAustralia -> Continent.AUSTRALIA
            R.id.fr_promosyonlar_cbEurope -> Continent.EUROPE
            R.id.fr_promosyonlar_cbNorthAmerica -> Continent.NORTHAMERICA
            R.id.fr_promosyonlar_cbSouthAmerica -> Continent.SOUTHAMERICA
            else -> null
        }
    }

    private fun handleContinentCheckChanged(continent: Continent, isChecked: Boolean) {
        // Checking a continent makes it the only one selected. If the user unchecks it, no
        // continent remains, so the world map is shown. Programmatic unchecks from
        // clearContinentScope skip this because the flag is off.
        if(isChecked) {
            clearContinentScope(continent)
        } else {
            if(viewModel.isContinentCheckUserInteraction) binding.frPromosyonlarIvWorld.setImageResource(R.drawable.img_continent_world)
        }
    }

    private fun onCheckChangedContent(compoundButton: CompoundButton, isChecked: Boolean) {
        val continentFromButtonId = getContinentFromButtonId(compoundButton.id)
        continentFromButtonId?.let { handleContinentCheckChanged(it, isChecked) }
    }

    private fun onCheckChangedSort(compoundButton: CompoundButton) {
        when(compoundButton.id) {
            R.id.fr_promosyonlar_cbPopular -> {
                if(viewModel.isSortCheckUserInteraction) clearSortScope(SortType.POPULARITY)
            }
            R.id.fr_promosyonlar_cbAtoZ -> {
                if(viewModel.isSortCheckUserInteraction) clearSortScope(SortType.AZ)
            }
            R.id.fr_promosyonlar_cbZtoA -> {
                if(viewModel.isSortCheckUserInteraction) clearSortScope(SortType.ZA)
            }
        }
    }

    /**
     * Each when takes the first control found on, so the order sets priority if more than one were
     * ever set. With nothing selected the result is NONE and WORLD. Example: High-to-Low selected
     * and Europe checked give PRICE_H2L and EUROPE.
     */
    private fun onClickedApply() {
        viewModel.selectedFilter?.let { selectedFilterUnwrapped ->
            with(binding) {
                 selectedFilterUnwrapped.sortType = when {
                    frPromosyonlarIbPriceLowToHigh.isSelected -> SortType.PRICE_L2H
                    frPromosyonlarIbPriceHighToLow.isSelected -> SortType.PRICE_H2L
                    frPromosyonlarCbPopular.isChecked -> SortType.POPULARITY
                    frPromosyonlarCbAtoZ.isChecked -> SortType.AZ
                    frPromosyonlarCbZtoA.isChecked -> SortType.ZA
                    else -> SortType.NONE
                }
                selectedFilterUnwrapped.continent = when {
                    frPromosyonlarCbAsia.isChecked -> Continent.ASIA
                    frPromosyonlarCbAfrica.isChecked -> Continent.AFRICA
                    frPromosyonlarCbEurope.isChecked -> Continent.EUROPE
                    frPromosyonlarCbNorthAmerica.isChecked -> Continent.NORTHAMERICA
                    frPromosyonlarCbSouthAmerica.isChecked -> Continent.SOUTHAMERICA
                    frPromosyonlarCbAustralia.isChecked -> Continent.AUSTRALIA
                    else -> Continent.WORLD
                }
                selectedFilterUnwrapped.isVisaRequired = frFilterAndSortSVisaRequired.isChecked
                // Tags are replaced only when the tag grid exists; otherwise the tags the filter
                // came in with are kept.
                adapter?.checkedNamesList?.also { selectedFilterUnwrapped.tags = it }
            }
        }

        // The same filter object that was edited above is posted, and the dialog then closes.
        // Closing with the close button posts nothing.
        BusProvider.post(viewModel.selectedFilter)
        dismiss()
    }

    /**
     * Each tap toggles the button. A second tap deselects it, leaving no sort chosen, which Apply
     * turns into NONE. clearSortScope then resets the other sorts whatever the new state is. Taps
     * are ignored while a programmatic clear is running.
     */
    private fun onPriceLowToHighClicked() {
        with(binding) {
            if(viewModel.isSortCheckUserInteraction) {
                if(frPromosyonlarIbPriceLowToHigh.isSelected) {
                    this.frPromosyonlarIbPriceLowToHigh.setImageResource(R.drawable.ic_money_low_to_high_black)
                    this.frPromosyonlarIbPriceLowToHigh.isSelected = false
                } else {
                    this.frPromosyonlarIbPriceLowToHigh.setImageResource(R.drawable.ic_money_low_to_high_white)
                    this.frPromosyonlarIbPriceLowToHigh.isSelected = true
                }
                clearSortScope(SortType.PRICE_L2H)
            }
        }
    }

    /**
     * Mirrors onPriceLowToHighClicked for the high-to-low button.
     */
    private fun onPriceHighToLowClicked() {
        with(binding) {
            if(viewModel.isSortCheckUserInteraction) {
                if(frPromosyonlarIbPriceHighToLow.isSelected) {
                    this.frPromosyonlarIbPriceHighToLow.setImageResource(R.drawable.ic_money_high_to_low_black)
                    this.frPromosyonlarIbPriceHighToLow.isSelected = false
                } else {
                    this.frPromosyonlarIbPriceHighToLow.setImageResource(R.drawable.ic_money_high_to_low_white)
                    this.frPromosyonlarIbPriceHighToLow.isSelected = true
                }
                clearSortScope(SortType.PRICE_H2L)
            }
        }
    }

    private fun onExpandClick() {
        with(binding) {
            // Collapsing rotates the arrow from 0 to 180 degrees, and expanding rotates it back.
            // After expanding, the scroll waits for the expand duration resource before it moves
            // to the bottom of the interest container, so it scrolls to where the container ends
            // once expanded.
            if (frFilterAndSortElFilter.isExpanded) {
                frFilterAndSortElFilter.collapse()
                Utils.rotateView(frFilterAndSortIvExpand, 0, 180)
            } else {
                frFilterAndSortElFilter.expand(true)
                Utils.rotateView(frFilterAndSortIvExpand, 180, 0)
                val animationDuration = context?.resources?.getInteger(R.integer.bup_view_expand_duration)
                frFilterAndSortScrollView.postDelayed({
                    frFilterAndSortScrollView.smoothScrollTo(0, frPromosyonlarCvInterestContainer.bottom)
                }, animationDuration!!.toLong())
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onClickedReset() {
        viewModel.selectedFilter = OffersSortAndFilterSelectionEvent()
        clearContinentScope(Continent.WORLD)
        clearSortScope(SortType.NONE)
        binding.frFilterAndSortSVisaRequired.isChecked = false
        if(!viewModel.list.isNullOrEmpty()) {
            for(item in viewModel.list!!) {
                item.setCheck(false)
            }
        }
        adapter?.notifyDataSetChanged()
        binding.frPromosyonlarTvInterest.text = getStrings(R.string.Interest)
    }

    companion object {
        /**
         * The arguments bundle stays empty, so the values travel only through the constructor.
         * After the dialog is recreated they come back from the state saved in
         * onSaveInstanceState.
         */
        fun newInstance(selectedFilter: OffersSortAndFilterSelectionEvent?, allTags: List<String>?): FRSortAndFilterDialog {
            val args = Bundle()
            val fragment = FRSortAndFilterDialog(selectedFilter, allTags)
            fragment.arguments = args
            return fragment
        }
    }
}
