/*
 * Shows a fixed list of five title and description pairs about passenger name changes as
 * expandable rows in a RecyclerView. The adapter gets the shared companion list and a click
 * callback. When a row is clicked, the callback walks the list's indices and collapses every other
 * row that is on screen and expanded, turning its arrow back as it does so. The toolbar has a back
 * icon and a custom action with an empty label.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.ChangePassengerNameInformationAdapter
import com.weltatix.mobile.databinding.FrNameChangePassengerInformationBinding
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.fragment.ToolbarProperties
import net.cachapa.expandablelayout.ExpandableLayout

class FRNameChangePassengerInformation : FRReissueBaseNew<FrNameChangePassengerInformationBinding>() {

    companion object {
        fun newInstance() = FRNameChangePassengerInformation()

        /**
         * Each pair holds a title string resource ID and its description resource ID. The click
         * loop below iterates this same list's indices, so a pair added here is also covered when
         * other rows are collapsed.
         */
        val passInfoList = arrayListOf(
            R.string.NameChangeFirstDescriptionTitle to R.string.NameChangeFirstDescription,
            R.string.NameChangeSecondDescriptionTitle to R.string.NameChangeSecondDescription,
            R.string.NameChangeThirdDescriptionTitle to R.string.NameChangeThirdDescription,
            R.string.NameChangeFourthDescriptionTitle to R.string.NameChangeFourthDescription,
            R.string.NameChangeFifthDescriptionTitle to R.string.NameChangeFifthDescription

        )
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.apply {
            setTitle(getStrings(R.string.PassengerNameChangeInformationTitle))
            setIconType(ToolbarProperties.IconType.BACK)
            setActionType(ToolbarProperties.ActionType.CUSTOM)
            setActionText("")
        }
        return properties
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
    }

    fun setUI() {

        val adapter =
            ChangePassengerNameInformationAdapter(passInfoList,
                object : ChangePassengerNameInformationAdapter.ClickExpandableLayoutListener {
                    // Collapses every other expanded item when one is clicked
                    override fun clickExpandableLayoutListener(position: Int) {
                        // The clicked position is skipped, so only the other rows are touched. For
                        // example, clicking position 2 checks rows 0, 1, 3 and 4.
                        for (i in passInfoList.indices) {
                            if (i != position) {
                                // Looks up the row bound to adapter position i. Rows that are
                                // not currently attached are skipped.
                                val rowView = binding.frNameChangePassengerInformationRvInformation
                                    .findViewHolderForAdapterPosition(i)?.itemView ?: continue
                                rowView.findViewById<ExpandableLayout>(
                                    R.id.itemExpandableChangePassengerInformation_elAnswer
                                ).apply {
                                    if (isExpanded) {
                                        // The arrow turns only when the layout is expanded, so
                                        // rows that are already collapsed keep their orientation.
                                        // Going from 180 to 360 degrees brings an expanded arrow
                                        // back to its upright position.
                                        Utils.rotateView(
                                            rowView.findViewById<View>(
                                                R.id.itemExpandableChangePassengerInformation_ivArrow
                                            ), 180, 360
                                        )
                                        collapse()
                                    }
                                }
                            }
                        }
                    }
                })
        binding.frNameChangePassengerInformationRvInformation.layoutManager =
            context?.let { RecyclerViewUtil.getLayoutManager(it) }
        binding.frNameChangePassengerInformationRvInformation.adapter = adapter
    }

    override fun getLayoutId() =
        R.layout.fr_name_change_passenger_information
}
