/*
 * Shows one row per LanguageItem in a RecyclerView. Each row shows either the English name or the
 * display text, depending on the app's language mode. A check mark appears only on the item
 * flagged as the default language. Tapping a row passes that row's language name, the whole list
 * and the row position to the listener's onDialogOpened.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

internal class LanguageAdapter(
    val appConfiguration: AppConfiguration, private val mList: List<LanguageItem>
    , val languageControlManager: LanguageControlManager,
    onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {
    var itemClickListener: OnItemClickListener? = onItemClickListener
    var selectedPosition = -1

    interface OnItemClickListener {
        fun onDialogOpened(
            selected: String?,
            mList: List<LanguageItem>,
            position: Int
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.pacm_language_item, viewGroup, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Enum constants are single instances, so identity comparison works as equality here. Any
        // mode other than ENGLISH_LANGUAGE falls through to languageDisplayText.
        if (appConfiguration.languageMode() === AppConfiguration.LanguageMode.ENGLISH_LANGUAGE) {
            holder.textView.setText(mList[position].languageName)
        } else {
            holder.textView.setText(mList[position].languageDisplayText)
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // With a null listener, the tap does nothing.
                if (itemClickListener != null) itemClickListener!!.onDialogOpened(
                    mList[position].languageName, mList, position
                )
            }
        })
        // Both branches set visibility because a recycled holder keeps whatever visibility its
        // previous row left behind.
        if (mList[position].isDefaultLang) {
            holder.checkImageView.setVisibility(View.VISIBLE)
        }else{
            holder.checkImageView.setVisibility(View.GONE)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Looks up the title and check views once per holder, so binding does not repeat findViewById.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView
        val checkImageView: ImageView

        init {
            textView = itemView.findViewById<TextView>(R.id.language_title)
            checkImageView=itemView.findViewById<ImageView>(R.id.language_select_cb)
        }
    }

}
