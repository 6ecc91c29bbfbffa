/*
 * Shows a flight selection's price two ways, in money and in miles, and lets the user pick one
 * before continuing. onViewCreated reads the fare response from the arguments, fills the passenger
 * count and both prices, and disables the option whose fare data is missing. The two check-change
 * handlers make the boxes mutually exclusive and copy the chosen fare's travelers, pricing, totals
 * and payment type into the shared MilesPageData. onClickedContinue sends a purchase check for the
 * chosen total. On success onResponse opens the passenger page, and onError shows a dialog whose
 * buttons depend on the returned status code.
 */
package com.weltatix.mobile.ui.miles;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.CheckCanPurchaseRequest;
import com.weltatix.mobile.network.responses.CheckCanPurchaseResponse;
import com.weltatix.mobile.network.responses.GetFaresMilesResponse;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.ui.common.FRPickPassenger;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.widget.CVTaxLayout;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

import d.g.a.k;
import app.mobile.core.adapter.list.FlightOptionAdapter;
import app.mobile.core.base.BaseFragment;
import app.mobile.core.dialog.ActionDialog;
import app.mobile.core.page.miles.FlightOptionClickListener;
import app.mobile.core.page.miles.MilesPageData;
import app.mobile.core.page.miles.PickPassengerDialogListener;
import app.mobile.core.page.miles.PurchasingDialogListener;
import app.mobile.core.page.miles.TaxLayoutStateListener;
import app.mobile.core.util.DialogUtils;
import app.mobile.core.util.PriceUtil;
import app.mobile.core.util.enums.ErrorStatus;
import app.mobile.core.util.enums.FontType;
import app.mobile.core.util.toolbar.ToolbarProperties;

import java.util.ArrayList;

/**
 * Bu sayfa, kullanıcı money+miles veya mil+para seçimi yaptığı sayfadır.
 */

public class FRPaymentDetail extends BaseFragment
{
    /**
     * Shown only while the chosen fare carries taxes, and handed to llTaxLayout as its arrow view.
     */
    @Bind(R.id.frMilesPaymentDetail_imTaxArrow)
    public ImageView imTaxArrow;
    /**
     * Gets the shared page data whenever a payment choice with taxes is made, so its tax details
     * follow the current choice.
     */
    @Bind(R.id.frMilesPaymentDetail_llTaxLayout)
    public CVTaxLayout llTaxLayout;
    @Bind(R.id.frMilesPaymentDetail_tvTotal)
    public TTextView tvTotal;//toplam ücret
    /**
     * The check handlers keep at most one of cbMoney and cbMiles checked, and they re-check a box
     * the user tries to clear while the other is unchecked.
     */
    @Bind(R.id.frMilesPaymentDetail_cbMoney)
    public TCheckBox cbMoney;
    @Bind(R.id.frMilesPaymentDetail_cbMiles)
    public TCheckBox cbMiles;
    @Bind(R.id.frMilesPaymentDetail_tvMiles)
    public TTextView tvMiles;
    /**
     * Holds the money grand total and turns blue while money is chosen, grey while miles is
     * chosen.
     */
    @Bind(R.id.frMilesPaymentDetail_tvMoneyMiles)
    public TTextView tvMoneyPlusMiles;
    /**
     * Holds the money fare's grand tax total.
     */
    @Bind(R.id.frMilesPaymentDetail_tvMoney)
    public TTextView tvMoney;
    @Bind(R.id.frMilesPaymentDetail_tvPassengerCount)
    public TTextView tvPassengerCount;
    @Bind(R.id.frMilesPaymentDetail_tvMoneyPlus)
    public TTextView tvMoneyPlus;
    @Bind(R.id.frMilesPaymentDetail_rvFlights)
    public RecyclerView rvFlights;//seçilen uçuşların listesi
    /**
     * Acts as the toggle view of llTaxLayout; it is clickable only while the chosen fare has
     * taxes.
     */
    @Bind(R.id.frMilesPaymentDetail_llPrice)
    public LinearLayout llPrice;
    /**
     * Hidden when the money fare is missing.
     */
    @Bind(R.id.frMilesPaymentDetail_llMoneyPrice)
    public LinearLayout llMoneyPrice;
    @Bind(R.id.frMilesPaymentDetail_tvPayMoney)
    public TTextView tvPayMoney;//para ile öde
    @Bind(R.id.frMilesPaymentDetail_tvPayMile)
    public TTextView tvPayMile;//mil ile öde
    @Bind(R.id.frMilesPaymentDetail_llMoneyHolder)
    public LinearLayout llMoneyHolder;
    @Bind(R.id.frMilesPaymentDetail_llMilesHolder)
    public LinearLayout llMilesHolder;
    @Bind(R.id.frMilesPaymentDetail_tvMoneyWarning)
    public TTextView tvMoneyWarning;
    @Bind(R.id.frMilesPaymentDetail_tvMilesWarning)
    public TTextView tvMilesWarning;
    /**
     * Either half of the response may be null or hold only a message; each use below checks the
     * fare response and its traveler list first.
     */
    public GetFaresMilesResponse faresResponse; //bu sayfada hem miles ile hem de money ile ücret miktarları yer alır. kullanıcı birini seçecek ve diğerinden vaz geçecek
    /**
     * Filled by whichever check handler ran last; the next pages and the static helpers read it
     * from here.
     */
    public MilesPageData pageData;
    /**
     * Set only in onClickedContinue, right before the purchase check request is built from it.
     */
    public double totalAmount; //Bu sayfada seçili olan işlemlerdeki total miktar.
    /**
     * Holds the most recent warning dialog built in onError.
     */
    public ActionDialog dEula;

