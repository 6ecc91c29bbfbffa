/*
 * Stand-in for Google Tag Manager v4 (com.google.android.gms:play-services-tagmanager is not
 * served): TagManager. There is no Tag Manager service here; the data layer keeps what is pushed
 * in memory and a container load yields an empty container.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;

public class TagManager {

    private static TagManager instance;

    private final DataLayer dataLayer = new DataLayer();
    private boolean verboseLoggingEnabled;

    private TagManager() {
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    public void setVerboseLoggingEnabled(boolean enabled) {
        this.verboseLoggingEnabled = enabled;
    }

    /**
     * Loads the container with the given id (the bundled default is the raw resource); here the
     * result is at once an empty container.
     */
    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        return PendingResults.immediatePendingResult((ContainerHolder) new EmptyContainerHolder(new Container(containerId)));
    }
}
