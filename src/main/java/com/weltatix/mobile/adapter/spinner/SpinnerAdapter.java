/*
 * String ArrayAdapter for spinners that takes its item layout and text view id from a Layout
 * constant. The public constructors accept an array or a list and all pass through one private
 * constructor. Only the four-argument constructor stores an Options value. getView and
 * getDropDownView read that value to strip side padding from the selected view or to let drop-down
 * rows wrap.
 */
package com.weltatix.mobile.adapter.spinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

import java.util.Arrays;
import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String> {

    private SpinnerAdapter(Context context, @LayoutRes int resource, @IdRes int textViewResourceId, List<String> list) {
        super(context, resource, textViewResourceId, list);
    }

    public SpinnerAdapter(Context context, Layout layout, String[] list) {
        this(context, layout.getLayoutId(), layout.getTextViewId(), Arrays.asList(list));
    }

    public SpinnerAdapter(Context context, Layout layout, List<String> list) {
        this(context, layout.getLayoutId(), layout.getTextViewId(), list);
    }

    /**
     * Stays null unless the four-argument constructor is used, and null matches no option.
     */
    private Options options = null;

    public SpinnerAdapter(Context context, Layout layout, List<String> list, Options options) {
        this(context, layout.getLayoutId(), layout.getTextViewId(), list);
        this.options = options;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = super.getView(position, convertView, parent);

        // Only left and right padding go to zero; top and bottom padding from the layout stay.
        if (options != null && options == Options.REMOVE_TITLE_PADDING) {
            view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
        }

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // This calls the base getView, so drop-down rows use the item layout and do not get the
        // padding removal done in this class's getView.
        final View view = super.getView(position, convertView, parent);

        if (options == Options.ALLOW_MULTI_LINE) {
            // The cast assumes the returned view is a TTextView. With ALLOW_MULTI_LINE and a
            // layout whose root is another type, it throws.
            final TTextView textView = (TTextView) view;
            // The call is posted to the view's queue, so single-line mode is turned off after this
            // method has returned.
            textView.post(() -> textView.setSingleLine(false));
        }
        return view;
    }

    /**
     * Pairs each item layout with the id of the text view that ArrayAdapter fills. All of these
     * constants use the same text view id.
     */
    public enum Layout {
        NORMAL_GRAY(R.layout.spinner_item_normal_gray, R.id.spinnerAdapter_tvText),
        NORMAL_BLUE(R.layout.spinner_item_normal_blue, R.id.spinnerAdapter_tvText),
        NORMAL_BLUE_UNDERLINED(R.layout.spinner_item_normal_blue_underlined, R.id.spinnerAdapter_tvText),
        NORMAL_GRAY_HALF_PADDING(R.layout.spinner_item_normal_gray_half_padding, R.id.spinnerAdapter_tvText),
        NORMAL_GRAY_NO_PADDING(R.layout.spinner_item_normal_gray_no_padding, R.id.spinnerAdapter_tvText),
        NORMAL_BLACK_NO_PADDING(R.layout.spinner_item_bold_black_with_padding, R.id.spinnerAdapter_tvText),
        SMALL_BLACK_WITH_PADDING(R.layout.spinner_item_small_bold_black_with_padding, R.id.spinnerAdapter_tvText),
        NORMAL_BLUE_BACKGROUND_NO_PADDING(R.layout.spinner_item_normal_blue_background, R.id.spinnerAdapter_tvText);

        private int layoutId;
        private int textViewId;

        Layout(int layoutId, int textViewId) {
            this.layoutId = layoutId;
            this.textViewId = textViewId;
        }

        public int getLayoutId() {
            return layoutId;
        }

        public int getTextViewId() {
            return textViewId;
        }
    }

    public enum Options {
        NONE, REMOVE_TITLE_PADDING, ALLOW_MULTI_LINE
    }
}
