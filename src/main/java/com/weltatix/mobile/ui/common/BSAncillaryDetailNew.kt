/*
 * Shows a bottom-sheet dialog that lists ancillary items in a RecyclerView under a title, with an
 * optional total-price row, info card, close button and edit button. Each constructor chooses
 * which of these extras to fill in. Every constructor inflates the binding and stores its
 * arguments, and onCreate later reads those fields to set up the views. The edit button hands the
 * stored select type to an OnActionCompleteListener and then dismisses the sheet.
 */
package com.weltatix.mobile.ui.common

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.AncillaryDetailAdapter
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectType
import com.weltatix.mobile.databinding.BsAncillaryDetailBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.setVisibility

class BSAncillaryDetailNew : BSCommonBase {

    /**
     * Only the edit button's click handler calls this, passing the select type given at
     * construction, or null when the chosen constructor never set one.
     */
    interface OnActionCompleteListener {
        fun onActionComplete(selectType: AdditionalServicesSelectType?)
    }

    private lateinit var binding: BsAncillaryDetailBinding
    private val title: String
    /**
     * The adapter is built from this list in onCreate, so the list must hold its items by then.
     */
    private lateinit var ancillaries: ArrayList<out BaseAncillaryViewModel>

    /**
     * Only the two constructors that take edtVisibility set this, so every other constructor
     * leaves the edit button hidden.
     */
    private var edtVisibility: Boolean = false
    private var listener: OnActionCompleteListener? = null
    private var additionalServicesSelectType: AdditionalServicesSelectType? = null

    private var totalPriceText: String? = null
    private var totalPriceTextTitle: String? = null
    private var infoLayoutText: String? = null
    /**
     * Only the seven-argument constructor sets this, and setCloseButton treats null the same as
     * false.
     */
    private var closeButtonVisible: Boolean? = false

    constructor(context: Context, ancillaries: ArrayList<out BaseAncillaryViewModel>, title: String) : super(context) {
        // The binding is inflated and attached in each constructor instead of onCreate, because
        // the fields below and onCreate both depend on it existing. The dialog itself is the
        // lifecycle owner for data binding.
        binding = BsAncillaryDetailBinding.inflate(LayoutInflater.from(this.context))
        setContentView(binding.root)
        binding.lifecycleOwner = this
        this.title = title
        this.ancillaries = ancillaries
    }

    constructor(context: Context, ancillaries: ArrayList<out BaseAncillaryViewModel>, title: String, totalPriceText: String?) : super(context) {
        binding = BsAncillaryDetailBinding.inflate(LayoutInflater.from(this.context))
        setContentView(binding.root)
        binding.lifecycleOwner = this

        this.title = title
        this.ancillaries = ancillaries
        this.totalPriceText = totalPriceText
        // This constructor has no title argument, so the price label always uses the default
        // PackageOfferPrice string.
        this.totalPriceTextTitle = Strings.getString(R.string.PackageOfferPrice)
    }

    constructor(context: Context, ancillaries: ArrayList<out BaseAncillaryViewModel>, title: String, totalPriceTitle: String?, totalPriceText: String?) : super(context) {
        binding = BsAncillaryDetailBinding.inflate(LayoutInflater.from(this.context))
        setContentView(binding.root)
        binding.lifecycleOwner = this

        this.title = title
        this.ancillaries = ancillaries
        this.totalPriceText = totalPriceText
        // When StringsUtil.isNotEmpty reports false for the given title, the default resource
        // string replaces it. For example, an empty title shows PackageOfferPrice, while "Total"
        // shows as given.
        this.totalPriceTextTitle = if (!StringsUtil.isNotEmpty(totalPriceTitle)) Strings.getString(R.string.PackageOfferPrice) else totalPriceTitle
    }

    constructor(context: Context, ancillaries: ArrayList<out BaseAncillaryViewModel>, title: String, totalPriceTitle: String?, totalPriceText: String?, infoLayoutText: String?, closeButtonVisible: Boolean) : super(context) {
        binding = BsAncillaryDetailBinding.inflate(LayoutInflater.from(this.context))
        setContentView(binding.root)
        binding.lifecycleOwner = this

        this.title = title
        this.ancillaries = ancillaries
        this.totalPriceText = totalPriceText
        this.infoLayoutText = infoLayoutText
        this.closeButtonVisible = closeButtonVisible
        this.totalPriceTextTitle = if (!StringsUtil.isNotEmpty(totalPriceTitle)) Strings.getString(R.string.PackageOfferPrice) else totalPriceTitle
    }

