/*
 * A checkbox whose background drawable and text color follow its checked state, styled by two XML
 * attributes: a border type and a colorful-border flag. init reads android:text on its own and may
 * replace it with the Spanned returned by Strings.getString. It then reads the CustomCheckBox
 * styleable, sets the unchecked background and stores padding and max lines. setChecked chooses
 * the drawable from borderType and isColorfulBorder and re-applies the stored max lines and
 * padding before the superclass records the state. The XML values therefore keep their effect
 * after every state change.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;

public class CustomCheckBox extends AppCompatCheckBox {

    public enum BorderRadiusType {
        NORMAL(0),
        CURVED(1);

        public int type;

        BorderRadiusType(int type) {
            this.type = type;
        }

        /**
         * Linear search over the two constants by their stored type number. Any number other than
         * 0 or 1 throws IllegalArgumentException, so a bad XML value makes init fail.
         */
        public static BorderRadiusType fromId(int id) {
            for (BorderRadiusType test : BorderRadiusType.values()) {
                if (test.type == id) return test;
            }

            throw new IllegalArgumentException();
        }
    }

    /**
     * Filled from the styleable in init, defaulting to 2 there. Before init runs it is 0.
     */
    private int maxLines;
    /**
     * Top and bottom padding in pixels. horizontalPadding supplies left and right.
     */
    private int padding;
    private int horizontalPadding;
    private boolean isColorfulBorder;
    private BorderRadiusType borderType = BorderRadiusType.NORMAL;



    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // If setChecked runs from the superclass constructor, the field initializer has not yet
        // run and borderType is still null, so the styling is skipped.
        if (borderType != null) {
            if(checked) {
                switch (borderType) {
                    case NORMAL:
                        setBackgroundResource(R.drawable.chck_select_radius);
                        break;
                    case CURVED:
                        setBackgroundResource(R.drawable.chck_select_radius_gray);
                        break;
                }
                setTextColor(getResources().getColor(R.color.white));
            }else{
                switch (borderType) {
                    case NORMAL:
                        if(isColorfulBorder) {
                            setBackgroundResource(R.drawable.chck_deselect_radius_gray);
                        }else{
                            setBackgroundResource(R.drawable.chck_deselect_radius);
                        }
                        break;
                    case CURVED:
                        if(isColorfulBorder) {
                            setBackgroundResource(R.drawable.chck_deselect_radius_border_gray);
                        }else{
                            setBackgroundResource(R.drawable.chck_deselect_radius_border_white);
                        }
                        break;
                }
                setTextColor(getResources().getColor(R.color.black_soft));
            }
        }

        // A new background drawable can carry its own padding, so the stored values are set again
        // after the background changes and before the superclass updates the checked state.
        setAttributes();

        super.setChecked(checked);
    }


    private void setAttributes() {
        setMaxLines(maxLines);
        setPadding(horizontalPadding, padding, horizontalPadding, padding);
    }

    public void init(Context context, AttributeSet attrs) {
        if (attrs != null) {

            // Only android:text is requested here, so index 0 of the result refers to that
            // attribute.
            int[] textAttr = new int[]{android.R.attr.text}; 
            TypedArray a = context
                    .obtainStyledAttributes(attrs, textAttr);
            String text = a.getString(0);
            a.recycle();
            if(!TextUtils.isEmpty(text)) {
                Spanned styledText = Strings.getString(text);
                // A null Spanned from Strings.getString falls back to the raw attribute string.
                if(styledText == null) {
                    setText(text);
                }else{
                    setText(styledText);
                }
            }

            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomCheckBox);
            // Indexes are positions in R.styleable.CustomCheckBox, so reordering that styleable
            // changes which value is read. A missing border type defaults to 0, which is NORMAL.
            isColorfulBorder = ta.getBoolean(4, false);
            borderType = BorderRadiusType.fromId(ta.getInt(1,0));
            // Only the unchecked backgrounds are set here. The checked ones are chosen later in
            // setChecked.
            switch (borderType){
                case NORMAL:
                    if(isColorfulBorder) {
                        setBackgroundResource(R.drawable.chck_deselect_radius_gray);
                    }else{
                        setBackgroundResource(R.drawable.chck_deselect_radius);
                    }
                    break;
                case CURVED:
                    if(isColorfulBorder) {
                        setBackgroundResource(R.drawable.chck_deselect_radius_border_gray);
                    }else{
                        setBackgroundResource(R.drawable.chck_deselect_radius_border_white);
                    }
                    break;
            }
            // getDimension returns pixels as a float, and the cast truncates them, for example
            // 12.7 becomes 12.
            padding = (int) ta.getDimension(0, 0);
            horizontalPadding = (int) ta.getDimension(2, 0);
            maxLines = ta.getInt(5, 2);
            ta.recycle();


            // Runs only when attrs is non-null. Without attrs the fields stay at 0 and no
            // background is set.
            setAttributes();
         }
    }

}
