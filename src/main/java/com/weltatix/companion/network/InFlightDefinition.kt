/*
 * Koin definition for the single InFlight client that the air services share.
 */
package com.weltatix.companion.network

import aero.panasonic.inflight.services.InFlight
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InFlightDefinition : Function2<Scope, ParametersHolder, InFlight> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): InFlight = InFlight().apply {
        // Runs inside apply before the instance is returned, so no consumer ever receives an
        // InFlight without its context and app id set.
        setAppId(
            scope.get<Context>(),
            "YOUR_INFLIGHT_APP_ID"
        )
    }
}
