/*
 * Runs a student verification form that prefills name and surname from the profile page data, lets
 * the user pick a document and submits it for validation. Picking starts from the "not done" view.
 * On releases before Android Q it first passes a storage permission check, then opens a system
 * chooser whose result returns in onActivityResult, where the file and its name go to the view
 * model to be checked. The submit button follows that check: it turns red and enabled after a
 * valid pick, and grey and disabled after clearing or an invalid pick. Submitting enqueues the
 * view model's request, and the Otto-subscribed onResponse shows a success dialog that leads to
 * the profile info screen.
 */
package com.weltatix.mobile.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrStudentFormWithFileBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.responses.StudentUploadVerificationDocumentResponse
import com.weltatix.mobile.network.responses.model.THYDiscountedPassengerTypeDetail
import com.weltatix.mobile.ui.profile.viewmodel.FRStudentFormWithFileViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.FilePickerUtil
import com.weltatix.mobile.util.PermissionsUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.setSpanSafely
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.io.File

class FRStudentFormWithFile : BindableBaseFragment<FrStudentFormWithFileBinding>() {

    /**
     * Created in onCreate, which runs before onViewCreated, where setViewActionListener reads its
     * pageData.
     */
    private lateinit var viewModel: FRStudentFormWithFileViewModel
    /**
     * Built in onViewCreated with the fragment's context; selectFile uses it for the pre-Q
     * permission check.
     */
    private lateinit var pickerUtil: FilePickerUtil
    /**
     * Set only by newInstance as a plain field rather than through the arguments Bundle.
     */
    private var applicableType: THYDiscountedPassengerTypeDetail? = null

