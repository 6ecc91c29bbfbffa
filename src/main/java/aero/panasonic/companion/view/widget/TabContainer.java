/*
 * Shows one tab per page of a ViewPager in a horizontally scrolling row and keeps that row in step
 * with paging. setViewPager fills the TabStrip (found in onFinishInflate) with title views and
 * registers this view as the pager's page-change listener. Each page callback is forwarded to an
 * optional delegate, passed to the strip to move its underline, and used to scroll the row so the
 * current tab sits titleOffset pixels from the left. getPosition folds pager positions of an
 * InfinitePagerAdapter onto tab indexes. onMeasure either shares the measured width among tabs by
 * weight or, when expand is off, gives tabs fixed margins and padding.
 */
package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.util.RTLUtils;
import aero.panasonic.companion.view.FeaturedActivity;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;
import aero.panasonic.companion.view.favorites.v2.FavoritesActivity;
import aero.panasonic.companion.view.widget.home.InfinitePagerAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class TabContainer extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Injected in onFinishInflate; setViewPager reads both fields, so it must run after inflation
     * has finished.
     */
    @Inject
    public AppConfiguration appConfiguration;

    @Inject
    public LanguageControlManager languageControlManager;

    private final Paint fullUnderlinePaint = new Paint();

    private ViewPager viewPager;

    private TabStrip tabStrip;

    private ViewPager.OnPageChangeListener onPageChangeListenerDelegate;

    /**
     * Pixels kept between the row's left edge and the scrolled-to tab; subtracted in
     * scrollToChild.
     */
    private int titleOffset;

    /**
     * When true, tabs get zero width plus weights so they fill the row; when false they wrap their
     * content.
     */
    private boolean expand = true;

    /**
     * Last state from onPageScrollStateChanged; onPageSelected only moves the strip while this is
     * idle.
     */
    private int scrollState;

    private int fullUnderlineThickness;

    private OnHeaderClickListener onHeaderClickListener;

    /**
     * Scratch list refilled on each measure; sorting it leaves the strip's own child order
     * untouched.
     */
    private List<View> children = new ArrayList<>();

    public TabContainer(Context context) {
        this(context, null);
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener;
    }

    public TabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFadingEdgeLength(0);
        this.setHorizontalScrollBarEnabled(false);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pacm_TabContainer, 0, 0);
        final int len = a.getIndexCount();

        // Attributes not set in XML keep their defaults: zero offset, zero thickness and the
        // Paint's default colour.
        for (int i = 0; i < len; i++) {
            final int attr = a.getIndex(i);
            if (attr == R.styleable.pacm_TabContainer_tabStartOffset) {
                titleOffset = a.getDimensionPixelOffset(attr, 0);
            } else if (attr == R.styleable.pacm_TabContainer_underlineColor) {
                fullUnderlinePaint.setColor(a.getColor(attr, 0));
            } else if (attr == R.styleable.pacm_TabContainer_underlineHeight) {
                fullUnderlineThickness = a.getDimensionPixelOffset(attr, 0);
            }
        }

        a.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int height = getHeight();

        // Drawn before the children so the tabs paint over it; the width takes the larger of this
        // view and the strip so the line also covers the part scrolled off screen.
        if (getChildCount() > 0) {
            View firstChild = getChildAt(0);
            int width = Math.max(getWidth(), firstChild.getWidth());
            canvas.drawRect(0, height - fullUnderlineThickness, width, height, fullUnderlinePaint);
        }

        super.dispatchDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        children.clear();

        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            children.add(tabStrip.getChildAt(i));
        }
        // Example for the loop below, with space 900 and tabs 400, 200 and 100 wide: 900/3 = 300,
        // so the 400 tab keeps weight 400, leaving 500; 500/2 = 250 beats 200, so that tab gets
        // 250, leaving 250; the last gets 250. The weights add up to 900, matching the weight sum
        // set here.
        if (expand) {
            int space = getMeasuredWidth();

            // Runs whenever a width is known, or on the first pass after setViewPager has reset
            // the weight sum to zero.
            if (space > 0 || tabStrip.getWeightSum() == 0) {
                setFillViewport(true);
                tabStrip.setWeightSum(space);

                // Widest tabs first, so they keep their width and the rest share what is left
                Collections.sort(children, new Comparator<View>() {
                    @Override
                    public int compare(View o1, View o2) {
                        return Integer.compare(o2.getMeasuredWidth(), o1.getMeasuredWidth());
                    }
                });

                int index = children.size();
                for (View child : children) {
                    int evenly = space / index;
                    LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                    int width = child.getMeasuredWidth();
                    if (width > evenly) {
                        childParams.weight = width;
                        space -= width;
                    } else {
                        childParams.weight = evenly;
                        space -= evenly;
                    }
                    index--;
                }
            }
        } else {
            // Fixed sizes in dp: 48 dp before the first tab and 24 dp of start and end padding on
            // every tab.
            for (int i = 0; i < children.size(); i++) {
                View child = children.get(i);
                LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) child.getLayoutParams();
                if (i == 0) {
                    childParams.leftMargin = (int) (48 * getResources().getDisplayMetrics().density);
                }
                int padding = (int) (24 * getResources().getDisplayMetrics().density);
                child.setPaddingRelative(padding, 0, padding, 0);
            }
        }

    }

    /**
     * Scrolls the row so the tab at the given index, shifted right by offset pixels, lands
     * titleOffset pixels from the left edge.
     */
    private void scrollToChild(int position, int offset) {
        if (tabStrip.getChildCount() == 0) {
            return;
        }

        int newScrollX = tabStrip.getChildAt(getPosition(position)).getLeft() + offset;

        newScrollX -= titleOffset;

        scrollTo(newScrollX, 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        tabStrip = (TabStrip) findViewById(R.id.pager_indicator_strip);
        ContainerManager.getInstance().getComponent().inject(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListenerDelegate != null) {
            onPageChangeListenerDelegate.onPageScrollStateChanged(state);
        }

        // Stored after forwarding so onPageSelected can tell a drag in progress from a direct
        // selection.
        scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListenerDelegate != null) {
            onPageChangeListenerDelegate.onPageScrolled(getPosition(position), positionOffset, positionOffsetPixels);
        }

        if (tabStrip.getChildCount() == 0) {
            return;
        }

        // The strip gets the same folded index and fraction so its underline slides between tabs.
        tabStrip.onPageScrolled(getPosition(position), positionOffset, positionOffsetPixels);

        // The scroll follows the swipe: at offset 0.5 over a 200 px tab the row scrolls 100 px
        // past that tab's left edge.
        int newScrollX = (int) ((positionOffset) * tabStrip.getChildAt(getPosition(position)).getWidth());

        scrollToChild(getPosition(position), newScrollX);
    }

    @Override
    public void onPageSelected(int position) {
        if (onPageChangeListenerDelegate != null) {
            onPageChangeListenerDelegate.onPageSelected(getPosition(position));
        }

        // During a drag onPageScrolled already moves the underline and the scroll, so only a
        // selection made while idle, such as a tab click, jumps here.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            tabStrip.onPageSelected(getPosition(position));
            scrollToChild(getPosition(position), 0);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();

        setViewPager(viewPager, adapter);
    }

    public void setViewPager(ViewPager viewPager, PagerAdapter adapter) {
        setViewPager(viewPager, adapter, null);
    }


    public void setViewPager(ViewPager viewPager, ViewPager.OnPageChangeListener onPageChangeListener) {
        PagerAdapter adapter = viewPager.getAdapter();

        setViewPager(viewPager, adapter, onPageChangeListener);
    }

    /**
     * Rebuilds every tab from the adapter, so calling it again replaces the old tabs and resets
     * the weight sum and fill-viewport flag that onMeasure sets.
     */
    public void setViewPager(final ViewPager viewPager, final PagerAdapter pagerAdapter, ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListenerDelegate = onPageChangeListener;
        this.viewPager = viewPager;
        this.viewPager.setOnPageChangeListener(this);

        String currentCode = appConfiguration.isConfiguredAsModules() ? FeaturedActivity.intentLang : languageControlManager.getLanguageCode();
        // Only applies when the current language code is right-to-left and the pager's context is
        // one of these two activities.
        if (RTLUtils.isRTL(currentCode) && (this.viewPager.getContext() instanceof FeaturedActivity || this.viewPager.getContext() instanceof FavoritesActivity))
            this.viewPager.setRotationY(RTLUtils.isRtl(languageControlManager, appConfiguration));
        tabStrip.removeAllViews();
        tabStrip.setWeightSum(0f);
        this.setFillViewport(false);

        // For an InfinitePagerAdapter the wrapped adapter's count is used, giving one tab per real
        // page rather than per virtual position.
        int count = pagerAdapter instanceof InfinitePagerAdapter ? ((InfinitePagerAdapter) pagerAdapter).getWrappedPagerAdapter().getCount() : pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            View view;
            // Pages with a title get a FrameLayout holding the inflated tab TextView; pages
            // without one get a bare View.
            if (!TextUtils.isEmpty(pagerAdapter.getPageTitle(i))) {
                TextView textView;
                view = new FrameLayout(getContext(), null, R.attr.tabIndicatorStyle);
                textView = (TextView) layoutInflater.inflate(R.layout.pacm_common_tab, (FrameLayout) view, false);
                textView.setText(pagerAdapter.getPageTitle(i));
                ((FrameLayout) view).addView(textView);
            } else {
                view = new View(getContext());
            }
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    int current = TabContainer.this.viewPager.getCurrentItem();
                    // Tapping the tab that is already current also notifies the header listener.
                    if (onHeaderClickListener != null && getPosition(current) == finalI) {
                        onHeaderClickListener.onHeaderClicked(finalI);
                    }

                    // Moves within the current cycle of an infinite adapter: with 5 tabs, current
                    // 12 and tab 4 tapped, the target is 12 - 2 + 4 = 14.
                    TabContainer.this.viewPager.setCurrentItem(current - getPosition(current) + finalI);

                }
            });

            tabStrip.addView(view, new LinearLayout.LayoutParams(expand ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }

        // Tab positions are only known after layout, so the row scrolls once to the current item
        // then and the listener removes itself.
        tabStrip.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollToChild(TabContainer.this.viewPager.getCurrentItem(), 0);
                tabStrip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }

        });
    }

    /**
     * With an InfinitePagerAdapter and at least one tab, folds a pager position onto a tab index
     * by modulo, e.g. 12 with 5 tabs gives 2; otherwise the position is returned unchanged.
     */
    public int getPosition(int position) {
        if (viewPager.getAdapter() instanceof InfinitePagerAdapter && tabStrip.getChildCount() != 0) {
            return position % tabStrip.getChildCount();
        }

        return position;
    }

    /**
     * Called with the tab index when the user taps the tab that is already selected.
     */
    public interface OnHeaderClickListener {
        void onHeaderClicked(int position);
    }

}
