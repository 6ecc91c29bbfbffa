/*
 * Stand-in for the Cardinal Mobile SDK (3-D Secure, com.cardinalcommerce; not served). There is
 * no 3-D Secure service here: set-up reports a failed validation (the caller then goes on without
 * a session) and a challenge ends with an ERROR action code.
 */
package com.cardinalcommerce.cardinalmobilesdk;

import android.app.Activity;
import android.content.Context;

import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters;
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver;

public class Cardinal {

    private static final String NOT_AVAILABLE = "Cardinal 3-D Secure is not available";
    private static Cardinal instance;

    private Context context;
    private CardinalConfigurationParameters parameters;

    private Cardinal() {
    }

    public static synchronized Cardinal getInstance() {
        if (instance == null) {
            instance = new Cardinal();
        }
        return instance;
    }

    public void configure(Context context, CardinalConfigurationParameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    public void init(String jwt, CardinalInitService service) {
        service.onValidated(new ValidateResponse(false, CardinalActionCode.ERROR, NOT_AVAILABLE), null);
    }

    public void cca_continue(String transactionId, String payload, Activity activity, CardinalValidateReceiver receiver) {
        receiver.onValidated(activity, new ValidateResponse(false, CardinalActionCode.ERROR, NOT_AVAILABLE), null);
    }
}
