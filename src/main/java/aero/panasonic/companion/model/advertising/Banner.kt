/*
 * Immutable banner value carrying the image URL, click destination and the zone it was requested
 * for.
 */
package aero.panasonic.companion.model.advertising

import aero.panasonic.inflight.services.advertising.DestinationType

class Banner(val imageUrl: String,
             val destinationType: DestinationType,
             val destination: String,
             val zoneName: String) {

	/**
	 * Copies contentUrl, destinationType and clickThroughUrl from the in-flight banner and tags it
	 * with the requesting zone.
	 */
	constructor(inflightBanner: aero.panasonic.inflight.services.advertising.Banner, zoneName: String) :
			this(inflightBanner.contentUrl,
					inflightBanner.destinationType,
					inflightBanner.clickThroughUrl,
					zoneName)
}
