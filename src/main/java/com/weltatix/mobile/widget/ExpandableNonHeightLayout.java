/*
 * Extends net.cachapa.expandablelayout.ExpandableLayout, whose expand and collapse methods do the
 * actual resizing, and keeps its own isOpened flag beside it. collapseLayout and expandLayout
 * animate and notify the listener only when the flag flips. show and hide pass false, so they
 * change state without animation and without any callback. Registered clickable views toggle by
 * the isOpened flag, not by what is on screen.
 */
package com.weltatix.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ExpandableNonHeightLayout extends net.cachapa.expandablelayout.ExpandableLayout {

    private Boolean isOpened = false;
    private OnStateChanged listener;
    private View contentLayout;

    public ExpandableNonHeightLayout(Context context) {
        super(context);
        contentLayout = this;
    }

    public ExpandableNonHeightLayout(Context context, AttributeSet a) {
        super(context, a);
    }

    public void collapseLayout() {
        collapse(true);
        // The callback runs right after the collapse is requested, not when it finishes.
        if (listener != null && isOpened) {
            listener.onCollapsed(this);
        }
        isOpened = false;
    }

    public void expandLayout() {
        expand(true);
        if (listener != null && !isOpened) {
            listener.onExpanded(this);
        }
        isOpened = true;
    }

    public Boolean isOpened() {
        return isOpened;
    }

    /**
     * Sets the flag directly without moving the layout or notifying, so it can drift from what is
     * shown.
     */
    public void setOpened(Boolean isOpened) {
        this.isOpened = isOpened;
    }

    public void setOnStateChanged(OnStateChanged listener){
        this.listener = listener;
    }

    public static class OnStateChanged {
        public void onExpanded(ExpandableNonHeightLayout expandableLayout) {
        }

        public void onCollapsed(ExpandableNonHeightLayout expandableLayout) {
        }

        public void onExpandedClicked() {
        }

        public void onCollapsedClicked() {
        }
    }

    /**
     * No listener call here, unlike expandLayout.
     */
    public void show(){
        expand(false);
        setOpened(true);
    }
    public void hide(){
        collapse(false);
        setOpened(false);
    }
    public void addClickableLayout(View view){
        view.setOnClickListener(view1 -> {
            if (isOpened()) {
                if (listener != null) listener.onCollapsedClicked();
                collapseLayout();
            } else {
                if (listener != null) listener.onExpandedClicked();
                expandLayout();
            }
        });
    }

}
