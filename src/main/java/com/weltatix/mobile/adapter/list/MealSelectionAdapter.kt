/*
 * Shows meals as a single-choice radio list, keeps the chosen row in selectedPosition and reports
 * each choice to onMealSelected. Whether a meal is picked by tapping or through
 * setSelectedPosition, the old and new rows are both redrawn, so only the new row stays checked.
 */
package com.weltatix.mobile.adapter.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.databinding.ItemMealSelectionBinding
import com.weltatix.mobile.network.responses.model.THYMealItem

class MealSelectionAdapter(private val meals: List<THYMealItem>,
    private val onMealSelected: (THYMealItem) -> Unit) : RecyclerView.Adapter<MealSelectionAdapter.MealSelectionViewHolder>() {

    /**
     * NO_POSITION means no radio button is checked until the first choice is made.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    private var mealList: MutableList<THYMealItem> = mutableListOf()

    init {
        mealList.addAll(meals)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealSelectionViewHolder {
        val binding = ItemMealSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MealSelectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MealSelectionViewHolder, position: Int) {
        // A position outside mealList is skipped, and the holder is left with whatever it showed
        // before.
        if (position >= 0 && position < mealList.size) {
            holder.bind(mealList[position], position)
        }
    }

    fun getItem(position: Int): THYMealItem {
        return mealList[position]
    }

    /**
     * This also fires onMealSelected, and getItem throws IndexOutOfBoundsException when the
     * position is outside mealList.
     */
    fun setSelectedPosition(position: Int) {
        val previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousPosition)
        notifyItemChanged(position)
        onMealSelected(getItem(position))
    }

    override fun getItemCount(): Int {
        return meals.size
    }

    inner class MealSelectionViewHolder(private val binding: ItemMealSelectionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(meal: THYMealItem, position: Int) {
            binding.itemMealSelectionTvMeal.text = meal.name
            binding.itemMealSelectionRbMeal.isChecked = position == selectedPosition
            binding.itemMealSelectionRbMeal.setOnClickListener {
                val previousPosition = selectedPosition
                // adapterPosition is read when the click happens instead of using the bind-time
                // position, which may no longer match if other rows have moved since.
                selectedPosition = adapterPosition
                notifyItemChanged(previousPosition)
                notifyItemChanged(adapterPosition)
                onMealSelected(meal)
            }
        }
    }
}
