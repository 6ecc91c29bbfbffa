/*
 * Builds the news dashboard. The screen collects state from a view model, fetches summaries once
 * if none are loaded, and passes that state to a stateless content composable. The content shows a
 * category dropdown above a lazy list of headlines. Tapping the dropdown sets a local flag that
 * opens a bottom sheet of categories; picking one reports it upward and closes the sheet. The list
 * is filtered by matching each category's name against the selection, and article taps report the
 * article id with its category name.
 */
package com.weltatix.companion.pages.news.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionShapes
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.dark_80
import com.weltatix.companion.assets.grayLight
import com.weltatix.companion.assets.gray_dark
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.values.unit16
import com.weltatix.companion.assets.values.unit2
import com.weltatix.companion.assets.values.unit24
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_PADDING_DP
import com.weltatix.companion.constants.CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.model.NewsSummaryArticle
import com.weltatix.companion.model.NewsSummaryData
import com.weltatix.companion.pages.components.bottomsheet.CompanionModalBottomSheet
import com.weltatix.companion.pages.components.content.states.NoResultType
import com.weltatix.companion.pages.components.content.wrapper.CompanionContentWrapper
import com.weltatix.companion.pages.components.icons.CompanionIcon
import com.weltatix.companion.pages.components.images.CompanionAsyncImage
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import com.weltatix.companion.pages.components.topbar.CompanionLaunchedTopBar
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.news.viewmodel.CompanionNewsDashboardState
import com.weltatix.companion.pages.news.viewmodel.CompanionNewsDashboardViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Stateless content: everything shown comes from state, and every user action goes out through the
 * callbacks, except the sheet's open flag, which is kept here. The preview renders it with fixed
 * data and without a refresh action.
 */
@Composable
fun CompanionNewsDashboardContent(
    state: CompanionNewsDashboardState,
    onCategorySelected: (String?) -> Unit,
    onAbstractClicked: (String, String) -> Unit,
    refreshAction: (() -> Unit)? = null,
) {
    // The sheet's open flag lives only in this composable, not in the view model state. It starts
    // false each time the content enters composition, so a reopened screen never starts with the
    // sheet showing.
    var showBottomSheet by remember { mutableStateOf(false) }

    // Emptiness is checked on the unfiltered list. So a selection that matches no category still
    // reaches the content below and shows an empty list, not the wrapper's no-result state.
    CompanionContentWrapper(
        isLoading = state.isLoading,
        isContentEmpty = state.newsList.isEmpty(),
        shimmerType = ShimmerType.LIST,
        noResultType = NoResultType.NEWS,
        buttonClickAction = refreshAction
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(theme_primary)
                .padding(
                    top = COMPANION_GRID_SPLIT_PADDING_DP,
                ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The sheet is composed only while the flag is true. Choosing a category and
            // dismissing both reset the flag, so the sheet leaves composition either way. A choice
            // also forwards the name to the caller first.
            if (showBottomSheet) {
                CategorySelectionModalBottomSheet(
                    state.categories,
                    state.selectedCategory,
                    onCategorySelected = {
                        onCategorySelected.invoke(it)
                        showBottomSheet = false
                    },
                    onDismissBottomSheet = {
                        showBottomSheet = false
                    }
                )
            }
            // Category dropdown selector
            CategoryDropdown(
                state.categories,
                state.selectedCategory,
                showBottomSheet
            ) { showBottomSheet = true }
            // Display the news list based on the selected category
            NewsList(
                if (state.selectedCategory == null) {
                    // A null selection shows every category's articles, one category after
                    // another, in list order.
                    state.newsList
                } else {
                    // Entries are matched by exact name equality. For example, selecting
                    // "Business" in the preview data keeps only the Business entry, with its one
                    // article. If two entries shared a name, both would be kept.
                    state.newsList.filter { it.name == state.selectedCategory }
                },
                onAbstractClicked
            )
        }
    }
}

/**
 * Preview data has three categories holding 2, 1 and 2 articles. The selection starts at the first
 * name, "News", so only its two headlines appear until another category is picked.
 */