    @Override
    public int getLayoutId()
    {
        return R.layout.fr_miles_payment_detail;
    }

    @Override
    public ToolbarProperties getToolbarProperties()
    {
        // Starts from the base toolbar settings and changes only the theme and the title.
        ToolbarProperties pageTitle = super.getToolbarProperties();
        pageTitle.setTheme(ToolbarProperties.Theme.WHITE);
        pageTitle.setTitle(getLocalizedString(R.string.PaymentDetails, new Object[0]));
        return pageTitle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The page data comes from the base fragment and is cast to the miles type this page works
        // with.
        pageData = (MilesPageData) getPageData();
        // The key must match the one newInstance writes.
        faresResponse = (GetFaresMilesResponse) getArguments().getSerializable("faresResponse"); //bir önceki sayfadan gelen cevap. Hem money hem de miles için olabilir.
        // Counts travelers from the miles fare first and falls back to the money fare; if neither
        // has a traveler list, the count view is hidden.
        if (faresResponse.getFaresWithMil() != null && faresResponse.getFaresWithMil().getGetFaresResponse() != null && faresResponse.getFaresWithMil().getGetFaresResponse().getAirTraveler() != null)
            tvPassengerCount.setText(faresResponse.getFaresWithMil().getGetFaresResponse().getAirTraveler().size() + "");
        else if (faresResponse.getFaresWithMoney() != null && faresResponse.getFaresWithMoney().getGetFaresResponse() != null && faresResponse.getFaresWithMoney().getGetFaresResponse().getAirTraveler() != null)
            tvPassengerCount.setText(faresResponse.getFaresWithMoney().getGetFaresResponse().getAirTraveler().size() + "");
        else
            tvPassengerCount.setVisibility(View.GONE);
        // Links the tax layout to its arrow and its toggle view, and reports its open and closed
        // state to a listener that holds this fragment.
        llTaxLayout.setArrowView(imTaxArrow); //vergi detaylarının görünmesi için gerekli bağlamalar.
        llTaxLayout.setToggleView(llPrice);
        llTaxLayout.setOnStateChanged(new TaxLayoutStateListener(this));

        // Money wins the default choice: when both fares exist, money is checked and miles stays
        // unchecked.
        if (faresResponse.getFaresWithMoney() != null && faresResponse.getFaresWithMoney().getGetFaresResponse() != null && faresResponse.getFaresWithMoney().getGetFaresResponse().getAirTraveler() != null)
        {
            // Checking the box fires onMoneyCheckedChanged if the listener is already attached,
            // which fills pageData and tvTotal for money.
            cbMoney.setChecked(true); //para ücreti var ise para seçili gözükecek.
            tvMoneyPlusMiles.setText(PriceUtil.formatFare(faresResponse.getFaresWithMoney().getGetFaresResponse().getGrandTotal()));
            tvMoney.setText(PriceUtil.formatFare(faresResponse.getFaresWithMoney().getGetFaresResponse().getGrandTaxTotal()));
        } else
        {
            // Without a money fare, its option is greyed out, and the service message, if any, is
            // shown instead of the price.
            disableMoneyPayment();
            if (faresResponse.getFaresWithMoney() != null && !TextUtils.isEmpty(faresResponse.getFaresWithMoney().getMessage()))
            {
                tvMoneyWarning.setText(faresResponse.getFaresWithMoney().getMessage());
                tvMoneyWarning.setVisibility(View.VISIBLE);
            }
            // Miles is preselected only when money is unavailable and a miles fare with travelers
            // exists.
            if (faresResponse.getFaresWithMil() != null && faresResponse.getFaresWithMil().getGetFaresResponse() != null && faresResponse.getFaresWithMil().getGetFaresResponse().getAirTraveler() != null)
                cbMiles.setChecked(true);
        }

        // The miles price is filled independently of the branch above; if the miles fare is
        // missing, its option is disabled the same way as money.
        if (faresResponse.getFaresWithMil() != null && faresResponse.getFaresWithMil().getGetFaresResponse() != null && faresResponse.getFaresWithMil().getGetFaresResponse().getAirTraveler() != null)
            tvMiles.setText(PriceUtil.formatFare(faresResponse.getFaresWithMil().getGetFaresResponse().getGrandTotal()));
        else
        {
            disableMilesPayment();
            if (faresResponse.getFaresWithMil() != null && !TextUtils.isEmpty(faresResponse.getFaresWithMil().getMessage()))
            {
                tvMilesWarning.setText(faresResponse.getFaresWithMil().getMessage());
                tvMilesWarning.setVisibility(View.VISIBLE);
            }
        }
        // One entry per journey leg: only the first option of each origin–destination item is
        // listed. When the page data has no legs, the adapter gets an empty list.
        ArrayList originDestinationOptionList = new ArrayList<>();
        if (pageData.getOriginDestinationInformations() != null && !pageData.getOriginDestinationInformations().isEmpty())
        {
            for (THYOriginDestinationInformation segment : pageData.getOriginDestinationInformations())
            {
                originDestinationOptionList.add(segment.getOriginDestinationOptions().get(0));
            }
        }
        FlightOptionAdapter flightAdapter = new FlightOptionAdapter(originDestinationOptionList, new FlightOptionClickListener(this)); //uçuşların gösterildiği adapter.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false); //layout manager ayarlıyoruz
        // Nested scrolling is turned off so the list does not pass its own scroll gestures to the
        // page around it.
        rvFlights.setNestedScrollingEnabled(false);
        rvFlights.setLayoutManager(manager);
        rvFlights.setAdapter(flightAdapter);
    }

