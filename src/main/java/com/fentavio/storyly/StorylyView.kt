/*
 * Loads story groups for a StorylyInit on a shared background thread, shows them as a scrollable
 * row of icons and opens StorylyStoryDialog for the chosen group. Each load posts the groups of
 * the cached answer first and then those of the service to the main thread, where a generation
 * counter drops results of an older setStorylyInit call. Seen story ids and the last service
 * answer live in SharedPreferences, so icon borders and the Local data outlast the view. Dialog
 * callbacks are forwarded to the StorylyListener.
 */
package com.fentavio.storyly

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.fentavio.storyly.analytics.StorylyEvent
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * The story bar: after setStorylyInit it loads the story groups (the copy cached from the last
 * load first, then the stories service), shows one icon per group and opens a group's stories in
 * a full-screen dialog when its icon is tapped or openStory is called.
 */
@Keep
class StorylyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * renderBar and showStories do nothing while this is null.
     */
    private var init: StorylyInit? = null
    private var listener: StorylyListener? = null

    /**
     * The current initialization; null until setStorylyInit is called.
     */
    val storylyInit: StorylyInit?
        get() = init

    /**
     * The groups last loaded, in bar order.
     */
    var storyGroupList: List<StoryGroup> = emptyList()
        private set

    /**
     * An openStory request made before any group was loaded: group id, story id and mode. Only the
     * latest request is kept.
     */
    private var pendingOpen: Triple<String, String?, PlayMode>? = null
    /**
     * Incremented by each load; a posted result whose generation no longer matches is dropped, so
     * only the latest setStorylyInit reaches the bar and the listener.
     */
    private var loadGeneration = 0
    private var storyDialog: StorylyStoryDialog? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    /**
     * One child per group, rebuilt by renderBar, inside a horizontal scroll view without a
     * scrollbar.
     */
    private val bar = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    init {
        val scrollView = HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(bar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Sets the initialization and (re)loads the story groups with it.
     */
    fun setStorylyInit(storylyInit: StorylyInit) {
        init = storylyInit
        load(storylyInit)
    }

    fun setStorylyListener(storylyListener: StorylyListener) {
        listener = storylyListener
    }

    /**
     * Opens the group storyGroupId (at storyId when given). Before the groups are loaded the
     * request is kept and carried out after the load.
     * @return false when the loaded groups hold no such group or story.
     */
    @JvmOverloads
    fun openStory(storyGroupId: String, storyId: String? = null, play: PlayMode = PlayMode.Default): Boolean {
        // With nothing loaded the call returns true and replaces any earlier pending request;
        // onLoaded replays it later, and a miss then is reported only through
        // storylyStoryShowFailed.
        if (storyGroupList.isEmpty()) {
            pendingOpen = Triple(storyGroupId, storyId, play)
            return true
        }
        val group = storyGroupList.firstOrNull { it.id == storyGroupId }
        // Without storyId the group opens at its first story; an unknown story or an unknown group
        // gives -1.
        val storyIndex = if (storyId == null) 0 else group?.stories?.indexOfFirst { it.id == storyId } ?: -1
        // An empty group is refused as well, since the dialog closes when it has no current story.
        if (group == null || storyIndex < 0 || group.stories.isEmpty()) {
            listener?.storylyStoryShowFailed(this, "Story not found: $storyGroupId/${storyId ?: ""}")
            return false
        }
        showStories(storyGroupList.indexOf(group), storyIndex, play)
        return true
    }

    /**
     * The request JSON is built on the calling thread; the cache read, network call and parsing
     * run on the executor thread, and the results come back through mainHandler.
     */
    private fun load(storylyInit: StorylyInit) {
        val generation = ++loadGeneration
        val config = storylyInit.config
        val requestBody = JSONObject().apply {
            put("token", storylyInit.storylyId)
            put("locale", config.locale ?: "")
            put("labels", JSONArray(config.labels.toList()))
            put("user_data", JSONObject(config.userData))
        }.toString()
        // The cache is kept per token, so inits with different tokens never see each other's
        // groups.
        val cacheKey = CACHE_KEY_PREFIX + storylyInit.storylyId
        executor.execute {
            // An unparseable cached copy counts as absent instead of failing the load.
            val cached = preferences.getString(cacheKey, null)?.let { runCatching { parseGroups(it) }.getOrNull() }
            if (cached != null) {
                mainHandler.post {
                    if (generation == loadGeneration) onLoaded(cached, StorylyDataSource.Local)
                }
            }
            val result = runCatching {
                val json = fetch(requestBody)
                json to parseGroups(json)
            }
            mainHandler.post {
                if (generation != loadGeneration) return@post
                // Only an answer that parsed completely is cached; the raw JSON is stored, so seen
                // flags are applied afresh on each parse.
                result.onSuccess { (json, groups) ->
                    preferences.edit().putString(cacheKey, json).apply()
                    onLoaded(groups, StorylyDataSource.API)
                }.onFailure {
                    // With a cached copy already shown, a failed service call is not reported.
                    if (cached == null) {
                        listener?.storylyLoadFailed(this, it.message ?: it.javaClass.simpleName)
                    }
                }
            }
        }
    }

    /**
     * Blocking POST, called only from the executor thread. Any status outside 200 to 299 throws,
     * which load treats as a failure, and the connection is closed on every path.
     */
    private fun fetch(requestBody: String): String {
        val connection = URL(storiesUrl).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(requestBody.toByteArray(Charsets.UTF_8)) }
            val code = connection.responseCode
            if (code !in 200..299) {
                throw IllegalStateException("Stories request failed with HTTP $code")
            }
            val out = ByteArrayOutputStream()
            connection.inputStream.use { it.copyTo(out) }
            return out.toString("UTF-8")
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Turns the service JSON into groups and sets each story's seen flag from the stored seen ids.
     * A missing groups or stories array gives an empty list, but a group or story without an id
     * throws and fails the whole parse.
     */
    private fun parseGroups(json: String): List<StoryGroup> {
        val seenIds = preferences.getStringSet(SEEN_KEY, emptySet()) ?: emptySet()
        val groupsJson = JSONObject(json).optJSONArray("groups") ?: JSONArray()
        val groups = ArrayList<StoryGroup>()
        // A stable sort of source positions, pinned first, so each group's index is its bar
        // position: for A, pinned B, C the order is 1, 0, 2 and B gets index 0, A 1, C 2.
        val order = (0 until groupsJson.length()).sortedByDescending { groupsJson.getJSONObject(it).optBoolean("pinned", false) }
        for ((i, k) in order.withIndex()) {
            val groupJson = groupsJson.getJSONObject(k)
            val storiesJson = groupJson.optJSONArray("stories") ?: JSONArray()
            val stories = ArrayList<Story>()
            for (j in 0 until storiesJson.length()) {
                val storyJson = storiesJson.getJSONObject(j)
                val storyId = storyJson.getString("id")
                stories.add(
                    Story(
                        id = storyId,
                        title = storyJson.optString("title"),
                        index = j,
                        seen = storyId in seenIds,
                        mediaUrl = storyJson.optStringOrNull("media_url"),
                        actionUrl = storyJson.optStringOrNull("action_url"),
                    )
                )
            }
            groups.add(
                StoryGroup(
                    id = groupJson.getString("id"),
                    title = groupJson.optString("title"),
                    index = i,
                    iconUrl = groupJson.optStringOrNull("icon_url"),
                    pinned = groupJson.optBoolean("pinned", false),
                    stories = stories,
                )
            )
        }
        // Pinned groups lead the bar; otherwise the service's order is kept.
        return groups.sortedByDescending { it.pinned }
    }

    /**
     * isNull covers both a missing key and a JSON null; an empty value also becomes null.
     */
    private fun JSONObject.optStringOrNull(name: String): String? =
        if (isNull(name)) null else optString(name).takeIf { it.isNotEmpty() }

    /**
     * Runs on the main thread up to twice per load, Local then API. A pending openStory is
     * replayed after the listener has the groups and only once a non-empty list arrives, so it may
     * open from the cached copy.
     */
    private fun onLoaded(groups: List<StoryGroup>, dataSource: StorylyDataSource) {
        storyGroupList = groups
        renderBar()
        listener?.storylyLoaded(this, groups, dataSource)
        pendingOpen?.let { (groupId, storyId, play) ->
            if (groups.isNotEmpty()) {
                pendingOpen = null
                openStory(groupId, storyId, play)
            }
        }
    }

    /**
     * Also called after each dialog closes, so borders show stories seen meanwhile.
     */
    private fun renderBar() {
        val config = init?.config ?: return
        val groupStyling = config.group
        val edgePadding = config.bar.horizontalEdgePadding
        bar.layoutDirection = if (config.layoutDirection == StorylyLayoutDirection.RTL) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
        bar.setPaddingRelative(edgePadding, 0, edgePadding, 0)
        bar.removeAllViews()
        storyGroupList.forEachIndexed { index, group ->
            val borderWidth = (2 * resources.displayMetrics.density).toInt()
            val icon = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setPadding(borderWidth * 2, borderWidth * 2, borderWidth * 2, borderWidth * 2)
                background = GradientDrawable().apply {
                    cornerRadius = groupStyling.iconCornerRadius.toFloat()
                    // A group counts as seen only when every story is, so one unseen story keeps
                    // the coloured border; an empty colour list falls back to red.
                    val borderColor = if (group.seen) Color.LTGRAY else groupStyling.iconBorderColorNotSeen.firstOrNull() ?: Color.RED
                    setStroke(borderWidth, borderColor)
                }
                contentDescription = group.title
            }
            group.iconUrl?.let { url ->
                val request = Glide.with(context).load(url)
                // With a radius above 0 the image is cropped and rounded like its background; at 0
                // Glide loads it unchanged.
                if (groupStyling.iconCornerRadius > 0) {
                    request.transform(CenterCrop(), RoundedCorners(groupStyling.iconCornerRadius)).into(icon)
                } else {
                    request.into(icon)
                }
            }
            val title = TextView(context).apply {
                text = group.title
                gravity = Gravity.CENTER
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
            val item = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                addView(icon, LinearLayout.LayoutParams(groupStyling.iconWidth, groupStyling.iconHeight))
                addView(title, LinearLayout.LayoutParams(groupStyling.iconWidth, LinearLayout.LayoutParams.WRAP_CONTENT))
                setPaddingRelative(borderWidth * 2, 0, borderWidth * 2, 0)
                // A tap on an icon always starts the group at its first story in PlayMode.Default.
                setOnClickListener { showStories(index, 0, PlayMode.Default) }
            }
            bar.addView(item)
        }
    }

    private fun showStories(groupIndex: Int, storyIndex: Int, play: PlayMode) {
        val config = init?.config ?: return
        storyDialog?.dismiss()
        // Assigned in also before show, so the callbacks can tell which dialog they belong to.
        var dialog: StorylyStoryDialog? = null
        storyDialog = StorylyStoryDialog(
            context,
            storyGroupList,
            groupIndex,
            storyIndex,
            play,
            config,
            object : StorylyStoryDialog.Callback {
                override fun onEvent(event: StorylyEvent, group: StoryGroup?, story: Story?, component: StoryComponent?) {
                    listener?.storylyEvent(this@StorylyView, event, group, story, component)
                }

                // Setting story.seen changes the same object held in storyGroupList; the stored id
                // set is updated through a copy rather than in place.
                override fun onStorySeen(story: Story) {
                    story.seen = true
                    val seen = HashSet(preferences.getStringSet(SEEN_KEY, emptySet()) ?: emptySet())
                    seen.add(story.id)
                    preferences.edit().putStringSet(SEEN_KEY, seen).apply()
                }

                override fun onActionClicked(group: StoryGroup, story: Story, component: StoryComponent) {
                    listener?.storylyUserInteracted(this@StorylyView, group, story, component)
                    listener?.storylyActionClicked(this@StorylyView, story)
                }

                override fun onShown() {
                    listener?.storylyStoryShown(this@StorylyView)
                }

                override fun onDismissed() {
                    // A dismissal reported after a newer dialog replaced this one leaves
                    // storyDialog pointing at the newer dialog.
                    if (storyDialog === dialog) storyDialog = null
                    renderBar()
                    listener?.storylyStoryDismissed(this@StorylyView)
                }
            }
        ).also { dialog = it; it.show() }
    }

    companion object {
        /**
         * Address of the stories service: a POST of the token, locale, labels and user data,
         * answered with {"groups":[{"id","title","icon_url","pinned","stories":[{"id","title",
         * "media_url","action_url"}]}]}.
         */
        @JvmStatic
        var storiesUrl: String = "https://api.storyly.example/sdk/stories"

        private const val PREFERENCES_NAME = "storyly"
        private const val CACHE_KEY_PREFIX = "groups_"
        private const val SEEN_KEY = "seen_story_ids"
        private const val TIMEOUT_MILLIS = 15_000
        /**
         * One thread shared by every StorylyView, so loads run one after another in the order they
         * were submitted.
         */
        private val executor = Executors.newSingleThreadExecutor()
    }
}