@Preview
@Composable
fun CompanionNewsDashboardPreview() {
    val newsList = listOf(
        NewsSummaryData(
            id = "1",
            name = "News",
            feedType = "custom",
            listOf(
                NewsSummaryArticle(
                    "1",
                    "",
                    "Obama unveils sanctions effort to combat cyberattacks",
                    "",
                    "",
                    "Wed, 01 Apr 2015 16:55:56 +0000"
                ),

                NewsSummaryArticle(
                    "2",
                    "",
                    "GoDaddy races higher in Wall Street debut",
                    "",
                    "",
                    "Thu, 09 Apr 2015 17:41:35 +0000"
                )
            )
        ),
        NewsSummaryData(
            id = "2",
            name = "Business",
            feedType = "custom",
            listOf(
                NewsSummaryArticle(
                    "3",
                    "",
                    "US auto sales weaken in March",
                    "",
                    "",
                    "Wed, 01 Apr 2015 15:38:38 +0000"
                )
            )
        ),
        NewsSummaryData(
            id = "3",
            name = "Technology",
            feedType = "custom",
            listOf(
                NewsSummaryArticle(
                    "4",
                    "",
                    "Colombia transforms old tires into green housing",
                    "",
                    "",
                    "Mon, 30 Mar 2015 22:14:51 +0000"
                ),

                NewsSummaryArticle(
                    "5",
                    "",
                    "Solar Impulse lands in China after 20-hour flight from Myanmar",
                    "",
                    "",
                    "Tue, 31 Mar 2015 02:02:08 +0000"
                )
            )
        )

    )

    // This one holder is read and written by both content calls below. A pick made in either sheet
    // recomposes both with the same selection.
    val selectedCategory = remember { mutableStateOf(newsList.firstOrNull()?.name) }
    CompanionNewsDashboardContent(
        CompanionNewsDashboardState(
            isLoading = false,
            newsList = newsList,
            categories = newsList.map { it.name }.distinct(),
            selectedCategory = selectedCategory.value
        ),
        { selectedCategory.value = it },
        { _, _ -> }
    )

    CompanionNewsDashboardContent(
        CompanionNewsDashboardState(
            isLoading = false,
            newsList = newsList,
            categories = newsList.map { it.name }.distinct(),
            selectedCategory = selectedCategory.value
        ),
        { selectedCategory.value = it },
        { _, _ -> }
    )
}

/**
 * Stateful entry point: it wires the view model's state and actions into the content and reports
 * its top bar to the host through the callback.
 */
@Composable
fun CompanionNewsDashboardScreen(
    model: CompanionNewsDashboardViewModel = koinViewModel(),
    onAbstractClicked: (String, String) -> Unit,
    onTopBarLaunched: (topBarState: TopBarState) -> Unit
) {
    // Collecting as state makes every new state the view model emits trigger a recomposition with
    // the latest value.
    val newsDashboardState by model.state.collectAsState()

    // The current news list is passed as the key, with the localized "news" title resolved through
    // the module's text lookup.
    CompanionLaunchedTopBar(
        key = newsDashboardState.newsList,
        onTopBarLaunched = onTopBarLaunched,
        title = CompanionModule.keyToText(
            stringKey = R.string.news
        )
    )

    // Keyed on Unit, this effect runs once each time the screen enters composition. It reads the
    // state as it is at that moment, so a model that already holds articles is not asked to fetch
    // again.
    LaunchedEffect(Unit) {
        if (newsDashboardState.newsList.isEmpty()) {
            model.fetchNewsSummary()
        }
    }
    // Unlike the initial effect, the refresh action fetches unconditionally; it is handed to the
    // wrapper's button.
    CompanionNewsDashboardContent(
        state = newsDashboardState,
        onCategorySelected = { model.selectCategory(it) },
        onAbstractClicked = onAbstractClicked,
        refreshAction = {
            model.fetchNewsSummary()
        }
    )
}

/**
 * Pill-shaped trigger that shows the current category and an arrow. It holds no state itself: the
 * caller decides what happens on click and whether the arrow points up.
 */
@Composable
fun CategoryDropdown(
    categories: List<String>,
    selectedCategory: String?,
    isSheetOpen: Boolean,
    onCategoryClicked: () -> Unit
) {
    // Modifier order matters here. Clip and click come first, so the whole box, outer padding
    // included, reacts to taps. The first padding then acts as a margin outside the border, and
    // the second padding insets the content inside the border.
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .clip(RoundedCornerShape(unit24))
            .noRippleClickable { onCategoryClicked.invoke() }
            .padding(
                horizontal =
                    COMPANION_GRID_PADDING_DP, vertical =
                    COMPANION_GRID_SPLIT_PADDING_DP
            )
            .border(
                unit2,
                grayLight,
                RoundedCornerShape(unit24)
            )
            .padding(
                horizontal =
                    COMPANION_GRID_PADDING_DP, vertical =
                    unit16
            ),
        contentAlignment = Alignment.TopStart

    ) {
        val textStyle = companionTypography.headlineMedium
        // The icon is sized to the text's font size: sp goes to px, then to dp, so it follows the
        // user's font scale. For example, 20.sp at a font scale of 1.3 gives a 26.dp icon.
        val iconSize = with(LocalDensity.current) { textStyle.fontSize.toPx().toDp() }
        // Leaves room for the arrow icon at the end
        val textEndPadding = COMPANION_GRID_PADDING_DP + iconSize
        // Shows the selection, else the first category, else an empty string. With a null
        // selection the list shows every category, while this label shows only the first name.
        Text(
            text = selectedCategory ?: categories.firstOrNull() ?: "",
            modifier = Modifier.padding(end = textEndPadding),
            style = textStyle,
            color = dark_80
        )

        // The arrow points up while the sheet is open and down otherwise, driven by the flag
        // passed in from the content.
        Icon(
            painter = painterResource(if(isSheetOpen) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier
                .size(iconSize)
                .align(Alignment.CenterEnd),
            tint = gray_dark
        )
    }
}

