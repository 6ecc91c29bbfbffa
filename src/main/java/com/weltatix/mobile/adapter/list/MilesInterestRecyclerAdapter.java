/*
 * Renders a list of PreferencesItem rows in one RecyclerView and picks one of six row kinds from
 * each item's SettingsDirectionType: a generic navigation row, four settings rows with radio
 * groups (weather unit, automation mode, show-events mode, environment) and a code coverage row
 * with a button. getItemViewType maps the direction type to an integer code, onCreateViewHolder
 * inflates the layout and builds the holder for that code, and onBindViewHolder casts back by the
 * same code, so these three mappings must change together. The radio rows read their stored
 * preference once, when the holder is created, and write user changes through THYApp; binding only
 * refreshes their title. Clicks on the generic row and on the coverage button hand the bound item
 * to the OnItemClickListener given at construction.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.network.responses.model.THYKeyValueBool;
import com.weltatix.mobile.ui.common.util.enums.EnvironmentType;
import com.weltatix.mobile.ui.common.util.enums.WeatherType;
import com.weltatix.mobile.ui.common.util.model.PreferencesItem;
import com.weltatix.mobile.ui.kyc.util.model.KycProfilePageItemStatus;
import com.weltatix.mobile.ui.settings.util.enums.SettingsDirectionType;
import com.weltatix.mobile.ui.settings.util.model.EnvironmentTypeEvent;
import com.weltatix.mobile.ui.settings.util.model.WeatherTypeEvent;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TRadioButtonNoDrawable;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class MilesInterestRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType. They are boxed Integers, but every comparison
     * here is against an int, which unboxes them, so == compares the numbers rather than object
     * identity.
     */
    private static final Integer DEFAULT = 0;
    private static final Integer WEATHER = 1;
    private static final Integer AUTOMATION_MODE = 2;
    private static final Integer ENVIRONMENT = 3;
    private static final Integer SHOW_EVENTS = 4;
    private static final Integer CODE_CAVERAGE = 5;

    /**
     * Assigned, not copied, so the caller and the adapter share one list; every bindItem reads it
     * again by adapter position.
     */
    private final List<PreferencesItem> list;
    private final OnItemClickListener listener;

    /**
     * Receives the bound PreferencesItem when a generic row or the coverage row's button is
     * clicked.
     */
    public interface OnItemClickListener {
        void onItemClicked(PreferencesItem model);
    }

    public MilesInterestRecyclerAdapter(List<PreferencesItem> list, OnItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getSettingsDirectionType() == SettingsDirectionType.WEATHER) {
            return WEATHER;
        } else {
            if (list.get(position).getSettingsDirectionType() == SettingsDirectionType.AUTOMATION_MODE) {
                return AUTOMATION_MODE;
            } else {
                if (list.get(position).getSettingsDirectionType() == SettingsDirectionType.ENVIRONMENT) {
                    return ENVIRONMENT;
                } else {
                    if (list.get(position).getSettingsDirectionType() == SettingsDirectionType.SHOW_EVENTS) {
                        return SHOW_EVENTS;
                    } else {
                        if (list.get(position).getSettingsDirectionType() == SettingsDirectionType.CODE_CAVERAGE) {
                            return CODE_CAVERAGE;
                        } else {
                            return DEFAULT;
                        }
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Each branch must build the holder class that onBindViewHolder casts to for the same
        // code. SHOW_EVENTS reuses the automation row layout, which is why ShowEventsViewHolder
        // looks up the same view ids as AutomationModeViewHolder.
        if (viewType == WEATHER) {
            View view = inflater.inflate(R.layout.fr_settings_weather_row, parent, false);
            return new WeatherViewHolder(view);
        } else {
            if (viewType == AUTOMATION_MODE) {
                View view = inflater.inflate(R.layout.fr_settings_automation_row, parent, false);
                return new AutomationModeViewHolder(view);
            } else {
                if (viewType == ENVIRONMENT) {
                    View view = inflater.inflate(R.layout.fr_settings_environment_row, parent, false);
                    return new EnvironmentViewHolder(view);
                } else {
                    if (viewType == SHOW_EVENTS) {
                        View view = inflater.inflate(R.layout.fr_settings_automation_row, parent, false);
                        return new ShowEventsViewHolder(view);
                    } else {
                        if (viewType == CODE_CAVERAGE) {
                            View view = inflater.inflate(R.layout.fr_settings_code_coverage_row, parent, false);
                            return new CodeCaverageViewHolder(view);
                        } else {
                            View view = inflater.inflate(R.layout.item_miles_interest_category, parent, false);
                            return new ViewHolder(view);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView set the holder's view type from getItemViewType when the holder was
        // created, so dispatching on it keeps each cast in line with the class built in
        // onCreateViewHolder.
        if (holder.getItemViewType() == DEFAULT) {
            ((ViewHolder) holder).bindItem(position);
        } else {
            if (holder.getItemViewType() == WEATHER) {
                ((WeatherViewHolder) holder).bindItem(position);
            } else {
                if (holder.getItemViewType() == AUTOMATION_MODE) {
                    ((AutomationModeViewHolder) holder).bindItem(position);
                } else {
                    if (holder.getItemViewType() == ENVIRONMENT) {
                        ((EnvironmentViewHolder) holder).bindItem(position);
                    } else {
                        if (holder.getItemViewType() == SHOW_EVENTS) {
                            ((ShowEventsViewHolder) holder).bindItem(position);
                        } else {
                            if (holder.getItemViewType() == CODE_CAVERAGE) {
                                ((CodeCaverageViewHolder) holder).bindItem(position);
                            }
                        }
                    }
                }
            }
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks for a position in it.
        return list != null ? list.size() : 0;
    }

    /**
     * Generic row with a title, a summary line and an arrow. bindItem sets the arrow, title color
     * and enabled state in both the enabled and disabled branches, so a recycled holder does not
     * keep the previous item's look.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TTextView tvTitle;
        public TTextView tvCategories;
        public ImageView imArrow;
        public RelativeLayout root;
        /**
         * Read from the freshly inflated layout before any bind, then used to undo the gray that
         * setVerificationDisabledView applies when the holder is recycled for an enabled item.
         */
        private final ColorStateList defaultTitleColors;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.item_tvTitle);
            tvCategories = itemView.findViewById(R.id.item_tvCategories);
            imArrow = itemView.findViewById(R.id.item_imArrow);
            root = itemView.findViewById(R.id.item_root);
            defaultTitleColors = tvTitle.getTextColors();
        }

        public void bindItem(final Integer position) {
            PreferencesItem item = list.get(position);
            // TextUtils.isEmpty is true for both null and empty text, so an empty plain title also
            // falls back to the spannable title.
            tvTitle.setText(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : item.getSpannableTitle());

            // With no selected items, the summary line shows the description instead; otherwise it
            // lists the selected names.
            if (item.getSelectedItems() == null || item.getSelectedItems().isEmpty()) {
                setUpInitialCategories(item);
            } else {
                tvCategories.setVisibility(View.VISIBLE);
                setUpCategories(item);
            }

            // Runs after the summary is set, so for a DISABLED item the fixed verification text
            // replaces whatever the summary step produced.
            if (item.getKycProfilePageItemStatus() == KycProfilePageItemStatus.DISABLED) {
                setVerificationDisabledView();
            } else {
                imArrow.setVisibility(View.VISIBLE);
                tvTitle.setTextColor(defaultTitleColors);
                root.setEnabled(true);
            }

            // Set on every bind so a recycled holder reports the item now at its position; the
            // lambda captures that item, not the position.
            root.setOnClickListener(v -> listener.onItemClicked(item));

        }

        /**
         * Builds a comma-separated list of selected names. Items with a null name are skipped and
         * do not advance count. A THYKeyValueBool is shown only when its value is true and count
         * is 0 or 1, but count advances for it either way. Other items are always shown. The comma
         * test uses the full list size, skipped items included, so a trailing comma can be left
         * for removeCommasWithoutFollowingLetter. Example: names A and B, where B is a false bool,
         * give "A, ", which becomes "A ".
         */
        private void setUpCategories(PreferencesItem model) {
            StringBuilder categoryText = new StringBuilder();
            int count = 0;
            for (THYKeyValue item : model.getSelectedItems()) {
                if (item.getName() != null) {
                    if (item instanceof THYKeyValueBool) {
                        THYKeyValueBool keyValueBool = (THYKeyValueBool) item;
                        if (count <= 1 && keyValueBool.isValue()) {
                            categoryText.append(item.getName());
                            appendCommaIfNotLast(count, model.getSelectedItems().size(), categoryText);
                        }
                    } else {
                        categoryText.append(item.getName());
                        appendCommaIfNotLast(count, model.getSelectedItems().size(), categoryText);
                    }
                    count++;
                }
            }
            tvCategories.setText(removeCommasWithoutFollowingLetter(categoryText.toString()));
        }

        /**
         * Prefers the plain description, then the spannable one, and hides the line when both are
         * null; when hidden, the line keeps whatever text it had before.
         */
        private void setUpInitialCategories(PreferencesItem model) {
            if (model.getDescription() == null) {
                if (model.getSpannableDescription() != null) {
                    tvCategories.setText(model.getSpannableDescription());
                    tvCategories.setVisibility(View.VISIBLE);
                } else {
                    tvCategories.setVisibility(View.GONE);
                }
            } else {
                tvCategories.setText(model.getDescription());
                tvCategories.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The enabled branch of bindItem reverses the arrow, title color and enabled state. The
         * summary text needs no reset because the summary step has already rewritten or hidden it.
         */
        private void setVerificationDisabledView() {
            imArrow.setVisibility(View.GONE);
            tvCategories.setText(Strings.getString(R.string.IdVerificationCompletedProfileDesc));
            tvTitle.setTextColor(tvTitle.getContext().getResources().getColor(R.color.gray_dark));
            root.setEnabled(false);
        }

        /**
         * Appends a separator unless count is the last index. With size 3, counts 0 and 1 get a
         * comma and count 2 does not.
         */
        private void appendCommaIfNotLast(int count, int size, StringBuilder categoryText) {
            if (count < size - 1) {
                categoryText.append(", ");
            }
        }

        /**
         * When the trimmed text ends in a comma, every comma in the text is removed, not only the
         * last one, so "A, B, " becomes "A B ". Text without a trailing comma is returned
         * unchanged. The isEmpty check keeps substring from running on an empty string.
         */
        private String removeCommasWithoutFollowingLetter(String text) {
            if (text != null && !text.isEmpty() && text.trim().substring(text.trim().length() - 1).equals(",")) {
                text = text.replace(",", "");
            }
            return text;
        }
    }

    /**
     * Celsius/Fahrenheit toggle. A user change saves the type through THYApp and posts a
     * WeatherTypeEvent on BusProvider. The checked button gets white text and the other gets blue.
     */
    public class WeatherViewHolder extends RecyclerView.ViewHolder {

        private final TRadioButtonNoDrawable rbCelsius;
        private final TRadioButtonNoDrawable rbFahrenheit;
        private final TTextView tvTitle;

        public WeatherViewHolder(View itemView) {
            super(itemView);

            RadioGroup rbGroup = itemView.findViewById(R.id.frDashboard_rgWeather);
            rbCelsius = itemView.findViewById(R.id.frDashboard_rbCelcius);
            rbFahrenheit = itemView.findViewById(R.id.frDashboard_rbFahrenheit);
            tvTitle = itemView.findViewById(R.id.item_tvTitle);

            // Applied before the listener is attached, so checking the stored button here neither
            // saves nor posts an event. If parse yields null, toggleWeatherSelection returns early
            // and no button is checked.
            toggleWeatherSelection(WeatherType.parse(Preferences.getString(Preferences.Keys.SETTINGS_WEATHER)), false);

            // Called with the id of the newly checked button; ids other than the two buttons are
            // ignored.
            rbGroup.setOnCheckedChangeListener((radioGroup, i) -> {
                switch (i) {
                    case R.id.frDashboard_rbCelcius:
                        toggleWeatherSelection(WeatherType.CELCIUS, true);
                        break;

                    case R.id.frDashboard_rbFahrenheit:
                        toggleWeatherSelection(WeatherType.FAHRENHEIT, true);
                        break;
                }
            });
        }

        private Context getContext() {
            return rbCelsius.getContext();
        }

        /**
         * isValuePersisted is false for the initial display and true for user changes. A null type
         * returns before any view or stored value changes. When saving, the type is set on THYApp
         * before the event is posted.
         */
        private void toggleWeatherSelection(WeatherType weatherType, boolean isValuePersisted) {
            if (weatherType == null) {
                return;
            }

            switch (weatherType) {
                case CELCIUS:
                    rbCelsius.setChecked(true);
                    rbCelsius.setTextColor(getContext().getResources().getColor(R.color.white));
                    rbFahrenheit.setTextColor(getContext().getResources().getColor(R.color.blue));
                    break;

                case FAHRENHEIT:
                    rbFahrenheit.setChecked(true);
                    rbFahrenheit.setTextColor(getContext().getResources().getColor(R.color.white));
                    rbCelsius.setTextColor(getContext().getResources().getColor(R.color.blue));
                    break;

            }
            if (isValuePersisted) {
                THYApp.getInstance().setWeatherType(weatherType);
                BusProvider.post(new WeatherTypeEvent());
            }
        }

        /**
         * Only the title comes from the item. The radio state was read from preferences at
         * construction, so rebinding does not refresh it.
         */
        public void bindItem(int position) {
            PreferencesItem item = list.get(position);
            tvTitle.setText(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : item.getSpannableTitle());
        }
    }

    /**
     * On/Off toggle backed by the AUTOMATION_MODE preference and saved through
     * THYApp.setAutomationMode; no bus event is posted.
     */
    public class AutomationModeViewHolder extends RecyclerView.ViewHolder {

        private final TRadioButtonNoDrawable rbOff;
        private final TRadioButtonNoDrawable rbOn;
        private final TTextView tvTitle;

        public AutomationModeViewHolder(View itemView) {
            super(itemView);

            RadioGroup rgAutomation = itemView.findViewById(R.id.frDashboard_rgAutomation);
            rbOff = itemView.findViewById(R.id.frDashboard_rbOff);
            rbOn = itemView.findViewById(R.id.frDashboard_rbOn);
            tvTitle = itemView.findViewById(R.id.item_tvTitle);

            // Defaults to 1, which checks the On button, when nothing is stored.
            int mode = Preferences.getInt(Preferences.Keys.AUTOMATION_MODE, 1);
            // Store the default mode when nothing has been saved yet
            toggleAutomationSelection(mode, !Preferences.getPreferences().contains(Preferences.Keys.AUTOMATION_MODE.getKey()));
            // Attached after the initial toggle, so it only sees user changes.
            rgAutomation.setOnCheckedChangeListener((radioGroup, i) -> {
                switch (i) {
                    case R.id.frDashboard_rbOff:
                        toggleAutomationSelection(0, true);
                        break;

                    case R.id.frDashboard_rbOn:
                        toggleAutomationSelection(1, true);
                        break;
                }
            });
        }

        private Context getContext() {
            return rbOff.getContext();
        }

        /**
         * Mode 0 checks Off and mode 1 checks On. Any other value matches neither case and leaves
         * the buttons as they are, but it is still saved when isValuePersisted is true.
         */
        private void toggleAutomationSelection(int mode, boolean isValuePersisted) {
            switch (mode) {
                case 0:
                    rbOff.setChecked(true);
                    rbOff.setTextColor(getContext().getResources().getColor(R.color.white));
                    rbOn.setTextColor(getContext().getResources().getColor(R.color.blue));
                    break;

                case 1:
                    rbOn.setChecked(true);
                    rbOn.setTextColor(getContext().getResources().getColor(R.color.white));
                    rbOff.setTextColor(getContext().getResources().getColor(R.color.blue));
                    break;
            }
            if (isValuePersisted) {
                THYApp.getInstance().setAutomationMode(mode);
            }
        }

        public void bindItem(int position) {
            PreferencesItem item = list.get(position);
            tvTitle.setText(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : item.getSpannableTitle());
        }
    }

    /**
     * Same layout and ids as the automation row, but backed by SHOW_EVENTS_MODE. It defaults to 0
     * (Off), and unlike automation mode the default is never written at startup. Changes go to
     * THYApp.setShowEventsMode without a bus event.
     */
    public class ShowEventsViewHolder extends RecyclerView.ViewHolder {

        private final TRadioButtonNoDrawable rbOff;
        private final TRadioButtonNoDrawable rbOn;
        private final TTextView tvTitle;

        public ShowEventsViewHolder(View itemView) {
            super(itemView);

            RadioGroup rgAutomation = itemView.findViewById(R.id.frDashboard_rgAutomation);
            rbOff = itemView.findViewById(R.id.frDashboard_rbOff);
            rbOn = itemView.findViewById(R.id.frDashboard_rbOn);
            tvTitle = itemView.findViewById(R.id.item_tvTitle);
            int mode = Preferences.getInt(Preferences.Keys.SHOW_EVENTS_MODE, 0);
            toggleShowEventsSelection(mode, false);
            rgAutomation.setOnCheckedChangeListener((radioGroup, i) -> {
                switch (i) {
                    case R.id.frDashboard_rbOff:
                        toggleShowEventsSelection(0, true);
                        break;

                    case R.id.frDashboard_rbOn:
                        toggleShowEventsSelection(1, true);
                        break;
                }
            });
        }

        private Context getContext() {
            return rbOff.getContext();
        }

        private void toggleShowEventsSelection(int mode, boolean isValuePersisted) {
            switch (mode) {
                case 0:
                    rbOff.setChecked(true);
                    rbOff.setTextColor(getContext().getResources().getColor(R.color.white));
                    rbOn.setTextColor(getContext().getResources().getColor(R.color.blue));
                    break;

                case 1:
                    rbOn.setChecked(true);
                    rbOn.setTextColor(getContext().getResources().getColor(R.color.white));
                    rbOff.setTextColor(getContext().getResources().getColor(R.color.blue));
                    break;
            }
            if (isValuePersisted) {
                THYApp.getInstance().setShowEventsMode(mode);
            }
        }

        public void bindItem(int position) {
            PreferencesItem item = list.get(position);
            tvTitle.setText(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : item.getSpannableTitle());
        }
    }

    /**
     * Three-way choice among GTEST, WEBT and DCSQ. Each user change is saved through THYApp and
     * announced with an EnvironmentTypeEvent.
     */
    public class EnvironmentViewHolder extends RecyclerView.ViewHolder {

        private final TRadioButtonNoDrawable rbGtest;
        private final TRadioButtonNoDrawable rbWebt;
        private final TRadioButtonNoDrawable rbDcsq;
        private final TTextView tvTitle;


        public EnvironmentViewHolder(View itemView) {
            super(itemView);

            RadioGroup rbGroup = itemView.findViewById(R.id.frDashboard_rgEnvironment);
            rbGtest = itemView.findViewById(R.id.frDashboard_rbGtestEnvironment);
            rbWebt = itemView.findViewById(R.id.frDashboard_rbWebtEnvironment);
            rbDcsq = itemView.findViewById(R.id.frDashboard_rbDcsqEnvironment);
            tvTitle = itemView.findViewById(R.id.item_tvTitleEnvironment);

            // Shows the stored preference first, before the listener exists, so nothing is saved.
            toggleEnvironmentSelection(EnvironmentType.Companion.parse(Preferences.getString(Preferences.Keys.SETTINGS_ENVIRONMENT)), false);
            rbGroup.setOnCheckedChangeListener((radioGroup, i) -> {
                switch (i) {
                    case R.id.frDashboard_rbGtestEnvironment:
                        toggleEnvironmentSelection(EnvironmentType.GTEST, true);
                        break;

                    case R.id.frDashboard_rbWebtEnvironment:
                        toggleEnvironmentSelection(EnvironmentType.WEBT, true);
                        break;

                    case R.id.frDashboard_rbDcsqEnvironment:
                        toggleEnvironmentSelection(EnvironmentType.DCSQ, true);
                        break;
                }
            });

            // Runs after the listener is attached, so the app's current environment type is what
            // the row finally shows. If it differs from the button checked above, checking it
            // changes the group's selection and the listener runs. The type is then saved and the
            // event posted, just as for a user change.
            toggleEnvironmentSelection(THYApp.getInstance().getEnvironmentType(), false);
        }

        private Context getContext() {
            return rbGtest.getContext();
        }

        /**
         * Each case checks one button and sets all three text colors, white for the checked one
         * and blue for the other two, so switching from any state leaves exactly one button
         * highlighted. A null type returns before any change.
         */
        private void toggleEnvironmentSelection(EnvironmentType environmentType, boolean isValuePersisted) {
            if (environmentType == null) {
                return;
            }

            switch (environmentType) {
                case GTEST:
                    rbGtest.setChecked(true);
                    rbWebt.setTextColor(getContext().getResources().getColor(R.color.blue));
                    rbGtest.setTextColor(getContext().getResources().getColor(R.color.white));
                    rbDcsq.setTextColor(getContext().getResources().getColor(R.color.blue));
                    break;

                case WEBT:
                    rbWebt.setChecked(true);
                    rbWebt.setTextColor(getContext().getResources().getColor(R.color.white));
                    rbGtest.setTextColor(getContext().getResources().getColor(R.color.blue));
                    rbDcsq.setTextColor(getContext().getResources().getColor(R.color.blue));
                    break;

                case DCSQ:
                    rbDcsq.setChecked(true);
                    rbWebt.setTextColor(getContext().getResources().getColor(R.color.blue));
                    rbGtest.setTextColor(getContext().getResources().getColor(R.color.blue));
                    rbDcsq.setTextColor(getContext().getResources().getColor(R.color.white));
                    break;

            }
            if (isValuePersisted) {
                THYApp.getInstance().setEnvironmentType(environmentType);
                BusProvider.post(new EnvironmentTypeEvent());
            }
        }

        public void bindItem(int position) {
            PreferencesItem item = list.get(position);
            tvTitle.setText(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : item.getSpannableTitle());
        }
    }

    /**
     * Row with a title and a generate button. Clicking the button passes the item to the adapter's
     * listener; the row itself has no click handler.
     */
    public class CodeCaverageViewHolder extends RecyclerView.ViewHolder {

        private final TTextView tvTitle;
        private final TButton btnGenerate;

        public CodeCaverageViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.item_tvTitleCodeCoverage);
            btnGenerate = itemView.findViewById(R.id.item_btnGenerate);
        }

        public void bindItem(int position) {
            PreferencesItem item = list.get(position);

            // Set again on every bind so the button reports the item currently at this position.
            btnGenerate.setOnClickListener(v -> listener.onItemClicked(item));

            tvTitle.setText(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : item.getSpannableTitle());
        }
    }
}
