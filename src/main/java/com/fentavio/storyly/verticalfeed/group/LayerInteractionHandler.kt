/*
 * Routes a layer interaction by its type. Single-selection layers go to the list handler with the
 * chosen options. Open-URL layers and layers with no interaction type go to the general
 * interaction handler.
 */
package com.fentavio.storyly.verticalfeed.group

import com.fentavio.storyly.data.StoryLayerInteractionType
import com.fentavio.storyly.data.StoryLayerItem

internal class LayerInteractionHandler(private val verticalFeedView: StorylyGroupView):
    (StoryLayerItem, String?, List<String>?) -> Unit{
    override fun invoke(layerItem: StoryLayerItem, value: String?, selectedOptions: List<String>?) {
        // Any other interaction type is ignored.
        when (layerItem.interaction?.type) {
            StoryLayerInteractionType.SingleSelection -> {
                verticalFeedView.handleLayerList(layerItem, selectedOptions)
            }

            StoryLayerInteractionType.OpenUrl -> {
                verticalFeedView.handleLayerInteraction(layerItem, value, selectedOptions)
            }

            null -> {
                verticalFeedView.handleLayerInteraction(layerItem, value, selectedOptions)
            }

            else -> {}
        }
    }

}
