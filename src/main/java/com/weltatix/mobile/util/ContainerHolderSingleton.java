package com.weltatix.mobile.util;

import com.google.android.gms.tagmanager.ContainerHolder;

/**
 * Holds the Tag Manager container holder loaded at start-up.
 */
public final class ContainerHolderSingleton {

    private static ContainerHolder containerHolder;

    private ContainerHolderSingleton() {
    }

    public static void setContainerHolder(ContainerHolder holder) {
        containerHolder = holder;
    }
}
