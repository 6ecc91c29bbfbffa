/*
 * Dialog fragment that collects additional visa information. Its layout is inflated from
 * getLayoutId and its views are filled by the matching view binder. The toolbar is left exactly as
 * the base dialog defines it. The only behaviour added here is a checked-change listener on the
 * additional-info checkbox.
 */
package com.weltatix.mobile.ui.checkin.apis;

import butterknife.Bind;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseDialogFragment;
import com.weltatix.mobile.ui.profile.view.CVSpinner;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

import app.mobile.core.screen.checkin.apis.VisaCheckedChangeListener;
import app.mobile.core.util.toolbar.ToolbarProperties;

/**
 * The fields are public so that the generated binder and the listener classes can assign and read
 * them directly.
 */
public class FRVisaAdditionalInfo extends BaseDialogFragment {

    @Bind(R.id.frVisaAdInfo_cvsVisaType)
    public CVSpinner cvsVisaType;
    @Bind(R.id.frVisaAdInfo_cvsVisit)
    public CVSpinner cvsVisit;
    @Bind(R.id.frVisaAdInfo_etPostCode)
    public TEdittext etPostCode;
    @Bind(R.id.frVisaAdInfo_etKtnNumber)
    public TEdittext etKtnNumber;
    @Bind(R.id.frVisaAdInfo_tiKtnNumber)
    public TTextInput tiKtnNumber;
    @Bind(R.id.frVisaAdInfo_tiPostCode)
    public TTextInput tiPostCode;
    @Bind(R.id.frVisaAdditionalInfo_tvVisatypeError)
    public TTextView tvVisatypeError;
    @Bind(R.id.frVisaAdditionalInfo_tvVisitError)
    public TTextView tvVisitError;
    @Bind(R.id.frVisaAdInfo_cbAdditionalInfo)
    public TCheckBox cbAdditional;
    @Bind(R.id.frVisaAdInfo_btnSave)
    public TButton btnSave;


    /**
     * The layout must contain every id the binder requires, or binding throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fr_apis_visa_additional_info;
    }

    /**
     * Returns the base properties unchanged, leaving the toolbar exactly as the base dialog
     * configures it.
     */
    @Override
    public ToolbarProperties getToolbarProperties() {
        return super.getToolbarProperties();
    }

    /**
     * Clears any earlier listener on the checkbox, then attaches a new VisaCheckedChangeListener
     * that holds this fragment. It relies on cbAdditional already being bound when it runs.
     */
    @Override
    public void setupListeners() {
        cbAdditional.setOnCheckedChangeListener(null);
        cbAdditional.setOnCheckedChangeListener(new VisaCheckedChangeListener(this));

    }
}
