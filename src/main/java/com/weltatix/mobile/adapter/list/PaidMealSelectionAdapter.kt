/*
 * Binds a list of PaidMealSelectionVM items to paid-meal rows through the shared
 * RecyclerViewBaseAdapter, using the data-binding path. Each row shows a title, description,
 * image, price and a Select or RemoveSelection button. Its colours and label come from the model's
 * isSelection flag. A button tap reports the row position, or -1 to deselect, to the
 * PaidMealSelectionAdapterListener, which is expected to update the models.
 */
package com.weltatix.mobile.adapter.list

import android.view.View
import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder
import com.weltatix.mobile.databinding.ItemPaidMealSelectionBinding
import com.weltatix.mobile.ui.paidmeal.viewmodel.PaidMealSelectionVM
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.asDrawable

class PaidMealSelectionAdapter(
    viewModels: List<PaidMealSelectionVM>,
    private val listener: PaidMealSelectionAdapterListener
) : RecyclerViewBaseAdapter<PaidMealSelectionVM, PaidMealSelectionAdapter.PaidMealSelectionViewHolder>(
    viewModels
) {

    /**
     * Uses the position as the item id, so ids follow rows rather than meals when the list
     * changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemLayoutId(position: Int) = R.layout.item_paid_meal_selection

    override fun isBindingEnable(): Boolean {
        return true
    }

    /**
     * Returns null because isBindingEnable is true, so only the binding overload below creates
     * holders.
     */
    override fun getViewHolder(view: View?, position: Int): PaidMealSelectionViewHolder? {
        return null
    }

    override fun getViewHolder(binding: ViewDataBinding?, position: Int): PaidMealSelectionViewHolder {
        // The cast relies on getItemLayoutId always giving item_paid_meal_selection, and any other
        // binding type would throw ClassCastException.
        return PaidMealSelectionViewHolder(binding as ItemPaidMealSelectionBinding)
    }

    inner class PaidMealSelectionViewHolder(
        private val binding: ItemPaidMealSelectionBinding,
    ) : RecyclerViewBaseViewHolder<PaidMealSelectionVM>(binding) {
        override fun bind(model: PaidMealSelectionVM, position: Int) {
            super.bind(model, position)
            // These locals name the holder's binding and the outer adapter explicitly, so the
            // apply block and click lambda don't depend on implicit receivers.
            val binding = this@PaidMealSelectionViewHolder.binding
            val adapter = this@PaidMealSelectionAdapter
            binding.apply {
              itemPaidMealSelectionTvPaidMealTitle.text = model.mealTitle
                itemPaidMealSelectionTvPaidMealDescription.text = model.mealDescription
                ImageUrlUtil.loadImageIntoViewWithError(binding.itemPaidMealSelectionIvPaidMeal.context,
                    itemPaidMealSelectionIvPaidMeal,
                    model.mealImageUrl,
                    R.drawable.bxsdk_ic_img_placeholder.asDrawable(binding.itemPaidMealSelectionIvPaidMeal.context))


                itemPaidMealSelectionTvPaidMealPrice.text = PriceUtil.getSpannableAmount(model.fare)

                itemPaidMealSelectionBtnSelect.text =  (if(model.isSelection)
                    Strings.getString(R.string.RemoveSelection)
                else Strings.getString(R.string.Select))

                itemPaidMealSelectionClMain.setBackgroundColor(
                    if(model.isSelection)
                        R.color.custom_selected.asColor(binding.itemPaidMealSelectionClMain.context)
                    else
                       com.weltatix.mobile.R.color.design_default_color_background.asColor(binding.itemPaidMealSelectionClMain.context)
                )

                itemPaidMealSelectionBtnSelect.background =
                  if(model.isSelection)
                      R.drawable.button_black.asDrawable(binding.itemPaidMealSelectionBtnSelect.context)
                  else
                      R.drawable.button_red.asDrawable(binding.itemPaidMealSelectionBtnSelect.context)

                itemPaidMealSelectionBtnSelect.setOnClickListener{
                    // Chooses the action by comparing the button's current label with the
                    // localized Select string rather than by reading model.isSelection. Right
                    // after a selection the label is switched to RemoveSelection, so a second tap
                    // before any rebind sends -1.
                    if(binding.itemPaidMealSelectionBtnSelect.text.toString() == Strings.getString(R.string.Select)) {

                        adapter.listener.onPaidMealSelected(position)
                        binding.itemPaidMealSelectionBtnSelect.text = Strings.getString(R.string.RemoveSelection)
                    }else{
                        // Sends -1 to tell the listener to clear the selection, and leaves the
                        // label for the next bind to reset.
                        adapter.listener.onPaidMealSelected(-1)
                    }
                }
            }
        }
    }

    /**
     * Callers receive a row position on select, or -1 on deselect.
     */
    interface PaidMealSelectionAdapterListener {
        fun onPaidMealSelected(position: Int)
    }
}
