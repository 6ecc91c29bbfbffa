/*
 * Presents a wrapped pager adapter as a fixed run of virtual positions and maps each one back to a
 * real page by modulo. Every other callback goes to the wrapped adapter unchanged. The wrapped
 * adapter can be swapped at runtime, which triggers a data-set change so the pager rebuilds its
 * pages.
 */
package aero.panasonic.companion.view.widget.home;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps a pager adapter so the pages repeat without end: position n shows page n modulo the
 * wrapped adapter's count.
 */
public class InfinitePagerAdapter extends PagerAdapter {

    /** Large enough that no one swipes to the end, small enough to stay far from overflow. */
    private static final int VIRTUAL_COUNT = 10000;

    private PagerAdapter wrappedPagerAdapter;

    public InfinitePagerAdapter(PagerAdapter wrappedPagerAdapter) {
        this.wrappedPagerAdapter = wrappedPagerAdapter;
    }

    public PagerAdapter getWrappedPagerAdapter() {
        return wrappedPagerAdapter;
    }

    public void setWrappedPagerAdapter(PagerAdapter wrappedPagerAdapter) {
        this.wrappedPagerAdapter = wrappedPagerAdapter;
        notifyDataSetChanged();
    }

    private int realPosition(int position) {
        int count = wrappedPagerAdapter.getCount();
        // With 3 real pages, virtual position 7 maps to 7 % 3 = 1. An empty wrapped adapter maps
        // every position to 0 instead of dividing by zero.
        return count == 0 ? 0 : position % count;
    }

    @Override
    public int getCount() {
        // Reporting 0 for an empty wrapped adapter keeps the pager from asking for pages that do
        // not exist.
        return wrappedPagerAdapter.getCount() == 0 ? 0 : VIRTUAL_COUNT;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return wrappedPagerAdapter.instantiateItem(container, realPosition(position));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        wrappedPagerAdapter.destroyItem(container, realPosition(position), object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return wrappedPagerAdapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        wrappedPagerAdapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        wrappedPagerAdapter.finishUpdate(container);
    }

    @Override
    public Parcelable saveState() {
        return wrappedPagerAdapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        wrappedPagerAdapter.restoreState(state, loader);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marking every page as no longer present makes the pager destroy and re-instantiate its
        // pages on each data-set change, so a swapped wrapped adapter shows at once.
        return POSITION_NONE;
    }
}
