/*
 * A bottom sheet where the user searches universities within one school country code and picks
 * one, which is handed back through the listener. The binding is inflated during construction.
 * onCreate expands the sheet when it is shown, builds a view model from the host fragment's
 * PageDataProfile, links the adapter to the view model's school list and attaches the search
 * watcher. Typed text enqueues a request built by the view model. The reply arrives in the
 * @Subscribe method, which stores the list in the view model, whose observer refreshes the
 * adapter.
 */
package com.weltatix.mobile.ui.profile

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dynatrace.android.callback.Callback
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.StudentUniversityListAdapter
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.FrSelectAndSearchItemBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.requests.model.StudentSchoolInfo
import com.weltatix.mobile.network.responses.model.StudentSchoolListResponse
import com.weltatix.mobile.ui.profile.viewmodel.FRSelectUniversityViewModel
import com.weltatix.mobile.ui.profile.viewmodel.FRSelectUniversityViewModelFactory
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.visible

/**
 * fragmentRef supplies the page data, the scope of the view model and the context for the adapter.
 */
class FRSelectUniversity(
    private val fragmentRef: BaseFragment,
    val schoolCountryCode:String,
    private val itemSelectFeedMainPageListener: FRStudentForm.UniversitySelectedListener
) :
    BSCommonBase(fragmentRef) {

    lateinit var binding: FrSelectAndSearchItemBinding
    lateinit var viewModel: FRSelectUniversityViewModel
    lateinit var adapter: StudentUniversityListAdapter

    init {
        binding = FrSelectAndSearchItemBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(this) {
            // Each time the sheet is shown, the dialog is passed to setDialogExpanded.
            setOnShowListener { dialog: DialogInterface? -> setDialogExpanded(dialog!!) }
            customFieldChange()
            val pageData = (fragmentRef.pageData as PageDataProfile)
            // The view model is scoped to the host fragment rather than to this sheet, so it can
            // still hold results from an earlier opening; initAdapter resets its list for that
            // reason.
            viewModel =
                ViewModelProvider(
                    fragmentRef,
                    FRSelectUniversityViewModelFactory(pageData)
                ).get(FRSelectUniversityViewModel::class.java)
            initAdapter()
            onActionViewListener()
        }

    }

    private fun customFieldChange() {
        binding.studentSearchItemTitle.text =
            Strings.getString(R.string.SchoolListTitle)
        binding.frSelectAndSearchEtSearch.hint =
            Strings.getString(R.string.SearchYourUniversity)
    }

    private fun onActionViewListener() {
        with(binding)
        {
            manageBorderEditText(frSelectAndSearchEtSearch)
            frSelectAndSearchIvClose.setOnClickListener { dismiss() }
            // Holds the text from before each edit, so afterTextChanged can tell whether the text
            // grew or shrank.
            var old = ""
            frSelectAndSearchEtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    strNew: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    old = strNew.toString()
                }

                override fun onTextChanged(
                    strNew: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    return
                }

                override fun afterTextChanged(strNew: Editable?) {
                    var new = strNew.toString().length
                    // Request the list only while the text grows and is longer than two characters
                    if (old.length < new && new >2) {
                        itemsContent.visible()
                        noItemsContent.gone()
                        progressBar.visibility = View.VISIBLE
                        progressBar.playAnimation()
                        // Removes the earlier results before the new request goes out, so stale
                        // schools are not shown while loading.
                        adapter.clearList()
                        enqueue(viewModel.prepareGetUniversityListRequest(schoolCountryCode,strNew.toString()))
                    } else {
                        itemsContent.gone()
                        noItemsContent.visible()
                        // Shortened text only hides the list and keeps its items; the adapter is
                        // cleared only when the field is empty.
                        if(strNew.toString().isNullOrEmpty()) {
                            adapter.clearList()
                        }
                    }

                }
            })
            initRecyclerView()
            // Focuses the search field and opens the keyboard so the user can type at once.
            frSelectAndSearchEtSearch.requestFocus()
            Utils.showKeyboard(context)
        }
    }

    private fun initRecyclerView() {
        val mLayoutManager: LinearLayoutManager
        mLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )
        binding.frSelectAndSearchRvCountry.layoutManager = mLayoutManager
    }

    override fun dismiss() {
        // Every dismissal notifies the listener, including the one that follows a selection, so
        // onClosed also runs after onSelectedUniversity.
        itemSelectFeedMainPageListener.onClosed()
        super.dismiss()
    }

    private fun initAdapter() {
        // Starts the view model with an empty list. From then on, every later setSchoolList
        // reaches the adapter through the observer.
        viewModel.setSchoolList(arrayListOf())
        viewModel.schoolList.observe(this) {
            adapter.refreshItemList(it!!)
        }

        adapter = StudentUniversityListAdapter(fragmentRef.requireContext(), arrayListOf(),object :
            StudentUniversityListAdapter.UniversityItemClickListener {
            override fun schoolItemClick(student: StudentSchoolInfo) {
                // Reports the chosen school first; dismiss then also calls onClosed.
                itemSelectFeedMainPageListener.onSelectedUniversity(student)
                dismiss()
            }
        })
        binding.frSelectAndSearchRvCountry.adapter = adapter
    }

    private fun manageBorderEditText(editText: AppCompatEditText) {
        val shape = GradientDrawable()
        // GradientDrawable takes pixel values, so the radius of 32 and the stroke width of 2 are
        // pixels, not dp.
        shape.cornerRadius = 32f
        shape.setStroke(2, ContextCompat.getColor(context,R.color.gray_edge_engine))
        editText.background = shape
    }

    @Subscribe
    fun onResponse(response: StudentSchoolListResponse?) {
        // A response that arrives after the sheet is no longer showing leaves the views untouched.
        if (!isShowing) return

        with(binding)
        {
            progressBar.visibility = View.GONE
            progressBar.cancelAnimation()
            // A null response, a null resultInfo and an empty list all take the no-results branch.
            if (!response?.resultInfo?.schoolList.isNullOrEmpty()) {
                // Passing the list to the view model, not to the adapter, lets the observer
                // registered in initAdapter refresh the rows.
                viewModel.setSchoolList(response?.resultInfo?.schoolList)
                itemsContent.visible()
                noItemsContent.gone()
            } else {
                itemsContent.gone()
                noItemsContent.visible()
                noItemsContentText.text = Strings.getString(R.string.SchoolNoResult)
                noItemsContentText.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
        }
    }

    private fun noItemContentClickAction() {
        // Replaces the no-results text with the add-school advice and attaches a click listener to
        // that text.
        binding.noItemsContentText.text = Strings.getString(R.string.AddSchoolAdvice)
        binding.noItemsContentText.setOnClickListener {
            Strings.getString(R.string.AddSchool)
        }
    }
}
