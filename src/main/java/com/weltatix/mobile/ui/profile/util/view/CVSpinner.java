/*
 * A dropdown form field built from a header, a text line showing the current choice, an arrow and
 * a hidden TSpinner that supplies the actual popup list. init inflates the layout and applies the
 * XML attributes, and it wires clicks on the text part and the arrow to open the spinner.
 * refreshViewContent turns a list of key/value items into display strings, optionally with a
 * leading placeholder row, then installs an adapter and a selection listener that maps spinner
 * positions back to items and reports them to the ItemSelectListener. setSelectedItem finds an
 * item by code and moves the spinner to it. Flags such as showCode, disableEmptyItem and
 * setCustomEmptyItemLabel are read while the list is built, so they must be set before
 * refreshViewContent.
 */
package com.weltatix.mobile.ui.profile.util.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dynatrace.android.callback.Callback;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.spinner.SpinnerAdapter;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextView;

import java.util.ArrayList;

public class CVSpinner extends RelativeLayout {
    public RelativeLayout rlRoot;
    public LinearLayout rlTextPart;
    public TTextView tvHeader;
    public TTextView tvSelected;
    public ImageView ivArrow;
    public TSpinner spnItems;
    public ImageView customLabelIcon;
    public View bottomLine;

    public LinearLayout llArrow;
    /**
     * Optional hook. When null, clicks always open the list and selections are not reported to
     * anyone.
     */
    public ItemSelectListener itemSelectListener;
    /**
     * Current selection. It is null when the placeholder row is chosen, and refreshViewContent
     * passes it back to setSelectedItem to restore the choice after a rebuild.
     */
    public THYKeyValue item;
    /**
     * Holds the very list given to refreshViewContent, not a copy, so clearItems empties the
     * caller's list as well.
     */
    public ArrayList<? extends THYKeyValue> items;

    private boolean isShowCode = false;
    /**
     * When true, spinner position 0 is the placeholder row, so spinner position equals list index
     * plus one.
     */
    private boolean isNeedEmptyItem = true;
    /**
     * An empty value means the PleaseSelect string resource is used wherever a placeholder text is
     * needed.
     */
    private String customEmptyItemLabel = "";
    private boolean isBackgroundChangeOnSelection = false;
    private boolean allowMultiLine = false;


    /**
     * Its methods do nothing by default, so callers override only the ones they need. If
     * isPerformClickEnable returns false, a click does not open the list, but onItemClicked still
     * runs.
     */
    public static class ItemSelectListener {
        public void onItemSelected(THYKeyValue item) {
        }

        public void onItemClicked() {
        }

        public boolean isPerformClickEnable() {
            return true;
        }

    }

