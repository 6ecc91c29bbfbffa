package com.weltatix.mobile.host;

import android.view.View;
import android.widget.ZoomButtonsController;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowZoomButtonsController;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The device's on-screen zoom buttons of a view (ZoomButtonsController): Robolectric's own shadow skips the
 * constructor, which leaves the controller without its buttons, so enabling them fails; here Android's constructor
 * builds them as on a device. Registered in robolectric.properties.
 */
@Implements(ZoomButtonsController.class)
public class HostZoomButtons extends ShadowZoomButtonsController {

    @RealObject
    private ZoomButtonsController real;

    @Implementation
    @Override
    protected void __constructor__(View ownerView) {
        Shadow.invokeConstructor(ZoomButtonsController.class, real, ClassParameter.from(View.class, ownerView));
    }
}
