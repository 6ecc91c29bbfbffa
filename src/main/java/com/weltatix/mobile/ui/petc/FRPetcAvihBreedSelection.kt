/*
 * Shows a breed list as a searchable dialog and reports the chosen breed to the rest of the app.
 * The list and a forbidden flag come from the fragment arguments, which both newInstance and
 * updateBreedList write. onCreateView reads them first, then sets listeners, the title and the
 * adapter. The adapter reports row picks as a bus event, which stores the breed and toggles the
 * Apply button. Apply dismisses the dialog and posts the stored breed on BusProvider. In forbidden
 * mode the list is only shown, because the Apply button is hidden.
 */
package com.weltatix.mobile.ui.petc

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.PetcAvihBreedListAdapter
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrPetcAvihBreedSelectionBinding
import com.weltatix.mobile.ui.petc.model.PetcAvihBreedItemApplyEvent
import com.weltatix.mobile.ui.petc.model.PetcAvihBreedModel
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil
import java.io.Serializable

class FRPetcAvihBreedSelection : BindableBaseDialogFragment<FrPetcAvihBreedSelectionBinding>() {

    /**
     * Created in setBreedListAdapter and replaced by updateBreedList; reading it before
     * onCreateView has run throws, since it is lateinit.
     */
    private lateinit var breedListAdapter: PetcAvihBreedListAdapter
    private var breedList: List<PetcAvihBreedModel> = emptyList()
    /**
     * Set only by the adapter's select event; Apply does nothing while it is null.
     */
    private var selectedPetcBreed: PetcAvihBreedModel? = null
    /**
     * Switches the title, hides the Apply button and is passed to the adapter.
     */
    private var isForbiddenList = false

    override fun getCustomLayoutId() = R.layout.fr_petc_avih_breed_selection

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Must run before setPageSpecs and setBreedListAdapter, which read the list and the flag
        // it fills.
        initArguments()

        setUIListeners()

        setPageSpecs()

        setBreedListAdapter()

        return binding.root
    }

    override fun onDialogViewCreated() { }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun initArguments() {
        // The typed getSerializable overload only exists from API 33 on
        val serializable: Serializable? = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(BUNDLE_PETC_BREED_LIST, Serializable::class.java)
            } else {
                it.getSerializable(BUNDLE_PETC_BREED_LIST)
            }
        }
        // A missing argument or a null list gives an empty list, so the adapter is always built
        // from a non-null list.
        breedList = serializable as List<PetcAvihBreedModel>? ?: emptyList()
        // getOrFalse turns the null from missing arguments into false.
        isForbiddenList = arguments?.getBoolean(BUNDLE_PETC_IS_FORBIDDEN, false).getOrFalse()
    }

    private fun setPageSpecs() {
        binding.frPetcAvihBreedSelectionTtTitle.text = if (isForbiddenList) {
            Strings.getString(R.string.PetcAvihForbiddenBreedList)
        } else {
            Strings.getString(R.string.PetcAvihBreedSelection)
        }
        binding.frPetcAvihBreedSelectionBtnApply.visibility = if (isForbiddenList) View.GONE else View.VISIBLE
    }

    private fun setUIListeners() {
        binding.frPetcAvihBreedSelectionLlClose.setOnClickListener {
            dismiss()
        }
        binding.frPetcAvihBreedSelectionBtnApply.setOnClickListener {
            // A local copy lets the mutable property be smart-cast to non-null.
            val selectedBreed = selectedPetcBreed
            if (selectedBreed != null) {
                // The dialog is dismissed before the event is posted.
                dismiss()
                BusProvider.post(PetcAvihBreedItemApplyEvent(selectedBreed))
            }
        }
        binding.frPetcAvihBreedSelectionEtSearch.addTextChangedListener(object : TTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                // Each edit filters with the whole current text, not just the changed part.
                breedListAdapter.filterBreedItem(editable.toString())
            }
        })
    }

    private fun setBreedListAdapter() {
        // Sorts a copy by breedName, so the stored list keeps its order, e.g. Pug, Akita is shown
        // as Akita, Pug.
        breedListAdapter = PetcAvihBreedListAdapter(
            ArrayList(breedList.sortedBy { it.breedName }),
            isForbiddenList
        )

        RecyclerAdapterUtil.setAdapter(
            binding.frPetcAvihBreedSelectionRvBreedList,
            breedListAdapter,
            null,
            SimpleDividerItemDecoration(context, R.drawable.line_recyclerview_divider),
            false
        )
        binding.frPetcAvihBreedSelectionRvBreedList.setHasFixedSize(true)
    }

    /**
     * The list is also written into the arguments, because onCreateView reads it from there each
     * time the screen is shown again. The rows are rebuilt only while the view exists.
     */
    fun updateBreedList(breedList: List<PetcAvihBreedModel>?) {
        // A null argument keeps the current list but still rebuilds the rows.
        breedList?.let {
            this.breedList = it
            // Stored as an ArrayList so the Bundle holds a Serializable value.
            arguments?.putSerializable(BUNDLE_PETC_BREED_LIST, ArrayList(it))
        }

        if (view != null) {
            breedListAdapter = PetcAvihBreedListAdapter(
                ArrayList(this.breedList.sortedBy { it.breedName }),
                isForbiddenList
            )
            binding.frPetcAvihBreedSelectionRvBreedList.adapter = breedListAdapter
            // Reapplies the search text so a new adapter shows the same filter the user typed.
            breedListAdapter.filterBreedItem(binding.frPetcAvihBreedSelectionEtSearch.text.toString())
        }
    }

    @Subscribe
    fun onEventReceived(event: PetcAvihBreedListAdapter.PetcAvihBreedItemSelectEvent) {
        // A position of RecyclerView.NO_POSITION turns the button gray and unclickable; the item
        // is stored either way.
        setContinueButtonState(event.position != RecyclerView.NO_POSITION)
        selectedPetcBreed = event.selectedItem
    }

    private fun setContinueButtonState(isEnabled: Boolean) {
        with(binding.frPetcAvihBreedSelectionBtnApply) {
            setBackgroundResource(if (isEnabled) R.drawable.button_red else R.drawable.button_gray)
            setTextAppearance(R.style.TextNormal, FontType.BOLD)
            // With clicking off, the Apply listener cannot fire.
            isClickable = isEnabled
        }
    }

    companion object {
        private const val BUNDLE_PETC_BREED_LIST = "bundlePetcBreedList"
        private const val BUNDLE_PETC_IS_FORBIDDEN = "bundlePetcIsForbidden"

        @JvmStatic
        fun newInstance(breedList: List<PetcAvihBreedModel>?, isForbiddenList: Boolean = false): FRPetcAvihBreedSelection {
            return FRPetcAvihBreedSelection().apply {
                arguments = bundleOf(
                    BUNDLE_PETC_BREED_LIST to breedList,
                    BUNDLE_PETC_IS_FORBIDDEN to isForbiddenList
                )
            }
        }
    }
}
