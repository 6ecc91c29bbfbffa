/*
 * Runs the Youth Club landing pager: a ViewPager2 fed by YouthClubAdapter, with a page indicator,
 * a back arrow, a Skip link and a Next button that becomes Discover on the last page. The view
 * model is created in onCreate, before onViewCreated wires the pager, so the page callback and
 * click listeners can read and write its currentPosition and itemCount. Each page change stores
 * the position in the view model and restyles the buttons. A click on the last page opens
 * FRYouthClubWebDetail with the "YouthClub" web URL from THYAppData; on any other page it moves
 * one page forward.
 */
package com.weltatix.mobile.ui.youthclub

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.YouthClubAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrYouthClubBinding
import com.weltatix.mobile.ui.miles.model.FRYouthClubViewModel
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.TTextView

/**
 * Used for landing page of Youth Club
 */
private const val PROGRESS_SIZE = 3

class FRYouthClub : BindableBaseFragment<FrYouthClubBinding>() {

    var adapter: YouthClubAdapter? = null

    /**
     * Fragment-scoped view model that holds the selected page index and the page count; it
     * survives configuration changes together with this fragment.
     */
    var viewModel: FRYouthClubViewModel? = null

    /**
     * Sets a white toolbar with a menu icon and a cancel action, titled with the Youth Club
     * string.
     */
    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            title = getStrings(R.string.YouthClub)
            iconType = ToolbarProperties.IconType.MENU
            color = ToolbarProperties.ToolbarColor.WHITE
            actionType = ToolbarProperties.ActionType.CANCEL
            setUseToolbarElevation(true)
        }
    }

    companion object {
        /**
         * Attaches an empty Bundle so the fragment always has non-null arguments.
         */
        fun newInstance(): FRYouthClub {
            val fr = FRYouthClub()
            fr.arguments = Bundle()
            return fr
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_youth_club
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            FRYouthClubViewModel.FRYouthClubViewModelFactory()
        ).get(FRYouthClubViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {
        binding.apply {
            adapter = YouthClubAdapter(this@FRYouthClub)
            frYouthClubViewPager.adapter = adapter
            // Applies the default Next styling and the click listeners before the page callback is
            // registered.
            nextOrDiscoverClick()
            frYouthClubIndicator.setViewPager(frYouthClubViewPager, 0, PROGRESS_SIZE)
            // Keeps the button state in line with the page, whether the page was changed by
            // swiping or by the buttons.
            frYouthClubViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewModel?.currentPosition = position
                    // The back arrow is hidden on page 0, so a back click can never ask for a
                    // negative page.
                    frYouthClubIvBack.visibility = if (position == 0) View.GONE else View.VISIBLE
                    // Last-page check: if itemCount is 3, the last index is 2; if the view model
                    // is null, the expression falls back to 0, so page 0 is treated as the last
                    // page.
                    if(position == (viewModel?.itemCount?.minus(1) ?: 0)) {
                        setDrawableEnd(frYouthClubTtNext, R.drawable.right_blue_icon.asDrawable(requireContext()))
                        frYouthClubTopTtSkip.gone()
                        frYouthClubTtNext.setText(getStrings(R.string.OffersDiscover))
                        frYouthClubTtNext.setTextAppearance(R.style.TextSmall_ExtraBold_BlueDark, FontType.BOLD )
                        frYouthClubTtNext.setTextColor(R.color.blue.asColor(requireContext()))
                    } else {
                        // Clears the end drawable that the last-page branch may have set earlier.
                        setDrawableEnd(frYouthClubTtNext, null)
                        frYouthClubTtNext.setText(getStrings(R.string.Next))
                        frYouthClubTopTtSkip.visible()
                        frYouthClubTtNext.setTextAppearance(R.style.TextSmall_Bold_Black, FontType.NORMAL)
                        frYouthClubTtNext.setTextColor(R.color.black.asColor(requireContext()))
                    }
                }
            })
        }
    }
    /**
     * Sets only the end slot, using the drawable's intrinsic size; the start, top and bottom slots
     * are cleared, and passing null removes the end icon.
     */
    fun setDrawableEnd(textView: TTextView, drawable: Drawable?) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    private fun nextOrDiscoverClick() {
        binding.apply {
            setDrawableEnd(frYouthClubTtNext, null)
            frYouthClubTtNext.text = getStrings(R.string.Next)
            frYouthClubTopTtSkip.visible()
            frYouthClubTtNext.setTextColor(R.color.black.asColor(requireContext()))
            frYouthClubLlNext.setOnClickListener {
                // The page counts as the last one only when the stored position equals itemCount
                // minus one; a null view model gives null on the left side, which never equals an
                // Int.
                val isLastPage = viewModel?.currentPosition == viewModel?.itemCount.getOrZero() - 1
                if (isLastPage) {
                    val webUrl = THYAppData.getInstance()
                        .getWebUrl("YouthClub")
                    showFragment(
                        FRYouthClubWebDetail.newInstance(
                            webUrl.url
                        ),
                        AnimationType.ENTER_FROM_RIGHT
                    )
                } else {
                    // Moves one page forward; the page callback then updates the stored position
                    // and the button styling.
                    frYouthClubViewPager.currentItem = frYouthClubViewPager.currentItem + 1
                }
            }
            frYouthClubIvBack.setOnClickListener {
                frYouthClubViewPager.currentItem = frYouthClubViewPager.currentItem - 1
            }
            frYouthClubTopTtSkip.setOnClickListener {
                // Skip jumps to the last index with a smooth scroll, which also switches the
                // button to Discover through the page callback.
                frYouthClubViewPager.setCurrentItem(viewModel?.itemCount?.minus(1) ?: 0, true)
            }
        }
    }


}
