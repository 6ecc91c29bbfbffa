/*
 * Shows the supported languages in a list, confirms a new choice through a dialog, then saves the
 * chosen code and passes it to the presenter. onCreateInternal injects fields, builds the screen
 * delegates, attaches the presenter and asks it to load the languages. showResults then builds the
 * adapter, and item clicks arrive in onDialogOpened. onDialogOpened keeps the list and position
 * for onLanguageSelected, which runs after the dialog is confirmed. Both lateinit fields, the list
 * and the adapter, must be set before that callback runs, or it throws. restartActivity relaunches
 * SplashActivity in a fresh task.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.SplashActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegate
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegate
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.delegate.ActivityDelegate
import aero.panasonic.companion.view.widget.LanguageChangeDialogFragment
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegate
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.ToolbarDelegate

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

class LanguageChangeActivity : BaseActivity(), LanguageView,
    LanguageAdapter.OnItemClickListener, LanguageChangeDialogFragment.Callback {

    @Inject
    lateinit var appConfiguration: AppConfiguration
    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    private var toolBarDelegate: ToolbarDelegate? = null
    @Inject
    lateinit var languageControlManager: LanguageControlManager

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection must come first, because every @Inject field, the presenter included, is used
        // in the lines below.
        ContainerManager.getInstance().getComponent().inject(this)
        val announcementDelegate: AnnouncementDelegate = announcementDelegateFactory.create(this)
        val chromeDelegate: ChromeDelegate = chromeDelegateFactory.create(this)

        chromeDelegate.setContentLayoutId(R.layout.pacm_activity_language_change)
        chromeDelegate.setEnableBackNavigationArrow(true)
        // The toolbar is built from the chrome delegate and kept in toolBarDelegate, besides being
        // handed back to it.
        val navToolbarDelegate: NavToolbarDelegate = navToolbarDelegateFactory.create(chromeDelegate)
        toolBarDelegate = navToolbarDelegate
        chromeDelegate.setToolbarDelegate(navToolbarDelegate)

        setDelegates(*arrayOf<ActivityDelegate>(
            announcementDelegate,
            chromeDelegate,
            connectivityDelegateFactory.create(this)
        ))

        chromeDelegate.setContentFrameBackgroundColor(ContextCompat.getColor(this, R.color.pacm_white))
        chromeDelegate.setContentDimVisibility(View.GONE)
        // The presenter is attached before loadLanguage so it has a view to send results to.
        presenter.attach(this)

        val supportedLanguagesList: List<LanguageItem> = appConfiguration.getSupportedLanguagesList()
        // Returns an empty string when no code has been saved yet.
        val selectedLanguageCode: String = languageControlManager.languageCode
        presenter.loadLanguage(supportedLanguagesList, selectedLanguageCode)
    }

    @Inject
    lateinit var presenter: LanguagePresenter
    private lateinit var languageAdapter: LanguageAdapter

    /**
     * Each call creates a new layout manager and adapter and replaces languageAdapter, which
     * onLanguageSelected later redraws.
     */
    override fun showResults(results: List<LanguageItem>) {
        val list: RecyclerView = findViewById(R.id.languageRecyclerView)
        list.setLayoutManager(LinearLayoutManager(this))
        languageAdapter = LanguageAdapter(
            appConfiguration, results,
            languageControlManager, this
        )
        list.setAdapter(languageAdapter)
    }

    /**
     * CLEAR_TASK with NEW_TASK removes the current task, this activity included, so the splash
     * screen starts with no back stack.
     */
    override fun restartActivity() {
        startActivity(Intent(this, SplashActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    private lateinit var mLanguageList: List<LanguageItem>

    /**
     * Index into mLanguageList of the choice waiting for confirmation; it is set only when the
     * dialog is shown.
     */
    var selectedPosition = 0

    /**
     * position must be a valid index of mList, or get throws IndexOutOfBoundsException.
     */
    override fun onDialogOpened(selected: String?, mList: List<LanguageItem>, position: Int) {
        if (mList.get(position).isDefaultLang) {
            return  // Do nothing if clicked item is selected language
        }
        // The list and position are stored only when a dialog is actually shown.
        mLanguageList = mList
        selectedPosition = position
        val message = getString(R.string.pacm_change_language_dialog_message, selected)
        val positiveNegativeButtonText = getString(R.string.pacm_change_language)
        val title = getString(R.string.pacm_language_dialog_message_title)
        val fragment: LanguageChangeDialogFragment = LanguageChangeDialogFragment.newInstance(positiveNegativeButtonText,
                title, message, this)
        fragment.show(getSupportFragmentManager(), "send error")
    }

    // call back from alert dialog on language selection
    override fun onLanguageSelected() {
        //change selected language
        mLanguageList.find { it.isDefaultLang }?.isDefaultLang = false
        // Example: list [en (default), fr] and position 1 give en=false and fr=true. The old flag
        // is cleared first, so only one item stays flagged.
        mLanguageList[selectedPosition].isDefaultLang = true
        languageAdapter.notifyDataSetChanged()
        // The code is saved to preferences before the presenter is asked to apply it.
        languageControlManager.languageCode = mLanguageList[selectedPosition].languageCode

        presenter.changeLanguage(this, mLanguageList[selectedPosition].languageCode)
    }

    companion object {
        var selectedLanguageCode = ""
        var selectedLanguage = ""
    }
}
