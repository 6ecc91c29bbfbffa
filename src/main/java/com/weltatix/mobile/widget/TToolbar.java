package com.weltatix.mobile.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

/**
 * Custom toolbar
 */
public class TToolbar extends Toolbar {

    private TTextView tvTitle;
    private TTextView tvCancel;
    private OnToolbarClickListener listener;

    /**
     * Used both as the minimum height and as the slide-in offset for the toolbar and its title.
     */
    private int actionBarHeight = -1;
    private static final int COLOR_ANIM_DURATION = 150;
    private ToolbarProperties.ToolbarColor color = null;
    private ToolbarProperties.IconType type = null;
    private int currentLayoutId = -1;
    private LayoutInflater inflater;
    private View rootChild;

    /* ------------------ Constructors ------------------ */


    public TToolbar(Context context) {
        super(context);
        init(context);
    }

    public TToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /* ------------------ Overrides ------------------ */

    @Override
    public void removeView(View view) {
        // Any removal, even of an unrelated child, drops the cached title and cancel views. Only
        // findViewOnToolbar sets them again.
        tvTitle = null;
        tvCancel = null;
        super.removeView(view);
    }

    /* ------------------ Actions ------------------ */

    /**
     * Looks for title and cancel text views on current view.
     *
     * @param root view group to search recursively
     */
    private void findViewOnToolbar(ViewGroup root) {
        // A tag of "toolbar" marks the title and "cancel" marks the cancel view. Tagged views must
        // be TTextView or the cast throws. A later match overrides an earlier one.
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);

