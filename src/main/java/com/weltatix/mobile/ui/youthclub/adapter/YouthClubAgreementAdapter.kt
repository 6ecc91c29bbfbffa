/*
 * Renders a list of text lines in a large or a small row layout, chosen by a flag set through
 * prepareCardAdvantageScreen. In the small layout, one entry that matches a specific string
 * resource is shown as HTML with tappable links. When the mini-rule mode is on, the row icons
 * switch to a gray info drawable. Neither flag setter triggers a redraw by itself, so
 * prepareCardAdvantageScreen should be called before prepareList.
 */
package com.weltatix.mobile.ui.youthclub.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.YouthClubAgreementItemBinding
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible

class YouthClubAgreementAdapter(val context: Context) :
    RecyclerView.Adapter<YouthClubAgreementAdapter.ViewHolder>() {

    /**
     * This field is public. Assigning it directly, without prepareList, does not notify the view.
     */
    var list: List<String> = listOf()
    private var miniRuleScreen = false
    private var isCardAdvantageScreen = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = YouthClubAgreementItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Only stores the flag. Rows already bound keep their layout until the next notify.
     */
    fun prepareCardAdvantageScreen(isCardAdvantageScreen: Boolean) {
        this.isCardAdvantageScreen = isCardAdvantageScreen
    }

    @SuppressLint("NotifyDataSetChanged")
    fun prepareList(list: List<String>, miniRuleScreen: Boolean) {
        this.list = list
        this.miniRuleScreen = miniRuleScreen
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // The large layout shows only the text. The link handling and icon changes below apply
            // to the small layout alone.
            if (isCardAdvantageScreen) {
                youthClubAgreementItemClLargeView.visible()
                youthClubAgreementItemClSmallView.gone()
                youthClubAgreementItemTvDesc.text = list.get(position)
            } else {
                youthClubAgreementItemClLargeView.gone()
                youthClubAgreementItemClSmallView.visible()
                youthClubAgreementItemTvDescSmall.text = list.get(position)
                // Matches on the row's exact text against the plain resource string. On a match,
                // the row shows the HTML form of the same resource, and LinkMovementMethod makes
                // its links respond to taps.
                if ( list.get(position) == Strings.getString(R.string.YouthClubConditionsItem6)) {
                    youthClubAgreementItemTvDescSmall.movementMethod =
                        LinkMovementMethod.getInstance()
                    youthClubAgreementItemTvDescSmall.isClickable = true
                    youthClubAgreementItemTvDescSmall.text =
                        Strings.getStringHtml(R.string.YouthClubConditionsItem6)
                }
                // Both icons get the gray drawable, even though the large layout is hidden in this
                // branch.
                if (miniRuleScreen) {
                    youthClubAgreementItemIvDesc.setImageDrawable(
                        R.drawable.ic_info_gray.asDrawable(
                            context
                        )
                    )
                    youthClubAgreementItemIvDescSmall.setImageDrawable(
                        R.drawable.ic_info_gray.asDrawable(
                            context
                        )
                    )
                }
            }
        }
    }

    class ViewHolder(
        val binding: YouthClubAgreementItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
