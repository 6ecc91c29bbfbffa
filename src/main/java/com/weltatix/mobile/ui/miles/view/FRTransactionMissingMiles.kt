/*
 * Runs a form for claiming miles missing from a member's statement. The progress spinner chooses
 * which kind of claim is being made. Its listener clears the form and switches which field groups
 * show. For some choices it also enqueues a program detail or partner list request, and the
 * @Subscribe handlers use the response to fill the flight code or company spinners. Airport picks
 * come back through onCitySelected, which reads the view model's isFromClicked flag, set just
 * before the picker opens, to decide which end of the route to fill. On claim, validate runs first
 * and then a retro request of the matching kind is enqueued; a non-null result triggers a member
 * detail reload, whose response stores the data and returns to the transactions page.
 */
package com.weltatix.mobile.ui.miles.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrMilesTransactionMissingMilesBinding
import com.weltatix.mobile.network.requests.GetFFProgramDetailRequest
import com.weltatix.mobile.network.requests.GetMemberDetailRequest
import com.weltatix.mobile.network.requests.GetMissingMileAjetRetroRequest
import com.weltatix.mobile.network.requests.GetMissingMileRetroRequest
import com.weltatix.mobile.network.requests.GetMissingMileStarRetroRequest
import com.weltatix.mobile.network.requests.GetPartnerListRequest
import com.weltatix.mobile.network.responses.GetFFProgramDetailResponse
import com.weltatix.mobile.network.responses.GetMemberDetailResponse
import com.weltatix.mobile.network.responses.GetMissingMileRetroResponse
import com.weltatix.mobile.network.responses.GetMissingMileStarRetroResponse
import com.weltatix.mobile.network.responses.GetPartnerListResponse
import com.weltatix.mobile.network.responses.model.THYCompanyTypeList
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.network.responses.model.THYPort
import com.weltatix.mobile.ui.common.FRAirportSelection
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.miles.model.FRTransactionMissingMilesViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.MissingMilesProgressType
import com.weltatix.mobile.ui.miles.model.enums.TransactionDirectionType
import com.weltatix.mobile.ui.profile.util.view.CVSpinner
import com.weltatix.mobile.util.AirportFilterType
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.LetterTextWatcher
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.FragmentFactory
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.datepickertest.DatePickerBottom

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Fragment for the form. State that has to outlive a single callback (chosen airports, the chosen
 * program code, the AJET flag and company type lists) is kept in the view model, so the spinner
 * listeners, bus handlers and validate all read the same values.
 */