            if (v instanceof ViewGroup) {
                //Recursive for Viewgroups
                findViewOnToolbar((ViewGroup) v);
            } else {
                if ((v instanceof TextView) && v.getTag() != null && TextUtils.equals(v.getTag().toString(), "toolbar")) {
                    tvTitle = (TTextView) v;
                } else if ((v instanceof TextView) && v.getTag() != null && TextUtils.equals(v.getTag().toString(), "cancel")) {
                    tvCancel = (TTextView) v;
                    tvCancel.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    private void init(Context context) {
        actionBarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_size);
        setMinimumHeight(actionBarHeight);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Sets color and click listener depends on application logic. If type is {@link ToolbarProperties.IconType#MENU}
     * original navigation icon replaced with custom drawable {@link R.drawable#ic_base_menu}. If type is {@link ToolbarProperties.IconType#BACK}
     * original navigation icon replaced with custom drawable {@link R.drawable#ic_chevron_back}. Icon tint also changes according to
     * status of current toolbar.
     *
     * @param newType
     * @param newColor
     */
    private void setIconProperties(final ToolbarProperties.IconType newType, final ToolbarProperties.ToolbarColor newColor) {
        Drawable d = null;

        if (newType == ToolbarProperties.IconType.MENU) {
            d = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_base_menu, getContext().getTheme());
            setNavigationContentDescription(Strings.getString(R.string.MenuNavButtonCD));
            setNavigationOnClickListener(v -> {
                if (listener != null) {
                    listener.onMenuClicked();
                }
            });
        } else if (newType == ToolbarProperties.IconType.BACK) {
            d = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_chevron_back, getContext().getTheme());
            setNavigationContentDescription(Strings.getString(R.string.Back));
            setNavigationOnClickListener(v -> {
                if (listener != null) {
                    listener.onBackClicked();
                }
            });
        } else {
            setNavigationIcon(null);
        }

        // The icon is redrawn only when the type changes, or the type is the same and the colour
        // changed. This relies on the color field still holding the previous colour, since
        // setTextProperties updates it afterwards. newColor must be non-null here.
        if (d != null && (type == newType && color != newColor || type != newType)) {
            Drawable dd = Utils.setTint(d, newColor.getIconColor());
            setNavigationIcon(dd);
        }

        // type is updated even when the icon was not redrawn.
        type = newType;
    }


    private void setLayout(int newLayoutId, boolean isToolbarSizeExtended) {
        // With the same layout id nothing is re-inflated and the height is not updated, even if
        // isToolbarSizeExtended changed.
        if (currentLayoutId != newLayoutId) {
            //Remove current child views
            removeView(rootChild);

            // Inflated without a parent, so the layout root's layout_ attributes are not applied,
            // and addView gives it default params.
            rootChild = inflater.inflate(newLayoutId, null);
            addView(rootChild);

            //Add new elements currently on toolbar
            findViewOnToolbar(this);

            setToolbarHeight(isToolbarSizeExtended);
        }

        currentLayoutId = newLayoutId;
    }

    private void setToolbarHeight(boolean isToolbarSizeExtended) {
        // The toolbar must already have layout params, so it has to be placed in a parent first.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = isToolbarSizeExtended ?
                getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_size_extended) :
                getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_size);
        setLayoutParams(layoutParams);
    }

    private void setStatusBarColor(int newColor) {
        // Any exception, such as a base context that is not an Activity, is ignored and the status
        // bar keeps its colour.
        try {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).getWindow().setStatusBarColor(newColor);
            } else if (getContext() instanceof ContextThemeWrapper) {
                ((Activity) ((ContextThemeWrapper) getContext()).getBaseContext()).getWindow().setStatusBarColor(newColor);
            }
        } catch (Exception e) {

        }
    }

    private void setTextProperties(ToolbarProperties.ToolbarColor newColor) {
        // The first call sets the colours directly. Later calls animate only when the colour
        // actually changes.
        if (color == null) {
            //Set on first launch
            setBackgroundColor(newColor.getBackgroundColor());
            setStatusBarColor(newColor.getStatusBarColor());
        } else if (color != newColor) {
            Utils.animateColorTransition(TToolbar.this, color.getBackgroundColor(), newColor.getBackgroundColor(), COLOR_ANIM_DURATION);
            setStatusBarColor(newColor.getStatusBarColor());
        }

        if (tvTitle != null) {
            tvTitle.setTextAppearance(newColor.getTitleStyle(), newColor.getTitleFontType());
        }

        if (tvCancel != null) {
            tvCancel.setTextAppearance(newColor.getCancelStyle(), newColor.getCancelFontType());
        }

        // color is updated last, so the comparisons above and in setIconProperties see the
        // previous value.
        color = newColor;

    }

    /**
     * Sets title and cancel text for current fragment. A non-empty action text is used as it is.
     * Otherwise cancel text will be {@link R.string#Cancel} if action type is {@link ToolbarProperties.ActionType#CANCEL}
     * or {@link ToolbarProperties.ActionType#CUSTOM}, and {@link R.string#Done} for any other action type.
     * Title text is set only if it is not empty.
     * Cancel text will be hidden if action type is {@link ToolbarProperties.ActionType#NONE}
     *
     * @param properties
     */
    private void setTitleText(final ToolbarProperties properties) {
        // An empty title leaves the previous title text on screen.
        if (tvTitle != null && !TextUtils.isEmpty(properties.getTitle())) {
            tvTitle.setText(properties.getTitle());
        }

        if (tvCancel != null) {
            // INVISIBLE keeps the view's space. The other branch makes the cancel view visible
            // and enabled again.
            if (properties.getActionType() == ToolbarProperties.ActionType.NONE) {
                tvCancel.setVisibility(View.INVISIBLE);
            } else {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setEnabled(true);
                if (!TextUtils.isEmpty(properties.getActionText())) {
                    tvCancel.setText(properties.getActionText());
                } else if (properties.getActionType() == ToolbarProperties.ActionType.CANCEL) {
                    tvCancel.setText(Strings.getString(R.string.Cancel));
                } else if (properties.getActionType() == ToolbarProperties.ActionType.CUSTOM) {
                    // This branch is reached only when the action text is empty. An empty string
                    // is set as is, and null falls back to Cancel.
                    if (properties.getActionText() != null) {
                        tvCancel.setText(properties.getActionText());
                    } else {
                        tvCancel.setText(Strings.getString(R.string.Cancel));
                    }
                } else {
                    tvCancel.setText(Strings.getString(R.string.Done));
                }

                tvCancel.setOnClickListener(v -> {
                    // The listener is read at click time, so a listener passed to a later
                    // initialize call applies.
                    if (listener != null) {
                        listener.onActionClicked(properties.getActionType());
                    }
                });

            }
        }
    }

    /**
     * Translate the toolbar and start animation of its children except NavigationButton and MENU
     */
    private void startToolbarAnimation() {
        // The toolbar slides down from -actionBarHeight (set in initialize) starting at 400 ms and
        // taking 300 ms. The text follows at 600 ms.
        animate().translationY(0).setDuration(300).setStartDelay(400);
        startToolbarTextAnimation(600);
    }

    private void startToolbarTextAnimation(int delay) {
        // When there is no title view, the whole inflated layout slides in instead.
        if (tvTitle == null && rootChild != null) {
            View v = rootChild;
            v.setTranslationY(-actionBarHeight);
            v.animate().translationY(0).setDuration(300).setStartDelay(delay);
        }

        if (tvTitle != null) {
            tvTitle.setTranslationY(-actionBarHeight);
            tvTitle.animate().translationY(0).setDuration(300).setStartDelay(delay);
        }
    }

    /**
     * Initializes toolbar.
     * Removes all {@link TextView} with default style and adds custom layout with proper style
     *
     * @param properties
     * @param listener
     */
    public void initialize(final ToolbarProperties properties, OnToolbarClickListener listener) {
        this.listener = listener;

        if (properties.isShowWithAnimation()) {
            //Translate toolbar from top to bottom
            setTranslationY(-actionBarHeight);
        }

        //Remove all text views from toolbar
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View v = getChildAt(i);
            if (v instanceof TextView) {
                removeView(v);
            }
        }

        setLayout(properties.getToolbarLayoutId(), properties.isToolbarSizeExtended());
        // setIconProperties must run before setTextProperties, which overwrites the stored colour
        // it compares against.
        setIconProperties(properties.getIconType(), properties.getColor());
        setTextProperties(properties.getColor());

        if (properties.isShowWithAnimation()) {
            startToolbarAnimation();
        }
    }

    /**
     * Sets the all toolbar properties including text, color, action type
     *
     * @param properties
     */
    public void setToolbarProperties(final ToolbarProperties properties) {
        setLayout(properties.getToolbarLayoutId(), properties.isToolbarSizeExtended());
        setIconProperties(properties.getIconType(), properties.getColor());
        if (properties.isShowWithAnimation()) {
            if (tvTitle != null) {//If title exist for old fragment and there is an title change between actual and new title
                // Compared before setTitleText, so the old title is checked against the new one.
                if (!TextUtils.equals(tvTitle.getText(), properties.getTitle())) {
                    startToolbarTextAnimation(100);
                }
            }
        }
        setTitleText(properties);
        setTextProperties(properties.getColor());

        if(properties.isHideToolbar()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

        if (properties.isHideAllIcon()) {
            // The cancel view is disabled here, and setTitleText enables it again for an action.
            if (tvCancel != null) {
                tvCancel.setVisibility(View.INVISIBLE);
                tvCancel.setEnabled(false);
            }
            setNavigationIcon(null);
            type = null;
        }
    }

    public interface OnToolbarClickListener {
        void onActionClicked(ToolbarProperties.ActionType actionType);

        void onMenuClicked();

        void onBackClicked();
    }


}
