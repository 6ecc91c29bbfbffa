package aero.panasonic.companion.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

/**
 * A popup menu that shows its items' icons.
 */
public class IconPopupMenu extends PopupMenu {

    private final Context context;
    private final View anchor;

    public IconPopupMenu(Context context, View anchor) {
        super(context, anchor);
        this.context = context;
        this.anchor = anchor;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void show() {
        MenuPopupHelper helper = new MenuPopupHelper(context, (MenuBuilder) getMenu(), anchor);
        helper.setForceShowIcon(true);
        helper.setOnDismissListener(null);
        helper.show();
    }
}