    constructor(context: Context, ancillaries: ArrayList<out BaseAncillaryViewModel>, title: String, edtVisibility: Boolean, additionalServicesSelectType: AdditionalServicesSelectType) : super(context) {
        binding = BsAncillaryDetailBinding.inflate(LayoutInflater.from(this.context))
        setContentView(binding.root)
        binding.lifecycleOwner = this

        this.title = title
        this.ancillaries = ancillaries
        this.edtVisibility = edtVisibility
        this.additionalServicesSelectType = additionalServicesSelectType
    }

    constructor(
        context: Context, ancillaries: ArrayList<out BaseAncillaryViewModel>, title: String, edtVisibility: Boolean,
        additionalServicesSelectType: AdditionalServicesSelectType, totalPriceTextTitle: String?, totalPriceText: String?,
    ) : super(context) {
        binding = BsAncillaryDetailBinding.inflate(LayoutInflater.from(this.context))
        setContentView(binding.root)
        binding.lifecycleOwner = this

        this.title = title
        this.ancillaries = ancillaries
        this.edtVisibility = edtVisibility
        this.additionalServicesSelectType = additionalServicesSelectType
        this.totalPriceText = totalPriceText
        this.totalPriceTextTitle = if (!StringsUtil.isNotEmpty(totalPriceTextTitle)) Strings.getString(R.string.PackageOfferPrice) else totalPriceTextTitle
    }

    /**
     * The edit button's handler dereferences this with !!, so a listener has to be set before that
     * button can be tapped.
     */
    fun setOnActionCompleteListener(listener: OnActionCompleteListener?) {
        this.listener = listener
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The sheet is expanded through the base class each time it is shown.
        setOnShowListener { dialogInterface ->
            setDialogExpanded(dialogInterface)
        }

        // The list is laid out vertically. It does not have a fixed size, because item heights
        // come from the ancillaries.
        binding.bsAncillaryDetailRvItems.adapter = AncillaryDetailAdapter(ancillaries)
        binding.bsAncillaryDetailRvItems.layoutManager = LinearLayoutManager(binding.bsAncillaryDetailRvItems.context)
        binding.bsAncillaryDetailRvItems.setHasFixedSize(false)
        binding.bsAncillaryDetailTvTitle.text = title
        binding.bsAncillaryDetailIvClose.setOnClickListener { dismiss() }

        // These helpers only configure views that already exist in the binding, so their relative
        // order does not matter. They must run after the RecyclerView setup above.
        setEditButtonVisibility()
        setTotalPriceTextVisibility()
        setInfoLayoutText()
        setCloseButton()
        setHeightForRecyclerView()
    }

    private fun setCloseButton() {
        // The X icon and this text button share the same dismiss action, but only this button's
        // visibility is toggled here.
        binding.bsAncillaryDetailTvClose.visibility = if (closeButtonVisible.getOrFalse()) View.VISIBLE else View.GONE
        binding.bsAncillaryDetailTvClose.setOnClickListener { dismiss() }
    }

    private fun setEditButtonVisibility() {
        binding.bsAncillaryDetailTvBtn.setVisibility(edtVisibility)

        // The listener is notified before dismiss, so it still receives the select type while the
        // dialog is open.
        binding.bsAncillaryDetailTvBtn.setOnClickListener {
            listener!!.onActionComplete(additionalServicesSelectType)
            dismiss()
        }
    }

    private fun setInfoLayoutText() {
        // A null text gives a null isNotEmpty result, which getOrFalse turns into false and so
        // GONE. An empty string also gives GONE.
        binding.bsAncillaryDetailCvInfo.visibility = if (infoLayoutText?.isNotEmpty().getOrFalse()) View.VISIBLE else View.GONE
        binding.bsAncillaryDetailTvInfo.text = infoLayoutText
    }

    private fun setTotalPriceTextVisibility() {
        // There is no else branch, so an empty or null price leaves the container at whatever
        // visibility the layout assigns.
        if (!TextUtils.isEmpty(totalPriceText)) {
            binding.bsAncillaryDetailClTotalPrice.visibility = View.VISIBLE
            binding.bsAncillaryDetailTvTotalPriceLabel.text = totalPriceTextTitle
            binding.bsAncillaryDetailTvTotalPrice.text = totalPriceText
        }
    }

    private fun setHeightForRecyclerView() {
        // The root's height is set to the value DeviceUtil returns for 0.9f of the screen height.
        // This caps the sheet below full screen, and the list scrolls within it.
        binding.bsAncillaryDetailClRoot.layoutParams.height = DeviceUtil.getDeviceScreenHeightByPercentage(context, 0.9f)
    }
}
