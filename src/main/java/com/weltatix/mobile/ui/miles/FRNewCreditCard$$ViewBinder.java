/*
 * Binds FRNewCreditCard's card form to its layout through ButterKnife's Finder, after the payment
 * base binding has run. bind looks up each required view by id in source, casts it into the
 * matching fragment field, and attaches listener objects built from this binder and the fragment.
 * The six editable fields get text watchers, the expiry field also gets a touch listener, and
 * three further views get only click listeners with no field. unbind clears the same fields after
 * the base class clears its own. Every listed id must exist in the layout with a compatible view
 * class, or bind fails at that lookup.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.payment.FRPaymentBase$$ViewBinder;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;

import app.mobile.core.ui.miles.ButtonClickListener;
import app.mobile.core.ui.miles.CardNumberChangeListener;
import app.mobile.core.ui.miles.CvcChangeListener;
import app.mobile.core.ui.miles.CvcInfoClickListener;
import app.mobile.core.ui.miles.EmailChangeListener;
import app.mobile.core.ui.miles.ExpiryDateChangeListener;
import app.mobile.core.ui.miles.ExpiryDateTouchListener;
import app.mobile.core.ui.miles.NameChangeListener;
import app.mobile.core.ui.miles.ScanClickListener;
import app.mobile.core.ui.miles.SurnameChangeListener;

/**
 * T may be FRNewCreditCard or a subclass; extending the payment base binder lets super.bind and
 * super.unbind handle the fields declared on FRPaymentBase.
 */
public class FRNewCreditCard$$ViewBinder<T extends FRNewCreditCard> extends FRPaymentBase$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Fields declared on FRPaymentBase are bound before the ones below.
        super.bind(finder, target, source);

        // One variable is reused for every lookup that also needs a listener, so each lookup's
        // cast and listener calls must finish before the next lookup reassigns it.
        View view;
        // The description string only labels this binding in the exception findRequiredView throws
        // when the id is absent; it never returns null here.
        view = finder.findRequiredView(source, R.id.frNewCreditCard_etAddName, "field 'etName' and method 'handleTextChange'");
        // castView checks the found view against the field's declared type, so a layout that uses
        // an unrelated view class for this id fails here rather than later.
        target.etName = finder.castView(view, R.id.frNewCreditCard_etAddName, "field 'etName'");
        ((TextView) view).addTextChangedListener(new NameChangeListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.frNewCreditCard_etAddSurname, "field 'etSurname' and method 'handleTextChange'");
        target.etSurname = finder.castView(view, R.id.frNewCreditCard_etAddSurname, "field 'etSurname'");
        ((TextView) view).addTextChangedListener(new SurnameChangeListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.frNewCreditCard_etAddEmail, "field 'etEmail' and method 'handleTextChange'");
        target.etEmail = finder.castView(view, R.id.frNewCreditCard_etAddEmail, "field 'etEmail'");
        ((TextView) view).addTextChangedListener(new EmailChangeListener(this, target, finder));
        view = finder.findRequiredView(source, R.id.frNewCreditCard_etAddCardNumber, "field 'etCardNumber' and method 'handleTextChange'");
        target.etCardNumber = finder.castView(view, R.id.frNewCreditCard_etAddCardNumber, "field 'etCardNumber'");
        ((TextView) view).addTextChangedListener(new CardNumberChangeListener(this, target, finder));
        // The expiry field carries two listeners, a text watcher and a touch listener, which is
        // why its description names two methods.
        view = finder.findRequiredView(source, R.id.frNewCreditCard_etExpiryDate, "field 'etExpiryDate', " +
                "method 'handleTextChange', " +
                "and method 'onTouchedDatePicker'");
        target.etExpiryDate = finder.castView(view, R.id.frNewCreditCard_etExpiryDate, "field 'etExpiryDate'");
        ((TextView) view).addTextChangedListener(new ExpiryDateChangeListener(this, target, finder));
        // Unlike the watchers, the touch listener is built without the finder.
        view.setOnTouchListener(new ExpiryDateTouchListener(this, target));
        // The CVC field gets a single watcher although its description names two methods.
        view = finder.findRequiredView(source, R.id.frNewCreditCard_etAddCvc, "field 'etCvc', " +
                "method 'onTextChangedCvc', " +
                "and method 'handleTextChange'");
        target.etCvc = finder.castView(view, R.id.frNewCreditCard_etAddCvc, "field 'etCvc'");
        ((TextView) view).addTextChangedListener(new CvcChangeListener(this, target, finder));
        // The TTextInput wrappers use ids ending in etName, etSurname, etEmail, etCardNumber and
        // etCvc, while the editable fields above use the etAdd ids; only the expiry wrapper uses a
        // ti id.
        target.tiName = finder.castView(finder.findRequiredView(source, R.id.frNewCreditCard_etName, "field 'tiName'"), R.id.frNewCreditCard_etName, "field 'tiName'");
        target.tiSurname = finder.castView(finder.findRequiredView(source, R.id.frNewCreditCard_etSurname, "field 'tiSurname'"), R.id.frNewCreditCard_etSurname, "field 'tiSurname'");
        target.tiEmail = finder.castView(finder.findRequiredView(source, R.id.frNewCreditCard_etEmail, "field 'tiEmail'"), R.id.frNewCreditCard_etEmail, "field 'tiEmail'");
        target.tiCardNumber = finder.castView(finder.findRequiredView(source, R.id.frNewCreditCard_etCardNumber, "field 'tiCardNumber'"), R.id.frNewCreditCard_etCardNumber, "field 'tiCardNumber'");
        target.tiExpiryDate = finder.castView(finder.findRequiredView(source, R.id.frNewCreditCard_tiExpiryDate, "field 'tiExpiryDate'"), R.id.frNewCreditCard_tiExpiryDate, "field 'tiExpiryDate'");
        target.tiCvc = finder.castView(finder.findRequiredView(source, R.id.frNewCreditCard_etCvc, "field 'tiCvc'"), R.id.frNewCreditCard_etCvc, "field 'tiCvc'");
        // Scroll view and row that the fragment later fills with card logo images.
        target.svLogo = finder.castView(finder.findRequiredView(source, R.id.frNewCreditCard_svHorizontal, "field 'svLogo'"), R.id.frNewCreditCard_svHorizontal, "field 'svLogo'");
        target.llLogo = finder.castView(finder.findRequiredView(source, R.id.frNewCreditCard_llLogo, "field 'llLogo'"), R.id.frNewCreditCard_llLogo, "field 'llLogo'");
        // The three views from here on have no field; they only receive click listeners, so unbind
        // has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.layoutGenericBottom_btnContinue, "method 'onClickedContinue'");
        view.setOnClickListener(new ButtonClickListener(this, target));
        view = finder.findRequiredView(source, R.id.frNewCreditCard_ivCvc, "method 'onClickedCvcInfo'");
        view.setOnClickListener(new CvcInfoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.frNewCreditCard_ivCreditCardPhoto, "method 'onClickedScanArrow'");
        view.setOnClickListener(new ScanClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clears every field assigned in bind, in the same order, so the fragment holds no view
        // references after unbinding.
        target.etName = null;
        target.etSurname = null;
        target.etEmail = null;
        target.etCardNumber = null;
        target.etExpiryDate = null;
        target.etCvc = null;
        target.tiName = null;
        target.tiSurname = null;
        target.tiEmail = null;
        target.tiCardNumber = null;
        target.tiExpiryDate = null;
        target.tiCvc = null;
        target.svLogo = null;
        target.llLogo = null;
    }
}
