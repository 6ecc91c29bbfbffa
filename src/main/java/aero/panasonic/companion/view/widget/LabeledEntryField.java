/*
 * Adds a TextView label as the first child of a BasicEntryField and takes its text from the
 * android:text attribute of the inflating layout.
 */
package aero.panasonic.companion.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * An entry field with its label above it; the layout's android:text is the label.
 */
public class LabeledEntryField extends BasicEntryField {

    public LabeledEntryField(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        if (attrs != null) {
            // A resource reference such as a string resource is resolved through its id; otherwise
            // the literal attribute string is used, which is null when the attribute is absent.
            int labelRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            if (labelRes != 0) {
                label.setText(labelRes);
            } else {
                label.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
            }
        }
        // Index 0 places the label before any views the parent constructor already added.
        addView(label, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
