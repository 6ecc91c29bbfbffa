/*
 * Compound view that inflates a title, two labelled checkboxes and a bottom line, and makes the
 * two boxes act as exclusive choices where neither needs to be checked. Checking one box unchecks
 * the other and sends the selection to the listener first as a name string and then as index 0 or
 * 1; unchecking reports only the index. Styled attributes, read once in init, decide how the
 * title, bottom line and checkbox drawable appear. Callers read and set the choice as -1, 0 or 1.
 */
package com.weltatix.mobile.ui.profile.util.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

public class CVCheckBoxControl extends LinearLayout {

    private Context mContext;
    private View view;
    private LayoutInflater inflater;
    public LinearLayout llRoot;
    public TTextView tvTitle;
    public TTextView tvFirstCb;
    public TTextView tvSecondCb;
    public CheckBox cbFirst;
    public CheckBox cbSecond;
    public View bottomLine;
    private OnCheckBoxSelectedListener listener;

    /**
     * Every constructor ends in init, so the child views exist once construction returns; this one
     * passes no attributes, so the styling step is skipped.
     */
    public CVCheckBoxControl(Context context) {
        super(context);
        init(context, null);
    }

    public CVCheckBoxControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CVCheckBoxControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CVCheckBoxControl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The first box is tested first, so it wins if both are somehow checked; -1 means neither is
     * checked.
     */
    public int getSelectedCheckBox() {
        if (cbFirst.isChecked()) {
            return 0;
        } else if (cbSecond.isChecked()) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Any value other than -1 or 0, such as 1 or 5, checks the second box; the other box is
     * unchecked by the change listeners, not here.
     */
    public void setSelectedCheckBox(int selectedId) {
        if(selectedId == -1) {
            cbFirst.setChecked(false);
            cbSecond.setChecked(false);
        }
        else if(selectedId == 0)
        {
            cbFirst.setChecked(true);
        }
        else
        {
            cbSecond.setChecked(true);
        }
    }

    public void init(Context _context, AttributeSet _attrs) {
        mContext = _context;

        inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this control as root attaches the layout to it and returns the control
        // itself, so view and this are the same object.
        view=inflater.inflate(R.layout.cv_profile_checkbox_control, this);

        llRoot = (LinearLayout) view.findViewById(R.id.cvCheckboxControl_llCbCitizen);
        tvTitle = (TTextView) view.findViewById(R.id.cvCheckboxControl_tvTitle);
        tvFirstCb = (TTextView) view.findViewById(R.id.cvCheckboxControl_tvTC);
        tvSecondCb = (TTextView) view.findViewById(R.id.cvCheckboxControl_tvOther);
        cbFirst = (CheckBox) view.findViewById(R.id.cvCheckboxControl_cbTC);
        cbSecond = (CheckBox) view.findViewById(R.id.cvCheckboxControl_cbOther);
        bottomLine = view.findViewById(R.id.cvCheckboxControl_bottomLine);
        // CompoundButton fires only on a real state change. When the choice moves from the second
        // box to the first, setChecked(false) on the second box runs its listener, which reports
        // onUnSelectedCheckBoxName(1), and only then does this handler report the name and index
        // 0.
        cbFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbSecond.setChecked(false);
                    if (listener != null) {
                        listener.onSelectedCheckBoxName(Strings.getString(R.string.Tc, new Object[0]));
                       listener.onSelectedCheckBoxName(0);
                    }
                } else {
                    if (listener != null) {
                        listener.onUnSelectedCheckBoxName(0);
                    }
                }
            }
        });
        cbSecond.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbFirst.setChecked(false);
                if (listener != null){
                    listener.onSelectedCheckBoxName(Strings.getString(R.string.Other, new Object[0]));
                    listener.onSelectedCheckBoxName(1);
                }
            } else {
                if (listener != null){
                    listener.onUnSelectedCheckBoxName(1);
                }
            }
        });
        if(_attrs != null) {
            // Attributes are read by position 0, 1 and 2, which must match the styleable's order;
            // each defaults to true when absent.
            TypedArray a = getContext().obtainStyledAttributes(_attrs, R.styleable.CVCheckBoxControl);
            try {
                boolean hideBottomLine = a.getBoolean(1, true);
                boolean hideTitle = a.getBoolean(2, true);
                boolean hideCheckboxProperty = a.getBoolean(0, true);
                // With the defaults (both flags true), the title stays shown and the bottom line
                // is gone. The line appears, with the title's left padding zeroed, only when the
                // title flag is true and the bottom-line flag is false.
                if (hideTitle) {
                    if (!hideBottomLine) {
                        tvTitle.setPadding(0, tvTitle.getPaddingTop(), tvTitle.getPaddingRight(), tvTitle.getPaddingBottom());
                        bottomLine.setVisibility(View.VISIBLE);
                    } else {
                        bottomLine.setVisibility(View.GONE);
                    }
                } else {
                    tvTitle.setVisibility(View.GONE);
                }
                // The gray drawable is set only when attribute 0 is explicitly false.
                if (!hideCheckboxProperty) {
                    cbFirst.setButtonDrawable(R.drawable.bg_checkbox_gray_default);
                    cbSecond.setButtonDrawable(R.drawable.bg_checkbox_gray_default);

                }

            } finally {
                a.recycle();
            }
        }
    }

    public void setCheckBoxText(String title, String title_1, String title_2) {
        tvTitle.setText(title);
        tvFirstCb.setText(title_1);
        tvSecondCb.setText(title_2);
    }


    /**
     * Each call with true appends another asterisk to the current title, and a null argument
     * throws on unboxing.
     */
    public void setCheckBoxTextIsRequired(Boolean isRequired) {
        String _text = tvTitle.getText() + "*";
        if (isRequired)
            tvTitle.setText(_text);
    }


    public static class OnCheckBoxSelectedListener {
        public void onSelectedCheckBoxName(String checkBoxName) {
        }

        public void onSelectedCheckBoxName(Integer selectedPosition) {
        }

        public void onUnSelectedCheckBoxName(Integer unSelectedIntPosition) {
        }
    }

    public void setOnCheckBoxListener(OnCheckBoxSelectedListener _listener) {
        this.listener = _listener;
    }
}
