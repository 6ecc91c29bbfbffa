package aero.panasonic.companion.view.widget;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A popup menu that shows its items' icons next to their titles.
 */
public class IconPopupMenu extends PopupMenu {

    public IconPopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    @Override
    public void show() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setForceShowIcon(true);
        } else {
            // Before API 29 the flag sits on the framework's internal popup helper.
            try {
                Field field = PopupMenu.class.getDeclaredField("mPopup");
                field.setAccessible(true);
                Object helper = field.get(this);
                Method setForceShowIcon = helper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class);
                setForceShowIcon.invoke(helper, true);
            } catch (Exception ignored) {
                // Icons are a nicety; the menu still works without them.
            }
        }
        super.show();
    }
}
