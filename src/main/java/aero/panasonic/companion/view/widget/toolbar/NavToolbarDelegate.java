/*
 * Builds a toolbar in code inside the chrome's container, with a hidden section spinner in it. On
 * each resume it installs a back arrow when the chrome asks for one. Callers can then give the
 * spinner an adapter, a listener and a selection. onCreate must run first, because the toolbar and
 * spinner fields are only set there. A static helper copies a title typeface from an inflated
 * layout onto the toolbar's text children.
 */
package aero.panasonic.companion.view.widget.toolbar;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.util.RTLUtils;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.chrome.ChromeDelegate;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar of the module's navigation screens: the title, a section spinner shown once it has
 * an adapter, and a back arrow when the chrome shows one instead of the drawer.
 */
public class NavToolbarDelegate implements ToolbarDelegate {

    private final ChromeDelegate chromeDelegate;
    private final AppConfiguration appConfiguration;
    private Toolbar toolbar;
    private Spinner sectionSpinner;

    public NavToolbarDelegate(ChromeDelegate chromeDelegate, AppConfiguration appConfiguration) {
        this.chromeDelegate = chromeDelegate;
        this.appConfiguration = appConfiguration;
    }

    @Override
    public Toolbar onCreate(LayoutInflater inflater, ViewGroup container) {
        // The inflater is not used; the toolbar and spinner are created directly from the
        // container's context.
        toolbar = new Toolbar(container.getContext());
        toolbar.setId(R.id.toolbar);
        sectionSpinner = new Spinner(container.getContext());
        sectionSpinner.setVisibility(View.GONE);
        toolbar.addView(sectionSpinner, new Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(toolbar, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return toolbar;
    }

    @Override
    public void onResumeInternal() {
        // When back navigation is off nothing is changed, so any existing navigation icon or
        // listener stays.
        if (!chromeDelegate.getEnableBackNavigationArrow()) {
            return;
        }
        final Activity activity = chromeDelegate.getActivity();
        // In right-to-left layouts pacm_ic_menu_right is used instead of pacm_ic_menu_up. Both are
        // tinted with the top bar icon color.
        toolbar.setNavigationIcon(VectorDrawableUtils.createVectorDrawable(activity,
                RTLUtils.isRtl() ? R.drawable.pacm_ic_menu_right : R.drawable.pacm_ic_menu_up,
                R.color.pacm_top_bar_icons));
        toolbar.setNavigationContentDescription(R.string.pacm_navigation_back_button);
        // Setting the listener on every resume replaces the previous one, so back presses go to
        // the activity the chrome returned at the latest resume.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Shows the section spinner in place of the title.
     */
    public void setSectionSpinnerAdapter(SpinnerAdapter adapter) {
        sectionSpinner.setAdapter(adapter);
        sectionSpinner.setVisibility(View.VISIBLE);
        // Clearing the title keeps it from being drawn next to the spinner.
        toolbar.setTitle(null);
    }

    public void setSectionSpinnerOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        sectionSpinner.setOnItemSelectedListener(listener);
    }

    public void setSpinnerIndex(int index) {
        sectionSpinner.setSelection(index);
    }

    /**
     * Gives the toolbar's title the typeface of the text view in the given layout.
     */
    public static void fixToolbarTitleTypeface(Toolbar toolbar, int titleLayoutRes) {
        // With attachToRoot false the toolbar supplies only layout parameters, so the template is
        // never added to it.
        View template = LayoutInflater.from(toolbar.getContext()).inflate(titleLayoutRes, toolbar, false);
        TextView templateText = findTextView(template);
        if (templateText == null) {
            return;
        }
        Typeface typeface = templateText.getTypeface();
        // Only TextViews that are direct children at the time of the call are changed. Text views
        // added afterward keep their own typeface.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }

    /**
     * Depth-first search. Returns the view itself if it is a TextView, otherwise the first one
     * found in child order, or null when the tree has none, in which case the caller changes
     * nothing.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
