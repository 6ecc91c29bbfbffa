/*
 * Renders a list of onboarding templates as RecyclerView pages, choosing one of three layouts per
 * item from its templateId. getItemViewType maps the id to a view type, onCreateViewHolder
 * inflates the matching binding and wraps it in a holder class, and onBindViewHolder dispatches on
 * that holder class to a per-layout bind method. Each bind method fills the title and body from
 * HTML, loads a banner, and sets up buttons. Every button click goes to one shared listener field,
 * along with the button's action type and the item position.
 */
package com.weltatix.mobile.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.ItemOnboardingTemplate1Binding
import com.weltatix.mobile.databinding.ItemOnboardingTemplate2Binding
import com.weltatix.mobile.databinding.ItemOnboardingTemplate4Binding
import com.weltatix.mobile.network.responses.model.OnboardingTemplate
import com.weltatix.mobile.util.ImageUrlUtil

/**
 * The list is indexed directly by adapter position in every bind method, so positions must stay
 * within its size, and any change to it needs a matching RecyclerView notify call.
 */
class OnboardingLayoutAdapter(val list: List<OnboardingTemplate>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes: 2 and 3 both inflate the template 2 layout, while 1, and any code other
     * than 2, 3 or 4, inflates template 1.
     */
    private val PAGE_TYPE_1 = 1
    private val PAGE_TYPE_2 = 2
    private val PAGE_TYPE_3 = 3
    private val PAGE_TYPE_4 = 4

    override fun getItemViewType(position: Int): Int {
        val item = list[position]

        // Ids 1 to 3 map to their own types, and any other id, for example 0 or 5, falls to type
        // 4, so unknown templates render with the template 4 layout and its buttons.
        return when (item.templateId) {
            1 -> PAGE_TYPE_1
            2 -> PAGE_TYPE_2
            3 -> PAGE_TYPE_3
            else -> PAGE_TYPE_4
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Type 3 has no layout of its own and shows exactly like type 2: banner, title and
        // message, with no buttons.
        return if (viewType == PAGE_TYPE_2 || viewType == PAGE_TYPE_3) {
            val binding =
                ItemOnboardingTemplate2Binding.inflate(inflater, parent, false)
            Template2ViewHolder(binding)
        } else if (viewType == PAGE_TYPE_4) {
            val binding =
                ItemOnboardingTemplate4Binding.inflate(inflater, parent, false)
            Template4ViewHolder(binding)
        } else {
            val binding =
                ItemOnboardingTemplate1Binding.inflate(inflater, parent, false)
            Template1ViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The listener is stored, not applied to views; each click lambda reads the field when tapped,
     * so setting it after items are bound still takes effect.
     */
    fun setOnButtonClickListener(listener: (String?, Int) -> Unit) {
        this.buttonClickListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Dispatch is by holder class rather than viewType, so each holder class must match
            // the binding created for it in onCreateViewHolder.
            when (holder) {
                is Template2ViewHolder -> {
                    template2Bind(holder.template2Binding, position)
                }

                is Template4ViewHolder -> {
                    template4Bind(holder.template4Binding, position)
                }

                is Template1ViewHolder -> {
                    template1Bind(holder.template1Binding, position)
                }
        }
    }

    private fun template2Bind(
        holder: ItemOnboardingTemplate2Binding,
        position: Int
    ) {
        val template = list[position]

        ImageUrlUtil.loadImageIntoView(
            holder.root.context,
            holder.itemOnboardingTemplate2IvBanner,
            template.banner?.url
        )

        holder.itemOnboardingTemplate2TtTitle.text = htmlToSpanned(template.messageTitle)

        holder.itemOnboardingTemplate2TtMessage.text = htmlToSpanned(template.messageBody)
    }

    /**
     * Legacy mode separates block elements such as paragraphs with blank lines.
     */
    private fun htmlToSpanned(htmlText: String?): CharSequence {
        return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)!!
    }

    private fun template4Bind(
        holder: ItemOnboardingTemplate4Binding,
        position: Int
    ) {
        val template = list[position]

        ImageUrlUtil.loadImageIntoView(
            holder.root.context,
            holder.itemOnboardingTemplate4IvBanner,
            template.banner?.url
        )

        holder.itemOnboardingTemplate4TtTitle.text = htmlToSpanned(template.messageTitle)

        holder.itemOnboardingTemplate4TtMessage.text = htmlToSpanned(template.messageBody)

        // Keeps the last index whose action type isn't SKIP_NAVIGATION, and a null type also
        // counts. Example: [NEXT_NAVIGATION, SKIP_NAVIGATION] gives 0, [SKIP, NEXT, SKIP] gives 1,
        // and an all-skip list leaves -1, so the button is hidden. At most one button from the
        // list is shown.
        var btnIndexWithoutSkipAction = -1
        template.onboardingButtonList.forEachIndexed { index, onboardingButtonList ->
            if (onboardingButtonList.buttonActionType != SKIP_NAVIGATION) {
                btnIndexWithoutSkipAction = index
            }
        }
        if (template.onboardingButtonList.isNotEmpty() && btnIndexWithoutSkipAction > -1 && template.onboardingButtonList.size > btnIndexWithoutSkipAction) {
            // First button (last button without skip action)
            val btn1Data = template.onboardingButtonList[btnIndexWithoutSkipAction]

            // Visibility is set in both branches because holders are recycled and may still show
            // the previous item's button.
            holder.itemOnboardingTemplate4CvBtn1.visibility = View.VISIBLE
            holder.itemOnboardingTemplate4TtBtn1.text = btn1Data.buttonLabel

            // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException otherwise. With no color the card falls back to black_dark,
            // which also replaces a color left by a recycled holder.
            btn1Data.buttonColor?.let {
                holder.itemOnboardingTemplate4CvBtn1.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(it)))
            } ?: run {
                holder.itemOnboardingTemplate4CvBtn1.setCardBackgroundColor(
                    ContextCompat.getColor(
                        holder.root.context,
                        R.color.black_dark
                    )
                )
            }

            holder.itemOnboardingTemplate4CvBtn1.setOnClickListener {
                // Captures the position at bind time and reports it together with the button's
                // action type, or an empty string when the type is null.
                buttonClickListener?.invoke(btn1Data.buttonActionType ?: "", position)
            }
        } else {
            holder.itemOnboardingTemplate4CvBtn1.visibility = View.GONE
        }

        //Btn 2 (Link element)
        val linkElement = template.onboardingLinkElement
        // The link element is a separate second control showing a label and an action label; its
        // click reports linkElementActionType the same way the button does.
        if (linkElement != null) {
            holder.itemOnboardingTemplate4ClBtn2.visibility = View.VISIBLE
            holder.itemOnboardingTemplate4Tt1Btn2.text = linkElement.linkElementLabel
            holder.itemOnboardingTemplate4Tt2Btn2.text = linkElement.linkElementActionLabel

            holder.itemOnboardingTemplate4ClBtn2.setOnClickListener {
                buttonClickListener?.invoke(linkElement.linkElementActionType ?: "", position)
            }

        } else {
            holder.itemOnboardingTemplate4ClBtn2.visibility = View.GONE
        }

    }

    private fun template1Bind(
        holder: ItemOnboardingTemplate1Binding,
        position: Int
    ) {
        val template = list[position]

        holder.itemOnboardingTemplate1TtTitle.text = htmlToSpanned(template.messageTitle)

        holder.itemOnboardingTemplate1TtMessage.text = htmlToSpanned(template.messageBody)

        // With a banner, its URL is loaded into the image view; without one, a default drawable is
        // set as the view's background instead.
        template.banner?.let {
            ImageUrlUtil.loadImageIntoView(
                holder.root.context,
                holder.itemOnboardingTemplate1IvBanner,
                it.url
            )
        } ?: run {
            holder.itemOnboardingTemplate1IvBanner.setBackgroundResource(R.drawable.img_notification_permission_default_src)
        }

        // Template 1 uses at most the first two buttons and ignores any further entries; unlike
        // template 4, no SKIP_NAVIGATION filtering is applied.
        if (template.onboardingButtonList.isNotEmpty()) {
            // First button (index 0)
            val btn1Data = template.onboardingButtonList[0]
            holder.itemOnboardingTemplate1CvBtn1.visibility = View.VISIBLE
            holder.itemOnboardingTemplate1TtBtn1.text = btn1Data.buttonLabel

            btn1Data.buttonColor?.let {
                holder.itemOnboardingTemplate1CvBtn1.setCardBackgroundColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            it
                        )
                    )
                )
            } ?: run {
                holder.itemOnboardingTemplate1CvBtn1.setCardBackgroundColor(
                    ContextCompat.getColor(
                        holder.root.context,
                        R.color.black_dark
                    )
                )
            }

            holder.itemOnboardingTemplate1CvBtn1.setOnClickListener {
                buttonClickListener?.invoke(btn1Data.buttonActionType ?: "", position)

            }

            if (template.onboardingButtonList.size > 1) {
                //Second Button (second index)
                val btn2Data = template.onboardingButtonList[1]
                holder.itemOnboardingTemplate1LlBtn2.visibility = View.VISIBLE
                holder.itemOnboardingTemplate1TtBtn2.text = btn2Data.buttonLabel

                // The second button is drawn as an outline: the stroke takes the button's color,
                // or gray_dark if it has none, with unit2 width and unit16 corner radius.
                holder.itemOnboardingTemplate1LlBtn2.background =
                    createGradientDrawable(
                        holder.root.context,
                        btn2Data.buttonColor,
                        R.color.gray_dark,
                        R.dimen.unit2,
                        R.dimen.unit16
                    )

                holder.itemOnboardingTemplate1LlBtn2.setOnClickListener {
                    buttonClickListener?.invoke(btn2Data.buttonActionType ?: "", position)
                }
            } else {
                holder.itemOnboardingTemplate1LlBtn2.visibility = View.GONE
            }
        } else {
            holder.itemOnboardingTemplate1CvBtn1.visibility = View.GONE
            holder.itemOnboardingTemplate1LlBtn2.visibility = View.GONE
        }
    }

    /**
     * Builds a rectangle with only a stroke and rounded corners and sets no fill.
     * getDimensionPixelSize rounds the stroke width to whole pixels, while the radius keeps the
     * float from getDimension. An unparsable colorString makes Color.parseColor throw.
     */
    private fun createGradientDrawable(
        context: Context,
        colorString: String?,
        defaultColorResId: Int,
        dimenStrokeWidth: Int,
        dimenCornerRadius: Int
    ): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        val strokeWidth = context.resources.getDimensionPixelSize(dimenStrokeWidth)

        colorString?.let {
            drawable.setStroke(strokeWidth, Color.parseColor(it))
        } ?: run {
            drawable.setStroke(strokeWidth, ContextCompat.getColor(context, defaultColorResId))
        }

        drawable.cornerRadius =
            context.resources.getDimension(dimenCornerRadius)

        return drawable
    }




    class Template2ViewHolder(val template2Binding: ItemOnboardingTemplate2Binding) :
        RecyclerView.ViewHolder(template2Binding.root)

    class Template4ViewHolder(val template4Binding: ItemOnboardingTemplate4Binding) :
        RecyclerView.ViewHolder(template4Binding.root)

    class Template1ViewHolder(val template1Binding: ItemOnboardingTemplate1Binding) :
        RecyclerView.ViewHolder(template1Binding.root)

    /**
     * Null until setOnButtonClickListener runs, and the safe call ignores clicks made before then.
     */
    private var buttonClickListener: ((String?, Int) -> Unit)? = null

    /**
     * Action type values passed to the listener; within this adapter only SKIP_NAVIGATION is
     * compared against.
     */
    companion object {
        const val LOG_IN = "LOG_IN"
        const val SIGN_UP = "SIGN_UP"
        const val NEXT_NAVIGATION = "NEXT_NAVIGATION"
        const val SKIP_NAVIGATION = "SKIP_NAVIGATION"
        const val BACK_NAVIGATION = "BACK_NAVIGATION"
        const val SKIP_LAST_ITEM = "SKIP_LAST_ITEM"
        const val ALLOW_NOTIFICATIONS = "ALLOW_NOTIFICATIONS"
    }
}
