/*
 * Lets each catalog filter convert itself into the CatalogFilterParcelable sent to the data
 * service.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogFilterParcelable;

interface FilterBase {
    CatalogFilterParcelable toParcelable();

}
