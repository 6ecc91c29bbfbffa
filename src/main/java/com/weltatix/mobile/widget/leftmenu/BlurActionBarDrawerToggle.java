/*
 * Extends the standard drawer toggle so that, besides its usual icon handling, the drawer's slide
 * progress drives a BlurAndDimView overlay. Each slide offset is handed straight to the overlay.
 * Closing resets the overlay to zero, which hides it and drops its captured picture.
 */
package com.weltatix.mobile.widget.leftmenu;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer toggle that blurs and dims the screen content (through a BlurAndDimView) as far as the
 * side menu has come out.
 */
public class BlurActionBarDrawerToggle extends ActionBarDrawerToggle {

    /**
     * May be null, in which case each callback does only the toggle's normal work.
     */
    private final BlurAndDimView blurAndDimView;

    public BlurActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                     int openDrawerContentDescRes, int closeDrawerContentDescRes,
                                     BlurAndDimView blurAndDimView) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.blurAndDimView = blurAndDimView;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        // Calling super first keeps the toggle's own icon animation in step with the slide.
        super.onDrawerSlide(drawerView, slideOffset);
        if (blurAndDimView != null) {
            blurAndDimView.setBlurAndDim(slideOffset);
        }
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        super.onDrawerClosed(drawerView);
        if (blurAndDimView != null) {
            // An explicit zero on close makes sure the overlay hides even if the last reported
            // slide offset was above zero.
            blurAndDimView.setBlurAndDim(0f);
        }
    }
}
