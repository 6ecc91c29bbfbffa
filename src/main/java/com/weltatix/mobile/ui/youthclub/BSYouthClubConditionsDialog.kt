/*
 * Bottom-sheet dialog that lists five condition strings from the fragment's resources and closes
 * on cancel. The binding is inflated and set as content during construction. onCreate then obtains
 * ConditionsDialogViewModel and passes the strings through its prepareInfoItems. The result is
 * handed to YouthClubAgreementAdapter, which backs the list.
 */
package com.weltatix.mobile.ui.youthclub

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.BsYouthClubConditionBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.ui.youthclub.adapter.YouthClubAgreementAdapter
import com.weltatix.mobile.ui.youthclub.viewmodel.ConditionsDialogViewModel

class BSYouthClubConditionsDialog(val fragmentRef: BaseFragment) : BSCommonBase(fragmentRef) {
    private var viewModel: ConditionsDialogViewModel? = null
    private var adapter: YouthClubAgreementAdapter? = null
    private lateinit var binding: BsYouthClubConditionBinding

    init {
        // Uses the fragment's context, so the fragment must be attached when the dialog is
        // constructed.
        binding = BsYouthClubConditionBinding.inflate(LayoutInflater.from(fragmentRef.requireContext()))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = ConditionsDialogViewModel.ConditionsDialogViewModelFactory()
        // Scoped to the host activity, so this dialog shares one instance with any other code in
        // that activity requesting the same class.
        viewModel =
            ViewModelProvider(fragmentRef.requireActivity(),
                factory)[ConditionsDialogViewModel::class.java]
        prepareAdapter()

        binding.bsYouthClubBtnCancel.setOnClickListener {
            dismiss()
        }

    }

    private fun prepareAdapter() {
        adapter = YouthClubAgreementAdapter(context)
        // When viewModel or the prepared items are null, the adapter is still attached but is
        // given no list.
        viewModel?.prepareInfoItems(
           arrayOf(
               fragmentRef.getStrings(R.string.YouthClubConditionsItem1),
               fragmentRef.getStrings(R.string.YouthClubConditionsItem2),
               fragmentRef.getStrings(R.string.YouthClubConditionsItem3),
               fragmentRef.getStrings(R.string.YouthClubConditionsItem4),
               fragmentRef.getStrings(R.string.YouthClubConditionsItem5),
           )
        )?.let {
            adapter?.prepareList(it, true)
        }
        binding.bsYouthClubRvList.adapter = adapter
    }
}
