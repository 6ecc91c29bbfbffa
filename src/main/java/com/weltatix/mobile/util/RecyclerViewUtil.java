/*
 * Builds preconfigured divider decorations and layout managers for lists, so screens get the same
 * setup from one place; the divider overloads all delegate down to the three-argument getDivider.
 */
package com.weltatix.mobile.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration;

/**
 * RecyclerView yaratirken kullanilan divider, layoutmanager vs. gibi objeleri
 * farkli konfigurasyonlarla olusturabilirsiniz
 *
 * <b> Biri islem yapmak istediginizde islemleri buraya ekleyerek digerlerini
 * etkilememelerini saglayabilirsiniz. </b>
 */
public final class RecyclerViewUtil {

    /**
     * Private so the class is used only through its static factories.
     */
    private RecyclerViewUtil() {
    }

    // Get Divider Functions
    public static SimpleDividerItemDecoration getDefaultDivider(Context context) {
        // Same as the two-argument form with skipLast false.
        return getDefaultDivider(context, false);
    }

    public static SimpleDividerItemDecoration getDefaultDivider(Context context, boolean skipLast) {
        // Uses the app's standard divider drawable; skipLast is passed through to the decoration.
        return getDivider(context, R.drawable.line_recyclerview_divider, skipLast);
    }

    public static SimpleDividerItemDecoration getDivider(Context context, int resId) {
        return getDivider(context, resId, false);
    }

    public static SimpleDividerItemDecoration getDivider(Context context, int resId, boolean skipLast) {
        return new SimpleDividerItemDecoration(context, resId, skipLast);
    }

    // Get LayoutManager Functions
    public static LinearLayoutManager getLayoutManager(Context context) {
        // Vertical list, not reversed, so items start at the top.
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public static LinearLayoutManager getHorizontalLayoutManager(Context context) {
        // Horizontal list, not reversed.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    public static FlexboxLayoutManager getFlexLayoutManager(Context context) {
        // Items are laid out in rows and packed toward the start of each row.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }
}
