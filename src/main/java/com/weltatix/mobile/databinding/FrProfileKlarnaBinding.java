/*
 * Exposes the views of the fr_profile_klarna layout as typed fields, with static factories that
 * either inflate the layout or attach to a view tree already inflated from it. Each factory ends
 * in the data binding library's inflateInternal or bind with R.layout.fr_profile_klarna. The
 * library then builds the concrete subclass for that layout id, which finds the views by id and
 * passes them to the constructor here. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrProfileKlarnaBinding extends ViewDataBinding {
    /**
     * The seven view fields are listed alphabetically by name, not in layout order. Each is set
     * once in the constructor and never reassigned.
     */
    @NonNull
    public final TButton frProfileKlarnaBtnDelete;

    @NonNull
    public final TButton frProfileKlarnaBtnSave;

    @NonNull
    public final TCheckBox frProfileKlarnaCbSelection;

    @NonNull
    public final ImageView frProfileKlarnaImInfoDesc;

    @NonNull
    public final ImageView frProfileKlarnaImKlarna;

    @NonNull
    public final LinearLayout frProfileKlarnaLlDefaultPayment;

    @NonNull
    public final TTextView frProfileKlarnaTvKlarnaDesc;

    /**
     * Only stores the views it is handed; finding them is the subclass's job. _localFieldCount
     * tells the base class how many observable fields it must track, and
     * FrProfileKlarnaBindingImpl passes 0.
     */
    public FrProfileKlarnaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TButton frProfileKlarnaBtnDelete, TButton frProfileKlarnaBtnSave,
            TCheckBox frProfileKlarnaCbSelection, ImageView frProfileKlarnaImInfoDesc,
            ImageView frProfileKlarnaImKlarna, LinearLayout frProfileKlarnaLlDefaultPayment,
            TTextView frProfileKlarnaTvKlarnaDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frProfileKlarnaBtnDelete = frProfileKlarnaBtnDelete;
        this.frProfileKlarnaBtnSave = frProfileKlarnaBtnSave;
        this.frProfileKlarnaCbSelection = frProfileKlarnaCbSelection;
        this.frProfileKlarnaImInfoDesc = frProfileKlarnaImInfoDesc;
        this.frProfileKlarnaImKlarna = frProfileKlarnaImKlarna;
        this.frProfileKlarnaLlDefaultPayment = frProfileKlarnaLlDefaultPayment;
        this.frProfileKlarnaTvKlarnaDesc = frProfileKlarnaTvKlarnaDesc;
    }

    /**
     * A non-null root supplies layout parameters for the layout's top view; attachToRoot decides
     * whether that view is also added to root.
     */
    @NonNull
    public static FrProfileKlarnaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrProfileKlarnaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrProfileKlarnaBinding>inflateInternal(inflater, R.layout.fr_profile_klarna, root, attachToRoot, component);
    }

    @NonNull
    public static FrProfileKlarnaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the top view is left detached and gets no layout
     * parameters from a parent.
     */
    @Deprecated
    @NonNull
    public static FrProfileKlarnaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FrProfileKlarnaBinding>inflateInternal(inflater, R.layout.fr_profile_klarna, null, false, component);
    }

    @NonNull
    public static FrProfileKlarnaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the top of an fr_profile_klarna tree. Passing that layout id is what lets
     * the result be cast to this type.
     */
    @Deprecated
    @NonNull
    public static FrProfileKlarnaBinding bind(@NonNull View view, @Nullable Object component) {
        return (FrProfileKlarnaBinding)bind(component, view, R.layout.fr_profile_klarna);
    }
}
