/*
 * Pins down four geometry helpers. ConfigLocation gives seat centres and offsets on a board 480
 * high and 800 wide. LocationRotation gives quarter-turn angles between seats. ProcessPoint sorts
 * a swipe from three samples. ScreenScaler rescales a view tree on an mdpi landscape screen.
 */
package com.mitabex.chanca.location;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitabex.chanca.util.LocationRotation;
import com.mitabex.chanca.util.ProcessPoint;
import com.mitabex.chanca.util.ScreenScaler;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LocationRulesTest {

    @Test
    public void seatsSitAtEdgeCentres() {
        // The second argument is the height and the third the width: left is at (0, 240), up at x
        // 400, down at y 480 and right at x 800.
        ConfigLocation left = ConfigLocation.create(Location.Player_left, 480, 800);
        assertEquals(0f, left.centerX, 0f);
        assertEquals(240f, left.centerY, 0f);
        // The offsets sit 72 before the centre on y (240 - 72 = 168, 480 - 72 = 408) and 20 before
        // it on x (400 - 20 = 380).
        assertEquals(168f, left.offsetY, 0f);
        ConfigLocation up = ConfigLocation.create(Location.Player_up, 480, 800);
        assertEquals(400f, up.centerX, 0f);
        assertEquals(380f, up.offsetX, 0f);
        ConfigLocation down = ConfigLocation.create(Location.Player_down, 480, 800);
        assertEquals(480f, down.centerY, 0f);
        assertEquals(408f, down.offsetY, 0f);
        assertEquals(800f, ConfigLocation.create(Location.Player_right, 480, 800).centerX, 0f);
    }

    @Test
    public void tableTurnsInQuarterSteps() {
        // Swapping the two seats flips the sign, opposite seats give 180, the same seat gives 0,
        // and a null first seat gives 0.
        assertEquals(90, LocationRotation.getRotationAngle(Location.Player_down, Location.Player_left));
        assertEquals(-90, LocationRotation.getRotationAngle(Location.Player_left, Location.Player_down));
        assertEquals(90, LocationRotation.getRotationAngle(Location.Player_up, Location.Player_right));
        assertEquals(180, LocationRotation.getRotationAngle(Location.Player_right, Location.Player_left));
        assertEquals(0, LocationRotation.getRotationAngle(Location.Player_up, Location.Player_up));
        assertEquals(0, LocationRotation.getRotationAngle(null, Location.Player_up));
    }

    @Test
    public void swipeNeedsThreeSteadySamples() {
        // Non-increasing samples (5, 3, 3) give Move, rising ones (1, 2, 4) give Back, mixed ones
        // (1, 3, 2) give Cancel, and fewer than three samples give Cancel.
        assertEquals(ProcessPoint.actionCard.Move, ProcessPoint.getActionCard(Arrays.asList(5f, 3f, 3f)));
        assertEquals(ProcessPoint.actionCard.Back, ProcessPoint.getActionCard(Arrays.asList(1f, 2f, 4f)));
        assertEquals(ProcessPoint.actionCard.Cancel, ProcessPoint.getActionCard(Arrays.asList(1f, 3f, 2f)));
        assertEquals(ProcessPoint.actionCard.Cancel, ProcessPoint.getActionCard(Arrays.asList(5f, 3f)));
    }

    @Test
    @Config(qualifiers = "w800dp-h600dp-land-mdpi")
    public void layoutScalesByDensityAndHeight() throws Exception {
        // The private static scaleFactor is reset to 0 through reflection, so a value left by an
        // earlier test in the same JVM does not carry over.
        Field factor = ScreenScaler.class.getDeclaredField("scaleFactor");
        factor.setAccessible(true);
        factor.setFloat(null, 0f);
        LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
        TextView label = new TextView(RuntimeEnvironment.getApplication());
        // Only the view tagged "scaled" is resized; the untagged view keeps its width of 20.
        label.setTag("scaled");
        label.setTextSize(14);
        label.setPadding(4, 4, 4, 4);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 10);
        params.leftMargin = 10;
        root.addView(label, params);
        View plain = new View(RuntimeEnvironment.getApplication());
        root.addView(plain, new LinearLayout.LayoutParams(20, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 240 / 160 dpi times 600 / 600 px high: everything grows by half.
        ScreenScaler.applyScale(RuntimeEnvironment.getApplication(), root, false);

        // 14 sp is 14 px at mdpi, and 14 times 1.5 is 21; likewise 20x10 becomes 30x15, the margin
        // 10 becomes 15 and the padding 4 becomes 6.
        assertEquals(21f, label.getTextSize(), 0.01f);
        assertEquals(30, label.getLayoutParams().width);
        assertEquals(15, label.getLayoutParams().height);
        assertEquals(15, ((LinearLayout.LayoutParams) label.getLayoutParams()).leftMargin);
        assertEquals(6, label.getPaddingLeft());
        assertEquals(20, plain.getLayoutParams().width);
    }
}
