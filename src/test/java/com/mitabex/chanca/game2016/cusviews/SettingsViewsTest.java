/*
 * Clicks the radio buttons of the bet panel SetCuocView and the gà panel SetGaView, then reads
 * back the BetData or the list of choices. Within each group only the last click counts. Settings
 * loaded with setCuoc or setGa override earlier clicks. JUnit makes a new instance for each test,
 * so each test builds its own activity to host the panels.
 */
package com.mitabex.chanca.game2016.cusviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import app.buildconfig.model.BetData;

import com.mitabex.chanca.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bet and gà settings panels read back the choices the host taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void betChoicesReadBackTheLastTap() {
        SetCuocView view = new SetCuocView(activity);
        // 411 then 417 leaves 417, and 30 then 60 minutes leaves 60.
        view.radio411.performClick();
        view.radio417.performClick();
        view.radio30Min.performClick();
        view.radio60Min.performClick();
        ((EditText) view.findViewById(R.id.txt_cuoc)).setText("50");
        view.findViewById(R.id.toggle_thoigian).performClick();
        // Entering 50 gives an amount of 5000, and one click on toggle_thoigian gives a duration
        // of 8.
        BetData bet = view.getCuoc();
        assertTrue(bet.is417());
        assertFalse(bet.is411());
        assertEquals(60, bet.getAutoPlayTime());
        assertEquals(5000, bet.getAmount());
        assertEquals(8, bet.getDuration());

        // radioAll clears both 411 and 417, and radioOff makes the auto-play time 0.
        view.radioAll.performClick();
        view.radioOff.performClick();
        bet = view.getCuoc();
        assertFalse(bet.is411() || bet.is417());
        assertEquals(0, bet.getAutoPlayTime());

        // The server's settings loaded into the panel win over an earlier tap.
        view.radio411.performClick();
        // As the asserts bear out, the second argument sets is417, the third the duration, the
        // fourth the amount and the last isAdvanced.
        view.setCuoc(new BetData(false, true, 15, 20000, 0, true));
        bet = view.getCuoc();
        assertTrue(bet.is417());
        assertFalse(bet.is411());
        assertEquals(20000, bet.getAmount());
        assertEquals(15, bet.getDuration());
        assertTrue(bet.isAdvanced());
    }

    @Test
    public void gaChoicesReadBackTheLastTap() {
        SetGaView view = new SetGaView(activity);
        view.radio1Ga.performClick();
        view.radio2Ga.performClick();
        view.radioKGa.performClick();
        view.radioCoGa.performClick();
        view.radioCoTom.performClick();
        view.radioKTom.performClick();
        view.radioKLeo.performClick();
        view.radioCoLeo.performClick();
        // Each of the four pairs gives the code of its last click, in group order: 2, 4, 6, 7.
        assertEquals(Arrays.asList(2, 4, 6, 7), view.getGa());

        view.setGa(Arrays.asList(1, 3, 5, 8));
        assertEquals(Arrays.asList(1, 3, 5, 8), view.getGa());
        view.radio2Ga.performClick();
        // A click after setGa changes only its own group's entry.
        assertEquals(Arrays.asList(2, 3, 5, 8), view.getGa());
    }

    @Test
    public void loadedBetChecksOneOptionOfItsGroup() {
        SetCuocView view = new SetCuocView(activity);
        view.radioAll.performClick();
        view.setCuoc(new BetData(true, false, 15, 20000, 0, false));
        assertTrue(view.radio411.isChecked());
        assertFalse(view.radioAll.isChecked());
        view.setCuoc(new BetData(false, false, 15, 20000, 0, false));
        assertTrue(view.radioAll.isChecked());
    }
}
