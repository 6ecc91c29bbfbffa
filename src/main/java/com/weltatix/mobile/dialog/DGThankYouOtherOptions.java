/*
 * Offers follow-up actions for a reservation: export its flights to the calendar, save a
 * screenshot to the gallery, share its message as text, mail it with a cached screenshot attached,
 * or send it by SMS. The screenshot comes from the view that the OtherOptionClickListener
 * supplies, and the reservation data comes from the ShareReservationItem. The calendar and image
 * actions first check a runtime permission. If it is missing, they ask the hosting activity for it
 * and leave the dialog open, and the two @Subscribe handlers later either run the action or show a
 * failure toast, then dismiss. The share, mail and SMS actions dismiss right after starting their
 * intent.
 */
package com.weltatix.mobile.dialog;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.booking.util.model.CalendarPermissionGrantedEvent;
import com.weltatix.mobile.ui.booking.util.model.CapturePermissionGrantedEvent;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.IntentUtil;
import com.weltatix.mobile.util.PermissionsUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.share.ShareReservationItem;
import com.weltatix.mobile.util.share.ShareReservationUtil;

import java.io.File;
import java.io.IOException;

public class DGThankYouOtherOptions extends DGBase {
    private OtherOptionClickListener listener;
    private ShareReservationItem item;

    public DGThankYouOtherOptions(Context context, OtherOptionClickListener listener, ShareReservationItem item) {
        super(context);
        ButterKnife.bind(this);
        setTitle(R.string.OtherOptions);
        this.listener = listener;
        this.item = item;
    }

    /**
     * When WRITE_CALENDAR is already held, this exports and closes at once. Otherwise it requests
     * the permission with code 102 and stays open so that onCalendarPermissionResult can finish
     * the job.
     */
    @OnClick(R.id.dgThankYouOtherOptions_flExportToCalendar)
    public void onClickExportToCalendar() {
        if (PermissionsUtil.isPermissionGranted(getContext(), Manifest.permission.WRITE_CALENDAR)) {
            addFlightsToCalendar();
            dismiss();
        } else {
            getBaseActivity().requestPermission(102, Manifest.permission.WRITE_CALENDAR);
        }
    }

    /**
     * Follows the same pattern for WRITE_EXTERNAL_STORAGE, using request code 103, and is
     * completed by onStoragePermissionResult.
     */
    @OnClick(R.id.dgThankYouOtherOptions_flSaveAsImage)
    public void onClickSaveAsImage() {
        if (PermissionsUtil.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveScreenShot();
            dismiss();
        } else {
            getBaseActivity().requestPermission(103, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @OnClick(R.id.dgThankYouOtherOptions_imShare)
    public void onClickShareButton() {
        String title = Strings.getString(R.string.Share);
        IntentUtil.showShareOptionForText(getContext(), title, item.getShareMessage());
        dismiss();
    }

    /**
     * Needs both the item and a screenshot view. The bitmap is written to the app cache under a
     * name derived from the PNR and attached to the mail intent. If either is missing, or
     * saveBitmapToCache returns null, the fail toast is shown and the dialog stays open.
     */
    @OnClick(R.id.dgThankYouOtherOptions_imMail)
    public void onClickMailButton() {
        if (item == null || listener.getViewForScreenShot() == null) {
            DialogUtils.showToast(getContext(), Strings.getString(R.string.SaveAsImageFailMessage));
        } else {
            String fileName = ShareReservationUtil.getScreenShotName(item.getPnr());
            Bitmap bitmap = Utils.loadBitmapFromView(listener.getViewForScreenShot());
            File file = DeviceUtil.saveBitmapToCache(getContext(), bitmap, fileName);

            if (file == null) {
                DialogUtils.showToast(getContext(), Strings.getString(R.string.SaveAsImageFailMessage));
            } else {
                IntentUtil.startMailIntent(getContext(), item.getShareTitle(), item.getShareMessage(), file);
                dismiss();
            }
        }
    }

    @OnClick(R.id.dgThankYouOtherOptions_imSms)
    public void onClickSmsButton() {
        IntentUtil.startSmsIntent(getContext(), item.getShareMessage());
        dismiss();
    }

    /**
     * Dismisses whether or not the permission was granted. On denial the user sees the
     * export-failed toast.
     */
    @Subscribe
    public void onCalendarPermissionResult(CalendarPermissionGrantedEvent event) {
        if (event.isGranted()) {
            addFlightsToCalendar();
        } else {
            DialogUtils.showToast(getContext(), Strings.getString(R.string.ExportToCalendarFailMessage));
        }

        dismiss();
    }

    @Subscribe
    public void onStoragePermissionResult(CapturePermissionGrantedEvent event) {
        if (event.isGranted()) {
            saveScreenShot();
        } else {
            DialogUtils.showToast(getContext(), Strings.getString(R.string.SaveAsImageFailMessage));
        }

        dismiss();
    }

    /**
     * Shows the success toast only when addFlightToCalendar returns true. A false result produces
     * no message.
     */
    private void addFlightsToCalendar() {
        if (item == null) {
            return;
        }

        boolean success = ShareReservationUtil.addFlightToCalendar(getContext(), item);
        if (success) {
            DialogUtils.showToast(getContext(), Strings.getString(R.string.ExportToCalendarSuccesMessage));
        }
    }

    /**
     * Unlike the mail path, this writes the image through saveImage and then registers it with the
     * gallery using the application context. An IOException from saving ends in the fail toast.
     */
    private void saveScreenShot() {
        if (listener.getViewForScreenShot() == null) {
            DialogUtils.showToast(getContext(), Strings.getString(R.string.SaveAsImageFailMessage));
        } else {
            try {
                Bitmap bitmap = Utils.loadBitmapFromView(listener.getViewForScreenShot());
                File path = DeviceUtil.saveImage(bitmap, item.getPnr());
                DeviceUtil.galleryAddPic(getBaseActivity().getApplicationContext(), path.getPath());
                DialogUtils.showToast(getContext(), Strings.getString(R.string.ScreenCaptured));
            } catch (IOException e) {
                DialogUtils.showToast(getContext(), Strings.getString(R.string.SaveAsImageFailMessage));
            }
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_thank_you_other_options;
    }

    /**
     * Implemented by the host to provide the view that is captured for both saving and mailing.
     * Returning null makes those actions show the fail toast.
     */
    public interface OtherOptionClickListener {
        View getViewForScreenShot();
    }
}
