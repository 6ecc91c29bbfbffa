/*
 * Binds one passenger's HES entry row, which has a choice between two document types, a document
 * id field and a HES code field, and keeps it in step with a PassengerHesVM. bind removes the text
 * watchers left by the previous bind and writes the model's values and error states into the
 * views. It then installs a checkbox listener and fresh watchers that copy user edits back into
 * the model. The checkbox path also updates the hints and input type for the chosen document and
 * posts the model on BusProvider.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.text.Editable;
import android.text.InputType;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.databinding.ItemPassengerHesCodeBinding;
import com.weltatix.mobile.util.HesCodeFormatTextWatcher;
import com.weltatix.mobile.util.PassengerHesVM;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.TTextWatcher;
import com.weltatix.mobile.widget.TFormCheckBox;
import com.weltatix.mobile.widget.TFormCheckBox.TFormCheckBoxType;
import com.weltatix.mobile.widget.TTextInput;

public class PassengerHesVH extends RecyclerViewBaseViewHolder<PassengerHesVM> {

    private ItemPassengerHesCodeBinding binding;
    /**
     * The watchers are kept in fields so the next bind can remove them from the same EditTexts.
     */
    private TTextWatcher docIdWatcher;
    private TTextWatcher hesCodeWatcher;
    private HesCodeFormatTextWatcher hesCodeFormatWatcher;

    public PassengerHesVH(ViewDataBinding binding) {
        super(binding);
        this.binding = (ItemPassengerHesCodeBinding) binding;
    }

    @Override
    public void bind(PassengerHesVM model, int position) {
        super.bind(model, position);

        this.binding.setViewModel(model);

        // These removals must come before setData. Otherwise, setting the new model's text would
        // run the previous bind's watchers and write that text into the previous model.
        binding.itemPassengerHesEtDocId.removeTextChangedListener(docIdWatcher);
        binding.itemPassengerHesEtHesCode.removeTextChangedListener(hesCodeWatcher);
        binding.itemPassengerHesEtHesCode.removeTextChangedListener(hesCodeFormatWatcher);

        // The new watchers are added after this call, so filling the fields from the model does
        // not write the same values back into it.
        setData();
        showErrorsIfThereAny(model, binding.itemPassengerHesTiDocId, binding.itemPassengerHesTiHesCode);

        // Changing the document type clears the document id error at once. LEFT selects TCKN and
        // RIGHT the other type, the same mapping that setData uses.
        binding.itemPassengerHesCbDocId.setOnCheckedChangeListener(type -> {
            binding.itemPassengerHesTiDocId.setErrorEnabled(false);
            setDocIdBySelection(model, type);
            BusProvider.post(model);
        });


        docIdWatcher = new TTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                model.setDocId(editable.toString());
            }
        };
        binding.itemPassengerHesEtDocId.addTextChangedListener(docIdWatcher);

        hesCodeWatcher = new TTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                model.setHesCode(editable.toString());
            }
        };
        binding.itemPassengerHesEtHesCode.addTextChangedListener(hesCodeWatcher);

        hesCodeFormatWatcher = new HesCodeFormatTextWatcher();
        binding.itemPassengerHesEtHesCode.addTextChangedListener(hesCodeFormatWatcher);

    }

    private void setData(){

        TFormCheckBox cbDocId = binding.itemPassengerHesCbDocId;

        // Both branches pass true; only the side differs, LEFT for TCKN and RIGHT for the other
        // type.
        if(model.isDocTypeTckn()){
            cbDocId.setChecked(true, TFormCheckBoxType.LEFT);
        }else{
            cbDocId.setChecked(true, TFormCheckBoxType.RIGHT);
        }

        binding.itemPassengerHesEtDocId.setText(model.getDocId());
        cbDocId.changeStyle(R.drawable.bg_checkbox_blue);

        setDocIdInputHintBySelection(model);
        setDocIdInputType(model);

        // An empty HES code clears the field.
        if(StringsUtil.isNotEmpty(model.getHesCode())){
            binding.itemPassengerHesEtHesCode.setText(model.getHesCode());
        }else{
            binding.itemPassengerHesEtHesCode.setText("");
        }
    }

    private void showErrorsIfThereAny(PassengerHesVM model, TTextInput tiDocId, TTextInput tiHesCode){
        setErrorStateForView(model.isHasDocIdError(), model.getDocIdErrorText(), tiDocId);
        setErrorStateForView(model.isHasHesError(), model.getHesCodeError(), tiHesCode);
    }

    /**
     * Disabling the error also sets the text to null, so a row recycled from a passenger with an
     * error shows no stale message.
     */
    private void setErrorStateForView(boolean isError, String errorText, TTextInput view){
        view.setErrorEnabled(isError);

        if(isError){
            view.setError(errorText);
        }else{
            view.setError(null);
        }
    }

    private void setDocIdBySelection(PassengerHesVM model, TFormCheckBoxType type){
        model.setDocTypeTckn(type == TFormCheckBoxType.LEFT);
        setDocIdInputHintBySelection(model);
        setDocIdInputType(model);
    }

    private void setDocIdInputHintBySelection(PassengerHesVM model){
        if(binding == null){
            return;
        }

        if(model.isDocTypeTckn()){
            binding.itemPassengerHesTiDocId.setHint(model.getTcknInputHint());
            binding.itemPassengerHesTiHesCode.setHint(model.getHesCodeHint());
        }else{
            binding.itemPassengerHesTiDocId.setHint(model.getPassportInputHint());
            // With the other document type, the model decides whether the HES code hint reads as
            // required or optional. With TCKN, the required hint is always used.
            if(model.isHesCodeMandatoryForPassport()){
                binding.itemPassengerHesTiHesCode.setHint(model.getHesCodeHint());
            }else{
                binding.itemPassengerHesTiHesCode.setHint(model.getHesOptionalCodeHint());
            }

        }
    }

    private void setDocIdInputType(PassengerHesVM model){
        // TCKN gets numeric input and the other type free text. This runs on every bind and every
        // selection change, so the keyboard follows the current type.
        if(model.isDocTypeTckn()){
            binding.itemPassengerHesEtDocId.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else{
            binding.itemPassengerHesEtDocId.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

}
