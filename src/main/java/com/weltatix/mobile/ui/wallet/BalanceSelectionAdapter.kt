/*
 * Shows a radio-button list of wallet fares and lets the user enter a custom amount on the final
 * row. The final row is labelled "Other" when its fare has no currency code, and is drawn in bold.
 * Tapping a row's radio button reports its fare through onItemClicked. It also rebinds every row,
 * so the amount field appears only while the final row is chosen. Each keystroke in that field is
 * parsed into otherSelectedBalance and pushed to the OtherBalanceListener.
 */
package com.weltatix.mobile.ui.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.weltatix.mobile.R
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TypeFaces
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.widget.TTextView

class BalanceSelectionAdapter(
    private val balanceList: ArrayList<THYFare>?,
    private val context: Context?,
    private var onItemClicked: (THYFare) -> Unit
) : RecyclerView.Adapter<BalanceSelectionAdapter.ViewHolder>() {

    /**
     * Adapter position of the checked radio button. The default of -1 matches no row, so nothing
     * is checked at first.
     */
    private var selectedPosition = -1
    /**
     * True only after the final row's radio button was tapped; onBindViewHolder reads it to show
     * the amount field.
     */
    private var otherSelected: Boolean = false
    /**
     * Last amount parsed from the field. It is null when the text is empty or not a number.
     */
    internal var otherSelectedBalance: Double? = null

    internal var otherBalanceListener: OtherBalanceListener? = null

    fun setOnOtherBalanceEnteredListener(otherBalanceListener: OtherBalanceListener) {
        this.otherBalanceListener = otherBalanceListener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val balance: TTextView = itemView.findViewById(R.id.itemWalletBalance_tvName)
        val radioButton: RadioButton = itemView.findViewById(R.id.item_cbSelection)
        val otherBalance: EditText = itemView.findViewById(R.id.etOtherBalance)
        val otherBalanceLayout: TextInputLayout = itemView.findViewById(R.id.etOtherBalanceLayout)
        val tvMinMaxWarning: TTextView = itemView.findViewById(R.id.tvMinMaxWarning)
        var otherBalanceWatcher: TextWatcher? = null

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wallet_select_balance, parent, false)
        return ViewHolder(itemView)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val balance = balanceList?.get(position)
        holder.balance.text = getBalanceText(balance)

        // The final row is bold. If the list is null the check yields null, which is not true, so
        // the normal font is used.
        if (balanceList?.let { position + 1 == it.size } == true) {
            holder.balance.typeface = TypeFaces.getFont(context, FontType.BOLD)
        } else {
            holder.balance.typeface = TypeFaces.getFont(context, FontType.NORMAL)
        }

        holder.radioButton.setOnClickListener {
            onItemClicked(balance!!)
        }
        
        
        if (position == (balanceList?.let { it.size - 1 } ?: -1) && otherSelected) {
            holder.otherBalance.visible()
            holder.otherBalanceLayout.visible()
            holder.otherBalanceLayout.hint = Strings.getString(R.string.Amount)
            // The prefix uses the first fare's currency code, so the custom amount is shown in
            // that currency.
            holder.otherBalanceLayout.prefixText = balanceList?.get(0)?.currencyCode
        } else {
            holder.otherBalance.gone()
            holder.otherBalanceLayout.gone()
            holder.tvMinMaxWarning.gone()
        }

        holder.radioButton.setOnClickListener {
            // For example, with 4 fares only a tap on position 3 sets this to true.
            // notifyDataSetChanged then rebinds all rows, so the amount field is shown on the
            // final row and hidden elsewhere.
            otherSelected = position == (balanceList?.let { it.size - 1 } ?: -1)

            onItemClicked(balance!!)
            notifyDataSetChanged()
        }

        holder.radioButton
            .setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    selectedPosition = holder.adapterPosition
                }
            }

        // Setting the checked state can fire the listener above, which keeps selectedPosition
        // pointing at this row.
        holder.radioButton.isChecked = position == selectedPosition
        holder.otherBalance.setOnFocusChangeListener { view, isFocused ->
            closeKeyboard(view, isFocused)
        }
        // Recycled holders keep their watcher. Removing it first stops watchers from piling up and
        // writing values from rows bound earlier.
        holder.otherBalanceWatcher?.let { holder.otherBalance.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                var editedText = editable.toString()
                // Strip a leading zero from the entered amount
                if (editedText.startsWith("0")) {
                    editedText = editedText.drop(1)
                    // setText runs afterTextChanged again on the shorter text, so "007" becomes
                    // "07" and then "7". The outer call still finishes and reports the same value.
                    holder.otherBalance.setText(editedText)
                }
                val replacedCommaWithDotString =
                    PriceUtil.getReplacedCommaWithDotString(editedText)
                // The text is parsed after PriceUtil turns commas into dots. Empty or invalid
                // input gives null, and that null is still passed to the listener.
                otherSelectedBalance = replacedCommaWithDotString.toDoubleOrNull()
                otherBalanceListener?.onEntered(otherSelectedBalance)
            }
        }
        holder.otherBalance.addTextChangedListener(watcher)
        holder.otherBalanceWatcher = watcher
    }

    private fun getBalanceText(balance: THYFare?): CharSequence {
        // A fare without a currency code is shown with the "Other" label instead of an amount.
        balance?.currencyCode ?: return Strings.getString(R.string.Other)
        return PriceUtil.getSpannableAmount(balance)
    }

    private fun closeKeyboard(view: View, isFocused: Boolean) {
        // The keyboard is hidden only when the field loses focus, not when it gains it.
        if (isFocused.not()) {
            val imm =
                context?.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount() = balanceList?.size ?: 0

}
