/*
 * Binds the views of FRPickPaymentMethod on top of the base binder for FRBaseBottomPrice. bind
 * calls the parent first, then looks up five required views by id and stores them in the
 * fragment's fields. The sign-in logo view is found once and used both for its field and to attach
 * a SignInClickListener. unbind clears the parent's fields first and then these five.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.miles.SignInClickListener;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice$$ViewBinder;

public class FRPickPaymentMethod$$ViewBinder<T extends FRPickPaymentMethod> extends FRBaseBottomPrice$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.rvMethod = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.frPickPaymentMethod_rvMethod, "field 'rvMethod'"), R.id.frPickPaymentMethod_rvMethod, "field 'rvMethod'");
        // One lookup serves both uses, so the description names the field and the method together
        // for ButterKnife's error if the view is missing.
        View view = (View) finder.findRequiredView(source, R.id.frPickPaymentMethod_rlSignInMSLogo, "field 'rlSignInMSLogo' and method 'onClickedSignIn'");
        target.rlSignInMSLogo = (RelativeLayout) finder.castView(view, R.id.frPickPaymentMethod_rlSignInMSLogo, "field 'rlSignInMSLogo'");
        view.setOnClickListener(new SignInClickListener(this, target));
        target.imSignInMSLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.frPickPaymentMethod_imSignInMSLogo, "field 'imSignInMSLogo'"), R.id.frPickPaymentMethod_imSignInMSLogo, "field 'imSignInMSLogo'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.frPickPaymentMethod_tvTitle, "field 'tvTitle'"), R.id.frPickPaymentMethod_tvTitle, "field 'tvTitle'");
        target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.frPickPaymentMethod_tvContent, "field 'tvContent'"), R.id.frPickPaymentMethod_tvContent, "field 'tvContent'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.rvMethod = null;
        target.rlSignInMSLogo = null;
        target.imSignInMSLogo = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
