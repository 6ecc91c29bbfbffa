package aero.panasonic.companion.view.widget.toolbar;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

/**
 * Supplies the toolbar of a screen's chrome: it is created into the chrome's toolbar container and
 * set up again each time the screen resumes.
 */
public interface ToolbarDelegate {

    Toolbar onCreate(LayoutInflater inflater, ViewGroup container);

    void onResumeInternal();

    Toolbar getToolbar();
}
