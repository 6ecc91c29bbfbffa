/*
 * A FrameLayout that gives itself a fixed resource id when none was supplied, -1 being View.NO_ID.
 * Every instance left without an id in a hierarchy therefore ends up sharing that same id.
 */
package com.weltatix.mobile.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.weltatix.mobile.R;

public class FragmentContainer extends FrameLayout {
	public FragmentContainer(Context context) {
		this(context, null);
	}

	public FragmentContainer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The one- and two-argument constructors chain here, so the id rule also applies to views
	 * created in code.
	 */
	public FragmentContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
		if(getId() == -1) {
			setId(R.id.lMPd26xxXJA4qwLM);
		}
	}

	public void setId(int id) {
		super.setId(id);
	}

	/**
	 * The four-argument constructor exists only from API 21 and repeats the same id check.
	 */
	@TargetApi(21)
	public FragmentContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		if(getId() == -1) {
			setId(R.id.lMPd26xxXJA4qwLM);
		}
	}
}
