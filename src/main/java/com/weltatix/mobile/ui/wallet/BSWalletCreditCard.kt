/*
 * Shows a bottom sheet that lists wallet credit cards and a collapsible price breakdown, and
 * reports the card the user picks to an optional listener. onCreate builds the UI in a fixed
 * order: the content view and disabled continue button, then the total price, then the breakdown
 * rows, then the continue handler, and finally the card list when a model list was given. Each tap
 * on a card calls back into the sheet, which updates the shared position and selected item and
 * turns the continue button on or off. Pressing continue hands those two values to the listener.
 */
package com.weltatix.mobile.ui.wallet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.PriceBreakDownAdapter
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.BsWalletCreditCardBinding
import com.weltatix.mobile.dialog.BSBase
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.ui.common.util.model.PriceItemInfoType
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.TaxUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil
import com.weltatix.mobile.util.price.PriceBreakDownClickListener
import com.weltatix.mobile.util.wallet.wiewmodel.WalletCreditCardSelectionViewModel
import java.util.ArrayList

/**
 * The position given here is only the starting value; every card tap replaces it with the tapped
 * index, and that is what continue reports.
 */
class BSWalletCreditCard(
    private val mContext: Context,
    private var walletCreditCardSelectionViewModel: ArrayList<WalletCreditCardSelectionViewModel>? = null,
    private var position: Int,
    private var pageData: BasePage
) : BSBase(mContext), View.OnClickListener, PriceBreakDownClickListener {

    private var listener: OnBottomSheetDialogListener? = null
    private var addNewCardListener: OnAddNewCardLayoutClickListener? = null
    private var selectedPaymentInfoItem: THYPreferencesPaymentInfoItem? = null
    /**
     * Inflated eagerly so every setup method can reach the views, but it becomes the dialog
     * content only in setUI, which onCreate calls first.
     */
    private val binding: BsWalletCreditCardBinding =
        BsWalletCreditCardBinding.inflate(LayoutInflater.from(mContext))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUI()
        setBottomPriceUI()
        updatePriceDetails()
        setButtonListeners()
        // The card adapter is built only for a non-null list, which is what makes the non-null
        // assertion in setCreditCardAdapter hold.
        walletCreditCardSelectionViewModel?.let {
            setCreditCardAdapter()
        }
    }

    override fun getLayoutId() = R.layout.bs_wallet_credit_card

    override fun onClick(v: View?) {
        // The item may be null here only if continue is pressed before any card tap, which the
        // initially disabled button prevents.
        listener?.onPositiveClicked(selectedPaymentInfoItem, position)
    }

    private fun setUI() {
        setContentView(binding.root)

        binding.apply {
            // Continue starts disabled and gray; only a qualifying card tap enables it.
            bsWalletCreditCardLlTaxLayout.layoutGenericBottomBtnContinue.apply {
                isEnabled = false
                isClickable = false
                setBackgroundResource(R.drawable.button_gray)
            }

            bsWalletCreditCardLlTaxLayout.layoutGenericBottomClPrice.setOnClickListener {
                onClickPriceDetails()
            }

            bsWalletCreditCardLlTaxLayout.layoutGenericBottomImTaxArrow.setOnClickListener {
                onClickPriceDetails()
            }

            bsWalletCreditCardIvClose.setOnClickListener { dismiss() }

            bsWalletCreditCardLlNewCreditCard.setOnClickListener {
                clickedNewCreditCard()
            }
        }
    }

    private fun setBottomPriceUI() {
        binding.bsWalletCreditCardLlTaxLayout.layoutGenericBottomTvTotal.apply {
            // A wallet flow with wallet info shows the credit card cost; any other case, including
            // a wallet flow without info, falls back to the page's total fare.
            if (pageData.isWallet && pageData.walletInfo != null) {
                text = PriceUtil.getSpannableAmount(pageData.walletInfo.creditCardCost)
            } else {
                text = PriceUtil.getSpannableAmount(pageData.totalFare)
            }
        }
    }

    override fun onClickInfoItem(type: PriceItemInfoType) {
        // not implemented for wallet bottom sheet
    }

    private fun onClickPriceDetails() {
        val binding = binding.bsWalletCreditCardLlTaxLayout

        binding.apply {
            // The expanded state is read before toggle flips it, so toggleArrow rotates toward the
            // state the layout is about to enter.
            toggleArrow(
                layoutGenericBottomImTaxArrow,
                layoutGenericBottomElTaxLayout.isExpanded
            )
            layoutGenericBottomElTaxLayout.toggle(true)
        }
    }

    private fun clickedNewCreditCard() {
        addNewCardListener?.onClickedNewCreditCard()
    }

    private fun setCreditCardAdapter() {
        binding.bsWalletCreditCardRvItems.apply {
            layoutManager = RecyclerViewUtil.getLayoutManager(mContext)
            setHasFixedSize(true)

            val walletCreditCardListAdapter =
                WalletCreditCardListAdapter(walletCreditCardSelectionViewModel!!) { paymentInfoItem, index ->
                    position = index
                    selectedPaymentInfoItem = paymentInfoItem
                    val button =
                        binding.bsWalletCreditCardLlTaxLayout.layoutGenericBottomBtnContinue
                    if (position != -1 && paymentInfoItem.creditCardInfo.seriesCode != null) {
                        button.apply {
                            isEnabled = true
                            isClickable = true
                            setBackgroundResource(R.drawable.button_red)
                        }
                    } else {
                        button.apply {
                            isEnabled = false
                            isClickable = false
                            setBackgroundResource(R.drawable.button_gray)
                            // onSelectedCard is called only from this branch, when the tap leaves
                            // no qualifying card.
                            listener?.onSelectedCard(selectedPaymentInfoItem, position)
                        }
                    }
                }

            adapter = walletCreditCardListAdapter
        }
    }

    private fun updatePriceDetails() {
        binding.bsWalletCreditCardLlTaxLayout.apply {
            // This runs after setUI attached click handlers, which make the views clickable;
            // setting isClickable false afterwards keeps the price row inactive, so the order in
            // onCreate matters.
            Utils.setViewVisibility(layoutGenericBottomImTaxArrow, false)

            layoutGenericBottomClPrice.isClickable = false
        }

        setTaxItemsAndListener(pageData)

    }

    /**
     * Method for adding tax items into adapter
     *
     * @param basePage
     */
    private fun setTaxItemsAndListener(basePage: BasePage?) {
        val taxModelItems = TaxUtil.getPriceBreakDownItems(
            basePage, this, true, false
        )
        // With no breakdown items the price list gets no adapter and stays empty.
        if (CollectionUtil.isNullOrEmpty(taxModelItems)) return

        val priceBreakDownAdapter = PriceBreakDownAdapter(taxModelItems)

        RecyclerAdapterUtil.setAdapter(
            binding.bsWalletCreditCardLlTaxLayout.layoutGenericBottomRvPriceBreakDown,
            priceBreakDownAdapter, null, null,
            false, false
        )
    }

    /**
     * Interface to invoke method from clicked price details info
     */
    override fun onClickCloseButton() {
        // Closing from a breakdown info row reuses the same toggle as tapping the price area,
        // collapsing the list and rotating the arrow back.
        onClickPriceDetails()
    }

    /**
     * Open/Close arrow view from top place price info view
     *
     * @param isExpanded
     */
    private fun toggleArrow(view: ImageView?, isExpanded: Boolean) {
        // Expanded means the arrow turns from 180 back to 0 degrees; collapsed turns it from 0 to
        // 180, both over the same duration resource.
        if (isExpanded) {
            Utils.rotateView(
                view, 180, 0,
                R.integer.bup_view_expand_duration
            )

        } else {
            Utils.rotateView(
                view, 0, 180,
                R.integer.bup_view_expand_duration
            )
        }
    }

    private fun setButtonListeners() {
        // The sheet itself is the click listener, so continue is handled by onClick.
        binding.bsWalletCreditCardLlTaxLayout.layoutGenericBottomBtnContinue.setOnClickListener(this)
    }

    fun setOnBottomSheetDialogListener(listener: OnBottomSheetDialogListener?) {
        this.listener = listener
    }

    fun setOnAddNewCardLayoutClickListener(addNewCardListener: OnAddNewCardLayoutClickListener?) {
        this.addNewCardListener = addNewCardListener
    }

    /**
     * The callback classes are open with empty bodies, so callers override only the callbacks they
     * need.
     */
    open class OnAddNewCardLayoutClickListener {
        open fun onClickedNewCreditCard() {}
    }

    open class OnBottomSheetDialogListener {
        open fun onPositiveClicked(selectedPaymentInfoItem: THYPreferencesPaymentInfoItem?, index: Int) {}

        open fun onSelectedCard(selectedPaymentInfoItem: THYPreferencesPaymentInfoItem?, index: Int) {}
    }
}
