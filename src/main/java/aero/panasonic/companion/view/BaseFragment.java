/*
 * Fragment base that takes its analytics manager from the shared container in onCreate and reports
 * a screen change on every resume. Its accept method returns null without visiting.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.analytics.AnalyticsVisitable;
import aero.panasonic.companion.analytics.AnalyticsVisitor;
import aero.panasonic.companion.di.ContainerManager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

public class BaseFragment extends Fragment implements AnalyticsVisitable {

    private ContainerManager containerManager = ContainerManager.getInstance();
    @Inject
    public AnalyticsManager analyticsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injects before super.onCreate, so analyticsManager is set before the framework's create
        // step runs.
        containerManager.getComponent().inject(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsManager.screenChange(this);
    }

    @Override
    public String accept(AnalyticsVisitor analyticsVisitable) {
        // Returns null without calling the visitor.
        return null;
    }
}
