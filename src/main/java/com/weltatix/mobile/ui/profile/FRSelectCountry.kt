/*
 * A bottom sheet that shows a searchable country list and reports either the picked country or the
 * close to the listener. onCreate gets a view model scoped to the owning fragment and hooks the
 * adapter to the view model's country list. It then pushes the supplied list into the view model,
 * which fills the adapter. Typing filters the adapter, and clearing the field reloads the full
 * list from the view model. Each call to dismiss, including the one after a pick, calls onClosed
 * before the sheet closes.
 */
package com.weltatix.mobile.ui.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.StudentCountryListAdapter
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.FrSelectAndSearchItemBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.responses.model.StudentCountryInfo
import com.weltatix.mobile.ui.profile.viewmodel.FRSelectCountryViewModel
import com.weltatix.mobile.ui.profile.viewmodel.FRSelectCountryViewModelFactory
import com.weltatix.mobile.util.extensions.gone

class FRSelectCountry(
    private val fragmentRef: BaseFragment,
    private val itemSelectFeedMainPageListener: FRStudentForm.CountrySelectedListener,
    private val studentCountryList: ArrayList<StudentCountryInfo>
) : BSCommonBase(fragmentRef) {
    private lateinit var adapter: StudentCountryListAdapter
    private lateinit var viewModel: FRSelectCountryViewModel
    /**
     * Inflated while the object is constructed, so the view tree already exists when init sets it
     * as the content view.
     */
    private val binding = FrSelectAndSearchItemBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnShowListener { dialog ->
            setDialogExpanded(dialog!!)
        }
        binding.noItemsContent.gone()
        // Throws ClassCastException if the fragment's pageData is not a PageDataProfile.
        val pageData = (fragmentRef.pageData as PageDataProfile)
        val factory = FRSelectCountryViewModelFactory(pageData)
        // Because it is scoped to fragmentRef rather than the dialog, the same view model instance
        // outlives this sheet and is reused if the sheet opens again for that fragment.
        viewModel = ViewModelProvider(fragmentRef, factory)[FRSelectCountryViewModel::class.java]
        initAdapter()
        // Must follow initAdapter, since the list reaches the adapter only through the observer
        // registered there.
        viewModel.setCountryList(studentCountryList)
        onActionViewListener()
    }

    private fun onActionViewListener() {
        manageBorderEditText(binding.frSelectAndSearchEtSearch)

        binding.frSelectAndSearchIvClose.setOnClickListener {
            dismiss()
        }

        binding.frSelectAndSearchEtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An empty query shows the full country list again
                if (s != null && s.isNotEmpty())
                    setAdapterFilter(s.toString())
                else
                    adapter.refreshItemList(viewModel.countryList.value ?: ArrayList())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        initRecyclerView()
    }

    private fun setAdapterFilter(s: String) {
        adapter.filter(s)
    }

    private fun initRecyclerView() {
        binding.frSelectAndSearchRvCountry.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
    }

    override fun dismiss() {
        itemSelectFeedMainPageListener.onClosed()
        super.dismiss()
    }

    private fun initAdapter() {
        viewModel.countryList.observe(this) {
            // This observer is registered before adapter is assigned below; it still works because
            // LiveData delivers only once the dialog's lifecycle is started, after onCreate has
            // returned. A null list posted to countryList would throw here.
            adapter.refreshItemList(it!!)
        }

        adapter = StudentCountryListAdapter(
            fragmentRef.requireContext(),
            ArrayList(),
            object : StudentCountryListAdapter.CountryItemClickListener {
                override fun countryItemClick(item: StudentCountryInfo?) {
                    // A null item is replaced with a default StudentCountryInfo, so the listener
                    // never receives null.
                    itemSelectFeedMainPageListener.onSelectedCountry(item ?: StudentCountryInfo())
                    // Runs the overridden dismiss, so the listener gets onSelectedCountry and then
                    // onClosed.
                    dismiss()
                }
            },
        )

        binding.frSelectAndSearchRvCountry.adapter = adapter
    }

    private fun manageBorderEditText(edtTxt: AppCompatEditText) {
        val gradientDrawable = GradientDrawable()
        // GradientDrawable takes the radius and the stroke width of 2 in raw pixels, not dp.
        gradientDrawable.cornerRadius = 32F
        gradientDrawable.setStroke(
            2,
            ContextCompat.getColor(context, R.color.gray_edge_engine)
        )
        edtTxt.background = gradientDrawable
    }
}
