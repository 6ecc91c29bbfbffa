/*
 * Holds two composable lambdas, built once in static fields: a spacer for the grid and a block of
 * media controls. Each is wrapped by composableLambdaInstance under its own key, and each getter
 * returns the current value of its field.
 */
package com.weltatix.companion.pages.livetv.presentation;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$CompanionLiveTvScreenKt {
    public static final ComposableSingletons$CompanionLiveTvScreenKt INSTANCE = new ComposableSingletons$CompanionLiveTvScreenKt();
    /**
     * The key -843891185 matches the trace key in the spacer lambda, and false is passed as the
     * tracking flag.
     */
    public static Function3<LazyGridItemScope, Composer, Integer, Unit> lambda_1 = (Function3<LazyGridItemScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-843891185,
            false, ComposableSingletons$CompanionLiveTvScreenKt$1.INSTANCE);
    /**
     * These fields are public and not final, so assigning to one changes what its getter returns.
     */
    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(603497423,
            false, ComposableSingletons$CompanionLiveTvScreenKt$2.INSTANCE);

    public final Function3<LazyGridItemScope, Composer, Integer, Unit> getLambda_1$feature_companion_release() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$feature_companion_release() {
        return lambda_2;
    }
}
