/*
 * A headed spinner for key/value items, inflated from cv_spinner into this RelativeLayout. init
 * binds the child views and, when attributes are given, applies the header text and style,
 * read-only and multi-line flags, clickability, arrow and bottom-line visibility. setItems turns
 * the items into display strings, either names or codes, with an optional leading placeholder, and
 * hands them to the TSpinner. setSelectedItem maps an item back to a spinner position by matching
 * its code.
 */
package com.weltatix.mobile.ui.profile.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextView;

import app.client.core.Styleable;
import app.client.core.adapter.spinner.ListViewStyle;
import app.client.core.ui.profile.view.SpinnerClickListener;
import app.client.core.ui.profile.view.SpinnerGlobalLayoutListener;
import app.client.core.ui.profile.view.SpinnerItemSelectedListener;
import app.client.core.ui.profile.view.SpinnerLayoutRunnable;
import app.client.core.util.StringResolver;
import app.client.core.util.font.FontWeight;

import java.util.ArrayList;

/**
 * Spinner for User Profile Pages.
 * <p>
 * It has a Header TextView above the Selected Item.
 */

public class CVSpinner extends RelativeLayout {

	public RelativeLayout rootLayout;
	public LinearLayout textPart;
	public TTextView headerText;
	public TTextView selectedText;
	public LinearLayout arrowLayout;
	public TSpinner spinner;
	public ImageView arrowImage;
	public View bottomLine;

	/**
	 * The list last passed to setItems. clearItems empties this same object, so the caller's list
	 * is emptied too.
	 */
	public ArrayList<? extends THYKeyValue> items;
	/**
	 * Kept across setItems calls, so a selection made before the items arrive is applied once they
	 * do.
	 */
	public THYKeyValue selectedItem;

	public SpinnerListener itemSelectListener;

	/**
	 * These flags are read only by setItems; changing them later has an effect only after another
	 * setItems call.
	 */
	public boolean showCodes = false;
	public boolean hasPlaceholder = true;
	public boolean readOnly = false;
	public boolean multiLine = false;

	/**
	 * ClickListener
	 */
	public View.OnClickListener clickListener = new SpinnerClickListener(this);

	public CVSpinner(Context context) {
		super(context);
		init(context, null);
	}

	public CVSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CVSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CVSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	/**
	 * Initialize GUI Values
	 *
	 * @param context
	 * @param attrs
	 */
	public void init(Context context, AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.cv_spinner, this);

		rootLayout = (RelativeLayout) rootView.findViewById(R.id.spinnerWidget_rlRoot);
		textPart = (LinearLayout) rootView.findViewById(R.id.spinnerWidget_rlTextPart);
		headerText = (TTextView) rootView.findViewById(R.id.spinnerWidget_tvHeader);
		selectedText = (TTextView) rootView.findViewById(R.id.spinnerWidget_tvSelected);
		arrowLayout = (LinearLayout) rootView.findViewById(R.id.spinnerWidget_llArrow);
		spinner = (TSpinner) rootView.findViewById(R.id.spinnerWidget_spnItems);
		arrowImage = (ImageView) rootView.findViewById(R.id.spinnerWidget_ivArrow);
		bottomLine = rootView.findViewById(R.id.spinnerWidget_bottomLine);

		// Without attributes no click listener is attached, so taps on the text or arrow do
		// nothing and the header stays empty.
		if (attrs == null) {
			return;
		}

		TypedArray array = getContext().obtainStyledAttributes(attrs, Styleable.CVSpinner);

		try {
			// Indexes into the CVSpinner styleable
			String header = array.getString(1);
			// Resource ids default to -1, which means no style was given.
			int headerStyle = array.getResourceId(2, -1);
			int selectedStyle = array.getResourceId(8, -1);
			readOnly = array.getBoolean(3, false);
			spinner.setOpentWithFirstItem(array.getBoolean(7, false));

			multiLine = array.getBoolean(0, false);

			// An empty or null header string leaves the header text unset, but the header is still
			// made visible.
			if (array.getBoolean(5, true)) {
				setHeaderText(header);
				if (headerStyle != -1) {
					headerText.setTextAppearance(context, headerStyle);
				}

				headerText.setVisibility(VISIBLE);
			} else {
				headerText.setVisibility(GONE);
			}

			if (!array.getBoolean(10, true)) {
				arrowLayout.setVisibility(GONE);
			}

			// When this attribute is true (the default), the text and arrow open the spinner and
			// use black styling. When it is false, their click listeners are removed and both are
			// shown in gray.
			if (array.getBoolean(4, true)) {
				if (selectedStyle != -1) {
					selectedText.setTextStyle(selectedStyle, FontWeight.BOLD);
				} else {
					selectedText.setTextStyle(R.style.TextNormal_Bold_Black, FontWeight.BOLD);
				}

				textPart.setOnClickListener(clickListener);
				arrowLayout.setOnClickListener(clickListener);
				arrowImage.setImageResource(R.drawable.ic_arrow_black_down);
			} else {
				textPart.setOnClickListener(null);
				arrowLayout.setOnClickListener(null);
				selectedText.setTextStyle(R.style.TextNormal_Bold_Gray, FontWeight.BOLD);
				arrowImage.setImageResource(R.drawable.ic_arrow_grey_down);
			}

			if (!array.getBoolean(6, true)) {
				rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new SpinnerGlobalLayoutListener(this));
			}

