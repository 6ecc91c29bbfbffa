/*
 * A compound row that inflates an icon-plus-text layout into itself and fills it from the
 * TWarningRow styleable attributes. init inflates first and then binds the two views through
 * ButterKnife, which needs the children to exist already. The attributes then set the description
 * text, its text appearance and the icon, with defaults when an attribute is absent.
 * setWarningText replaces the text later.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;

/**
 * Layout that has an icon and a warning text
 */
public class TWarningRow extends ConstraintLayout {

    @BindView(R.id.layoutWarning_ivIcon)
    public AppCompatImageView ivIcon;

    @BindView(R.id.layoutWarning_tvDesc)
    public TTextView tvDesc;

    public TWarningRow(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public TWarningRow(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TWarningRow(@NonNull Context context,
                       @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * attrs may be null; obtainStyledAttributes then reports no values, so every default below
     * applies.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        View.inflate(context, R.layout.layout_warning_with_icon, this);
        ButterKnife.bind(this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TWarningRow);
        try {
            // The text at index 1 gets the same Spanned-or-raw handling as TTextView applies to
            // android:text.
            String warningText = typedArray.getString(1);
            if (!TextUtils.isEmpty(warningText)) {
                Spanned spanned = Strings.getString(warningText);
                if (spanned == null) {
                    tvDesc.setText(warningText);
                } else {
                    tvDesc.setText(spanned);
                }
            }

            // Index 2 is a style resource, with TextXSmall_Bold_Black when absent. The
            // context-taking overload of setTextAppearance applies it.
            int textStyle = typedArray.getResourceId(2, R.style.TextXSmall_Bold_Black);
            tvDesc.setTextAppearance(context, textStyle);

            // Index 0 is the icon resource, with the red attention triangle when absent.
            int wrIcon = typedArray.getResourceId(0, R.drawable.ic_attention_red_triangle);
            ivIcon.setImageResource(wrIcon);


        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Overrides any text set from attributes. tvDesc is filled only by the binding in init, so
     * this works only after construction.
     */
    public void setWarningText(CharSequence charSequence) {
        tvDesc.setText(charSequence);
    }

}