class FRTransactionMissingMiles :
    BindableBaseFragment<FrMilesTransactionMissingMilesBinding>() {

    /**
     * Resolved lazily on first access, so the provider lookup happens only once the fragment uses
     * it. Scoping it to this fragment means the same instance comes back after a configuration
     * change.
     */
    private val viewModel: FRTransactionMissingMilesViewModel by lazy {
        ViewModelProvider(this)[FRTransactionMissingMilesViewModel::class.java]
    }

    override fun getGAScreenName(): String {
        return "Miles_Smiles_My_Miles_My_Miles_Statement_Claim_Missing_Miles_Fields"
    }

    /**
     * Starts from the base class toolbar settings and only swaps in this screen's title, so every
     * other toolbar option stays as the base class sets it.
     */
    override fun getToolbarProperties(): ToolbarProperties {
        val property = super.getToolbarProperties()
        property.title = getStrings(R.string.MissingMillProccessing)
        return property
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_miles_transaction_missing_miles
    }

    /**
     * pageData is cast to PageDataMiles without a check, so this fragment has to be opened with
     * that type; the cast must happen before anything else touches viewModel.pageData. Click
     * handlers are wired before setUIData fills the spinners and attaches their listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.pageData = pageData as PageDataMiles
        initViewActions()
        viewModel.pageData?.transactionDirectionType = TransactionDirectionType.MISSING_MILES
        viewModel.setProcessAsRetro()
        setUIData()
    }

    /**
     * Builds the program spinner first, then resets companyTypeLists to an empty list. Until a
     * partner list response replaces it, the company listener below has nothing to copy and leaves
     * the company name spinner empty.
     */
    private fun setUIData() {
        setSpinnerAdapter()
        viewModel.companyTypeLists = ArrayList<THYCompanyTypeList>()
        binding.apply {
            frMilesTransactionMissingMilesEtClass.addTextChangedListener(
                LetterTextWatcher(
                    frMilesTransactionMissingMilesTiFlightClass,
                    false,
                    getStrings(R.string.FormFlightClassErrorText)
                )
            )
            // Preloads the flight code spinner with the view model's list, showing codes, before
            // any program is chosen. The THY branch of the progress listener reloads it with the
            // same source, and the other branches replace it via the program detail response.
            frMilesTransactionMissingMilesCvsFlightCode.showCode()
                .refreshViewContent(viewModel.prepareTKList())
            frMilesTransactionMissingMilesCvsFlightCode.changeArrowVisibility(false)
            frMilesTransactionMissingMilesTvTerm.setOnClickListener { onClickedTerm() }
            // One list is shared by every company selection. The listener clears and refills this
            // same instance, so the company name spinner only ever shows companies for the last
            // selected type.
            val cvsFlightCompanyList = ArrayList<THYKeyValue>()
            frMilesTransactionMissingMilesCvsCompany.setItemSelectListener(object :
                CVSpinner.ItemSelectListener() {
                override fun onItemSelected(item: THYKeyValue?) {
                    if (cvsFlightCompanyList.isNotNullAndEmpty()) {
                        cvsFlightCompanyList.clear()
                    }
                    // Matches the selected type code against each type entry by the company type
                    // of that entry's first company. Every matching entry is appended, so entries
                    // sharing a type are merged. Example: selecting code "A" when the first
                    // companies of three entries have types "A", "B", "A" copies the companies of
                    // entries 0 and 2, in that order.
                    for (i in 0..<(viewModel.companyTypeLists.size)) {
                        if (TextUtils.equals(
                                item!!.code, (viewModel
                                    .companyTypeLists[i]).companyList
                                    ?.get(0)?.getCompanyType() ?: ""
                            )
                        ) {
                            // A null companyList has its size passed through getOrZero, and a size
                            // of 0 means the inner loop adds nothing for that entry.
                            val previousCompanyListSize =
                                viewModel.companyTypeLists[i].companyList?.size.getOrZero()
                            for (j in 0..<previousCompanyListSize) {
                                // Each company becomes a key-value holding its code, its name (an
                                // empty string when missing), its retro URL and its retro type.
                                // The company name listener and onClickedEmail later read the URL
                                // and type back from whichever entry is selected.
                                cvsFlightCompanyList.add(
                                    THYKeyValue(
                                        viewModel.companyTypeLists[i].companyList
                                            ?.get(j)?.getCode(),
                                        viewModel.companyTypeLists[i].companyList
                                            ?.get(j)?.getName() ?: "",
                                        viewModel.companyTypeLists[i].companyList
                                            ?.get(j)?.getPartnerRetroURL(),
                                        viewModel.companyTypeLists[i].companyList
                                            ?.get(j)?.getRetroType()
                                    )
                                )
                            }
                        }
                    }
                    // The new list replaces the company name spinner's content on every type
                    // selection. The company name listener then decides, from the new selection,
                    // whether the contact row shows.
                    frMilesTransactionMissingMilesCvsCompanyName.disableEmptyItem()
                        .refreshViewContent(cvsFlightCompanyList)
                }
            })
            frMilesTransactionMissingMilesCvsCompanyName.setItemSelectListener(object :
                CVSpinner.ItemSelectListener() {
                // The title switches only on the exact strings "EMAIL" or "URL"; any other
                // non-null type keeps whatever title was showing before. A null retro type skips
                // the whole block, so both the title and the contact row stay as they were.
                override fun onItemSelected(item: THYKeyValue?) {
                    if (item!!.retroType != null) {
                        if (item.retroType == "EMAIL") {
                            frMilesTransactionMissingMilesTvTermsTitle.setText(
                                getStrings(R.string.CompanyEmailAddress)
                            )
                        } else if (item.retroType == "URL") {
                            frMilesTransactionMissingMilesTvTermsTitle.setText(
                                getStrings(R.string.CompanyWebsite)
                            )
                        }

                        // The contact row is shown only when the selected entry has a URL that is
                        // neither null nor the literal text "null". The value is passed through
                        // Html.fromHtml, so markup in it is rendered rather than shown as plain
                        // text.
                        if ((frMilesTransactionMissingMilesCvsCompanyName.getSelectedItem<THYKeyValue>() != null) && (frMilesTransactionMissingMilesCvsCompanyName.getSelectedItem<THYKeyValue>().partnerRetroUrl != null)) {
                            if (frMilesTransactionMissingMilesCvsCompanyName.getSelectedItem<THYKeyValue>().partnerRetroUrl != "null") {
                                frMilesTransactionMissingMilesLlContact.visible()
                                frMilesTransactionMissingMilesTvTerms.setText(
                                    Html.fromHtml(
                                        frMilesTransactionMissingMilesCvsCompanyName.getSelectedItem<THYKeyValue>().partnerRetroUrl
                                    )
                                )
                            } else {
                                frMilesTransactionMissingMilesLlContact.gone()
                            }
                        } else {
                            frMilesTransactionMissingMilesLlContact.gone()
                        }
                    }
                }
            })

            // The watcher detaches itself before calling setText, because setText would otherwise
            // fire this same watcher again and recurse; it re-attaches at the end. A field holding
            // nothing but a single space is cleared, so the name cannot start with a blank. Longer
            // text is cut to the max_name_surname_length integer resource.
            frMilesTransactionMissingMilesEtTicketName.addTextChangedListener(object :
                TTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    frMilesTransactionMissingMilesEtTicketName.removeTextChangedListener(this)
                    // Both conditions must hold: the field is exactly one character long and that
                    // character is a space. A space typed after other letters is kept.
                    if (frMilesTransactionMissingMilesEtTicketName.text.toString().length == 1 && s.toString() == " ") {
                        frMilesTransactionMissingMilesEtTicketName.setText("")
                    } else {
                        var value = s.toString()
                        val nameMaxLength = resources.getInteger(R.integer.max_name_surname_length)

                        // Keeps only the first nameMaxLength characters. Example: if the limit
                        // were 30, a 32-character paste would keep characters 0 through 29.
                        if (value.length > nameMaxLength) {
                            value = s.toString().substring(0, nameMaxLength)
                        }

                        frMilesTransactionMissingMilesEtTicketName.setText(value)
                    }

                    // start + count is where the caret sat after the edit. Trimming or clearing
                    // can make the text shorter than that, and setSelection throws for an index
                    // past the end, so the position is clamped to the current length. Example:
                    // typing one character at start 4 gives 5, but if the text now has 3
                    // characters the caret goes to 3.
                    val position = start + count

                    if (position > frMilesTransactionMissingMilesEtTicketName.length()) {
                        frMilesTransactionMissingMilesEtTicketName.setSelection(
                            frMilesTransactionMissingMilesEtTicketName.length()
                        )
                    } else {
                        frMilesTransactionMissingMilesEtTicketName.setSelection(position)
                    }
                    frMilesTransactionMissingMilesEtTicketName.addTextChangedListener(this)
                }
            })
            // Same pattern as the name watcher, but without a length cap: the surname field only
            // drops a lone leading space, and any other text is written back unchanged.
            frMilesTransactionMissingMilesEtTicketSurname.addTextChangedListener(object :
                TTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    frMilesTransactionMissingMilesEtTicketSurname.removeTextChangedListener(this)
                    if (frMilesTransactionMissingMilesEtTicketSurname.text.toString().length == 1 && s.toString() == " ") {
                        frMilesTransactionMissingMilesEtTicketSurname.setText("")
                    } else {
                        // Writing the same text back still replaces the content and resets the
                        // caret, which is why the watcher was detached first and the caret is
                        // restored just below.
                        frMilesTransactionMissingMilesEtTicketSurname.setText(s.toString())
                    }

                    val position = start + count

                    if (position > frMilesTransactionMissingMilesEtTicketSurname.length()) {
                        frMilesTransactionMissingMilesEtTicketSurname.setSelection(
                            frMilesTransactionMissingMilesEtTicketSurname.length()
                        )
                    } else {
                        frMilesTransactionMissingMilesEtTicketSurname.setSelection(position)
                    }
                    frMilesTransactionMissingMilesEtTicketSurname.addTextChangedListener(this)
                }
            })
        }
    }

    /**
     * Wires tap handlers only. The airport fields open the airport picker, the date field opens
     * the date picker, and the contact text goes to onClickedEmail.
     */
    private fun initViewActions() {
        binding.frMilesTransactionMissingMilesEtFrom.setOnClickListener { onClickedFrom() }
        binding.frMilesTransactionMissingMilesEtTo.setOnClickListener { onClickedTo() }
        binding.frMilesTransactionMissingMilesTvTerms.setOnClickListener { onClickedEmail() }
        binding.frMilesTransactionMissingMilesBtnCancel.setOnClickListener { onClickedCancel() }
        binding.frMilesTransactionMissingMilesBtnClaim.setOnClickListener { onClicked() }
        binding.frMilesTransactionMissingMilesEtFlightDate.setOnClickListener { onClickDate() }
    }

    /**
     * Opens the terms page through the base class helper, using the key "TermsAndConditions" and
     * the localized title.
     */
    private fun onClickedTerm() {
        showWebFragmentWithKey(
            "TermsAndConditions",
            getStrings(R.string.TermsAndConditionsTitle)
        )
    }

    /**
     * The label comes from the enum's string resource. The code string is what the progress
     * listener, onClicked and validate compare against each type's getCase().toString(), so the
     * codes passed here must match those values or no branch will run.
     */
    private fun createThyKeyValue(code: String, type: MissingMilesProgressType): THYKeyValue {
        return THYKeyValue(code, getStrings(type.getName()))
    }

    /**
     * Three-entry list used when the AJET retro preference is on; the codes are "0", "1" and "2"
     * in spinner order.
     */
    private fun initializeProgressItemList(): ArrayList<THYKeyValue> {
        return arrayListOf(
            createThyKeyValue("0", MissingMilesProgressType.THY),
            createThyKeyValue("1", MissingMilesProgressType.STAR_ALLIANCE),
            createThyKeyValue("2", MissingMilesProgressType.AJET)
        )
    }

    /**
     * Same list without the AJET entry, so the AJET branches of the listener, onClicked and
     * validate cannot be reached while the preference is off.
     */
    private fun initializeProgressItemListWithoutAjet(): ArrayList<THYKeyValue> {
        return arrayListOf(
            createThyKeyValue("0", MissingMilesProgressType.THY),
            createThyKeyValue("1", MissingMilesProgressType.STAR_ALLIANCE)
        )
    }

    /**
     * Reads IS_AJET_RETRO_ENABLE once, when the view is set up, with false as the default. A later
     * change to the preference only takes effect the next time this view is created.
     */
    private fun setSpinnerAdapter() {
        val progressItemList = if (Preferences.getBoolean(Preferences.Keys.IS_AJET_RETRO_ENABLE, false)) {
            initializeProgressItemList()
        } else {
            initializeProgressItemListWithoutAjet()
        }

        binding.apply {
            frMilesTransactionMissingMilesCvsProgress.apply {
                disableEmptyItem()
                refreshViewContent(progressItemList)
                setItemSelectListener(object : CVSpinner.ItemSelectListener() {
                    override fun onItemSelected(item: THYKeyValue?) {
                        // A null item or a null code is ignored. Otherwise the code is stored in
                        // the view model first, because the program detail response handler reads
                        // selectedCode to decide whether to keep the "TK" entry.
                        item?.code?.let { code ->
                            with(viewModel) {
                                selectedCode = code

                                if (binding.frMilesTransactionMissingMilesCvsProgress.getSelectedItem<THYKeyValue>() != null) {
                                    // resetForm runs for each selection this listener receives, so
                                    // typed values and field errors never carry over from one
                                    // claim kind to another.
                                    resetForm()

                                    val selectedItem = selectedCode

                                    when (selectedItem) {
                                        // No request is sent for this branch: the flight code list
                                        // is rebuilt directly from prepareTKList, and isSelectAjet
                                        // is cleared so the date picker uses the standard range.
                                        MissingMilesProgressType.THY.getCase()
                                            .toString() -> {
                                            isSelectAjet = false
                                            showThyOrAjetView()
                                            binding.frMilesTransactionMissingMilesCvsFlightCode
                                                .disableEmptyItem()
                                                .showCode()
                                                .refreshViewContent(prepareTKList())
                                        }

                                        // The flight code spinner is filled later by the
                                        // GetFFProgramDetailResponse handler. The ff id "1" is
                                        // passed through as is.
                                        MissingMilesProgressType.STAR_ALLIANCE.getCase()
                                            .toString() -> {
                                            isSelectAjet = false
                                            showStarAllianceView()

                                            val ffProgramDetailRequest =
                                                GetFFProgramDetailRequest().apply {
                                                    setFfId("1")
                                                }

                                            enqueue(ffProgramDetailRequest)
                                        }

                                        // isSelectAjet switches onClickDate to the current-year
                                        // range. This branch shares the THY layout but loads its
                                        // flight codes through a program detail request with ff id
                                        // "9".
                                        MissingMilesProgressType.AJET.getCase()
                                            .toString() -> {
                                            isSelectAjet = true
                                            showThyOrAjetView()

                                            val ffProgramDetailRequest =
                                                GetFFProgramDetailRequest().apply {
                                                    setFfId("9")
                                                }

                                            enqueue(ffProgramDetailRequest)
                                        }

                                        // Shows the partner section and requests the partner list.
                                        // Its response fills the company spinner and stores
                                        // companyTypeLists for the company listener.
                                        MissingMilesProgressType.OTHER.getCase()
                                            .toString() -> {
                                            isSelectAjet = false
                                            showOtherView()
                                            enqueue(GetPartnerListRequest())
                                        }
                                    }
                                }

                            }
                        }
                    }

                    override fun onItemClicked() {
                        //empty
                    }

                    // THY and AJET share one layout: buttons and route fields are shown, while the
                    // star block, the partner section and the flight class field are hidden.
                    private fun showThyOrAjetView() {
                        with(binding) {
                            frMilesTransactionMissingMilesLlButtons.visible()
                            frMilesTransactionMissingMilesLlStar.gone()
                            frMilesTransactionMissingMilesLlOther.gone()
                            frMilesTransactionMissingMilesTiFlightClass.gone()
                            frMilesTransactionMissingMilesLlAllClose.visible()
                            frMilesTransactionMissingMilesLlDepartArrive.visible()
                        }
                    }

                    // Like the THY layout, but it also shows the star block and the flight class
                    // field, which validate requires in the Star branch.
                    private fun showStarAllianceView() {
                        with(binding) {
                            frMilesTransactionMissingMilesLlButtons.visible()
                            frMilesTransactionMissingMilesLlStar.visible()
                            frMilesTransactionMissingMilesLlAllClose.visible()
                            frMilesTransactionMissingMilesLlDepartArrive.visible()
                            frMilesTransactionMissingMilesTiFlightClass.visible()
                            frMilesTransactionMissingMilesLlOther.gone()
                        }
                    }

                    // Hides the buttons, the route fields and the star block, leaving only the
                    // partner section visible.
                    private fun showOtherView() {
                        with(binding) {
                            frMilesTransactionMissingMilesLlButtons.gone()
                            frMilesTransactionMissingMilesLlOther.visible()
                            frMilesTransactionMissingMilesLlAllClose.gone()
                            frMilesTransactionMissingMilesLlDepartArrive.gone()
                            frMilesTransactionMissingMilesLlStar.gone()
                        }
                    }
                })
            }
        }
    }

    /**
     * Bus callback from the airport picker. It is ignored while the activity is paused, so a late
     * event does not write into the form. isFromClicked, set by onClickedFrom or onClickedTo just
     * before the picker opens, decides whether the city becomes the origin or the destination;
     * both the view model and the visible field are updated.
     */
    @Subscribe
    fun onCitySelected(selectedCity: THYPort) {
        if (isActivityPaused) {
            return
        }

        if (viewModel.isFromClicked) {
            viewModel.selectedFrom = selectedCity
            binding.frMilesTransactionMissingMilesEtFrom.setText(selectedCity.name)
        } else {
            viewModel.selectedTo = selectedCity
            binding.frMilesTransactionMissingMilesEtTo.setText(selectedCity.name)
        }
    }

    /**
     * Every tap starts from a fresh calendar set to now, replacing the view model's previous
     * value, so an earlier pick is not used as the opening date. Both listeners write into this
     * same Calendar object, so the view model ends up holding the chosen date.
     */
    private fun onClickDate() {
        viewModel.selectedBirtDateCalendar = Calendar.getInstance()
        val selectedBirtDateCalendar = viewModel.selectedBirtDateCalendar

        if (viewModel.isSelectAjet) {
            val currentDate = Calendar.getInstance()
            // Earliest selectable date is January 1st of the current year
            val minDate = Calendar.getInstance()
            // Calendar months start at 0, so month 0 is January. Only year, month and day are set
            // here; the time of day stays as now.
            minDate.set(currentDate[Calendar.YEAR], 0, 1)
            // AJET range: the picker opens on today and allows dates from January 1 of the current
            // year up to today.
            val datePickerBottom = DatePickerBottom.newInstance(
                currentDate[Calendar.YEAR], currentDate[Calendar.MONTH],
                currentDate[Calendar.DATE], minDate, currentDate
            )

            datePickerBottom.setListener { year, month, day ->
                selectedBirtDateCalendar.set(Calendar.YEAR, year)
                selectedBirtDateCalendar.set(Calendar.MONTH, month)
                selectedBirtDateCalendar.set(Calendar.DAY_OF_MONTH, day)
                binding.frMilesTransactionMissingMilesEtFlightDate.setText(
                    DateUtil.getFormatedDate(
                        selectedBirtDateCalendar.time
                    )
                )
            }

            showFragment(FragmentFactory.Builder(datePickerBottom).build())

        } else {
            // The opening date is moved two days back so that it falls inside the range, which
            // ends two days before today. Example: a tap on the 10th opens the picker on the 8th,
            // with a range from the 10th one year earlier up to the 8th.
            selectedBirtDateCalendar!!.add(Calendar.DAY_OF_MONTH, -2)
            val currentDate = Calendar.getInstance()
            // Selectable range: one year back up to two days ago
            val minDate = Calendar.getInstance()
            minDate.add(Calendar.YEAR, -1)
            currentDate.add(Calendar.DAY_OF_MONTH, -2)
            val datePickerBottom = DatePickerBottom.newInstance(
                selectedBirtDateCalendar[Calendar.YEAR],
                selectedBirtDateCalendar[Calendar.MONTH],
                selectedBirtDateCalendar[Calendar.DATE], minDate, currentDate
            )

            datePickerBottom.setListener { year, month, day ->
                selectedBirtDateCalendar.set(Calendar.YEAR, year)
                selectedBirtDateCalendar.set(Calendar.MONTH, month)
                selectedBirtDateCalendar.set(Calendar.DAY_OF_MONTH, day)
                binding.frMilesTransactionMissingMilesEtFlightDate.setText(
                    DateUtil.getFormatedDate(selectedBirtDateCalendar.time)
                )
            }

            showFragment(FragmentFactory.Builder(datePickerBottom).build())
        }

    }


    /**
     * Submits only when validate passes and both airports are chosen. The Star branch of validate
     * checks the airport field text rather than the view model, so the null check here also guards
     * that branch. The same airport code on both ends shows BookingAlert1, and different airports
     * in the same city show SameCityAlert; both stop the request.
     */
    private fun onClicked() {
        if (validate()) {
            if ((viewModel.selectedTo != null) && (viewModel.selectedFrom != null)) {
                val selectedCtpy: String? =
                    binding.frMilesTransactionMissingMilesCvsProgress.getSelectedItem<THYKeyValue>().code
                val selectedFlightCode: String? =
                    binding.frMilesTransactionMissingMilesCvsFlightCode.getSelectedItem<THYKeyValue>()?.code
                val selectedCodeSet = setOf(
                    MissingMilesProgressType.THY.getCase().toString(),
                    MissingMilesProgressType.AJET.getCase().toString()
                )

                if (viewModel.selectedFrom?.code == viewModel.selectedTo?.code) {
                    DialogUtils.showMessageDialog(
                        context, R.string.Error, R.string.BookingAlert1,
                        R.string.Ok
                    )
                } else if (viewModel.selectedFrom?.cityCode == viewModel.selectedTo?.cityCode) {
                    DialogUtils.showMessageDialog(
                        context, R.string.Error,
                        R.string.SameCityAlert, R.string.Ok
                    )
                } else {
                    // The program code chooses the request type. A code outside both branches
                    // sends nothing, even after validation passes.
                    when (selectedCtpy) {
                        MissingMilesProgressType.STAR_ALLIANCE.getCase().toString() -> {

                            val missingMileRetroRequestStar = GetMissingMileStarRetroRequest().apply {
                                // The flight number sent is the selected flight code followed by
                                // the typed number: code "XY" with "0123" gives "XY0123". With no
                                // flight code selected, no flight number is set at all.
                                setFlightDate(DateUtil.getDateWithoutTime(binding.frMilesTransactionMissingMilesEtFlightDate.text.toString()))
                                selectedFlightCode?.let {
                                    setFlightNumber(it +
                                            binding.frMilesTransactionMissingMilesEtFlightNumber.text)
                                }
                                setTicketNumber(
                                    binding.frMilesTransactionMissingMilesEtTicketNumber.text.toString())
                                setTicketedSurname(
                                    binding.frMilesTransactionMissingMilesEtTicketSurname.text.toString())
                                setTicketedName(
                                    binding.frMilesTransactionMissingMilesEtTicketName.text.toString())
                                setSeatNumber(
                                    binding.frMilesTransactionMissingMilesEtSeatNo.text.toString())
                                setFlightClass(
                                    binding.frMilesTransactionMissingMilesEtClass.text.toString())
                                setCompany(
                                    binding.frMilesTransactionMissingMilesCvsFlightCode.getSelectedItem<THYKeyValue>()?.code)
                                if (viewModel.selectedFrom != null) {
                                    setOriginPortCode(viewModel.selectedFrom!!.code)
                                }
                                if (viewModel.selectedTo != null) {
                                    setDestinationPortCode(viewModel.selectedTo!!.code)
                                }
                            }

                            enqueue(missingMileRetroRequestStar)

                        }

                        in selectedCodeSet -> {
                            // Each field is read once here and shared by both request types below.
                            val flightDateText =
                                binding.frMilesTransactionMissingMilesEtFlightDate.text.toString()
                            val flightNumber = selectedCtpy?.let {
                                selectedFlightCode +
                                        binding.frMilesTransactionMissingMilesEtFlightNumber.text
                            }

                            val ticketNumberText =
                                binding.frMilesTransactionMissingMilesEtTicketNumber.text.toString()
                            val ticketedSurname =
                                binding.frMilesTransactionMissingMilesEtTicketSurname.text.toString()
                            val ticketedName =
                                binding.frMilesTransactionMissingMilesEtTicketName.text.toString()

                            val originPortCode = viewModel.selectedFrom?.code
                            val destinationPortCode = viewModel.selectedTo?.code
                            // Only the flight code "TK" uses GetMissingMileRetroRequest, with the
                            // date from getDateWithoutTime. Every other code goes to the AJET
                            // request, whose date uses getDateWithoutTimeWithDash. The program
                            // detail filter keeps "TK" in the list only for the AJET choice.
                            if (selectedFlightCode == "TK") {
                                val missingMileRetroRequest = GetMissingMileRetroRequest().apply {
                                    setFlightDate(DateUtil.getDateWithoutTime(flightDateText))
                                    flightNumber?.let { it1 ->
                                        this.setFlightNumber(it1)
                                    }
                                    setTicketNumber(ticketNumberText)
                                    this.setTicketedSurname(ticketedSurname)
                                    this.setTicketedName(ticketedName)
                                    this.setOriginPortCode(originPortCode)
                                    this.setDestinationPortCode(destinationPortCode)
                                }
                                enqueue(missingMileRetroRequest)
                            } else {
                                // Unlike the Star request, neither retro request carries a seat, a
                                // flight class or a company. This one is filled through properties
                                // instead of setters.
                                val missingMileRetroRequest = GetMissingMileAjetRetroRequest().apply {
                                    this.flightDate =
                                        DateUtil.getDateWithoutTimeWithDash(flightDateText)
                                    this.flightNumber = flightNumber
                                    this.ticketNumber = ticketNumberText
                                    this.name = ticketedName
                                    this.surname = ticketedSurname
                                    this.departurePortCode = originPortCode
                                    this.arrivalPortCode = destinationPortCode
                                }
                                enqueue(missingMileRetroRequest)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns to the transactions page without sending anything.
     */
    private fun onClickedCancel() {
        goToPage("FRMileTransactions")
    }

    /**
     * When the selected entry's retro type is "EMAIL" in any letter case, the stored partner value
     * is sent as the recipient of an email. Any other type, including null, opens that value as a
     * page in the in-app web view, entering from the right. The title switch in the company name
     * listener only accepts the exact upper-case string.
     */
    private fun onClickedEmail() {
        if (binding.frMilesTransactionMissingMilesCvsCompanyName.getSelectedItem<THYKeyValue>().retroType?.uppercase(
                Locale.getDefault()
            ) == "EMAIL"
        ) {
            // ACTION_SEND with type text/plain and the address in EXTRA_EMAIL. It is wrapped in a
            // chooser so the user picks the app that sends it.
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "text/plain"
            emailIntent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(binding.frMilesTransactionMissingMilesCvsCompanyName.getSelectedItem<THYKeyValue>().partnerRetroUrl)
            )
            requireContext().startActivity(
                Intent.createChooser(
                    emailIntent,
                    "Send mail..."
                )
            )
        } else {
            showFragment(
                FragmentFactory.Builder(
                    FRWebPage.newInstance(
                        getStrings(R.string.Information),
                        binding.frMilesTransactionMissingMilesCvsCompanyName.getSelectedItem<THYKeyValue>().partnerRetroUrl,
                        true
                    )
                ).setAnimation(AnimationType.ENTER_FROM_RIGHT).build()
            )
        }
    }

    /**
     * The flag is set before the picker opens, because onCitySelected reads it when the selection
     * event arrives. The current destination is passed along with the MISSING_MILE filter.
     */
    private fun onClickedFrom() {
        viewModel.isFromClicked = true
        showFragment(
            FRAirportSelection.newInstance(
                true, viewModel.selectedTo, true,
                AirportFilterType.MISSING_MILE
            )
        )
    }

    /**
     * Mirror of onClickedFrom: it clears the flag so the picked city fills the destination, and it
     * passes the current origin.
     */
    fun onClickedTo() {
        viewModel.isFromClicked = false
        showFragment(
            FRAirportSelection.newInstance(
                true, viewModel.selectedFrom, false,
                AirportFilterType.MISSING_MILE
            )
        )
    }

    /**
     * Builds one spinner entry per company type, in list order. A type missing its name or code
     * gets a "null"/"null" placeholder instead of being skipped. Example: types (A, "Air") and
     * (null, "X") give entries (A, Air) and ("null", "null").
     */
    @Subscribe
    fun onResponse(response: GetPartnerListResponse?) {
        if (response?.resultInfo?.companyTypeList != null) {
            val ffProgramList = ArrayList<THYKeyValue>()
            var i = 0
            val n = response.resultInfo!!.companyTypeList!!.size
            while (i < n) {
                if (response.resultInfo!!.companyTypeList!![i].companyTypeName != null
                    && response.resultInfo!!.companyTypeList!![i].companyTypeCode != null
                ) {
                    ffProgramList.add(
                        THYKeyValue(
                            response.resultInfo!!.companyTypeList!![i].companyTypeCode,
                            response.resultInfo!!.companyTypeList!![i].companyTypeName
                        )
                    )
                } else {
                    val thyKeyValue = THYKeyValue("null", "null")
                    ffProgramList.add(thyKeyValue)
                }
                i++
            }

            // The raw list is stored so the company listener can read each type's companies when a
            // type is picked. It replaces the empty list set up in setUIData.
            viewModel.companyTypeLists = response.resultInfo!!.companyTypeList!!
            binding.frMilesTransactionMissingMilesCvsCompany.disableEmptyItem()
                .refreshViewContent(ffProgramList)
        }
    }

    /**
     * A response without a details list is ignored and the spinner keeps its old content. The
     * entry with code "TK" is dropped unless the stored selectedCode is the AJET one; every other
     * code passes. Example: details ["TK", "XY"] give ["XY"] for the Star choice and ["TK", "XY"]
     * for AJET.
     */
    @Subscribe
    fun onResponse(response: GetFFProgramDetailResponse?) {
        if (response?.getResultInfo()?.detailsList == null) {
            return
        }

        val list = ArrayList<THYKeyValue>()
        val selectedCode = viewModel.selectedCode

        val filteredList = response.resultInfo.detailsList
            .filter { !TextUtils.equals("TK", it.code) || (selectedCode == MissingMilesProgressType.AJET.getCase().toString()) }

        list.addAll(filteredList)
        // The first entry is preselected when at least one entry survives the filter; an empty
        // list leaves nothing preselected.
        binding.frMilesTransactionMissingMilesCvsFlightCode.showCode()
            .refreshViewContent(list)
            .apply { if (list.isNotEmpty()) setSelectedItem(list[0]) }
    }

    /**
     * A non-null resultInfo counts as success. The member detail is then requested, and its
     * handler leaves the page once that data arrives; a null result leaves the form open.
     */
    @Subscribe
    fun onResponse(response: GetMissingMileStarRetroResponse?) {
        response?.resultInfo?.let {
            enqueue(GetMemberDetailRequest())
        }
    }

    /**
     * Same success rule for the TK retro request: a non-null resultInfo leads to a member detail
     * reload before leaving.
     */
    @Subscribe
    fun onResponse(response: GetMissingMileRetroResponse?) {
        response?.resultInfo?.let {
            enqueue(GetMemberDetailRequest())
        }
    }


    /**
     * Stores the refreshed member data in the view model, then returns to the transactions list. A
     * response without memberDetailInfo does neither, so the user stays on the form.
     */
    @Subscribe
    fun onResponse(response: GetMemberDetailResponse?) {
        response?.memberDetailInfo?.let {
            viewModel.setMemberDetailResponseData(response)
            goToPage("FRMileTransactions")
        }
    }

    /**
     * Clears every typed field and its error state. The airport selections in the view model and
     * the From/To field text are left alone, so a chosen route survives a change of claim kind.
     */
    fun resetForm() {
        binding.frMilesTransactionMissingMilesEtFlightDate.setText("")
        binding.frMilesTransactionMissingMilesEtFlightNumber.setText("")
        binding.frMilesTransactionMissingMilesEtTicketNumber.setText("")
        binding.frMilesTransactionMissingMilesEtClass.setText("")
        binding.frMilesTransactionMissingMilesEtTicketName.setText("")
        binding.frMilesTransactionMissingMilesEtTicketSurname.setText("")
        binding.frMilesTransactionMissingMilesEtSeatNo.setText("")
        binding.frMilesTransactionMissingMilesTiDate.setErrorEnabled(false)
        binding.frMilesTransactionMissingMilesTiDate.setError(null)
        binding.frMilesTransactionMissingMilesTvFlightCodeError.gone()
        binding.frMilesTransactionMissingMilesTiTicketNumber.setErrorEnabled(false)
        binding.frMilesTransactionMissingMilesTiTicketNumber.setError(null)
        binding.frMilesTransactionMissingMilesTiFlightClass.setErrorEnabled(false)
        binding.frMilesTransactionMissingMilesTiFlightClass.setError(null)
        binding.frMilesTransactionMissingMilesTiTicketName.setErrorEnabled(false)
        binding.frMilesTransactionMissingMilesTiTicketName.setError(null)
        binding.frMilesTransactionMissingMilesTiFlightClass.setErrorEnabled(false)
        binding.frMilesTransactionMissingMilesTiFlightClass.setError(null)
        binding.frMilesTransactionMissingMilesTiTicketName.setErrorEnabled(false)
        binding.frMilesTransactionMissingMilesTiTicketName.setError(null)
        binding.frMilesTransactionMissingMilesTiTicketSurname.setErrorEnabled(false)
        binding.frMilesTransactionMissingMilesTiTicketSurname.setError(null)
        binding.frMilesTransactionMissingMilesTiSeatNo.setErrorEnabled(false)
        binding.frMilesTransactionMissingMilesTiSeatNo.setError(null)
    }

    @SuppressLint("SetTextI18n")
    fun validate(): Boolean {
        var status = true
        val emptyZeroes = StringBuilder()
        val selectedCtpy: String? = binding.frMilesTransactionMissingMilesCvsProgress.getSelectedItem<THYKeyValue>().code
        val selectedCodeSet = setOf(
            MissingMilesProgressType.THY.getCase().toString(),
            MissingMilesProgressType.AJET.getCase().toString()
        )

        if (binding.frMilesTransactionMissingMilesEtFlightNumber.length() > 0 &&
            binding.frMilesTransactionMissingMilesEtFlightNumber.length() < 4
        ) {
            // Boş karakterleri doldur
            val emptyCharCount = 4 - binding.frMilesTransactionMissingMilesEtFlightNumber.length()
            for (i in 0 until emptyCharCount) {
                // insert(0, 0) prepends the digit 0. Every inserted character is the same, so
                // inserting at the front gives the right count: 4 - 2 = 2 zeros for "12".
                emptyZeroes.insert(0, 0)
            }
            binding.frMilesTransactionMissingMilesEtFlightNumber.setText(
                emptyZeroes.toString() +
                        binding.frMilesTransactionMissingMilesEtFlightNumber.text
            )
        }

        // THY and AJET check the airports through the view model selections, while the Star branch
        // checks the visible field text instead.
        if (selectedCodeSet.contains(selectedCtpy)) {
            // Tarih alanını kontrol et
            val flightDateText = binding.frMilesTransactionMissingMilesEtFlightDate.text
            if (!flightDateText.isNullOrEmpty()) {
                binding.frMilesTransactionMissingMilesTiDate.isErrorEnabled = false
                binding.frMilesTransactionMissingMilesTiDate.error = null
            } else {
                binding.frMilesTransactionMissingMilesTiDate.isErrorEnabled = true
                binding.frMilesTransactionMissingMilesTiDate.error = getStrings(R.string.FormFlightDateErrorText)
                status = false
            }

            // Kalkış noktasını kontrol et
            if (viewModel.selectedFrom == null) {
                binding.frMilesTransactionMissingMilesTiFrom.isErrorEnabled = true
                binding.frMilesTransactionMissingMilesTiFrom.error = getStrings(R.string.FormFromAirportNoErrorText)
                status = false
            } else {
                binding.frMilesTransactionMissingMilesTiFrom.isErrorEnabled = false
                binding.frMilesTransactionMissingMilesTiFrom.error = null
            }

            // Varış noktasını kontrol et
            if (viewModel.selectedTo == null) {
                binding.frMilesTransactionMissingMilesTiTo.isErrorEnabled = true
                binding.frMilesTransactionMissingMilesTiTo.error = getStrings(R.string.FormToAirportNoErrorText)
                status = false
            } else {
                binding.frMilesTransactionMissingMilesTiTo.isErrorEnabled = false
                binding.frMilesTransactionMissingMilesTiTo.error = null
            }

            // Uçuş kodunu kontrol et
            if (binding.frMilesTransactionMissingMilesEtFlightNumber.text.toString().isEmpty()) {
                binding.frMilesTransactionMissingMilesTvFlightCodeError.visible()
                status = false
            } else {
                binding.frMilesTransactionMissingMilesTvFlightCodeError.gone()
            }

            // Bilet numarasını kontrol et
            if (TextUtils.isEmpty(binding.frMilesTransactionMissingMilesEtTicketNumber.text.toString())) {
                binding.frMilesTransactionMissingMilesTiTicketNumber.isErrorEnabled = true
                binding.frMilesTransactionMissingMilesTiTicketNumber.error =
                    getStrings(R.string.FormTicketNumberErrorText)
                status = false
            } else if (selectedCtpy?.equals(MissingMilesProgressType.AJET.getCase().toString()) == true &&
                binding.frMilesTransactionMissingMilesEtTicketNumber.length() < 13
            ) {
                // Only AJET also requires at least 13 characters in the ticket number. An empty
                // field still gets the generic error, because that check comes first.
                binding.frMilesTransactionMissingMilesTiTicketNumber.isErrorEnabled = true
                binding.frMilesTransactionMissingMilesTiTicketNumber.error =
                    getStrings(R.string.TicketNumberLengthErrorText)
                status = false
            } else {
                binding.frMilesTransactionMissingMilesTiTicketNumber.isErrorEnabled = false
                binding.frMilesTransactionMissingMilesTiTicketNumber.error = null
            }


            // İsim ve soyismi kontrol et
            if ((selectedCtpy != MissingMilesProgressType.THY.getCase()
                    .toString()) && (binding.frMilesTransactionMissingMilesCvsFlightCode.getSelectedItem<THYKeyValue>().code == "VF")
            ) {
                // Name and surname are exempt only when the program is not THY and the selected
                // flight code is "VF". In that case any earlier errors on those fields are cleared
                // instead of re-checked.
                for (editText in listOf(
                    binding.frMilesTransactionMissingMilesTiTicketName,
                    binding.frMilesTransactionMissingMilesTiTicketSurname
                )) {
                    editText.apply {
                        isErrorEnabled = false
                        error = null
                    }
                }
            } else {
                // The current status is passed in and returned, so an earlier failure is kept even
                // if the names pass.
                status = validateNameSurname(binding, status)
            }
        } else if (selectedCtpy?.equals(MissingMilesProgressType.STAR_ALLIANCE.getCase().toString()) == true) {
            // Tarih alanını kontrol et
            val flightDateText = binding.frMilesTransactionMissingMilesEtFlightDate.text
            if (!flightDateText.isNullOrEmpty()) {
                binding.frMilesTransactionMissingMilesTiDate.isErrorEnabled = false
                binding.frMilesTransactionMissingMilesTiDate.error = null
            } else {
                binding.frMilesTransactionMissingMilesTiDate.isErrorEnabled = true
                binding.frMilesTransactionMissingMilesTiDate.error = getStrings(R.string.FormFlightDateErrorText)
                status = false
            }

            // Kalkış noktasını kontrol et
            if (TextUtils.isEmpty(binding.frMilesTransactionMissingMilesEtFrom.text.toString())) {
                // Star checks the From/To field text. Because resetForm never clears these fields,
                // a route entered under another program still satisfies this check.
                binding.frMilesTransactionMissingMilesTiFrom.isErrorEnabled = true
                binding.frMilesTransactionMissingMilesTiFrom.error =
                    getStrings(R.string.FormFromAirportNoErrorText)
                status = false
            } else {
                binding.frMilesTransactionMissingMilesTiFrom.isErrorEnabled = false
                binding.frMilesTransactionMissingMilesTiFrom.error = null
            }

            // Varış noktasını kontrol et
            if (TextUtils.isEmpty(binding.frMilesTransactionMissingMilesEtTo.text.toString())) {
                binding.frMilesTransactionMissingMilesTiTo.isErrorEnabled = true
                binding.frMilesTransactionMissingMilesTiTo.error =
                    getStrings(R.string.FormToAirportNoErrorText)
                status = false
            } else {
                binding.frMilesTransactionMissingMilesTiTo.isErrorEnabled = false
                binding.frMilesTransactionMissingMilesTiTo.error = null
            }

            // Uçuş kodunu kontrol et
            if (binding.frMilesTransactionMissingMilesEtFlightNumber.text.toString().isEmpty()) {
                binding.frMilesTransactionMissingMilesTvFlightCodeError.visible()
                status = false
            } else {
                binding.frMilesTransactionMissingMilesTvFlightCodeError.gone()
            }

            // Bilet numarasını kontrol et
            if (TextUtils.isEmpty(binding.frMilesTransactionMissingMilesEtTicketNumber.text.toString())) {
                binding.frMilesTransactionMissingMilesTiTicketNumber.isErrorEnabled = true
                binding.frMilesTransactionMissingMilesTiTicketNumber.error =
                    getStrings(R.string.FormTicketNumberErrorText)
                status = false
            } else {
                binding.frMilesTransactionMissingMilesTiTicketNumber.isErrorEnabled = false
                binding.frMilesTransactionMissingMilesTiTicketNumber.error = null
            }

            // Uçuş sınıfını kontrol et
            if (TextUtils.isEmpty(binding.frMilesTransactionMissingMilesEtClass.text.toString())) {
                // The flight class field is required only here, which matches showStarAllianceView
                // being the only layout that shows it.
                binding.frMilesTransactionMissingMilesTiFlightClass.isErrorEnabled = true
                binding.frMilesTransactionMissingMilesTiFlightClass.error =
                    getStrings(R.string.FormFlightClassErrorText)
                status = false
            } else {
                binding.frMilesTransactionMissingMilesTiFlightClass.isErrorEnabled = false
                binding.frMilesTransactionMissingMilesTiFlightClass.error = null
            }

            // İsim ve soyisim kontrolü
            status = validateNameSurname(binding, status)

            // Koltuk numarasını kontrol et
            if (TextUtils.isEmpty(binding.frMilesTransactionMissingMilesEtSeatNo.text.toString())) {
                binding.frMilesTransactionMissingMilesTiSeatNo.isErrorEnabled = true
                binding.frMilesTransactionMissingMilesTiSeatNo.error =
                    getStrings(R.string.FromErrorAnd, getStrings(R.string.SeatNo))
                status = false
            }else{
                val seatNo = binding.frMilesTransactionMissingMilesEtSeatNo.text.toString()
                val digits = seatNo.count { it.isDigit() }
                val letters = seatNo.length - digits
                // A seat passes with exactly one non-digit character plus one or two digits, in
                // any order. "12A", "3C" and "A1" pass; "123A", "AB1" and "A" fail. Any non-digit
                // counts as a letter, so "1-" also passes.
                if ((digits == 1 && letters == 1) || (digits == 2 && letters == 1)) {
                    binding.frMilesTransactionMissingMilesTiSeatNo.isErrorEnabled = false
                    binding.frMilesTransactionMissingMilesTiSeatNo.error = null
                } else {
                    binding.frMilesTransactionMissingMilesTiSeatNo.isErrorEnabled = true
                    binding.frMilesTransactionMissingMilesTiSeatNo.error = getStrings(R.string.FormSeatNoErrorText)
                    status = false
                }
            }
        }
        return status
    }

    /**
     * Threads the incoming status through: it can turn it false but never back to true, so
     * failures from earlier checks stand. Each field needs at least 2 characters; a null text's
     * length is passed through getOrZero before the comparison.
     */
    private fun validateNameSurname(
        binding: FrMilesTransactionMissingMilesBinding,
        status: Boolean
    ): Boolean {
        var currentStatus = status
        // İsim alanını kontrol et
        if (binding.frMilesTransactionMissingMilesEtTicketName.text?.length.getOrZero() < 2) {
            binding.frMilesTransactionMissingMilesTiTicketName.apply {
                isErrorEnabled = true
                error = getStrings(R.string.FormNameErrorText)
            }
            currentStatus = false
        } else {
            binding.frMilesTransactionMissingMilesTiTicketName.apply {
                isErrorEnabled = false
                error = null
            }
        }

        // Soyad alanını kontrol et
        if (binding.frMilesTransactionMissingMilesEtTicketSurname.text?.length.getOrZero() < 2) {
            binding.frMilesTransactionMissingMilesTiTicketSurname.apply {
                isErrorEnabled = true
                error = getStrings(R.string.FormSurnameErrorText)
            }
            currentStatus = false
        } else {
            binding.frMilesTransactionMissingMilesTiTicketSurname.apply {
                isErrorEnabled = false
                error = null
            }
        }

        return currentStatus
    }


    companion object {

        /**
         * Creates the fragment with an empty argument bundle. onViewCreated reads its data from
         * pageData, not from these arguments.
         */
        fun newInstance(): FRTransactionMissingMiles {

            val args: Bundle = Bundle()

            val fragment = FRTransactionMissingMiles()
            fragment.arguments = args
            return fragment
        }
    }
}
