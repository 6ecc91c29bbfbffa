/*
 * Expandable list that fades in the children of a group opened through expandGroupWithAnimation.
 * That method marks the group in the adapter's animatedGroup before expanding. As the list then
 * binds each child, the adapter's final getChildView starts a 300 ms alpha animation on views of
 * the marked group and clears the mark once the last child is bound, so children rebound later,
 * for example on scroll, appear without fading. Collapsing has no animation and only clears a
 * pending mark for the same group. Adapters of another type are accepted, and then both methods
 * just expand or collapse.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * Expandable list whose groups open and close on request (expandGroupWithAnimation /
 * collapseGroupWithAnimation); the children of an opened group fade in. Its adapter gives the
 * children through the getReal* methods.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    private static final int ANIMATION_DURATION = 300;

    private AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(android.widget.ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast is kept so the expand and collapse calls can reach animatedGroup; any other
        // adapter leaves the field null, which turns the marking off.
        if (adapter instanceof AnimatedExpandableListAdapter) {
            this.adapter = (AnimatedExpandableListAdapter) adapter;
        } else {
            this.adapter = null;
        }
    }

    public boolean expandGroupWithAnimation(int groupPos) {
        if (adapter != null) {
            adapter.animatedGroup = groupPos;
        }
        return expandGroup(groupPos);
    }

    public boolean collapseGroupWithAnimation(int groupPos) {
        // Only the group still marked is unmarked; collapsing another group leaves a pending
        // fade-in for the marked one in place.
        if (adapter != null && adapter.animatedGroup == groupPos) {
            adapter.animatedGroup = -1;
        }
        return collapseGroup(groupPos);
    }

    /**
     * Adapter of an AnimatedExpandableListView: the children come from the getReal* methods.
     */
    public abstract static class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        /**
         * -1 means no group fades. It holds one group at a time, so a second expand before the
         * first group's last child is bound takes over the mark.
         */
        private int animatedGroup = -1;

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        public int getRealChildType(int groupPosition, int childPosition) {
            return 0;
        }

        public int getRealChildTypeCount() {
            return 1;
        }

        /**
         * The child methods are final, so subclasses supply the getReal* methods and every child
         * view passes through the fade-in check in getChildView.
         */
        @Override
        public final int getChildType(int groupPosition, int childPosition) {
            return getRealChildType(groupPosition, childPosition);
        }

        @Override
        public final int getChildTypeCount() {
            return getRealChildTypeCount();
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (view != null && groupPosition == animatedGroup) {
                Animation fadeIn = new AlphaAnimation(0f, 1f);
                fadeIn.setDuration(ANIMATION_DURATION);
                view.startAnimation(fadeIn);
                if (isLastChild) {
                    animatedGroup = -1;
                }
            }
            return view;
        }
    }
}
