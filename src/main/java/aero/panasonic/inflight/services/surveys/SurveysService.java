package aero.panasonic.inflight.services.surveys;

import android.content.Context;
import android.os.Binder;

/**
 * In-process binder of the survey service (summary, details, next/previous question, save and submit answers; SurveyManager holds the state), handed out by IfeDataService.requestService("SURVEYS_SERVICE") (its only
 * caller). The AIDL interface its clients would cast it to is not in this tree, so the binder carries
 * only its interface descriptor; a client finds no transactions on it.
 */
public class SurveysService extends Binder {
    public static final String DESCRIPTOR = "aero.panasonic.inflight.services.surveys.ISurveysService";
    private static SurveysService instance;
    private final Context context;

    private SurveysService(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        attachInterface(null, DESCRIPTOR);
    }

    public static synchronized SurveysService getInstance(Context context) {
        if (instance == null) {
            instance = new SurveysService(context);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
