/*
 * Shows a sticker pack in a grid and offers a button to add it to WhatsApp. On view creation the
 * packs are fetched on an io thread. The first pack fills the grid, and its identifier is checked
 * against the whitelist, again off the main thread, to show either the added label or the add
 * button. Tapping add asks WhatsAppUtil how to launch, then starts the chosen intent for a result
 * under ADD_PACK, and a cancelled result shows a toast. Each subscription is added to the base
 * fragment's disposable container.
 */
package com.weltatix.mobile.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.adapter.WhatsAppStickerAdapter;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.whatsapp.WhatsAppAddResult;
import com.weltatix.mobile.util.whatsapp.WhatsAppUtil;
import com.weltatix.mobile.whatsappsticker.StickerPack;
import com.weltatix.mobile.whatsappsticker.WhitelistCheck;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FRWhatsAppSticker extends BaseFragment {
    /**
     * Request code that links the add-pack launch to its result in onActivityResult.
     */
    private static final int ADD_PACK = 200;

    @BindView(R.id.frWhatsAppSticker_rvStickers)
    public RecyclerView rvStickers;

    @BindView(R.id.frWhatsAppSticker_btnAdd)
    public TButton btnAdd;

    @BindView(R.id.frWhatsAppSticker_tvAdded)
    public TTextView tvAdded;

    /**
     * Pixel width of one grid cell, bound from unit160; the column count is the screen width
     * divided by this value.
     */
    @BindDimen(R.dimen.unit160)
    public int eightyDp;
    @BindDimen(R.dimen.unit16)
    public int eightDp;

    public static FRWhatsAppSticker newInstance() {
        Bundle args = new Bundle();

        FRWhatsAppSticker fragment = new FRWhatsAppSticker();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fr_whatsapp_sticker;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setTitle(getStrings(R.string.WhatsAppStickers));
        properties.setActionType(ToolbarProperties.ActionType.NONE);

        return properties;
    }

    /**
     * zip pairs the single context value with the single identifier, so the whitelist lookup runs
     * once on an io thread and updateUI receives the result on the main thread. An error goes to
     * the logger and leaves visibility unchanged.
     */
    private void checkWhatsAppStickerStatus(String identifier) {
        Disposable sdkDisposable = Observable.zip(
                Observable.just(requireContext()),
                Observable.just(identifier),
                (context, stickerIdentifier) -> WhitelistCheck.isWhitelisted(context, identifier))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateUI, L::e);
        getBaseDisposable().add(sdkDisposable);
    }

    /**
     * The added label and the add button always receive opposite visibility flags.
     */
    private void updateUI(boolean isAdded) {
        Utils.setViewVisibility(tvAdded, isAdded);
        Utils.setViewVisibility(btnAdd, !isAdded);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ADD_PACK:
                // 0 is Activity.RESULT_CANCELED, so a cancelled add shows the toast, and any other
                // result is silent.
                if (resultCode == 0) {
                    DialogUtils.showToast(getContext(), getStrings(R.string.CannotAddToWhatsApp));
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadStickers();
    }

    private void loadStickers() {
        onShowLoading();
        // fetchStickerPacks runs off the main thread. Loading is hidden in the completion
        // callback, while the error path logs and hides loading.
        Disposable disposable = Observable.just(requireContext())
                .flatMap(context -> Observable.just(WhatsAppUtil.fetchStickerPacks(context)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showStickers,
                        this::showError,
                        this::onHideLoading);
        getBaseDisposable().add(disposable);
    }

    private void showError(Throwable throwable) {
        L.e(throwable);
        onHideLoading();
    }

    /**
     * Only the first pack in the list is used, for both the grid and the status check. The layout
     * manager is replaced on every call, but the adapter is created only once.
     */
    private void showStickers(Pair<String, ArrayList<StickerPack>> stringArrayListPair) {
        int numberOfColumns = calculateNumberOfColumns();
        GridLayoutManager mStickerPackListLayoutManager = new GridLayoutManager(getContext(), numberOfColumns);

        rvStickers.setLayoutManager(mStickerPackListLayoutManager);
        if (rvStickers.getAdapter() == null) {
            WhatsAppStickerAdapter stickerAdapter = new WhatsAppStickerAdapter(WhatsAppUtil.getViewModelsForPack(stringArrayListPair.second.get(0)));
            rvStickers.setAdapter(stickerAdapter);
        }
        checkWhatsAppStickerStatus(stringArrayListPair.second.get(0).getIdentifier());

    }

    private int calculateNumberOfColumns() {
        int width = DeviceUtil.getScreenSize(getContext())[0];
        // Integer division drops the remainder, e.g. a 1080-pixel width with a 320-pixel cell
        // gives 3 columns.
        return width / eightyDp;
    }

    @OnClick(R.id.frWhatsAppSticker_btnAdd)
    public void onClickAddToWhatsApp() {
        WhatsAppAddResult addResult = WhatsAppUtil.addToWhatsApp(getContext());
        proceedByAddResult(addResult);
    }

    /**
     * A null result does nothing. Both WhatsApp package variants share the specific-package
     * launch, and values without a case are ignored.
     */
    private void proceedByAddResult(WhatsAppAddResult addResult) {
        if (addResult == null) {
            return;
        }
        switch (addResult) {
            case ERROR_UPDATE_WHATS_APP:
                DialogUtils.showToast(getContext(), getStrings(R.string.UpdateWhatsApp));
                break;

            case LAUNCH_WHATS_APP:
            case LAUNCH_WHATS_APP_SMB:
                startWhatsAppAddIntent(WhatsAppUtil.launchIntentToAddPackToSpecificPackage(addResult));
                break;

            case LAUNCH_INTENT_CHOOSER:
                startWhatsAppAddIntent(WhatsAppUtil.launchIntentToAddPackToChooser(getStrings(R.string.SendStickerPackToWApp)));
                break;

            default:
                break;
        }
    }

    private void startWhatsAppAddIntent(Intent whatsAppIntent) {
        try {
            int flags = whatsAppIntent.getFlags();
            int grantFlags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION;
            // The intent is started only when it carries neither URI grant flag. If either flag is
            // set, nothing is launched and nothing is shown.
            if ((flags & grantFlags) == 0) {
                startActivityForResult(whatsAppIntent, ADD_PACK);
            }
        } catch (ActivityNotFoundException e) {
            DialogUtils.showToast(getContext(), getStrings(R.string.UpdateWhatsApp));
        }
    }
}
