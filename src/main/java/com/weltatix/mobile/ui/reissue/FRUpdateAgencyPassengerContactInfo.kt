/*
 * Shows a dialog where the user edits agency contact details for the passengers in a list, picks a
 * phone country code for a row, and saves. onCreate builds the view model and passes it the
 * arguments, and onCreateView then gives it the page data and builds the adapter from its model.
 * Tapping a row's phone code button opens FRPhoneCode and records that row's layout and position.
 * The EventPhoneCode bus event later relies on that record to write the chosen code into the row's
 * views and into the adapter's initialList. Save enqueues a request built from that list, and a
 * GetSearchPassengerResponse updates the view model, posts AgencyContactInfoSaveClick and closes
 * the dialog.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.UpdateAgencyPassengerContactInfoAdapter
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrUpdateAgencyContactInfoBinding
import com.weltatix.mobile.network.responses.GetSearchPassengerResponse
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.checkin.util.model.AgencyContactInfoSaveClick
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel
import com.weltatix.mobile.ui.common.FRPhoneCode
import com.weltatix.mobile.ui.common.util.model.EventPhoneCode
import com.weltatix.mobile.ui.reissue.viewmodel.FRUpdateAgencyPassengerContactInfoViewModel
import com.weltatix.mobile.ui.reissue.viewmodel.FRUpdateAgencyPassengerContactInfoViewModelFactory
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.toColorStateList
import com.weltatix.mobile.util.fragment.FragmentFactory
import java.util.Locale

class FRUpdateAgencyPassengerContactInfo : BindableBaseDialogFragment<FrUpdateAgencyContactInfoBinding>() {
    /**
     * Assigned in onCreate, before onCreateView and the bus handlers read it.
     */
    private lateinit var viewModel: FRUpdateAgencyPassengerContactInfoViewModel
    var adapter: UpdateAgencyPassengerContactInfoAdapter? = null
    /**
     * Layout of the row whose phone code button was tapped last; it stays null until the first
     * tap, and onEvent only updates the code text and the list when it is set.
     */
    var adapterLayout: ConstraintLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
        // Runs after setupViewModel because the lateinit viewModel must be assigned first.
        viewModel.handleArguments(arguments)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, FRUpdateAgencyPassengerContactInfoViewModelFactory())[FRUpdateAgencyPassengerContactInfoViewModel::class.java]
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.fr_update_agency_contact_info
    }

    override fun onDialogViewCreated() {
        setClickListeners()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The page data is handed to the view model before the adapter is built from
        // getAdapterModel; the cast throws if pageData is not a PageDataCheckIn.
        viewModel.setPageData(pageData as PageDataCheckIn)
        // Without a context the adapter stays null, so the list shows nothing and the save
        // button's initial state is left unset.
        adapter = context?.let {
            UpdateAgencyPassengerContactInfoAdapter(viewModel.getAdapterModel(), object : UpdateAgencyPassengerContactInfoAdapter.BtnClickListener {
                override fun onBtnClick(position: Int, layout: ConstraintLayout) {
                    // Skips the tap when the fragment is not attached, so no fragment is shown
                    // from a detached dialog.
                    if (isAdded) {
                        showFragment(FragmentFactory.Builder(FRPhoneCode.newInstance()).build())
                        adapterLayout = layout
                        // onEvent uses this position to find the initialList entry that receives
                        // the chosen code.
                        viewModel.adapterPosition = position
                    }
                }
            }, object : UpdateAgencyPassengerContactInfoAdapter.SaveButtonEnableListener {
                override fun onSaveButtonEnable(saveButtonState: Boolean) {
                    setSaveButtonState(saveButtonState)
                }
            })
        }
        with(binding.frContactInformationUpdateRvItems) {
            layoutManager = this@FRUpdateAgencyPassengerContactInfo.context?.let { RecyclerViewUtil.getLayoutManager(it) }
            adapter = this@FRUpdateAgencyPassengerContactInfo.adapter
        }
        adapter?.let {
            // The button is enabled when the list is empty or no item has a validation error; for
            // example, three items with one error give false and a disabled button. A null
            // initialList leaves the button unchanged.
            val saveButtonState: Boolean? = it.initialList?.let { contactInfoList ->
                contactInfoList.isEmpty() || contactInfoList.all { item -> !item.hasValidationError }
            }
            saveButtonState?.let { buttonState ->
                setSaveButtonState(buttonState)
            }
        }
        return binding.root
    }

    /**
     * An enabled button gets a red tint and a disabled one gets dark blue gray.
     */
    private fun setSaveButtonState(buttonState: Boolean) {
        binding.frContactInformationUpdateBtnSave.isEnabled = buttonState
        if (buttonState) {
            binding.frContactInformationUpdateBtnSave.backgroundTintList = context?.let { ctx -> R.color.red.toColorStateList(ctx) }
        } else {
            binding.frContactInformationUpdateBtnSave.backgroundTintList = context?.let { ctx -> R.color.dark_blue_gray.toColorStateList(ctx) }
        }
    }

    private fun setClickListeners() {
        binding.apply {
            frContactInformationUpdateIvClose.setOnClickListener {
                dismiss()
            }
            frContactInformationUpdateBtnSave.setOnClickListener {
                setButtonFlow()
            }
            // Tapping the scroll view's first child hides the keyboard and clears focus; with no
            // child, no listener is set.
            frContactInformationUpdateSvContactItems.getChildAt(0)?.setOnClickListener {
                Utils.hideKeyboard(context, root)
                root.clearFocus()
            }
        }
    }

    @Subscribe
    fun onEvent(eventPhoneCode: EventPhoneCode) {
        viewModel.setPhoneCodeItem(eventPhoneCode.getPhoneCodeItem())

        // rootView is the top of the window's view hierarchy; row views are looked up in the tapped
        // row when one is recorded.
        val rvRoot = binding.frContactInformationUpdateRvItems.rootView
        // findContainingItemView maps the tapped layout to its list item; with no recorded tap, or
        // no match, the lookups search the whole window hierarchy.
        val row = adapterLayout?.let { binding.frContactInformationUpdateRvItems.findContainingItemView(it) } ?: rvRoot
        val ivFlag = row.findViewById<ImageView>(R.id.itemContactInformationUpdate_ivFlag)
        val flagUrl = viewModel.getPhoneCodeItem().value?.flagUrl
        // The flag image loads only for a non-empty URL, lowercased with the default locale.
        if ((flagUrl?.length ?: 0) > 0) {
            flagUrl?.let { url ->
                ImageUrlUtil.loadImageWithCustomOption(rvRoot.context, ivFlag, viewModel.getPhoneCodeItem().value?.flagUrl?.lowercase(Locale.getDefault()))
            }
        }
        adapterLayout?.let {
            val tvPhoneCode = row.findViewById<TextView>(R.id.itemContactInformationUpdate_tvPhoneCode)
            tvPhoneCode?.let { tvText ->
                tvText.text = "+${viewModel.getPhoneCodeItem().value?.thyCountryPhone?.phone}"
            }
            // Writes the chosen code into the list entry at the stored position, which is the data
            // saveContactInformation later sends.
            adapter?.initialList?.get(viewModel.adapterPosition)?.contactInfo?.phoneCountryCode = viewModel.getPhoneCodeItem().value?.thyCountryPhone?.phone

            // The box is searched from the tapped layout itself, not the row, and its background
            // is reset to the gray rounded border.
            val constraintLayoutPhoneCodeActive = it.findViewById<ConstraintLayout>(R.id.itemContactInformationUpdate_clPhoneCodeBox)
            constraintLayoutPhoneCodeActive?.let { layout ->
                layout.background = rvRoot.context.let { context -> R.drawable.bg_gray_border_rounded.asDrawable(context) }
            }
        }
    }

    private fun setButtonFlow() {
        saveContactInformation()
    }

    private fun saveContactInformation() {
        // A missing last name or PNR is sent as an empty string.
        enqueue(CheckInUtil.getUpdateAgencyContactInfoRequest(
            viewModel.pageDataCheckIn?.lastName ?: "",
            viewModel.pageDataCheckIn?.pnr ?: "",
            adapter?.initialList
        ))
    }

    @Subscribe
    fun onResponse(response: GetSearchPassengerResponse) {
        // Handles the reply to the save: it stores the result, tells subscribers that the save
        // finished, then closes the dialog.
        viewModel.setUpdatedCheckinInfo(response)
        BusProvider.post(AgencyContactInfoSaveClick(true))
        dismiss()
    }

    override fun onDestroyView() {
        this.context?.let {
            // Clears Glide's memory cache when the view goes, freeing the loaded flag images.
            Glide.get(it).clearMemory()
        }
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            checkInFlightViewModel: CheckInFlightViewModel?,
            selectedPassengerIndex: Int
        ): FRUpdateAgencyPassengerContactInfo {
            // The view model and passenger index travel in the arguments bundle that onCreate
            // passes to handleArguments.
            val args = bundleOf(
                "passengerViewModel" to checkInFlightViewModel,
                "selectedPassengerIndex" to selectedPassengerIndex
            )
            return FRUpdateAgencyPassengerContactInfo().apply { arguments = args }
        }
    }
}
