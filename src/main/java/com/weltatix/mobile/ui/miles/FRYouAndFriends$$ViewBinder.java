/*
 * Connects the fragment's layout views to its fields and attaches its two click listeners, using
 * ButterKnife's finder. bind looks up each view by id in source, casts it to the field's type and
 * assigns it. unbind clears the same seven fields. bind needs the inflated layout, and unbind
 * belongs after the views are gone.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

import shared.mobile.core.ui.miles.YouAndFriendsInviteClickListener;
import shared.mobile.core.ui.miles.YouAndFriendsTermsClickListener;

public class FRYouAndFriends$$ViewBinder<T extends FRYouAndFriends> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout has no view with this id, and the description
        // string names the field in that error. castView fails the same way if the view is not of
        // the field's type.
        view = finder.findRequiredView(source, R.id.frYouAndFriends_tvTerms, "field 'tvTerms'");
        target.tvTerms = finder.castView(view, R.id.frYouAndFriends_tvTerms, "field 'tvTerms'");
        view = finder.findRequiredView(source, R.id.frMilesYouAndFriends_tiEmail, "field 'tiEmail'");
        target.tiEmail = finder.castView(view, R.id.frMilesYouAndFriends_tiEmail, "field 'tiEmail'");
        view = finder.findRequiredView(source, R.id.frMilesYouAndFriends_tiName, "field 'tiName'");
        target.tiName = finder.castView(view, R.id.frMilesYouAndFriends_tiName, "field 'tiName'");
        view = finder.findRequiredView(source, R.id.frMilesYouAndFriends_etName, "field 'etName'");
        target.etName = finder.castView(view, R.id.frMilesYouAndFriends_etName, "field 'etName'");
        view = finder.findRequiredView(source, R.id.frMilesYouAndFriends_tiSurname, "field 'tiSurname'");
        target.tiSurname = finder.castView(view, R.id.frMilesYouAndFriends_tiSurname, "field 'tiSurname'");
        view = finder.findRequiredView(source, R.id.frMilesYouAndFriends_etSurame, "field 'etSurname'");
        target.etSurname = finder.castView(view, R.id.frMilesYouAndFriends_etSurame, "field 'etSurname'");
        view = finder.findRequiredView(source, R.id.frMilesYouAndFriends_etEmail, "field 'etEmail'");
        target.etEmail = finder.castView(view, R.id.frMilesYouAndFriends_etEmail, "field 'etEmail'");
        // The button is only looked up so it can get a listener; no field keeps it.
        view = finder.findRequiredView(source, R.id.frYouAndFriends_btnInvite, "method 'onClickedConvert'");
        // The listener receives both this binder and the target fragment.
        view.setOnClickListener(new YouAndFriendsInviteClickListener(this, target));
        view = finder.findRequiredView(source, R.id.frMilesYouAndFriends_llTerms, "method 'onClickedTerms'");
        view.setOnClickListener(new YouAndFriendsTermsClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are nulled, so the fragment keeps no references to old views. The
        // click listeners set in bind stay on their views.
        target.tvTerms = null;
        target.tiEmail = null;
        target.tiName = null;
        target.etName = null;
        target.tiSurname = null;
        target.etSurname = null;
        target.etEmail = null;
    }
}
