/*
 * Inflates the partnership card item layout through its generated binding, under the app's theme,
 * and checks that its two image fields are both set and are different views.
 */
package com.weltatix.mobile.databinding;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.weltatix.mobile.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

/** The partnership card item: each of its two pictures is found in its own slot. */
@RunWith(RobolectricTestRunner.class)
public class FrProgramPartnershipCardItemLayoutBindingImplTest {

    /**
     * Drops the process-wide singletons that this test's THYApp set up, so the next test in the
     * same JVM can set them again.
     */
    @After
    public void releaseProcessSingletons() throws Exception {
        AppHost.endProcess();
    }

    @Test
    public void bothImagesAreBoundToTheirOwnViews() {
        Context app = RuntimeEnvironment.getApplication();
        FrProgramPartnershipCardItemLayoutBinding binding = FrProgramPartnershipCardItemLayoutBinding.inflate(
                LayoutInflater.from(new ContextThemeWrapper(app, app.getApplicationInfo().theme)));
        assertNotNull(binding.frProgramPartnershipIvImage);
        assertNotNull(binding.frProgramPartnershipIvImage1);
        // assertNotSame catches both fields pointing at one view, which the two non-null checks
        // alone would let pass.
        assertNotSame(binding.frProgramPartnershipIvImage, binding.frProgramPartnershipIvImage1);
    }
}
