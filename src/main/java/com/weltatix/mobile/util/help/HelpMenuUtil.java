/*
 * Builds the help-menu entries in display order: five web-page items and one baggage-tracking item
 * in second place. Each web item uses the same string resource for its menu title and its page
 * title, and carries a key that says which URL to open. The baggage item sets only a title. Titles
 * are read through Strings each time the list is built, so the list follows the current localized
 * text.
 */
package com.weltatix.mobile.util.help;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.help.util.HelpMenuItemType;
import com.weltatix.mobile.ui.help.viewmodel.HelpItemViewModel;
import com.weltatix.mobile.util.Strings;

import java.util.ArrayList;
import java.util.List;

public class HelpMenuUtil {
    public static List<HelpItemViewModel> getViewModelsForHelpMenu() {
        List<HelpItemViewModel> list = new ArrayList<>();

        list.add(getWebItemViewModel(R.string.FeedbackForm, R.string.FeedbackForm, "FeedbackForm"));
        list.add(getBaggageTrackingViewModel());
        // This is the only entry whose URL key is not the same as its string resource name.
        list.add(getWebItemViewModel(R.string.RequestReceipt, R.string.RequestReceipt, "EINVOICE_URL"));
        list.add(getWebItemViewModel(R.string.CurrentNotifications, R.string.CurrentNotifications, "CurrentNotifications"));
        list.add(getWebItemViewModel(R.string.Faq, R.string.Faq, "Faq"));
        list.add(getWebItemViewModel(R.string.LegalNotice, R.string.LegalNotice, "LegalNotice"));

        return list;
    }

    /**
     * Sets all three web fields in one setter chain.
     */
    private static HelpItemViewModel getWebItemViewModel(int itemTitleResId, int webPageTitleResId, String webUrlKey) {
        HelpItemViewModel model = new HelpItemViewModel(HelpMenuItemType.WEB_PAGE);
        model.setItemTitle(Strings.getString(itemTitleResId))
                .setWebPageTitle(Strings.getString(webPageTitleResId))
                .setWebUrlKey(webUrlKey);
        return model;
    }

    private static HelpItemViewModel getBaggageTrackingViewModel() {
        HelpItemViewModel model = new HelpItemViewModel(HelpMenuItemType.BAGGAGE_TRACKING);
        model.setItemTitle(Strings.getString(R.string.BaggageDelays));
        return model;
    }


}
