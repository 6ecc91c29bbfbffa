/*
 * Stand-in for Google Tag Manager v4 (play-services-tagmanager is not served): ContainerHolder.
 */
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Result;

public interface ContainerHolder extends Result {
    Container getContainer();
}