    companion object {
        @JvmStatic
        fun newInstance(applicableType: THYDiscountedPassengerTypeDetail?): FRStudentFormWithFile =
            FRStudentFormWithFile().apply {
                // The arguments Bundle is left empty; the applicable type is not stored in it.
                arguments = Bundle()
                this.applicableType = applicableType
            }
    }
    override fun getLayoutId(): Int {
        return R.layout.fr_student_form_with_file

    }
    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            title = getStrings(R.string.StudentFormTitle)
            iconType = ToolbarProperties.IconType.BACK
            actionType = ToolbarProperties.ActionType.CANCEL
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if pageData is not a PageDataProfile.
        val pageData = pageData as PageDataProfile
        val factory = FRStudentFormWithFileViewModel.FRStudentFormWithFileViewModelFactory(pageData)
        viewModel = ViewModelProvider(this, factory)[FRStudentFormWithFileViewModel::class.java]

    }
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered in onAttach, before the fragment reaches STARTED, which the Activity Result
        // API requires for registerForActivityResult.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            for (permissionEntry in permissions) {
                // Only the READ_EXTERNAL_STORAGE entry is acted on; a grant continues straight
                // into selectFile, and a denial only shows a toast.
                when (permissionEntry.key) {
                    Manifest.permission.READ_EXTERNAL_STORAGE -> {
                        if (permissionEntry.value) {
                            selectFile()
                        } else {
                            DialogUtils.showToast(
                                context,
                                getStrings(R.string.FilePermissionIsDeclined)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pickerUtil = FilePickerUtil(requireContext())


        // Both name fields get the same rounded, bordered background.
        manageBorderEditText(binding.studentEtName)
        manageBorderEditText(binding.studentEtSurname)
        setViewActionListener()

    }

    private fun setViewActionListener() {
        binding.studentEtName.setText(viewModel.pageData.memberDetail.identityInfo.getName())
        binding.studentEtSurname.setText(viewModel.pageData.memberDetail.identityInfo.surname)

        binding.documentNotDone.setOnClickListener {
            selectFileClick()
        }
        // An UnderlineSpan from 0 to length underlines the whole button label.
        val spannableString = SpannableString(binding.studentBrowseFilesButton.text)
        spannableString.setSpanSafely(UnderlineSpan(), 0, spannableString.length, 0)
        binding.studentBrowseFilesButton.setText(spannableString)
        binding.clearDocument.setOnClickListener {
            DialogUtils.showMessageDialogWithButtons(
                context,
                Strings.getString(R.string.Warning),
                Strings.getString(R.string.StudentDeleteDoc),
                Strings.getString(R.string.StudentDeleteDocYes),
                Strings.getString(R.string.StudentDeleteDocNo),
                object : DGBase.OnDialogListener() {
                    // Confirming only resets the views and disables submit; nothing here clears
                    // the file already held by the view model.
                    override fun onPositiveClicked() {

                        binding.documentNotDone.visibility = View.VISIBLE
                        binding.documentDone.visibility = View.GONE
                        uploadButtonEnabledChange(false)
                    }

                    override fun onNegativeClicked() {

                    }
                })
        }
        binding.frStudentBtnSubmitForm.setOnClickListener {
            // When the view model returns null, nothing is enqueued.
            viewModel.prepareStudentValidateUploadFileRequest()?.let { enqueue(it) }
        }
    }

    private fun selectFile() {
        // Below Q, a missing permission triggers a request and returns, so the user has to tap
        // again after granting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!pickerUtil.hasFilePickerPermission()) {
                pickerUtil.requestFilePickerPermission(requireActivity())
                return
            }
        }

        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        // Request code 123 must match the check in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, Strings.getString(R.string.ChooseFile)), 123)

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, a different request code or a null Intent is ignored.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null){
                // The display name shown in studentDocument and passed to the view model.
                val nameWithExtension = FilePickerUtil(requireContext()).getFilename(uri)

            // If the path cannot be resolved, the pick is treated as not valid and submit is disabled.
            val filePath = FilePickerUtil(requireContext()).getFilePathFromUri(uri) ?: run {
                uploadedFileIsNotValid()
                return
            }
            // The file and its name are stored before fileValidationCheck runs, so the check reads
            // the new pick.
            viewModel.setFile(File(filePath))
            viewModel.setFileName(nameWithExtension)
            if(viewModel.fileValidationCheck()){
                binding.studentDocument.visibility = View.VISIBLE
                binding.studentDocument.setText(nameWithExtension)
                binding.documentDone.visibility = View.VISIBLE
                binding.documentNotDone.visibility = View.GONE
                uploadButtonEnabledChange(true)
            }
            else{
                uploadedFileIsNotValid()
            }
            }
        }
    }

    /**
     * Disables submit and tells the user the picked file was rejected.
     */
    private fun uploadedFileIsNotValid() {
        uploadButtonEnabledChange(false)
        DialogUtils.showMessageDialog(
            context,
            Strings.getString(R.string.StudentUploadedFileIsNotValid),
        )
    }
    /**
     * The colour change and the enabled and clickable flags are set together, so the button never
     * looks active while it is disabled.
     */
    fun uploadButtonEnabledChange(enabled: Boolean){
        binding.frStudentBtnSubmitForm.apply {
            if (enabled) {
                setBackgroundColor(context.getColor(R.color.red_soft_dark))
            } else {
                setBackgroundColor(context.getColor(R.color.gray_line))

            }
            isEnabled = enabled
            isClickable = enabled
        }
    }
    private fun manageBorderEditText(appCompatEditText: AppCompatEditText){
        val gd =  GradientDrawable()
        // 16f is in pixels, as is the 2-pixel stroke below; the fill tint and the border use the
        // same colour.
        gd.cornerRadius = 16f//Set corner radius
        gd.setTint(
            ContextCompat.getColor(
                requireContext(), R.color.dark_blue_7
            )
        )//set tint color
        gd.setStroke(2, ContextCompat.getColor(requireContext(), R.color.dark_blue_7))//set border width and color
        appCompatEditText.background = gd
    }
    private fun selectFileClick() {
        // From Q onward, the storage permission check is skipped and the chooser opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selectFile()

        } else {
            if (PermissionsUtil.isPermissionGranted(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                selectFile()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestPermissionLauncher.launch(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                )
            } else {
                requestPermissionLauncher.launch(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                )
            }
        }
    }

    /**
     * Delivered through the Otto bus after the enqueued upload; the response contents are not
     * read, and the dialog's positive button opens FRMyInfo.
     */
    @Subscribe
    fun onResponse(response: StudentUploadVerificationDocumentResponse?){
        DialogUtils.showMessageDialog(
            context,
            Strings.getString(R.string.StudentUploadedFileValidationSuccess),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    showFragment(FRMyInfo.newInstanceForStudentValidation(), false, true)
                }
            })

    }
}
