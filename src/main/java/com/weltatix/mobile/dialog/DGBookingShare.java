/*
 * Builds the share and export options dialog for a booked trip. Each option's click handler first
 * reads the page's option list into shared fields (flight number, dates, cities, share title and
 * text) and then acts on them. It can send the text through a chooser or SMS, hand title and text
 * to the listener for mail or image capture, or write calendar events through the calendar content
 * provider. Storage and calendar permissions are checked first. When calendar permission is
 * missing, the export can finish in onEventReceived, which uses the fields the click already
 * filled.
 */
package com.weltatix.mobile.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;
import com.weltatix.mobile.ui.booking.util.model.CalendarPermissionGrantedEvent;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.IntentUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil;
import com.weltatix.mobile.util.logger.L;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DGBookingShare extends DGBase
{
    /**
     * Host callback for image capture and mail; the dialog only passes the extracted title and
     * message and leaves the actual capture or sending to it.
     */
    private OnCaptureSelectedListener captureSelectedListener;
    /**
     * Source of every flight field below; its option list is read again on each click rather than
     * once when the dialog opens.
     */
    private BasePage pageData;
    private final THYReservationDetailInfo reservationDetailInfo;
    private String shareMessage;
    private String shareMessageTitle;
    /**
     * Begin and end of the calendar event, set by the extraction code; they stay null until a
     * click finds non-empty segment lists, which onEventReceived checks before exporting.
     */
    private Calendar beginTime;
    private Calendar endTime;
    private String departureAirport;
    private String flightNumber;
    private String firstFlightArrivalCity;
    private String arrivalCity;
    private Date departureDate;
    private Date arrivalDate;

    public DGBookingShare(Context context, THYReservationDetailInfo reservationDetailInfo, OnCaptureSelectedListener listener)
    {
        super(context);
        this.reservationDetailInfo = reservationDetailInfo;
        this.captureSelectedListener = listener;
        setTitle(R.string.OtherOptions);
        setUI();

        // Assigned after setUI, which works because the listeners read pageData only when clicked,
        // not when they are registered.
        pageData = (BasePage) getPageData();
    }

    /**
     * Takes the departure side from the first option's first segment and the arrival side from the
     * last option's last segment. For example, with options IST-FRA-JFK and JFK-IST, the flight
     * number and departure airport come from the IST-FRA leg, the arrival city is IST and the
     * first-flight arrival city is JFK.
     */
    private void extractFlightDetailsFromOptionList() {
        if (!CollectionUtil.isNullOrEmpty(pageData.getOptionList())) {
            ArrayList<THYOriginDestinationOption> originDestinationOptions = pageData.getOptionList();
            THYOriginDestinationOption firstOption = originDestinationOptions.get(0);
            THYOriginDestinationOption lastFlight = originDestinationOptions.get(originDestinationOptions.size() - 1);

            // Both segment lists must be non-empty; if either is empty, or the option list is null
            // or empty, every field keeps its previous value, which may still be null.
            if(!firstOption.getFlightSegments().isEmpty() && !lastFlight.getFlightSegments().isEmpty())
            {
                flightNumber = firstOption.getFlightSegments().get(0).getFlightCode().getFullCode();
                departureDate = firstOption.getFlightSegments().get(0).getDepartureDate();
                arrivalCity = lastFlight.getFlightSegments().get(lastFlight.getFlightSegments().size() - 1).getArrivalCity();
                arrivalDate = lastFlight.getFlightSegments().get(lastFlight.getFlightSegments().size() - 1).getArrivalDate();
                departureAirport = firstOption.getFlightSegments().get(0).getDepartureAirport();
                firstFlightArrivalCity = firstOption.getFlightSegments().get(firstOption.getFlightSegments().size() - 1).getArrivalCity();

                beginTime = DateUtil.getCalendarFromDate(departureDate);
                endTime = DateUtil.getCalendarFromDate(arrivalDate);

                // Title example: flight code TK1 with final arrival city IST gives "TK1-IST".
                shareMessageTitle = flightNumber + "-" + arrivalCity;
                // The message names where the first option ends, not where the whole trip ends, so
                // on a return trip it names the destination rather than the home city.
                shareMessage = Strings.getString(R.string.ThankYouShareAbleTextAnd, DateUtil.getDateWithoutTime(departureDate), flightNumber, firstFlightArrivalCity);
            }
        }
    }

    private void handleSaveOnDevice()
    {
        // Stores the whole reservation rather than the extracted fields, so this action does not
        // depend on the option list.
        SavedReservationPreferencesUtil.saveReservationOnDevice(reservationDetailInfo);

        DialogUtils.showToast(getContext(), Strings.getString(R.string.StoreFlightOnDeviceSuccessMessage));

        dismiss();
    }

    private void handleSaveAsImage()
    {
        // Without storage permission, only the request is made and the listener is not called; the
        // result for request code 103 is delivered to the activity.
        if (ContextCompat.checkSelfPermission(getBaseActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(getBaseActivity(),
                    new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 103);
        }
        else
        {
            captureSelectedListener.onCaptureSelected();
        }

        // The dialog closes in both branches, whether capture started or only the permission was
        // requested.
        dismiss();
    }

    private void handleExportToCalendar() {
        if (ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            // Request code 102 is distinct from the 103 used for storage. Nothing is exported in
            // this branch and the dialog stays open, leaving onEventReceived to push a single
            // event from the fields the extraction set.
            ActivityCompat.requestPermissions(getBaseActivity(), new String[]{Manifest.permission.WRITE_CALENDAR}, 102);
        } else {
            // Permission is already granted, handle exporting to calendar here
            boolean isEventAdded = false;
            ArrayList<THYOriginDestinationOption> originDestinationOptions = pageData.getOptionList();
            // Pushes one calendar event per option, each running from that option's first
            // departure to its last arrival. The null check covers a missing list; then nothing is
            // pushed and no toast shows, but the dialog still closes.
            for (int i = 0; originDestinationOptions != null && i < originDestinationOptions.size(); i++) {
                THYOriginDestinationOption originDestinationOption = originDestinationOptions.get(i);
                if (!originDestinationOption.getFlightSegments().isEmpty()) {
                    flightNumber = originDestinationOption.getFlightSegments().get(0).getFlightCode().getFullCode();
                    departureDate = originDestinationOption.getFlightSegments().get(0).getDepartureDate();
                    arrivalCity = originDestinationOption.getFlightSegments().get(originDestinationOption.getFlightSegments().size() - 1).getArrivalCity();
                    arrivalDate = originDestinationOption.getFlightSegments().get(originDestinationOption.getFlightSegments().size() - 1).getArrivalDate();
                    departureAirport = originDestinationOption.getFlightSegments().get(0).getDepartureAirport();

                    beginTime = DateUtil.getCalendarFromDate(departureDate);
                    endTime = DateUtil.getCalendarFromDate(arrivalDate);

                    shareMessageTitle = flightNumber + "-" + arrivalCity;
                    // Unlike the extraction method, the message here uses this option's own final
                    // city.
                    shareMessage = Strings.getString(R.string.ThankYouShareAbleTextAnd, DateUtil.getDateWithoutTime(departureDate), flightNumber, arrivalCity);
                    // isEventAdded keeps only the last result: with two options where the first
                    // insert fails and the second succeeds, the success toast still appears.
                    isEventAdded = pushAppointmentsToCalender(getBaseActivity(), shareMessageTitle, shareMessage, departureAirport, 10, beginTime.getTimeInMillis(), endTime.getTimeInMillis(), null, true, 5, false);
                }

            }
            if (isEventAdded) {
                DialogUtils.showToast(getContext(), Strings.getString(R.string.ExportToCalendarSuccesMessage));
            }
            dismiss();
        }
    }

    private void composeMmsMessage(String message)
    {
        IntentUtil.startSmsIntent(getContext(), message);
    }

    private void setUI()
    {
        FrameLayout flExportToCalendar = (FrameLayout) findViewById(R.id.dgCustomOtherOption_flExportToCalendar);
        FrameLayout flSaveAsImage = (FrameLayout) findViewById(R.id.dgCustomOtherOption_flSaveAsImage);
        ImageView imShare = (ImageView) findViewById(R.id.dgCustomOtherOption_imShare);
        ImageView imSms = (ImageView) findViewById(R.id.dgCustomOtherOption_imSms);
        ImageView imMail = (ImageView) findViewById(R.id.dgCustomOtherOption_imMail);
        FrameLayout flSaveOnDevice = (FrameLayout) findViewById(R.id.dgCustomOtherOption_flSaveOnDevice);

        // Every handler re-runs the extraction first, so the fields reflect the option list as it
        // is at click time.
        flExportToCalendar.setOnClickListener(v -> {
            extractFlightDetailsFromOptionList();
            handleExportToCalendar();
        });

        flSaveAsImage.setOnClickListener(v -> {
            extractFlightDetailsFromOptionList();
            handleSaveAsImage();
        });

        imShare.setOnClickListener(v -> {
            extractFlightDetailsFromOptionList();
            share(shareMessage);
        });

        imSms.setOnClickListener(v -> {
            extractFlightDetailsFromOptionList();
            composeMmsMessage(shareMessage);
        });

        imMail.setOnClickListener(v -> {
            extractFlightDetailsFromOptionList();
            captureSelectedListener.onMailSelected(shareMessageTitle, shareMessage);
        });

        flSaveOnDevice.setOnClickListener(v -> {
            extractFlightDetailsFromOptionList();
            handleSaveOnDevice();
        });

        // Hidden, so the save-on-device handler above cannot be reached through this view while it
        // is gone.
        flSaveOnDevice.setVisibility(View.GONE);
    }

    private void share(String message)
    {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        Intent shareIntent = Intent.createChooser(intent, getContext().getString(R.string.Share));
        // resolveActivity is checked on the plain send intent, not on the chooser; when no app
        // accepts text/plain, nothing starts and no message is shown.
        if (intent.resolveActivity(getContext().getPackageManager()) != null)
        {
            getContext().startActivity(shareIntent);
        }
    }

    /**
     * Otto subscriber for the calendar permission outcome. It exports only one event, built from
     * the fields the last extraction left, and shows the failure toast when no dates were found or
     * permission was refused.
     */
    @Subscribe
    public void onEventReceived(CalendarPermissionGrantedEvent calendarPermissionGrantedEvent)
    {
        if (calendarPermissionGrantedEvent.isGranted())
        {
            // Null when the option list was empty or its first or last option had no segments.
            if (beginTime == null || endTime == null)
            {
                DialogUtils.showToast(getContext(), Strings.getString(R.string.ExportToCalendarFailMessage));
            }
            else
            {
                // Same arguments as the loop in handleExportToCalendar: status 10, a reminder 5
                // minutes before, and no attendee row.
                boolean isSuccess = pushAppointmentsToCalender(getBaseActivity(), shareMessageTitle, shareMessage, departureAirport, 10, beginTime.getTimeInMillis(), endTime.getTimeInMillis(), null, true, 5, false);
                if(isSuccess)
                {
                    DialogUtils.showToast(getContext(), Strings.getString(R.string.ExportToCalendarSuccesMessage));
                }
                dismiss();
            }
        }
        else
        {
            DialogUtils.showToast(getContext(), Strings.getString(R.string.ExportToCalendarFailMessage));
        }
    }

    /**
     * @param curActivity the activity which is used to get contentResolver
     * @param title of calendar event
     * @param addInfo Description for calendar event
     * @param place location of calendar event
     * @param status event status value of calendar event.
     * @param startDate start date of event, needed in milliseconds.
     * @param endDate end date of event, needed in milliseconds.
     * @param timezone not used, the device time zone is always used as event time zone.
     * @param needReminder if user want to set alarm for calendar event, this parameter needs to be true.
     * @param reminderMinutes before event, user wants to receive alarm.
     * @param needMailService if user wants to share event throw calendar, this parameter needs to be true.
     *
     * @return true if appointment is pushed successfully.
     */
    public boolean pushAppointmentsToCalender(Activity curActivity, String title, String addInfo, String place, int status, long startDate, long endDate, String timezone, boolean needReminder, int reminderMinutes, boolean needMailService)
    {
        // The event must be inserted first, because its id, parsed from the returned URI, keys the
        // reminder and attendee rows.
        String eventUriString = "content://com.android.calendar/events";
        ContentValues eventValues = new ContentValues();

        eventValues.put("calendar_id", 1); // primary calendar id

        eventValues.put("title", title);
        eventValues.put("description", addInfo);
        eventValues.put("eventLocation", place);

        eventValues.put("dtstart", startDate);
        eventValues.put("dtend", endDate);

        eventValues.put("eventStatus", status);
        // dtstart and dtend are absolute epoch milliseconds; the stored zone id only tells the
        // calendar how to present them.
        eventValues.put("eventTimezone", TimeZone.getDefault().getID());

        ContentResolver cr;
        long eventID;
        try
        {
            eventValues.put("hasAlarm", 1); // 0 for false, 1 for true

            Context context = curActivity.getApplicationContext();
            cr = context.getContentResolver();
            Uri eventUri = cr.insert(Uri.parse(eventUriString), eventValues);
            // A null URI or a non-numeric last segment throws here. The catch turns any failure in
            // this block into false, so cr and eventID are always assigned once execution gets
            // past it.
            eventID = Long.parseLong(eventUri.getLastPathSegment());
        }
        catch (Exception e)
        {
            L.e(e);
            return false;
        }

        // Reminder failures are only logged: a SQLiteException leaves the event in place and the
        // method still returns true.
        if (needReminder)
        {
            try
            {
                String reminderUriString = "content://com.android.calendar/reminders";
                ContentValues reminderValues = new ContentValues();

                reminderValues.put("event_id", eventID);
                reminderValues.put("minutes", reminderMinutes);
                reminderValues.put("method", 1); // Alert Methods:
                // Default(0), Alert(1),
                // Email(2), SMS(3)

                cr.insert(Uri.parse(reminderUriString), reminderValues);
            }
            catch (SQLiteException e)
            {
                L.e(e.getMessage());
            }
        }
        // Not inside a try block, so an exception here reaches the caller; every call in this
        // class passes false.
        if (needMailService)
        {
            String attendeuesesUriString = "content://com.android.calendar/attendees";
            ContentValues attendeesValues = new ContentValues();
            attendeesValues.put("event_id", eventID);
            attendeesValues.put("attendeeName", "xxxxxx"); // Attendees name
            attendeesValues.put("attendeeEmail", "xxxxxx@xxxxxx.com");// Attendee E Mail
            attendeesValues.put("attendeeRelationship", 0); // Relationship_Attendee(1),
            // Relationship_None(0),
            // Organizer(2),
            // Performer(3),
            // Speaker(4)
            attendeesValues.put("attendeeType", 0); // None(0), Optional(1), Required(2), Resource(3)
            attendeesValues.put("attendeeStatus", 0); // NOne(0), Accepted(1),
            // Decline(2),
            // Invited(3),
            // Tentative(4)
            cr.insert(Uri.parse(attendeuesesUriString), attendeesValues);
        }

        // True means the event row was inserted; it says nothing about whether the reminder was
        // added.
        return true;
    }

    @Override public int getContentLayoutId()
    {
        return R.layout.dg_booking_share;
    }

    /**
     * Implemented by the host, which owns capturing the screen and composing mail from the given
     * title and message.
     */
    public interface OnCaptureSelectedListener
    {
        void onCaptureSelected();
        void onMailSelected(String shareCaptureTitle, String shareCaptureMessage);
    }
}
