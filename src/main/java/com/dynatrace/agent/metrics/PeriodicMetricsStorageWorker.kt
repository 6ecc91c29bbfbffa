/*
 * Runs a background loop on the IO dispatcher by default. Each pass, every interval (five seconds
 * unless set), it refreshes the basic metrics and combines static, dynamic, session and
 * network-type data into one model. It then writes that model to the metrics repository. start()
 * launches the loop only while no job is held, and stop() cancels it and clears the handle so a
 * later start() begins a fresh loop.
 */
package com.dynatrace.agent.metrics

import com.dynatrace.agent.storage.preference.MetricsRepository
import com.dynatrace.agent.storage.preference.mapToMetricsDataModel
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class PeriodicMetricsStorageWorker(
    private val aggregatedMetricsProviders: AggregatedMetricsProviders,
    private val metricsRepository: MetricsRepository,
    private val interval: Duration = 5.seconds,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
) {
    /**
     * Null while stopped; this is the only guard against launching a second loop.
     */
    private var job: Job? = null

    /*
        Function to start the Storage Worker
     */
    fun start() {
        if (job == null) {
            job = coroutineScope.launch { run() }
        }
    }

    /*
        Function to stop the Storage Worker
     */
    fun stop() {
        job?.cancel()
        job = null
    }

    private suspend fun run() {
        // Checks the running coroutine's own state, so stop() ends the loop by cancelling it.
        while (coroutineContext.isActive) {
            this.obtainMetricsAndStoreIfChanged()
            // The first collection runs at once on start, and because delay is cancellable, stop()
            // also cuts short the wait.
            delay(interval)
        }
    }

    private suspend fun obtainMetricsAndStoreIfChanged() {
        val basicMetrics = aggregatedMetricsProviders.getBasicMetrics()
        basicMetrics.invalidateMetrics()
        val metrics = mapToMetricsDataModel(
            basicMetrics.obtainStaticBasicMetrics(),
            basicMetrics.obtainDynamicBasicMetrics(),
            basicMetrics.getSessionForInternalEvent(),
            aggregatedMetricsProviders.getNetworkMetrics().obtainNetworkType(),
        )
        metricsRepository.setMetrics(metrics)
    }
}
