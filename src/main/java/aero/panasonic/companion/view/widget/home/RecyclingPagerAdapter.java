package aero.panasonic.companion.view.widget.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A pager adapter that hands pages removed from the pager back to {@link #getView} for reuse, like
 * a list adapter does with its rows.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final Deque<View> recycled = new ArrayDeque<>();

    /**
     * The page at the position; convertView is an earlier page to reuse, or null.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(position, recycled.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        recycled.push(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
