/*
 * Shows a live TV program guide: a column of channel images beside a program grid, a row of
 * half-hour time labels across the top, and vertical lines for the current time and the flight
 * end. onCreateInternal injects dependencies, sets up the chrome delegates, registers the channel
 * and grid scroll views with ScrollManager, and then attaches the presenter. The presenter calls
 * back through EPGView methods such as setEPGChannels, setTimes and setFlightEndLine. Every
 * horizontal position is minutes since a start time multiplied by the pacm_epg_minute dimension.
 * While resumed, a time receiver moves the now line; it is unregistered on pause, and the
 * presenter is detached on destroy.
 */
package aero.panasonic.companion.view.entertainment.livetv;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsVisitor;
import aero.panasonic.companion.configuration.EpgScreenIntentDefinition;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.model.media.livetv.LiveTVProgram;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.stringresolver.StringSource;
import aero.panasonic.companion.view.widget.RemoteImageView;
import aero.panasonic.companion.view.widget.epg.EPGGridLayout;
import aero.panasonic.companion.view.widget.epg.ScrollManager;
import aero.panasonic.companion.view.widget.epg.SyncScrollView;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EpgActivity extends BaseActivity implements EPGView {

    private static final String EXTRA_TOP_LEVEL = "extra:top_level";
    private static final Logger LOG = LoggerFactory.getLogger(EpgActivity.class);
    private static final String EXTRA_TITLE_SOURCE = "extra:title_source";
    /**
     * Built once in the static block and shared by every instance, because the three actions never
     * change.
     */
    private static IntentFilter intentFilter;
    /**
     * Receiver for time broadcasts. Places the now line at the current time on each of them.
     */
    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();

            // Each matching broadcast recomputes the line position from the current time,
            // whichever of the three actions arrived.
            if (action != null && (action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED) || action.equals(Intent.ACTION_TIME_TICK))) {
                // Update the now line left margin to the current minute.
                updateNowLine();
            }
        }
    };
    /**
     * These injected fields are filled by the inject call in onCreateInternal and are null until
     * it runs.
     */
    @Inject
    public StringResolver stringResolver;
    @Inject
    public ScrollManager scrollManager;
    @Inject
    public EPGPresenter presenter;
    @Inject
    public ConnectivityDelegateFactory connectivityDelegateFactory;
    @Inject
    public ChromeDelegateFactory chromeDelegateFactory;
    @Inject
    public NavToolbarDelegateFactory navToolbarDelegateFactory;
    @Inject
    public AnnouncementDelegateFactory announcementDelegateFactory;
    @Inject
    public NetworkDao networkDao;
    private LinearLayout channels;
    private RelativeLayout rightHolder;
    private EPGGridLayout grid;
    private LinearLayout timeHolder;
    private View flightEndLine;
    private View nowLine;
    /**
     * Stores the time-axis origin used by setCurrentLine so that updateNowLine can later recompute
     * the offset from the same start.
     */
    private LocalTime nowLineStart;

    static {
        intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
    }

    @Override
    public void onCreateInternal(@Nullable final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Injection must come first, because stringResolver and the factories are used in the
        // lines that follow.
        ContainerManager.getInstance().getComponent().inject(this);

        final boolean isTopLevel = getIntent().getBooleanExtra(EXTRA_TOP_LEVEL, false);
        final StringSource titleSource = (StringSource) getIntent().getSerializableExtra(EXTRA_TITLE_SOURCE);
        if (titleSource != null) {
            setTitle(stringResolver.resolve(titleSource));
        }

        final ChromeDelegate chromeDelegate = chromeDelegateFactory.create(this);
        chromeDelegate.setContentLayoutId(R.layout.pacm_activity_epg);
        chromeDelegate.setEnableBackNavigationArrow(!isTopLevel);
        chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate));

        this.setDelegates(chromeDelegate, announcementDelegateFactory.create(this), connectivityDelegateFactory.create(this));

        grid = findViewById(R.id.grid);
        channels = findViewById(R.id.channels);
        timeHolder = findViewById(R.id.timeHolder);
        rightHolder = findViewById(R.id.rightHolder);
        final SyncScrollView channelScroll = findViewById(R.id.channelScroll);
        final SyncScrollView gridScroll = findViewById(R.id.gridScroll);
        scrollManager.addScrollView(channelScroll);
        scrollManager.addScrollView(gridScroll);

        // attach comes before present so that any callback triggered by present already has a view
        // to call.
        presenter.attach(this);
        presenter.present();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showEmpty() {
        Toast.makeText(this, R.string.pacm_no_current_programs, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError() {
        Toast.makeText(this, getString(R.string.pacm_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Data populate the view.
     *
     * @param channels List of LiveTVChannel objects
     */
    @Override
    public void setEPGChannels(final List<LiveTVChannel> channels) {
        // Channels, grid and time labels are filled in this order. The list variant of setTimes
        // also adds the now line.
        setChannels(channels);
        this.grid.setData(channels);
        setTimes(channels);
    }

    @Override
    public void showDataUpdate() {
    }

    /**
     * Add a clickable image for each channel to the channel column.
     *
     * @param channels List of LiveTVChannel objects
     */
    private void setChannels(final List<LiveTVChannel> channels) {
        // One inflated holder is appended per channel. Each click listener captures its own final
        // channel.
        for (int i = 0; i < channels.size(); i++) {
            final View channelHolder = LayoutInflater.from(this).inflate(R.layout.pacm_epg_channel_image, this.channels, false);
            final RemoteImageView imageView = channelHolder.findViewById(R.id.image);
            final LiveTVChannel channel = channels.get(i);
            imageView.setImageRequest(channel);

            channelHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Callback.onClick_enter(v);
                    try {
                        // A tap opens the live player on that channel's media URI.
                        final Intent intent = LiveTVMediaPlayerActivity.newIntent(v.getContext(), channel.getMediaUri());
                        startActivity(intent);
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });

            this.channels.addView(channelHolder);
        }
    }

    /**
     * Add times across top to match program lengths
     *
     * @param rawChannels List of LiveTVChannel objects
     */
    private void setTimes(final List<LiveTVChannel> rawChannels) {
        // Program durations are summed per channel, and the longest total sets the label count.
        // For example, totals of 60 and 95 give labels at i = 0, 30, 60 and 90, which is four
        // labels.
        int longestDuration = 0;
        Date firstTime = null;
        for (LiveTVChannel channel : rawChannels) {
            LOG.debug("Channel uri={}, title={}", channel.getMediaUri(), channel.getTitle());
            int duration = 0;
            for (LiveTVProgram program : channel.getPrograms()) {
                LOG.debug("AirTime={}, title={}, duration=" + program.getOffsetDuration(), program.getOffsetStartTime(), program.getTitle());
                // Tracks the earliest program start across all channels, whichever channel it
                // belongs to.
                if (firstTime == null || program.getOffsetStartTime().getTime() < firstTime.getTime()) {
                    firstTime = program.getOffsetStartTime();
                }
                duration = duration + program.getOffsetDuration();
            }
            if (duration > longestDuration) {
                longestDuration = duration;
            }
        }
        if (firstTime != null) {
            // round down to the half hour
            firstTime = new Date(30 * 60 * 1000 * (firstTime.getTime() / (30 * 60 * 1000)));
            // The label time is in the device's default zone and is formatted as "h:mm a", such as
            // "10:30 AM".
            LocalTime lt = new LocalTime(firstTime.getTime(), DateTimeZone.forID(TimeZone.getDefault().getID()));
            for (int i = 0; i < longestDuration; i = i + 30) {
                TextView text = new TextView(this);
                text.setText(lt.toString("h:mm a"));
                text.setTextColor(getResources().getColor(R.color.pacm_white));
                // Each label is exactly 30 minutes of grid wide, so labels line up with the
                // program cells below them.
                int width = getResources().getDimensionPixelSize(R.dimen.pacm_epg_minute) * 30;
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                text.setLayoutParams(params);
                text.setTextAppearance(this, R.style.pacm_live_times);
                timeHolder.addView(text);
                text.setPaddingRelative(getResources().getDimensionPixelSize(R.dimen.pacm_epg_margin), 0, 0, 0);
                lt = lt.plusMinutes(30);
            }

            // add current time line
            setCurrentLine(firstTime);
        }
    }

    @Override
    public void setTimes(final Date epgStartTime, final int intervalDuration) {
        LocalTime lt = new LocalTime(epgStartTime.getTime(), DateTimeZone.forID(TimeZone.getDefault().getID()));
        for (int i = 0; i < intervalDuration; i = i + 30) {
            TextView text = new TextView(this);
            text.setText(lt.toString("h:mm a"));
            text.setTextColor(getResources().getColor(R.color.pacm_white));
            int width = getResources().getDimensionPixelSize(R.dimen.pacm_epg_minute) * 30;
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            text.setLayoutParams(params);
            text.setTextAppearance(this, R.style.pacm_live_times);
            timeHolder.addView(text);
            text.setPaddingRelative(getResources().getDimensionPixelSize(R.dimen.pacm_epg_margin), 0, 0, 0);
            lt = lt.plusMinutes(30);
        }

        // add current time line
        setCurrentLine(epgStartTime);
    }

    private int getLineOffset(final LocalTime startTime, final LocalTime offsetTime) {
        // toStandardMinutes drops the seconds: 10:30 to 10:47:40 gives 17 minutes, times the
        // minute width. An offset time earlier than the start is taken to fall on the next day.
        final org.joda.time.Period diff = org.joda.time.Period.fieldDifference(startTime, offsetTime);
        int minuteOffset = diff.toStandardMinutes().getMinutes();
        if (minuteOffset < 0) {
            minuteOffset += 24 * 60;
        }
        return minuteOffset * getResources().getDimensionPixelSize(R.dimen.pacm_epg_minute);
    }

    private void setCurrentLine(final Date firstTime) {
        // now comes from the default-zone clock, and fromDateFields reads the Date's fields in
        // that same zone, so both times share one zone.
        final LocalTime now = LocalTime.now();
        nowLineStart = LocalTime.fromDateFields(firstTime);
        final int nowOffset = getLineOffset(LocalTime.fromDateFields(firstTime), now);
        // Passing rightHolder without attaching gives the view RelativeLayout params, which the
        // cast on the next line relies on.
        nowLine = getLayoutInflater().inflate(R.layout.pacm_epg_live_line, rightHolder, false);
        RelativeLayout.LayoutParams nowParams = (RelativeLayout.LayoutParams) nowLine.getLayoutParams();
        // The line is shifted left by pacm_epg_now_line_offset pixels. For example, a 10:30 start,
        // a time of 11:05, a 4px minute and a 2px offset give 35 × 4 − 2 = 138.
        nowParams.leftMargin = nowOffset - getResources().getDimensionPixelSize(R.dimen.pacm_epg_now_line_offset);
        nowLine.setLayoutParams(nowParams);
        rightHolder.addView(nowLine);
    }

    private void updateNowLine() {
        // Ticks and onResume can arrive before setCurrentLine has created the line, so nothing
        // happens until then.
        if (nowLine != null && nowLineStart != null) {
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nowLine.getLayoutParams();
            params.leftMargin = getLineOffset(nowLineStart, LocalTime.now()) - getResources().getDimensionPixelSize(R.dimen.pacm_epg_now_line_offset);
            nowLine.setLayoutParams(params);
        }
    }

    @Override
    public void setFlightEndLine(final LocalTime loadTime, final int currentDurationOffset) {

        // Removing the old line first means repeated presenter calls leave exactly one flight-end
        // line.
        if (flightEndLine != null) {
            // remove previous line if exists
            rightHolder.removeView(flightEndLine);
        }
        // The flight end is now plus the offset in minutes, measured from loadTime. An end after
        // midnight wraps through getLineOffset's 24-hour correction.
        final LocalTime flightEnd = LocalTime.now().plusMinutes(currentDurationOffset);
        final int flightEndOffset = getLineOffset(loadTime, flightEnd);
        flightEndLine = getLayoutInflater().inflate(R.layout.pacm_epg_flight_line, rightHolder, false);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flightEndLine.getLayoutParams();
        params.leftMargin = flightEndOffset - getResources().getDimensionPixelSize(R.dimen.pacm_epg_flight_line_offset);
        flightEndLine.setLayoutParams(params);
        rightHolder.addView(flightEndLine);
    }

    /**
     * Create intent to launch Activity.
     *
     * @param context    Context
     * @param definition definition
     * @return Intent
     */
    public static Intent createIntent(final Context context, final EpgScreenIntentDefinition definition) {
        // The title source and top-level extras are read back in onCreateInternal; the analytics
        // name key is not read in this class.
        final Intent intent = new Intent(context, EpgActivity.class);
        intent.putExtra(EXTRA_TOP_LEVEL, definition.isTopLevel);
        intent.putExtra("extra:analytics_name", definition.analyticsName);
        intent.putExtra(EXTRA_TITLE_SOURCE, definition.titleSource);
        return intent;
    }

    @Override
    public void onResumeInternal() {
        super.onResumeInternal();
        // Registration here is paired with unregistration in onPauseInternal. The immediate update
        // catches up on ticks that were missed while paused.
        registerReceiver(timeReceiver, intentFilter);
        updateNowLine();
        // If the ping reports no connection, the screen is left through onBackPressed.
        networkDao.ping(connected -> {
            if (!connected) {
                EpgActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onPauseInternal() {
        super.onPauseInternal();
        unregisterReceiver(timeReceiver);
    }

    @Override
    public void onDestroyInternal() {
        super.onDestroyInternal();
        // Detaching here ends the presenter link opened by attach in onCreateInternal.
        presenter.detach();
    }

    @Override
    public String accept(final AnalyticsVisitor visitor) {
        // Double dispatch: the visitor's overload for this activity supplies the analytics name.
        return visitor.visit(this);
    }
}