    /**
     * mil eğeer yoksa mil ile ilgili alanların hepsi disable ediliyor.
     */
    public void disableMilesPayment()
    {
        // Unchecking fires onMilesCheckedChanged only if the box was checked; that handler then
        // leaves the state unchanged when money is not checked either.
        cbMiles.setChecked(false);
        cbMiles.setClickable(false);
        cbMiles.setEnabled(false);
        // The miles amount and any miles warning are hidden, and the label is greyed out.
        tvMiles.setVisibility(View.GONE);
        tvPayMile.setTextColor(getResources().getColor(R.color.text_soft_gray));
        tvMilesWarning.setVisibility(View.GONE);

    }

    /**
     * para ile ilgili alanların hepsini disable eder
     */
    public void disableMoneyPayment()
    {
        // Mirrors disableMilesPayment for the money option, hiding the whole money price row
        // instead of a single text.
        cbMoney.setChecked(false);
        cbMoney.setClickable(false);
        cbMoney.setEnabled(false);
        llMoneyPrice.setVisibility(View.GONE);
        tvPayMoney.setTextColor(getResources().getColor(R.color.text_soft_gray));
        tvMoneyWarning.setVisibility(View.GONE);
    }

    /**
     * parayı seçtiğinde toplam miktarı güncelleyen metod.
     */
    @OnCheckedChanged(R.id.frMilesPaymentDetail_cbMoney)
    public void onMoneyCheckedChanged()
    {
        // Trace of a switch: with miles checked, the user checks money; this branch unchecks
        // miles, which fires onMilesCheckedChanged, which finds money checked and does nothing
        // more.
        if (cbMoney.isChecked())
        {
            cbMiles.setChecked(false); //parayı seçince miles unchecked olacak tabi.
            tvMiles.setTextStyle(R.style.TextNormal_Gray, FontType.BOLD);
            tvMoneyPlusMiles.setTextStyle(R.style.TextNormal_Blue, FontType.BOLD);
            // Copies the money fare's travelers and pricing into the shared page data so the later
            // pages use the chosen fare.
            pageData.setAirTravelers(faresResponse.getFaresWithMoney().getGetFaresResponse().getAirTraveler()); //yolcu bilgileri
            pageData.setPriceInfo(faresResponse.getFaresWithMoney().getGetFaresResponse().getPriceInfo()); //pricing bilgileri
            // For money, totalFare holds the tax total and totalMoneyFare the grand total, and
            // tvTotal below shows both.
            pageData.setTotalFare(faresResponse.getFaresWithMoney().getGetFaresResponse().getGrandTaxTotal()); //ilgili modele toplam vergi bilgisi atılıyor.
            pageData.setTotalMoneyFare(faresResponse.getFaresWithMoney().getGetFaresResponse().getGrandTotal());
            pageData.setPaymentType(PaymentType.NONE); //mil mi para mı tipini seçiyoruz. para olduğu için none ile geçiyoruz.
            tvTotal.setText(PriceUtil.formatTaxAndTotal(faresResponse.getFaresWithMoney().getGetFaresResponse().getGrandTaxTotal(), faresResponse.getFaresWithMoney().getGetFaresResponse().getGrandTotal()));
            // With no taxes, the arrow is hidden and the price row can't be clicked, so the tax
            // details can't be opened.
            if (pageData.getTaxes() != null && pageData.getTaxes().size() > 0) //model vergi bilgisi içeriyor ise
            {
                llTaxLayout.setPageData(pageData);
                imTaxArrow.setVisibility(View.VISIBLE);
                llPrice.setClickable(true);
            } else
            {
                imTaxArrow.setVisibility(View.GONE);
                llPrice.setClickable(false);
            }
        } else if (!cbMiles.isChecked()) //para seçimi kaldırılır ise ve mil seçilmemiş ise para geri otomatik seçilir.
        {
            // The user tried to clear the only checked box, so it is checked again; that
            // setChecked re-enters this method through the checked branch and re-applies the money
            // data.
            cbMoney.setChecked(true);
        }
    }

