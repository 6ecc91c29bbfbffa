/*
 * Creates a program guide through its non-public constructor and runs a free-text search while no
 * data service is bound. The request then waits in the controller's pending list, which the test
 * reads by reflection to check the search text.
 */
package aero.panasonic.inflight.services.extv;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** What a program guide search asks the data service for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgramGuideV1Test {

    @Test
    public void aSearchByTextSendsTheText() throws Exception {
        // The Context constructor is not public, so it is looked up as a declared constructor and
        // made accessible.
        Constructor<ProgramGuideV1> make = ProgramGuideV1.class.getDeclaredConstructor(android.content.Context.class);
        make.setAccessible(true);
        ProgramGuideV1 guide = make.newInstance(RuntimeEnvironment.getApplication());

        // A null listener is enough, because the request is only queued and no reply arrives.
        guide.searchProgramsByText("news", null);

        // the data service is not bound yet, so the request waits in the controller
        Field controller = ProgramGuideV1.class.getDeclaredField("controller");
        controller.setAccessible(true);
        // The controller keeps unsent requests in this private list until the service is bound.
        Field pending = EPGController.class.getDeclaredField("pendingRequests");
        pending.setAccessible(true);
        List<?> requests = (List<?>) pending.get(controller.get(guide));
        assertEquals(1, requests.size());
        // The queued request's parcelable form carries the search text inside its EPG filter.
        assertEquals("news", ((RequestBase) requests.get(0)).toParcelable().getEPGFilterParcelable().getFreeTextToSearch());
    }
}