			// The bottom line is hidden unless this attribute is set to true.
			if (array.getBoolean(9, false)) {
				bottomLine.setVisibility(VISIBLE);
			} else {
				bottomLine.setVisibility(GONE);
			}
		} finally {
			array.recycle();
		}
	}

	/**
	 * Items mapped as key value pair
	 * and sets items to Spinner Adapter
	 *
	 * @param items Items
	 * @return this spinner
	 * @see THYKeyValue
	 */
	public CVSpinner setItems(ArrayList<? extends THYKeyValue> items) {
		this.items = items;
		// Strings follow the item order, moved down by one when there is a placeholder. For
		// example, items [X, Y] give [PleaseSelect, X, Y], so Y sits at position 2. Null names or
		// codes show as empty strings. A new selection listener receives both lists, and a stored
		// selection is applied again at the end.
		ArrayList<String> spinnerItems = new ArrayList<>();
		if (hasPlaceholder) {
			spinnerItems.add(StringResolver.getString(R.string.PleaseSelect));
		}

		for (THYKeyValue obj : items) {
			spinnerItems.add(showCodes
					? (obj.getCode() != null ? obj.getCode() : "")
					: (obj.getName() != null ? obj.getName() : ""));
		}

		spinner.setupAdapter(getContext(),
				ListViewStyle.ColorStyle.NORMAL_GRAY,
				spinnerItems,
				multiLine ? ListViewStyle.LineMode.ALLOW_MULTI_LINE : ListViewStyle.LineMode.NONE);

		spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, spinnerItems, items));

		if (selectedItem != null) {
			setSelectedItem(selectedItem);
		}

		return this;
	}

	/**
	 * @return Returns items from this instance.
	 */
	public ArrayList<? extends THYKeyValue> getItems() {
		return items;
	}

	/**
	 * @param selectedItem sets selected item.
	 */
	public void setSelectedItem(THYKeyValue selectedItem) {
		// Null items and items without a code are ignored, and the previous selection is kept.
		// Before setItems, the item is stored but the text shows PleaseSelect.
		if (selectedItem == null || selectedItem.getCode() == null) {
			return;
		}

		this.selectedItem = selectedItem;

		if (items == null) {
			selectedText.setText(StringResolver.getString(R.string.PleaseSelect));
			return;
		}

		// The name is shown first. If no item then matches the code, the text is overwritten with
		// PleaseSelect.
		if (this.selectedItem.getName() != null) {
			selectedText.setText(this.selectedItem.getName());
		}

		int selectedIndex = -1;
		int counter = 0;
		// A linear search by code in which the first match wins, so with duplicate codes the
		// earliest item is selected.
		for (THYKeyValue thyKeyValue : items) {
			if (thyKeyValue.getCode() != null && selectedItem.getCode() != null
					&& thyKeyValue.getCode().equals(selectedItem.getCode())) {
				selectedIndex = counter;
				break;
			}
			counter++;
		}

		if (selectedIndex != -1) {
			// A match at index 2 selects position 3 with a placeholder and position 2 without one.
			if (hasPlaceholder) {
				// The placeholder takes the first position
				spinner.setSelection(selectedIndex + 1, true);
			} else {
				spinner.setSelection(selectedIndex, true);
			}
		} else {
			selectedText.setText(StringResolver.getString(R.string.PleaseSelect));
		}
	}

	/**
	 * @return returns selected item for this instance.
	 * @see THYKeyValue
	 */
	public <T extends THYKeyValue> T getSelectedItem() {
		// An unchecked cast to the caller's type; a wrong type fails only where the result is
		// assigned or used.
		return (T) selectedItem;
	}

	/**
	 * @param itemSelectListener sets spinner item click Listener
	 */
	public void setItemSelectListener(SpinnerListener itemSelectListener) {
		this.itemSelectListener = itemSelectListener;
	}

	/**
	 * This must be called before setItems, because only the next setItems reads the flag; the same
	 * holds for withCodes.
	 */
	public CVSpinner withoutPlaceholder() {
		hasPlaceholder = false;
		return this;
	}

	public CVSpinner withCodes() {
		showCodes = true;
		return this;
	}

	/**
	 * Does nothing before setItems. selectedItem is kept, so a later setItems selects it again if
	 * its code is among the new items.
	 */
	public void clearItems() {
		if (items != null) {
			items.clear();
			selectedText.setText(StringResolver.getString(R.string.PleaseSelect));
			spinner.setAdapter(null);
		}
	}

	public void setSpinnerTitle(final String headerText) {
		setHeaderText(headerText);
	}

	/**
	 * Null or empty text leaves the header unchanged. Otherwise the spanned form is used when
	 * StringResolver returns one, and the plain text when it returns null.
	 */
	private void setHeaderText(final String text) {
		if (!TextUtils.isEmpty(text)) {
			Spanned sp = StringResolver.toSpanned(text);
			if (sp == null) {
				headerText.setText(text);
			} else {
				headerText.setText(sp);
			}
		}
	}

	public void updateLayout() {
		// Posting queues the layout work on the spinner's message queue, so it runs after work
		// already posted there.
		spinner.post(new SpinnerLayoutRunnable(this));
	}

	/**
	 * By default this listener allows selection and ignores events; override only the methods that
	 * are needed.
	 */
	public static class SpinnerListener {
		public boolean allowsSelection() {
			return true;
		}

		public void onItemSelected(THYKeyValue itemObject) {}

		public void onNothingSelected() {}
	}
}
