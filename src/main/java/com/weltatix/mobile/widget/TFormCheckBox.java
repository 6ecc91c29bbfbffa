/*
 * Builds a titled pair of checkboxes from a layout and keeps at most one of them checked,
 * reporting each change as LEFT, RIGHT or NONE. init inflates the layout and reads the title text,
 * label texts and two behaviour flags from XML attributes. Outside edit mode it then registers
 * this view as the change listener of both boxes. Each check change, whether from a tap or from
 * setChecked, flows through onCheckedChanged, which unchecks or re-checks the other box, recolours
 * the labels and informs the single registered listener. The mustChecked and notChange flags
 * decide what happens when a box is unchecked.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.enums.FontType;

/**
 * Title with two mutually exclusive checkboxes (left and right).
 */
public class TFormCheckBox extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    public enum TFormCheckBoxType {
        LEFT,
        RIGHT,
        NONE
    }

    private TTextView checkboxTitle;
    private TCheckBox checkboxLeft;
    private TCheckBox checkboxRight;

    private boolean mustChecked; // prevent that none of them should be checked
    private boolean notChange; // only change to checked state from unchecked state

    private OnCheckedChangeListener onCheckedChangeListener;

    public TFormCheckBox(Context context) {
        super(context);
        init(context, null);
    }

    public TFormCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TFormCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Applies one button drawable resource id to both boxes, which it looks up again from the
     * inflated layout by id.
     */
    public void changeStyle(int drawable){
        checkboxLeft = findViewById(R.id.form_checkbox_left);
        checkboxRight = findViewById(R.id.form_checkbox_right);
        checkboxLeft.setButtonDrawable(drawable);
        checkboxRight.setButtonDrawable(drawable);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Dispatches on the id of the box that changed; the two cases mirror each other with left
        // and right swapped.
        switch (buttonView.getId()) {
            case R.id.form_checkbox_left:
                if (isChecked) {
                    checkboxLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                    // This call re-enters onCheckedChanged for the right box before the listener
                    // below runs. With neither flag set and right previously checked, the nested
                    // call reports NONE and then this branch reports LEFT, so the listener hears
                    // NONE followed by LEFT.
                    checkboxRight.setChecked(false);
                    checkboxRight.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_dark));

                    if (onCheckedChangeListener != null) {
                        onCheckedChangeListener.onCheckedChanged(TFormCheckBoxType.LEFT);
                    }
                } else if (notChange) {
                    // With notChange, unchecking the only checked box is undone at once, so a tap
                    // cannot clear the selection. When the right box is already checked, this
                    // uncheck came from that box's branch and is left alone.
                    if (!checkboxRight.isChecked()) {
                        checkboxLeft.setChecked(true);
                    }
                } else {
                    checkboxLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_dark));

                    // With mustChecked, clearing one box checks the other, so for example
                    // unchecking left ends with right checked and reports RIGHT rather than NONE.
                    if (mustChecked) {
                        checkboxRight.setChecked(true);
                        checkboxRight.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));

                        if (onCheckedChangeListener != null) {
                            onCheckedChangeListener.onCheckedChanged(TFormCheckBoxType.RIGHT);
                        }
                    } else {
                        if (onCheckedChangeListener != null) {
                            onCheckedChangeListener.onCheckedChanged(TFormCheckBoxType.NONE);
                        }
                    }
                }

                break;
            case R.id.form_checkbox_right:

                if (isChecked) {
                    checkboxRight.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                    checkboxLeft.setChecked(false);
                    checkboxLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_dark));

                    if (onCheckedChangeListener != null) {
                        onCheckedChangeListener.onCheckedChanged(TFormCheckBoxType.RIGHT);
                    }
                } else if (notChange) {
                    if (!checkboxLeft.isChecked()) {
                        checkboxRight.setChecked(true);
                    }
                } else {
                    checkboxRight.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_dark));

                    if (mustChecked) {
                        checkboxLeft.setChecked(true);
                        checkboxLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));

                        if (onCheckedChangeListener != null) {
                            onCheckedChangeListener.onCheckedChanged(TFormCheckBoxType.LEFT);
                        }
                    } else {
                        if (onCheckedChangeListener != null) {
                            onCheckedChangeListener.onCheckedChanged(TFormCheckBoxType.NONE);
                        }
                    }
                }

                break;
        }
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.widget_form_checkbox, this);

        checkboxTitle = findViewById(R.id.form_checkbox_title);
        checkboxLeft = findViewById(R.id.form_checkbox_left);
        checkboxRight = findViewById(R.id.form_checkbox_right);

        if (attrs != null) {
            // Entries are read by index: 0 is the title, 1 the left label, 2 mustChecked, 3
            // notChange and 4 the right label. These indices must keep matching the order of the
            // TFormCheckBox styleable.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TFormCheckBox);

            String title = array.getString(0);
            String left = array.getString(1);
            String right = array.getString(4);

            mustChecked = array.getBoolean(2, false);
            notChange = array.getBoolean(3, false);
            array.recycle();

            // The layout preview shows the raw attribute strings. At runtime each non-empty value
            // is passed through Strings.getString, and empty ones leave the layout's own text in
            // place.
            if (isInEditMode()) {
                checkboxTitle.setText(title);
                checkboxLeft.setText(left);
                checkboxRight.setText(right);
            } else {
                if (!TextUtils.isEmpty(title)) checkboxTitle.setText(Strings.getString(title));
                if (!TextUtils.isEmpty(left)) checkboxLeft.setText(Strings.getString(left));
                if (!TextUtils.isEmpty(right)) checkboxRight.setText(Strings.getString(right));
            }
        }

        // In edit mode no listener is attached, so the preview never runs the exclusion logic.
        if (isInEditMode()) {
            return;
        }

        checkboxLeft.setOnCheckedChangeListener(this);
        checkboxRight.setOnCheckedChangeListener(this);
    }

    /**
     * @return checked type
     */
    public TFormCheckBoxType getCheckedType() {
        // Left is checked first, so if both boxes were ever checked this would report LEFT.
        if (checkboxLeft.isChecked())
            return TFormCheckBoxType.LEFT;
        else if (checkboxRight.isChecked()) return TFormCheckBoxType.RIGHT;
        return TFormCheckBoxType.NONE;
    }

    public boolean isChecked() {
        return (getCheckedType() != TFormCheckBoxType.NONE);
    }

    /**
     * Set the checked type.
     *
     * @param checked To check option.
     */
    public void setChecked(boolean checked, TFormCheckBoxType mtype) {
        // Each setChecked call fires onCheckedChanged when it changes a box, so the flags still
        // apply. For example, setChecked(false, LEFT) checks right. NONE with mustChecked set and
        // left checked ends with right checked, because clearing left makes the listener check
        // right.
        switch (mtype) {
            case LEFT:
                checkboxLeft.setChecked(checked);
                checkboxRight.setChecked(!checked);
                break;
            case RIGHT:
                checkboxRight.setChecked(checked);
                checkboxLeft.setChecked(!checked);
                break;
            case NONE:
                checkboxRight.setChecked(false);
                checkboxLeft.setChecked(false);
                break;
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setCheckboxLeftText(String text) {
        checkboxLeft.setText(text);
    }

    public void setCheckboxRightText(String text) {
        checkboxRight.setText(text);
    }

    public void setCheckboxTitleTextStyle(int id, FontType fontType, int colorID) {
        // The colour given here is set on both box labels, but the next check change overwrites it
        // with blue or dark gray from onCheckedChanged.
        checkboxTitle.setTextAppearance(id, fontType);
        checkboxRight.setTextColor(ContextCompat.getColor(getContext(), colorID));
        checkboxLeft.setTextColor(ContextCompat.getColor(getContext(), colorID));
    }

    /**
     * Disables both boxes and gives them a gray filled drawable and a dark label colour; their
     * checked state is not touched.
     */
    public void setDisabledCheckBox() {
        checkboxRight.setEnabled(false);
        checkboxLeft.setEnabled(false);
        checkboxTitle.setTextAppearance(R.style.NewTextXSmall_Black_Dark, FontType.BOLD);
        checkboxRight.setTextColor(ContextCompat.getColor(getContext(), R.color.black_dark));
        checkboxLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.black_dark));
        checkboxRight.setButtonDrawable(R.drawable.bg_checkbox_filled_gray_circle);
        checkboxLeft.setButtonDrawable(R.drawable.bg_checkbox_filled_gray_circle);
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(TFormCheckBoxType mtype);
    }
}
