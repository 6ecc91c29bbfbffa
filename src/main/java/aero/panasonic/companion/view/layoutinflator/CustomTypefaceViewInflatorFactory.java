package aero.panasonic.companion.view.layoutinflator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import io.mercury.android.typefaced.CustomTypefaceTextView;
import io.mercury.android.typefaced.TypefaceManager;

import java.lang.reflect.Constructor;

/**
 * Creates the views that take the {@link TypefaceManager} in their constructor (the
 * {@link CustomTypefaceTextView} family), which the inflater cannot create by itself. Any other
 * tag is left to the inflater.
 */
public class CustomTypefaceViewInflatorFactory implements LayoutInflater.Factory {

    private final TypefaceManager typefaceManager;

    public CustomTypefaceViewInflatorFactory(TypefaceManager typefaceManager) {
        this.typefaceManager = typefaceManager;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        if (name == null || name.indexOf('.') < 0) {
            return null;
        }
        try {
            Class<?> clazz = Class.forName(name, false, context.getClassLoader());
            if (!CustomTypefaceTextView.class.isAssignableFrom(clazz)) {
                return null;
            }
            Constructor<?> constructor = clazz.getConstructor(Context.class, AttributeSet.class, TypefaceManager.class);
            return (View) constructor.newInstance(context, attrs, typefaceManager);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