    /**
     * miles checkbox'ı seçtiğinde yapılan operasyonlar.
     */

    @OnCheckedChanged(R.id.frMilesPaymentDetail_cbMiles)
    public void onMilesCheckedChanged()
    {
        if (cbMiles.isChecked())
        {
            // The unchecked money box fires onMoneyCheckedChanged, which returns without changes
            // because miles is now checked.
            cbMoney.setChecked(false); //milesi seçtiğinde para kaldıralacak
            tvMiles.setTextStyle(R.style.TextNormal_Blue, FontType.BOLD);
            tvMoneyPlusMiles.setTextStyle(R.style.TextNormal_Gray, FontType.BOLD);
            pageData.setAirTravelers(faresResponse.getFaresWithMil().getGetFaresResponse().getAirTraveler()); //yolcular atılıyor
            pageData.setPriceInfo(faresResponse.getFaresWithMil().getGetFaresResponse().getPriceInfo()); //pricingler atılıyor
            // For miles, totalFare is the miles grand total, and the money total is cleared so no
            // money amount carries forward.
            pageData.setTotalFare(faresResponse.getFaresWithMil().getGetFaresResponse().getGrandTotal()); //mil için grand total modele atanıyor.
            pageData.setTotalMoneyFare((THYFare) null); //mil seçeğinde artık bu bilgiye ihtiyaç yok, bu anlamda null geçiyoruz.
            // The payment type is what tells later pages that this is a miles payment; the money
            // branch sets NONE.
            pageData.setPaymentType(PaymentType.AWARD_WITH_MIL); //mil seçtiğmiz için artık bu şekilde belirtiyoruz.
            tvTotal.setText(PriceUtil.formatFare(faresResponse.getFaresWithMil().getGetFaresResponse().getGrandTotal())); //ücreti bas
            if (pageData.getTaxes() != null && pageData.getTaxes().size() > 0) // ve taxlayout için gerekli işlemler
            {
                llTaxLayout.setPageData(pageData);
                imTaxArrow.setVisibility(View.VISIBLE);
                llPrice.setClickable(true);
            } else
            {
                imTaxArrow.setVisibility(View.GONE);
                llPrice.setClickable(false);
            }
        } else if (!cbMoney.isChecked())
        {
            // Same re-check as in onMoneyCheckedChanged: clearing miles while money is unchecked
            // checks miles again.
            cbMiles.setChecked(true); //cb native unchecked oluyor biz bunu istemediğimiz için tekrar seçili oluyor.
        }
    }

