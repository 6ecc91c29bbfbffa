/*
 * Shows the user's saved credit cards in a bottom sheet so one can be picked, swiped away or
 * replaced by a new card. onCreate builds the list only if paymentInfoItems is non-null by then.
 * The adapter's selection callback stores the chosen card and switches the continue button on or
 * off. Continue then hands the stored card to the bottom sheet listener. A swipe opens a
 * confirmation dialog, and confirming it passes the card number to the delete listener before
 * removing the row. All listeners are read at click time, so their setters may run before or after
 * the sheet is shown.
 */
package com.weltatix.mobile.ui.wallet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.BsWalletSavedCreditCardBinding
import com.weltatix.mobile.dialog.BSBaseForVB
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.SwipeToDeleteCallback
import com.weltatix.mobile.util.extensions.gone

/**
 * frMyWallet is passed to the adapter and supplies the context for the delete dialog, and
 * paymentInfoItems stays a var so a caller can replace it before onCreate reads it.
 */
class BSWalletSavedCreditCard(
    context: Context, var paymentInfoItems: java.util.ArrayList<THYPreferencesPaymentInfoItem>?, private val frMyWallet: FRMyWallet
) : BSBaseForVB(context), View.OnClickListener {
    /**
     * Inflated at construction so the init block can set the content view before onCreate runs.
     */
    private var binding = BsWalletSavedCreditCardBinding.inflate(LayoutInflater.from(context))
    private var adapter: WalletSavedCreditCardListAdapter? = null
    private var listener: OnBottomSheetDialogListener? = null
    private var deleteClickListener: DeleteClickListener? = null
    private var addNewCardListener: OnAddNewCardLayoutClickListener? = null
    private var infoClickListener: OnCVCInfoClickListener? = null
    /**
     * Holds the last card reported by the adapter, even when that report disabled the continue
     * button, and is null until the first report.
     */
    private var selectedPaymentInfoItem: THYPreferencesPaymentInfoItem? = null

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setButtonListeners()

        // Expands the sheet through the base class helper every time the dialog is shown.
        setOnShowListener { dialogInterface ->
            setDialogExpanded(dialogInterface)
        }
        binding.bsWalletSavedCreditCardIvClose.setOnClickListener { dismiss() }
        // With a null list there is no adapter and no swipe handling, and the description text
        // stays visible.
        if (paymentInfoItems != null) {
            setCreditCardAdapter()
        }
        binding.bsWalletSavedCreditCardLlNewCreditCard.setOnClickListener { addNewCardListener?.onClicked() }
    }

    /**
     * Only the continue button is registered with this listener, so every call forwards the
     * current selection, which is null if no card was reported.
     */
    override fun onClick(v: View?) {
        listener?.onPositiveClicked(selectedPaymentInfoItem)
    }

    /**
     * Método que se encarga de setear la lista de tarjetas de crédito guardadas
     */
    private fun setCreditCardAdapter() {
        binding.bsWalletSavedCreditCardRvItems.layoutManager = LinearLayoutManager(context)
        binding.bsWalletSavedCreditCardRvItems.setHasFixedSize(true)

        // An empty, non-null list hides the description but still gets an adapter.
        if(paymentInfoItems?.size == 0) {
            binding.bsWalletSavedCreditCardTvDescription.gone()
        }

        // The adapter receives the same list object that the swipe handler indexes, so positions
        // in both refer to the same cards.
        adapter = paymentInfoItems?.let { WalletSavedCreditCardListAdapter(it, frMyWallet) }

        adapter?.setItemClickListener(object : WalletSavedCreditCardListAdapter.OnItemClickListener() {
            override fun onItemClicked(selected: THYPreferencesPaymentInfoItem, position: Int, visible: Boolean) {
                selectedPaymentInfoItem = selected
                // Both conditions must hold for the button to be enabled. For example, (card, 2,
                // true) turns it red and enabled, while (card, -1, true) or (card, 2, false) turns
                // it gray and disabled.
                if (position != -1 && visible) {
                    binding.bsWalletSavedCreditCardBtnContinue.isEnabled = true
                    binding.bsWalletSavedCreditCardBtnContinue.isClickable = true
                    binding.bsWalletSavedCreditCardBtnContinue.setBackgroundResource(R.drawable.button_red)
                } else {
                    binding.bsWalletSavedCreditCardBtnContinue.isEnabled = false
                    binding.bsWalletSavedCreditCardBtnContinue.isClickable = false
                    binding.bsWalletSavedCreditCardBtnContinue.setBackgroundResource(R.drawable.button_gray)
                }
            }
        })

        // Relays CVC info taps to the sheet's own info listener.
        adapter?.setCvcClickListener(object : WalletSavedCreditCardListAdapter.OnCVCInfoClickListener() {
            override fun onInfoClicked() {
                infoClickListener?.onInfoClicked()
            }
        })

        binding.bsWalletSavedCreditCardRvItems.adapter = adapter

        val swipeHandler = object : SwipeToDeleteCallback(context) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The card is looked up by the holder's current adapter position, and only a
                // confirmation is shown here, so nothing is deleted on the swipe alone.
                val cardNo = paymentInfoItems!![viewHolder.adapterPosition].creditCardInfo.cardNo
                showDeleteCardWarningDialog(cardNo, viewHolder.adapterPosition)
            }

            // Returning false means dragging a row never reorders the list.
            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(binding.bsWalletSavedCreditCardRvItems)
    }

    /**
     * Método que se encarga de mostrar el dialog de confirmación que se mostrará cuando se hace swipe
     * sobre el item de tarjeta de crédito que se desea eliminar
     * @param cardNo de la tarjeta que se va a eliminar
     * @param position del item que se desea eliminar
     */
    internal fun showDeleteCardWarningDialog(cardNo: String, position: Int) {
        // Built on the fragment's context rather than the sheet's own.
        val warningDialog = DialogUtils.getMessageDialog(
            frMyWallet.context,
            Strings.getString(R.string.DeleteCreditCardWarningMessage)
        )
        warningDialog.setPositiveButtonText(Strings.getString(R.string.Delete))
        warningDialog.setNegativeButtonText(Strings.getString(R.string.bxsdk_dialog_cancel))
        warningDialog.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                deleteClickListener?.onDeleteClicked(cardNo)
                adapter?.removeAt(position)
            }

            override fun onNegativeClicked() {
                adapter?.removeAt(-1)
                warningDialog.dismiss()
            }
        })
        warningDialog.show()
    }

    private fun setButtonListeners() {
        binding.bsWalletSavedCreditCardBtnContinue.setOnClickListener(this)
    }

    fun setOnBottomSheetDialogListener(listener: OnBottomSheetDialogListener?) {
        this.listener = listener
    }

    fun setOnAddNewCardLayoutClickListener(addNewCardListener: OnAddNewCardLayoutClickListener?) {
        this.addNewCardListener = addNewCardListener
    }

    fun setOnInfoClickListener(infoClickListener: OnCVCInfoClickListener?) {
        this.infoClickListener = infoClickListener
    }

    /**
     * These listener classes have empty default bodies, so callers override only the callbacks
     * they need.
     */
    open class OnBottomSheetDialogListener {
        open fun onPositiveClicked(selectedItem: THYPreferencesPaymentInfoItem?) {}
    }

    open class OnAddNewCardLayoutClickListener {
        open fun onClicked() {}
    }

    open class OnCVCInfoClickListener {
        open fun onInfoClicked() {}
    }

    fun setDeleteClickListener(deleteClickListener: DeleteClickListener?) {
        this.deleteClickListener = deleteClickListener
    }

    open class DeleteClickListener {
        open fun onDeleteClicked(cardNo: String) {}
    }
}
