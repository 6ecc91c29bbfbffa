/*
 * Stand-in for ButterKnife 10.x's runtime (butterknife:10.2.3 is not served): Unbinder.
 */
package butterknife;

import androidx.annotation.UiThread;

/**
 * Releases the views a binding holds.
 */
public interface Unbinder {
    @UiThread
    void unbind();

    Unbinder EMPTY = () -> { };
}