    @OnClick(R.id.frMilesPaymentDetail_btnContinue) //devam et butonuna tıklandığında yapılan işlemler.
    public void onClickedContinue()
    {
        // Reached when neither box is checked, for example when both fares were missing and both
        // options were disabled.
        if (!cbMoney.isChecked() && !cbMiles.isChecked()) // hata kontrolleri.
        {
            DialogUtils.showErrorDialog(getContext(), "(STATIC)\n\n must select payment before continue");
        } else
        {
            //miles ve para için farklı yükleme yapıyoruz.
            if (cbMoney.isChecked())
            {
                pageData.setTransactionIdentifier(faresResponse.getFaresWithMoney().getGetFaresResponse().getTransactionIdentifier());
                // The amount is the grand total's numeric value: money for money, miles for miles.
                totalAmount = faresResponse.getFaresWithMoney().getGetFaresResponse().getGrandTotal().getAmount();
                pageData.setMilesPayment(false);
            } else
            {
                pageData.setTransactionIdentifier(faresResponse.getFaresWithMil().getGetFaresResponse().getTransactionIdentifier());
                totalAmount = faresResponse.getFaresWithMil().getGetFaresResponse().getGrandTotal().getAmount();
                // This flag repeats the choice alongside the payment type set by the check
                // handlers.
                pageData.setMilesPayment(true);
            }
            //kullanıcının yeteri kadar miles veya parası olup olmadığını, servise gönderdikden sonra karar veriyoruz.
            CheckCanPurchaseRequest request = new CheckCanPurchaseRequest();
            // The check request carries only the amount; the service decides whether the user can
            // afford it.
            request.setAmount(totalAmount);
            sendRequest(request);
        }
    }

    @k
    public void onResponse(CheckCanPurchaseResponse response)
    {
        // A successful check always moves to the passenger selection page; the response content is
        // not read.
        showFragment(FRPickPassenger.newInstance());  //buradaki işlerimiz bittiğinde bir sonraki sayfaya gidiyoruz.
    }

    @k
    public void onError(ErrorModel error)
    {
        // Errors from other service methods are ignored by this handler.
        if (error.getServiceMethod() == ServiceMethod.CHECK_CAN_PURCHASE.getMethodId()) //bu servisten dönen hata mesajı mil ve para için farklı verilir.
        {
            ActionDialog dlg = new ActionDialog(getActivity());
            dEula = dlg;
            dEula.setTitle(getLocalizedString(R.string.Warning, new Object[0]));
            // The dialog text depends only on whether miles is checked; any other state gets the
            // money text.
            if (cbMiles.isChecked())
                dEula.setContentText(getLocalizedString(R.string.YouDontHaveEnoughMileLoadText, new Object[0]));
            else
                dEula.setContentText(getLocalizedString(R.string.YouDontHaveEnoughWithMoneyLoadText, new Object[0]));
            // This status gives the dialog a Credit negative button and a Buy More Miles positive
            // button, both handled by a listener that holds this fragment.
            if (error.getStatusCode() == ErrorStatus.REDIRECT_TO_PICK_PASSENGER.getCode())
            {
                dEula.setNegativeButtonText(getLocalizedString(R.string.Credit, new Object[0])); //olumsuz
                dEula.setPositiveButtonText(getLocalizedString(R.string.BuyMoreMiles, new Object[0])); //olumlu
                dEula.showNegativeButton();
                dEula.setDialogListener(new PickPassengerDialogListener(this));

            } else if (error.getStatusCode() == ErrorStatus.REDIRECT_TO_PURCHASING.getCode())
            {
                // This status uses Cancel and Buy More Miles, handled by a different listener.
                dEula.setNegativeButtonText(getLocalizedString(R.string.Cancel, new Object[0])); //olumsuz
                dEula.setPositiveButtonText(getLocalizedString(R.string.BuyMoreMiles, new Object[0])); //olumlu
                dEula.setDialogListener(new PurchasingDialogListener(this));
            }
            // For any other status code the dialog is shown with only its title and text set here.
            dEula.show();
        }
    }

    // sayfa dışındaki dinleyicilerin yeni sayfa açabilmesi için
    public static void openFragment(FRPaymentDetail fragment, Fragment next)
    {
        fragment.showFragment(next);
    }

    /**
     * Same delegation as openFragment.
     */
    public static void navigateTo(FRPaymentDetail fragment, Fragment next)
    {
        fragment.showFragment(next);
    }

    /**
     * Same delegation as openFragment.
     */
    public static void pushFragment(FRPaymentDetail fragment, Fragment next)
    {
        fragment.showFragment(next);
    }

    /**
     * Gives listener classes access to the page data the check handlers filled.
     */
    public static MilesPageData getMilesPageData(FRPaymentDetail fragment)
    {
        return fragment.pageData;
    }

    /**
     * The response is stored in the fragment's arguments, which Android keeps across fragment
     * recreation, and onViewCreated reads it back from there.
     */
    public static FRPaymentDetail newInstance(GetFaresMilesResponse response)
    {
        FRPaymentDetail frPaymentDetail = new FRPaymentDetail();
        Bundle args = new Bundle();
        // putSerializable requires the response type to be Serializable; the key must match the
        // one onViewCreated reads.
        args.putSerializable("faresResponse", response);
        frPaymentDetail.setArguments(args);
        return frPaymentDetail;
    }
}