    /**
     * Null or empty values leave the header as it is. The value is first looked up through
     * Strings.getString, and the raw text is used when that lookup returns null.
     */
    private void setHeaderText(String value) {
        if (!TextUtils.isEmpty(value)) {
            Spanned headerText = Strings.getString(value);
            if (headerText == null) {
                tvHeader.setText(value);
            } else {
                tvHeader.setText(headerText);
            }

        }
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The enter and exit calls wrap the handler in try/finally, so the exit call runs even
            // if the listener throws.
            Callback.onClick_enter(v);
            try {
                if (itemSelectListener == null || itemSelectListener.isPerformClickEnable()) {
                    spnItems.performClick();
                }
                if (itemSelectListener != null) {
                    itemSelectListener.onItemClicked();
                }
            } finally {
                Callback.onClick_exit();
            }
        }
    };

    /**
     * An empty label is ignored completely, including showIcon. This method can only make the icon
     * visible and never hides it.
     */
    public CVSpinner setCustomEmptyItemLabel(String label, boolean showIcon) {
        if (!TextUtils.isEmpty(label)) {
            if (!TextUtils.isEmpty(label))
                customEmptyItemLabel = label;

            if (showIcon)
                customLabelIcon.setVisibility(View.VISIBLE);

        }
        return this;
    }

    public CVSpinner setCustomEmptyItemIconSource(int drawableRes) {
        // A resource id of 0 is ignored and the current icon is kept.
        if (drawableRes != 0)
            customLabelIcon.setImageResource(drawableRes);
        return this;
    }

    /**
     * Removes all list items from spinner
     */
    public void clearItems() {
        // With no list loaded yet, nothing changes, not even the text.
        if (items != null) {
            items.clear();
            if (customEmptyItemLabel.equals("")) {
                tvSelected.setText(Strings.getString(R.string.PleaseSelect));
            } else {
                tvSelected.setText(customEmptyItemLabel);
            }
            // Removing the adapter leaves the spinner with no rows until refreshViewContent runs
            // again.
            spnItems.setAdapter(null);
        }
    }

    /**
     * Disables shown first empty item with empty codes
     *
     * @return this
     */
    public CVSpinner disableEmptyItem() {
        isNeedEmptyItem = false;
        return this;
    }


    /**
     * Shows or hides the arrow icon
     *
     * @return this
     */
    public CVSpinner changeArrowVisibility(boolean value) {
        if (ivArrow != null) {
            ivArrow.setVisibility(value ? VISIBLE : GONE);
        }
        return this;
    }

    /**
     * Set view clickable or not, Configuration changes view colors.
     *
     * @param isClickable clickable state
     * @return this
     */
    public CVSpinner changeClickable(boolean isClickable) {
        clickableConfig(isClickable, -1);
        return this;
    }

    /**
     * A style of -1 means the default black bold style. A custom style applies only in the
     * clickable state, and the disabled state is always gray. Both the text part and the arrow get
     * or lose the listener together.
     */
    private void clickableConfig(boolean isClickable, int selectedITemStyle) {
        if (isClickable) {
            if (selectedITemStyle != -1) {
                tvSelected.setTextAppearance(selectedITemStyle, FontType.BOLD);
            } else {
                tvSelected.setTextAppearance(R.style.TextNormal_Bold_Black, FontType.BOLD);
            }
            rlTextPart.setOnClickListener(onClickListener);
            llArrow.setOnClickListener(onClickListener);

            ivArrow.setImageResource(R.drawable.ic_arrow_black_down);
        } else {
            rlTextPart.setOnClickListener(null);
            llArrow.setOnClickListener(null);
            tvSelected.setTextAppearance(R.style.TextNormal_Bold_Gray, FontType.BOLD);

            ivArrow.setImageResource(R.drawable.ic_arrow_grey_down);
        }
    }

    public ArrayList<? extends THYKeyValue> getItems() {
        return items;
    }

    public <T extends THYKeyValue> T getSelectedItem() {
        // The cast is unchecked, so a caller that expects the wrong subtype gets a
        // ClassCastException where the result is assigned.
        return (T) item;
    }

    public void setSelectedItem(THYKeyValue item) {
        // A null item or an item with a null code is ignored, and the current selection stays.
        if (item == null || item.getCode() == null)
            return;

        this.item = item;
        // Before any list is loaded, the item is only remembered and the placeholder is shown.
        // refreshViewContent later calls this method again to apply it.
        if (items == null) {
            if (customEmptyItemLabel.equals("")) {
                tvSelected.setText(Strings.getString(R.string.PleaseSelect));
            } else {
                tvSelected.setText(customEmptyItemLabel);
            }
            return;
        }

        if (item.getName() != null)
            tvSelected.setText(this.item.getName());

        int index = -1;
        int i = 0;
        // Items are matched by code equality, not by identity, and the first match wins.
        for (THYKeyValue oldItem : items) {
            if (oldItem.getCode() != null && item.getCode() != null && oldItem.getCode().equals(item.getCode())) {
                index = i;
                break;
            }
            i++;
        }

        if (index != -1) {
            // The placeholder shifts every row down by one, so a match at list index 2 becomes
            // spinner position 3.
            if (isNeedEmptyItem) {
                // Moving the spinner normally leads to the selection listener from
                // refreshViewContent, which then sets the text and notifies itemSelectListener.
                spnItems.setSelection(index + 1, true);
            } else {
                spnItems.setSelection(index, true);
            }
        } else {
            // When the code is not in the list, the text falls back to the placeholder.
            if (customEmptyItemLabel.equals("")) {
                tvSelected.setText(Strings.getString(R.string.PleaseSelect));
            } else {
                tvSelected.setText(customEmptyItemLabel);
            }
        }
    }

    public boolean isShowCode() {
        return isShowCode;
    }

    public CVSpinner refreshViewContent(final ArrayList<? extends THYKeyValue> items) {
        this.items = items;
        // Rows are built in list order so that a spinner position can be mapped straight back to
        // an index in items.
        final ArrayList<String> textList = new ArrayList<>();
        if (isNeedEmptyItem) {
            if (!customEmptyItemLabel.equals("")) {
                textList.add(customEmptyItemLabel);
            } else {
                textList.add(Strings.getString(R.string.PleaseSelect));
            }
        }

        for (THYKeyValue item : items) {
            if (isShowCode) {
                // Null codes or names become empty strings, so every item still gets a row and
                // positions stay aligned.
                textList.add(item.getCode() != null ? item.getCode() : "");
            } else {
                textList.add(item.getName() != null ? item.getName() : "");
            }
        }

        // The multi-line option comes from the XML attribute read in init.
        spnItems.setCustomAdapter(getContext(), SpinnerAdapter.Layout.NORMAL_GRAY, textList, allowMultiLine ? SpinnerAdapter.Options.ALLOW_MULTI_LINE : SpinnerAdapter.Options.NONE);
        spnItems.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long l) {
                Callback.onItemSelected_enter(view, position);
                try {
                    if (position > items.size()) {
                        return;
                    }
                    // The text comes from textList, so with showCode the code is shown rather than
                    // the name.
                    tvSelected.setText(textList.get(position));
                    if (isNeedEmptyItem) {
                        // For example, position 0 gives null (the placeholder) and position 3
                        // gives items.get(2).
                        item = position == 0 ? null : items.get(position - 1);
                    } else {
                        item = items.get(position);
                    }

                    if (itemSelectListener != null) {
                        if (isNeedEmptyItem) {
                            if (isBackgroundChangeOnSelection) {
                                // The tinted background is set only for a real item. Choosing the
                                // placeholder removes the background again.
                                Utils.setBackgroundDrawable(rlRoot, position != 0 ? getResources().getDrawable(R.drawable.bg_blue_soft) : null);
                            }
                            if (position != 0) {
                                itemSelectListener.onItemSelected(items.get(position - 1));
                            } else if (!customEmptyItemLabel.equals("")) {
                                itemSelectListener.onItemSelected(null);
                            }
                        } else {
                            if (isBackgroundChangeOnSelection) {
                                Utils.setBackgroundDrawable(rlRoot, getResources().getDrawable(R.drawable.bg_blue_soft));
                            }
                            itemSelectListener.onItemSelected(items.get(position));
                        }
                    }
                } finally {
                    Callback.onItemSelected_exit();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Because matching is by code, the earlier choice is restored even if the new list holds
        // different object instances.
        if (item != null) {
            setSelectedItem(item);
        }

        return this;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    public void setSpinnerTitle(String tittle) {
        setHeaderText(tittle);
    }

    /**
     * Shows display code instead of text
     *
     * @return this
     */
    public CVSpinner showCode() {
        isShowCode = true;
        return this;
    }

    public CVSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(21)
    public CVSpinner(Context context, AttributeSet attrs, int defStyleAttr,
                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public CVSpinner(Context context) {
        super(context);
        init(context, null);
    }

    public CVSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Opens items list in list.
     */
    public void showList() {
        // Posting queues the click on the view's message queue, so it runs after the current work,
        // such as a pending layout.
        spnItems.post(() -> spnItems.performClick());
    }

    public void init(final Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.cv_spinner, this);

        rlRoot = view.findViewById(R.id.spinnerWidget_rlRoot);
        rlTextPart = view.findViewById(R.id.spinnerWidget_rlTextPart);
        tvHeader = view.findViewById(R.id.spinnerWidget_tvHeader);
        tvSelected = view.findViewById(R.id.spinnerWidget_tvSelected);
        llArrow = view.findViewById(R.id.spinnerWidget_llArrow);
        spnItems = view.findViewById(R.id.spinnerWidget_spnItems);
        ivArrow = view.findViewById(R.id.spinnerWidget_ivArrow);
        customLabelIcon = view.findViewById(R.id.spinnerWidget_ivCustomIcon);
        bottomLine = view.findViewById(R.id.spinnerWidget_bottomLine);

        // With null attrs, none of this runs. Click listeners then stay unset until
        // changeClickable(true) is called.
        if (attrs != null) {
            // Attributes are read from the CVSpinner styleable by index, and each call supplies
            // its own default.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CVSpinner);
            try {
                String headerText = a.getString(1);

                int headerTextAppearance = a.getResourceId(2, -1);
                int selectedTextAppearance = a.getResourceId(8, -1);
                isBackgroundChangeOnSelection = a.getBoolean(3, false);
                spnItems.setOpentWithFirstItem(a.getBoolean(7, false));
                allowMultiLine = a.getBoolean(0, false);

                // The header shows only when this flag is true (its default) and the view is not
                // being drawn in the layout editor.
                if (a.getBoolean(5, true) && !isInEditMode()) {
                    setHeaderText(headerText);

                    if (headerTextAppearance != -1) {
                        tvHeader.setTextAppearance(context, headerTextAppearance);
                    }
                    tvHeader.setVisibility(VISIBLE);
                } else {
                    tvHeader.setVisibility(GONE);
                }

                if (!a.getBoolean(10, true)) {
                    llArrow.setVisibility(View.GONE);
                }

                // The view is clickable by default, and an optional selected-text style is passed
                // through.
                clickableConfig(a.getBoolean(4, true), selectedTextAppearance);


                if (!a.getBoolean(6, true)) {
                    // Strip padding and margins once the root has been laid out
                    rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            rlRoot.setPadding(0, 0, 0, 0);
                            // The cast assumes that rlRoot's parent supplies RelativeLayout layout
                            // params.
                            MarginLayoutParams params = (LayoutParams) rlRoot.getLayoutParams();
                            params.setMargins(0, 0, 0, 0);
                            rlRoot.setLayoutParams(params);

                            // Removing the listener makes the stripping run only once. Otherwise,
                            // setLayoutParams would trigger another layout and call this listener
                            // again.
                            rlRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
                if (a.getBoolean(9, false)) {
                    bottomLine.setVisibility(VISIBLE);
                } else {
                    bottomLine.setVisibility(GONE);
                }

            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                a.recycle();
            }
        }
    }
}
