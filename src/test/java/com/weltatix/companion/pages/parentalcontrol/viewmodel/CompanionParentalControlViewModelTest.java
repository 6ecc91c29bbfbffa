/*
 * Checks which PIN step the parental-control view model reaches from what is stored, and that a
 * forgotten PIN is cleared only by the crew code. Kept is an in-memory repository shared by the
 * four use cases the model is built from, so the tests set and read its option and pin directly.
 * Its suspend methods return their values at once and never suspend. Each sync or code check is
 * followed by await, which idles the main looper until the expected step is reached.
 */
package com.weltatix.companion.pages.parentalcontrol.viewmodel;

import android.app.Application;
import android.os.Looper;

import com.weltatix.companion.pages.parentalcontrol.data.CompanionParentControlRepository;
import com.weltatix.companion.pages.parentalcontrol.domain.GetParentalControl;
import com.weltatix.companion.pages.parentalcontrol.domain.GetParentalControlPassword;
import com.weltatix.companion.pages.parentalcontrol.domain.RemoveParentalControl;
import com.weltatix.companion.pages.parentalcontrol.domain.SaveParentalControl;
import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** When the parental control screen asks for the PIN, and the crew code that clears a forgotten one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompanionParentalControlViewModelTest {

    /**
     * The rating used as the stored option in both tests.
     */
    private static final ParentalControlOption PG = new ParentalControlOption("PG", 150, 0);

    /** What the phone keeps: the rating and the PIN. */
    private static final class Kept implements CompanionParentControlRepository {
        ParentalControlOption option;
        String pin;

        @Override
        public Object saveParentControlOption(ParentalControlOption option, String password, Continuation<? super Unit> c) {
            this.option = option;
            this.pin = password;
            return Unit.INSTANCE;
        }

        @Override
        public Object getParentControlOption(Continuation<? super ParentalControlOption> c) {
            // Returns the value itself: from Java, a suspend function returns either its result or
            // a suspension marker, and this one never suspends.
            return option;
        }

        @Override
        public Object getParentControlPassword(Continuation<? super String> c) {
            return pin;
        }

        @Override
        public Object removeParentControlOption(Continuation<? super Unit> c) {
            // Removing the option clears the PIN as well.
            option = null;
            pin = null;
            return Unit.INSTANCE;
        }

        @Override
        public Object saveParentControlPassword(String password, Continuation<? super Unit> c) {
            pin = password;
            return Unit.INSTANCE;
        }

        @Override
        public Object removeParentControlPassword(Continuation<? super Unit> c) {
            pin = null;
            return Unit.INSTANCE;
        }
    }

    private static CompanionParentalControlViewModel model(Kept kept) {
        return new CompanionParentalControlViewModel(new RemoveParentalControl(kept), new SaveParentalControl(kept),
                new GetParentalControl(kept), new GetParentalControlPassword(kept));
    }

    /** The state once the model's work (some of it off the main thread) has reached the expected step. */
    private static CompanionParentalControlState await(CompanionParentalControlViewModel model,
            CompanionParentalControlPasswordState step) throws InterruptedException {
        // Stops at the expected step or after 200 rounds of idling plus about 10 ms each, then
        // returns whatever state is current, so a mismatch shows up in the caller's assert.
        for (int i = 0; i < 200 && model.getState().getValue().getPasswordFlowState() != step; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return model.getState().getValue();
    }

    @Test
    public void pinAskedOnlyWhenARatingIsSet() throws Exception {
        Kept kept = new Kept();
        CompanionParentalControlViewModel model = model(kept);
        // With nothing stored, neither a PIN nor an option, the model reaches Create.
        model.syncParentalControlData();
        assertEquals(CompanionParentalControlPasswordState.Create.INSTANCE,
                await(model, CompanionParentalControlPasswordState.Create.INSTANCE).getPasswordFlowState());

        // A PIN without an option leads to Selection.
        kept.pin = "2468";
        model.syncParentalControlData();
        assertEquals(CompanionParentalControlPasswordState.Selection.INSTANCE,
                await(model, CompanionParentalControlPasswordState.Selection.INSTANCE).getPasswordFlowState());

        // With both a PIN and an option stored, the model asks to Validate and exposes the stored
        // option.
        kept.option = PG;
        model.syncParentalControlData();
        CompanionParentalControlState state = await(model, CompanionParentalControlPasswordState.Validate.INSTANCE);
        assertEquals(CompanionParentalControlPasswordState.Validate.INSTANCE, state.getPasswordFlowState());
        assertEquals(PG, state.getParentalControl());
    }

    @Test
    public void forgottenPinClearedOnlyByTheCrewCode() throws Exception {
        Kept kept = new Kept();
        kept.pin = "2468";
        kept.option = PG;
        CompanionParentalControlViewModel model = model(kept);
        model.syncParentalControlData();
        await(model, CompanionParentalControlPasswordState.Validate.INSTANCE);
        // Asking for help from Validate moves the model to ForgotPassword.
        model.onHelpRequested(true);
        await(model, CompanionParentalControlPasswordState.ForgotPassword.INSTANCE);

        // The user's own PIN is not accepted as the crew code, so the step stays at ForgotPassword
        // and the stored option is untouched.
        model.checkCrewCode("2468");
        // A single idle instead of await, since the step is expected to stay where it is.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CompanionParentalControlPasswordState.ForgotPassword.INSTANCE,
                model.getState().getValue().getPasswordFlowState());
        assertEquals(PG, kept.option);

        // The accepted crew code moves the model to Selection and removes both the option and the
        // PIN from the store.
        model.checkCrewCode("0849");
        CompanionParentalControlState state = await(model, CompanionParentalControlPasswordState.Selection.INSTANCE);
        assertEquals(CompanionParentalControlPasswordState.Selection.INSTANCE, state.getPasswordFlowState());
        assertNull(state.getParentalControl());
        assertNull(kept.option);
        assertNull(kept.pin);
    }
}