/**
 * One row: a square image on the left and the headline on the right. The category sheet reuses it
 * too, with the category name as the headline.
 */
@Composable
fun NewsSummaryItem(
    article: NewsSummaryArticle,
    onClick: () -> Unit
) {
        // Clickable sits before padding, so the padded edges of the row are tappable too. The 0.3
        // and 0.7 weights split the width left after the horizontal padding and the spacedBy gap.
        // For example, 300dp of remaining width gives a 90dp square image and 210dp of text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { onClick.invoke() }
                .padding(
                    horizontal = COMPANION_GRID_PADDING_DP,
                    vertical = COMPANION_GRID_SPLIT_PADDING_DP
                ),
            horizontalArrangement = Arrangement.spacedBy(COMPANION_GRID_PADDING_DP),
            verticalAlignment = Alignment.Top
        ) {
            // Image on the left
            CompanionAsyncImage(
                modifier = Modifier
                    .weight(0.3f)
                    .aspectRatio(1f)
                    .clip(companionShapes.extraLarge),
                fetcher = article.customFetcher,
                type = MediaType.NEWS,
                data = article.imageUrl,
                true,
                contentScale = ContentScale.FillBounds,
            )

            // Headline text on the right side
            Column(
                modifier = Modifier
                    .weight(0.7f)
                    .height(IntrinsicSize.Min),
                verticalArrangement = Arrangement.Center, // Center text vertically
                horizontalAlignment = Alignment.Start
            ) {
                // Only the headline is displayed; the article's other fields are used solely for
                // the image.
                Text(
                    text = article.headline,
                    style = companionTypography.headlineMedium.copy(
                        color = dark_80
                    )
                )
            }
        }
}

/**
 * Flattens the given categories into one scrolling list, with no category headers between groups.
 * Each click reports the tapped article's id along with the name of the category it came from.
 */
@Composable
fun NewsList(
    newsList: List<NewsSummaryData>,
    onAbstractClicked: (String, String) -> Unit
) {
    // Display the news abstracts of every given category
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Iterate through the news list and display the abstract summaries
        newsList.forEach { newsItem ->
            itemsIndexed(newsItem.abstractList) { _, article ->
                NewsSummaryItem(
                    article = article,
                    onClick = { onAbstractClicked(article.id, newsItem.name) }
                )
            }
        }
    }
}

/**
 * Sheet listing the category names. Tapping a row reports its name, and the close icon or a
 * dismissal calls the dismiss callback.
 */
@Composable
fun CategorySelectionModalBottomSheet(
    categories: List<String>,
    selectedCategory: String?,
    onCategorySelected: (String) -> Unit,
    onDismissBottomSheet: () -> Unit
) {
    CompanionModalBottomSheet(
        onDismiss = onDismissBottomSheet,
        shape = companionShapes.extraLarge,
        containerColor = theme_primary
    ) {
        // The column holds the header row and the category list, separated by the split padding.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(COMPANION_GRID_SPLIT_PADDING_DP),
            horizontalAlignment = Alignment.Start
        ) {
            // The header spreads its two children to opposite edges: the localized categories
            // title on the left and the close icon on the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        COMPANION_GRID_PADDING_DP
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = CompanionModule.keyToText(
                        stringKey = R.string.news_categories
                    ), style = companionTypography.titleLarge
                )

                CompanionIcon(
                    icon = R.drawable.ic_close_sheet,
                    tint = gray_dark,
                    onClick = onDismissBottomSheet
                )
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // Rows are built by index over the names in the order given, so duplicate names
                // would appear as separate rows.
                items(categories.size) { index ->
                    val category = categories[index]
                    // Each category is wrapped in a stand-alone article whose only filled field is
                    // the headline. The row therefore keeps the image slot, loaded with an empty
                    // image URL.
                    NewsSummaryItem(
                        article = NewsSummaryArticle(
                            "",
                            "",
                            category,
                            "",
                            "",
                            ""
                        ),
                        onClick = {
                            onCategorySelected.invoke(category)
                        }
                    )
                }
            }
        }
    }
}
