/*
 * Bundles every setting of one fragment transaction into an immutable object. A Builder starts
 * from the fragment and fills defaults. Chained setters override those defaults, and build()
 * copies the builder's fields into the private constructor. After that the object only answers
 * getters. Whether the fragment is a dialog is decided at build time from its runtime type, not
 * set by the caller. Neither class checks its values, so a null manager or view passes through
 * unchanged to whoever performs the transaction.
 */
package com.weltatix.mobile.util.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.enums.TransitionType;

/**
 * Describes one fragment transaction for BaseActivity / NewBaseActivity.showFragment: the fragment
 * (a DialogFragment is shown as a dialog), its container, animation, back stack and transition.
 * Built with {@link Builder}.
 */
public class FragmentFactory {

    /**
     * Hands data from a fragment back to the one that opened it.
     */
    public interface OnSendDataListener {
        /**
         * The bundle is whatever the sending fragment puts in; nothing here checks it or its keys.
         */
        void onSendData(Bundle bundle);
    }

    private final Fragment fragment;
    private final boolean isDialog;
    private final AnimationType animationType;
    private final boolean addToBackStack;
    private final boolean clearBackStack;
    private final String tag;
    private final int viewId;
    private final View view;
    private final FragmentManager manager;
    private final TransitionType transitionType;
    /**
     * Null unless setOnSendDataListener was called; the factory only stores it and hands it out.
     */
    private final OnSendDataListener sendDataListener;

    /**
     * Copies the builder's values as they are at this moment, so changing the builder after
     * build() does not affect a factory already built. The fragment reference itself is shared,
     * not copied.
     */
    private FragmentFactory(Builder<?> builder) {
        this.fragment = builder.fragment;
        // The Builder constructor already dereferences the fragment, so a builder never reaches
        // here holding null.
        this.isDialog = builder.fragment instanceof DialogFragment;
        this.animationType = builder.animationType;
        this.addToBackStack = builder.addToBackStack;
        this.clearBackStack = builder.clearBackStack;
        this.tag = builder.tag;
        this.viewId = builder.viewId;
        this.view = builder.view;
        this.manager = builder.manager;
        this.transitionType = builder.transitionType;
        this.sendDataListener = builder.sendDataListener;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Returns null for a plain Fragment instead of throwing a ClassCastException, so callers
     * should check isDialog() or the result before use.
     */
    public DialogFragment getDialogFragment() {
        return isDialog ? (DialogFragment) fragment : null;
    }

    public boolean isDialog() {
        return isDialog;
    }

    public AnimationType getAnimationType() {
        return animationType;
    }

    /**
     * Named like the builder setter rather than as a getter; true unless the builder was told
     * otherwise.
     */
    public boolean addToBackStack() {
        return addToBackStack;
    }

    public boolean isClearBackStack() {
        return clearBackStack;
    }

    public String getTag() {
        return tag;
    }

    public int getViewId() {
        return viewId;
    }

    public View getView() {
        return view;
    }

    public FragmentManager getManager() {
        return manager;
    }

    public TransitionType getTransitionType() {
        return transitionType;
    }

    public OnSendDataListener getSendDataListener() {
        return sendDataListener;
    }

    public static class Builder<T extends Fragment> {
        private final T fragment;
        /**
         * These are the defaults when no setter is called: enter from the right, added to the back
         * stack, back stack kept, and a REPLACE transition.
         */
        private AnimationType animationType = AnimationType.ENTER_FROM_RIGHT;
        private boolean addToBackStack = true;
        private boolean clearBackStack = false;
        private String tag;
        // The id every FragmentContainer gets when the layout gives it none.
        private int viewId = R.id.lMPd26xxXJA4qwLM;
        private View view;
        private FragmentManager manager;
        private TransitionType transitionType = TransitionType.REPLACE;
        private OnSendDataListener sendDataListener;

        /**
         * The fragment must not be null, because getClass() below throws a NullPointerException
         * before any tag is set.
         */
        public Builder(T fragment) {
            this.fragment = fragment;
            // A page without a tag of its own is kept under its class name, the name goToPage and
            // popBackStack look it up by.
            this.tag = fragment.getClass().getSimpleName();
        }

        public Builder<T> setAnimation(AnimationType animationType) {
            this.animationType = animationType;
            return this;
        }

        public Builder<T> addToBackStack(boolean addToBackStack) {
            this.addToBackStack = addToBackStack;
            return this;
        }

        public Builder<T> setClearBackStack(boolean clearBackStack) {
            this.clearBackStack = clearBackStack;
            return this;
        }

        /**
         * Passing null here replaces the class-name default with null rather than restoring it.
         */
        public Builder<T> setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder<T> setViewId(int viewId) {
            this.viewId = viewId;
            return this;
        }

        public Builder<T> setView(View view) {
            this.view = view;
            return this;
        }

        public Builder<T> setManager(FragmentManager manager) {
            this.manager = manager;
            return this;
        }

        public Builder<T> setTransitionType(TransitionType transitionType) {
            this.transitionType = transitionType;
            return this;
        }

        public Builder<T> setOnSendDataListener(OnSendDataListener sendDataListener) {
            this.sendDataListener = sendDataListener;
            return this;
        }

        /**
         * Each call returns a new factory from the current settings, so one builder can produce
         * several factories that share the same fragment instance.
         */
        public FragmentFactory build() {
            return new FragmentFactory(this);
        }
    }
}
