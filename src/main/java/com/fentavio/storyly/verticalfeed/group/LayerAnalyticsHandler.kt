/*
 * Handles an analytics event raised by a story layer. It first reports the event through the
 * owning feed view's trackEvent, with the current group and story. Then, if the group, the current
 * story and the component are all present, it notifies the group view of the layer interaction.
 */
package com.fentavio.storyly.verticalfeed.group

import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.data.StoryLayerItem
import kotlinx.serialization.json.JsonObject

internal class LayerAnalyticsHandler(private val verticalFeedView: StorylyGroupView) :
    (AnalyticsEvent, StoryLayerItem, StoryComponent?, JsonObject, (Any) -> Unit) -> Unit {
    override fun invoke(
        eventType: AnalyticsEvent,
        storyLayerItem: StoryLayerItem,
        component: StoryComponent?,
        analyticsData: JsonObject,
        getQueryParameterValue: (Any) -> Unit
    ) {
        verticalFeedView.verticalFeedView.trackEvent(
            eventType,
            verticalFeedView.storylyGroupItem,
            verticalFeedView.currentConditionData(),
            storyLayerItem,
            component,
            analyticsData,
            getQueryParameterValue,
        )

        val strGroupItem = verticalFeedView.storylyGroupItem?.toStoryGroup()
        val strItem = verticalFeedView.currentConditionData()?.toStory()
        val storyComponent = component
        // If the group, the current story or the component is null, the interaction callbacks are
        // skipped, though the event has already been tracked.
        if (strGroupItem != null && strItem != null && storyComponent != null) {
            verticalFeedView.onStoryLayerInteraction(strGroupItem, strItem, storyComponent)
            verticalFeedView.onLayerInteracted()
        }
    }

}
