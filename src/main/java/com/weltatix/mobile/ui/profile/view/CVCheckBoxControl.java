/*
 * A compound view with a title above two labelled check boxes, inflated from
 * cv_profile_checkbox_control into this LinearLayout. init finds the child views and attaches a
 * check-change listener to each box; each listener is given this view. When an AttributeSet is
 * present, init then applies the single, showTitle and defaultStyle attributes. The current choice
 * is read straight from the boxes by getSelectedCheckBox. Callers store a CheckBoxListener through
 * setOnCheckBoxListener.
 */
package com.weltatix.mobile.ui.profile.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

import app.client.core.Styleable;
import app.client.core.ui.profile.view.OtherCheckedChangeListener;
import app.client.core.ui.profile.view.TcCheckedChangeListener;

/**
 * CheckBox for User Profile Pages.
 * <p/>
 * It has a Title TextView above the two CheckBoxes.
 * <p/>
 * Styled attributes
 * <p/>
 * single -> boolean                     If it's false the title loses its start
 * padding and the BottomLine is shown.
 * <p/>
 * showTitle -> boolean                  If it's false hides Title TextView.
 * <p/>
 * defaultStyle -> boolean               If it's false the CheckBoxes use the
 * gray drawable.
 */

public class CVCheckBoxControl extends LinearLayout {

	public Context context;

	public LayoutInflater inflater;
	public View rootView;

	public LinearLayout citizenLayout;
	public TTextView titleText, tcText, otherText;
	public CheckBox tcCheckBox, otherCheckBox;
	public View bottomLine;

	/**
	 * Stays null until setOnCheckBoxListener is called.
	 */
	public CheckBoxListener listener;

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

	/**
	 * Returns 0 when the TC box is checked, 1 when only the other box is checked, and -1 when
	 * neither is. If both are checked, the TC box wins and 0 is returned.
	 */
	public int getSelectedCheckBox() {
		if (tcCheckBox.isChecked()) { return 0; }
		if (otherCheckBox.isChecked()) { return 1; }
		return -1;
	}

	/**
	 * Index 0 checks the TC box, and any other value, -1 included, checks the other box. Nothing
	 * is unchecked here.
	 */
	public void setSelectedCheckBox(int index) {
		if (index == 0) {
			tcCheckBox.setChecked(true);
		} else {
			otherCheckBox.setChecked(true);
		}
	}

	public void setTexts(String title, String tc, String other) {
		titleText.setText(title);
		tcText.setText(tc);
		otherText.setText(other);
	}

	/**
	 * Initialize GUI Values
	 *
	 * @param context
	 * @param attrs
	 */
	public void init(Context context, AttributeSet attrs) {
		// Every constructor calls this. The inflate attaches the layout to this view, so
		// findViewById below searches the inflated children.
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.cv_profile_checkbox_control, this);

		citizenLayout = (LinearLayout) findViewById(R.id.cvCheckboxControl_llCbCitizen);
		titleText = (TTextView) findViewById(R.id.cvCheckboxControl_tvTitle);
		tcText = (TTextView) findViewById(R.id.cvCheckboxControl_tvTC);
		otherText = (TTextView) findViewById(R.id.cvCheckboxControl_tvOther);
		tcCheckBox = (CheckBox) findViewById(R.id.cvCheckboxControl_cbTC);
		otherCheckBox = (CheckBox) findViewById(R.id.cvCheckboxControl_cbOther);
		bottomLine = findViewById(R.id.cvCheckboxControl_bottomLine);

		// Listeners are attached before the attribute check, so a view created in code without
		// attributes still reacts to checks.
		tcCheckBox.setOnCheckedChangeListener(new TcCheckedChangeListener(this));
		otherCheckBox.setOnCheckedChangeListener(new OtherCheckedChangeListener(this));

		// Without attributes the layout's own settings stay, including the title and bottom line
		// visibility.
		if (attrs == null) {
			return;
		}

		TypedArray array = getContext().obtainStyledAttributes(attrs, Styleable.CVCheckBoxControl);
		try {
			// Indexes into the CVCheckBoxControl styleable
			boolean single = array.getBoolean(1, true);
			boolean showTitle = array.getBoolean(2, true);
			boolean defaultStyle = array.getBoolean(0, true);

			// All three attributes default to true when unset. The bottom line is changed only
			// when the title is shown; with showTitle false, the layout's own setting for the line
			// remains.
			if (!showTitle) {
				titleText.setVisibility(GONE);
			} else {
				if (!single) {
					// Only the left padding is cleared; top, right and bottom keep their current
					// values.
					titleText.setPadding(0, titleText.getPaddingTop(), titleText.getPaddingRight(), titleText.getPaddingBottom());
					bottomLine.setVisibility(VISIBLE);
				} else {
					bottomLine.setVisibility(View.GONE);
				}
			}

			if (!defaultStyle) {
				tcCheckBox.setButtonDrawable(R.drawable.bg_checkbox_gray_default);
				otherCheckBox.setButtonDrawable(R.drawable.bg_checkbox_gray_default);
			}
		} finally {
			// Recycling in finally returns the typed array even if reading an attribute throws.
			array.recycle();
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * The base methods are empty, so a listener overrides only the callbacks it needs.
	 */
	public static class CheckBoxListener {
		public void onCheckBoxChecked(Integer textIndex) {}

		public void onCheckBoxUnchecked(Integer textIndex) {}

		public void onCheckBoxSelected(String checkedText) {}
	}

	public void setOnCheckBoxListener(CheckBoxListener listener) {
		this.listener = listener;
	}
}
