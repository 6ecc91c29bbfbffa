/*
 * Stand-in for Google Tag Manager v4 (play-services-tagmanager is not served): the holder a
 * container load yields, holding an empty container.
 */
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Status;

final class EmptyContainerHolder implements ContainerHolder {
    private final Container container;

    EmptyContainerHolder(Container container) {
        this.container = container;
    }

    @Override
    public Container getContainer() {
        return container;
    }

    @Override
    public Status getStatus() {
        return Status.RESULT_SUCCESS;
    }
}
