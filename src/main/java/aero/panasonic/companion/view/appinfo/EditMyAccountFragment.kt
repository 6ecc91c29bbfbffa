/*
 * Builds the edit dialog in code from the field stored in the fragment's arguments and fills its
 * inputs with the current values from UserInfoManager. onCreate injects the dependencies.
 * onCreateDialog then adds one EditText per value in a fixed order, and the positive button passes
 * the trimmed texts, in that same order, to save, which writes them back and decides whether the
 * dialog closes. onResume reports the screen to AnalyticsManager every time the fragment resumes.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.analytics.AnalyticsVisitable
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.userdata.UserInfoManager
import aero.panasonic.companion.view.appinfo.myaccount.AccountField
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import javax.inject.Inject

/**
 * Dialog that edits one row of the "My account" block: the name (first and last), the e-mail
 * address or the loyalty number. The values are stored through [UserInfoManager], which tells its
 * listeners (the account row among them).
 */
class EditMyAccountFragment : AppCompatDialogFragment(), AnalyticsVisitable {

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var userInfoManager: UserInfoManager

    /**
     * Read from the arguments on every access. A missing bundle, a missing key, or a value that is
     * not an AccountField all fall back to NAME. onCreateDialog and save both use it, so they
     * agree as long as the arguments do not change.
     */
    private val field: AccountField
        get() = arguments?.getSerializable(ARG_FIELD) as? AccountField ?: AccountField.NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the lateinit fields are set by the time the dialog reads
        // them. When the system recreates the fragment through its no-argument constructor, this
        // is what supplies userInfoManager again; it also replaces the instance set by
        // newInstance.
        ContainerManager.getInstance().component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.screenChange(this)
    }

    /**
     * Double dispatch: the visitor's overload for this fragment type builds the string that is
     * returned.
     */
    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // 20 dp converted to pixels and truncated. At density 2.0 that is 40 px on the sides, 20
        // px on top and none at the bottom.
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, 0)
        }
        val inputs = ArrayList<EditText>()
        // Each input is added both to the layout and to inputs, so its index in inputs follows the
        // order of the addInput calls below, and save depends on that order.
        fun addInput(hint: String, value: String, inputType: Int): EditText {
            val editText = EditText(context)
            editText.hint = hint
            editText.setText(value)
            editText.inputType = inputType
            editText.setSingleLine(true)
            container.addView(editText, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            inputs.add(editText)
            return editText
        }

        val textName = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
            InputType.TYPE_TEXT_FLAG_CAP_WORDS
        // Because the when is used as a value, it must cover every AccountField case. NAME adds
        // two inputs and the other cases one each, which matches the indexes save reads.
        val title: String = when (field) {
            AccountField.NAME -> {
                // A null value from UserInfoManager is shown as empty text.
                addInput("First name", userInfoManager.getFirstName("") ?: "", textName)
                addInput("Last name", userInfoManager.getLastName("") ?: "", textName)
                "Name"
            }
            AccountField.EMAIL -> {
                addInput("E-mail", userInfoManager.getEmail("") ?: "",
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                "E-mail"
            }
            AccountField.LOYALTY_NUMBER -> {
                addInput("Loyalty number", userInfoManager.getLoyaltyNumber("") ?: "",
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                "Loyalty number"
            }
        }

        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(container)
            .setPositiveButton(R.string.pacm_ok, null)
            .setNegativeButton(R.string.pacm_cancel) { d, _ -> d.dismiss() }
            .create()
        // The positive button is wired after show so an invalid e-mail keeps the dialog open.
        dialog.setOnShowListener {
            // getButton returns null until the dialog has been shown, which is why this lookup
            // runs inside the show listener.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Each text is trimmed, so " AB123 " is stored as "AB123"; the dialog closes only
                // when save returns true.
                if (save(inputs.map { it.text.toString().trim() })) {
                    dialog.dismiss()
                }
            }
        }
        return dialog
    }

    /**
     * Returns false only for a rejected e-mail, in which case nothing is stored. values[1] exists
     * only in the NAME case, where two inputs were added.
     */
    private fun save(values: List<String>): Boolean {
        when (field) {
            AccountField.NAME -> {
                // Names are stored without validation, including empty strings.
                userInfoManager.setFirstName(values[0])
                userInfoManager.setLastName(values[1])
            }
            AccountField.EMAIL -> {
                val email = values[0]
                if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Toast.makeText(requireContext(), R.string.pacm_invalid_email, Toast.LENGTH_SHORT).show()
                    return false
                }
                userInfoManager.setEmail(email)
            }
            AccountField.LOYALTY_NUMBER -> userInfoManager.setLoyaltyNumber(values[0])
        }
        return true
    }

    companion object {
        /**
         * Bundle key for the AccountField, the same key the field getter reads.
         */
        private const val ARG_FIELD = "aero.panasonic.companion.EXTRA_ACCOUNT_FIELD"

        @JvmStatic
        fun newInstance(field: AccountField, userInfoManager: UserInfoManager): EditMyAccountFragment {
            return EditMyAccountFragment().apply {
                this.userInfoManager = userInfoManager
                arguments = Bundle().apply { putSerializable(ARG_FIELD, field) }
            }
        }
    }
}
