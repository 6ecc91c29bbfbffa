/*
 * Activity base that routes every view inflation through the injected factory and picks the screen
 * orientation from a resource flag and two subclass hooks.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.R;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class CustomLayoutInflatorActivity extends AppCompatActivity {

    /**
     * Read at each inflation rather than captured when the Factory2 is installed, so it must be
     * non-null before the first layout is inflated.
     */
    public LayoutInflater.Factory factory;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Must run before super.onCreate. A LayoutInflater accepts only one factory and throws if
        // one is already set, and AppCompatActivity installs its own factory in onCreate only when
        // none is present.
        getLayoutInflater().setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                // Both overloads drop the parent view and forward to the three-argument Factory
                // method.
                return CustomLayoutInflatorActivity.this.factory.onCreateView(name, context, attrs);
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return CustomLayoutInflatorActivity.this.factory.onCreateView(name, context, attrs);
            }
        });

        super.onCreate(savedInstanceState);
        // Portrait when the resource flag is true and the first hook returns false. Otherwise
        // sensor landscape if the landscape hook returns true, else unspecified. For example, a
        // true flag with overrideOrientationLock true and the landscape hook false gives
        // unspecified.
        if(getResources().getBoolean(R.bool.pacm_config_force_portrait)&& !overrideOrientationLock()){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if(overrideLandScapeOrientationLock()){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * Subclasses return true to escape the forced-portrait flag.
     */
    public boolean overrideOrientationLock(){
        return false;
    }
    /**
     * Consulted only when forced portrait does not apply; returning true requests sensor
     * landscape.
     */
    public  boolean overrideLandScapeOrientationLock()
    {
        return false;
    }
}
