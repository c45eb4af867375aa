/*
 * Checks the Slider intro, which has three pages whose title and description pairs match
 * sliderT1–3 and sliderD1–3. Its next button walks the pages and, on the last one, opens
 * Start_activity. Its tabs swap the background picture and the next icon, and its timer turns
 * pages on its own and is cancelled when the screen stops. The tests also check the icon for a
 * right-to-left language and that Go applies and saves a locale. The lang preference is written
 * before Slider is built, since it is read at that point.
 */
package com.synevo.allinone;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.synevo.allinone.Java_Activity.Slider;
import com.synevo.allinone.Java_Activity.Start_activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

public class SliderTest extends AppTest {

    /**
     * Returns the resource id the view's drawable was loaded from, so icons are compared by id.
     */
    private static int shown(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void nextWalksThePagesThenOpensTheMenu() {
        Slider slider = Robolectric.buildActivity(Slider.class).setup().get();
        // Pages are gathered into a map of title to description, so the order of the pager's
        // children does not matter, only that each title carries its own text.
        Map<String, String> pages = new HashMap<>();
        for (int i = 0; i < slider.viewPager.getChildCount(); i++) {
            pages.put(((TextView) slider.viewPager.getChildAt(i).findViewById(R.id.textView1)).getText().toString(),
                    ((TextView) slider.viewPager.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        Map<String, String> expected = new HashMap<>();
        expected.put(slider.getString(R.string.sliderT1), slider.getString(R.string.sliderD1));
        expected.put(slider.getString(R.string.sliderT2), slider.getString(R.string.sliderD2));
        expected.put(slider.getString(R.string.sliderT3), slider.getString(R.string.sliderD3));
        assertEquals(expected, pages);
        assertEquals(R.drawable.icforward, shown(slider.next));

        slider.next.performClick();
        assertEquals(1, slider.viewPager.getCurrentItem());
        slider.next.performClick();
        assertEquals(2, slider.viewPager.getCurrentItem());
        // The last page swaps the arrow for the check icon and starts nothing; only the next click
        // opens the menu.
        assertEquals(R.drawable.ic_checkgot, shown(slider.next));
        assertEquals(null, started(slider));

        slider.next.performClick();
        assertEquals(Start_activity.class.getName(), started(slider).getComponent().getClassName());
    }

    @Test
    public void tabsSwapTheBackgroundPicture() {
        Slider slider = Robolectric.buildActivity(Slider.class).setup().get();
        ImageView background = slider.findViewById(R.id.imageviewx);
        // Selecting tabs directly, without swiping, still changes the background and the icon, and
        // going back to tab 0 restores the forward arrow.
        slider.indicator.getTabAt(1).select();
        assertEquals(R.drawable.screen_two, shown(background));
        slider.indicator.getTabAt(2).select();
        assertEquals(R.drawable.screen_three, shown(background));
        assertEquals(R.drawable.ic_checkgot, shown(slider.next));
        slider.indicator.getTabAt(0).select();
        assertEquals(R.drawable.screen_one, shown(background));
        assertEquals(R.drawable.icforward, shown(slider.next));
    }

    @Test
    public void rightToLeftLanguageKeepsTheBackArrowOnEveryPageButTheLast() {
        RuntimeEnvironment.getApplication().getSharedPreferences("lang", Context.MODE_PRIVATE).edit()
                .putString("lang_sel", "iw").commit();
        Slider slider = Robolectric.buildActivity(Slider.class).setup().get();
        // In a right-to-left language the button shows icback instead of icforward, and still does
        // after one click moves to page 1.
        assertEquals(R.drawable.icback, shown(slider.next));
        slider.next.performClick();
        assertEquals(1, slider.viewPager.getCurrentItem());
        assertEquals(R.drawable.icback, shown(slider.next));
    }

    @Test
    public void timerAdvancesThePagerAndStopsWithTheScreen() throws InterruptedException {
        ActivityController<Slider> controller = Robolectric.buildActivity(Slider.class).setup();
        Slider slider = controller.get();
        // A real sleep, because java.util.Timer runs on its own thread outside Robolectric's
        // clock; idle then runs the page change it posted, leaving page 1.
        Thread.sleep(3500);
        idle();
        assertEquals(1, slider.viewPager.getCurrentItem());

        controller.pause().stop();
        // A cancelled java.util.Timer refuses new tasks with IllegalStateException, so this shows
        // that stopping the screen cancelled it.
        assertThrows(IllegalStateException.class, () -> slider.timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1));
    }

    @Test
    public void goSetsTheLocaleAndSavesTheCode() {
        Slider slider = Robolectric.buildActivity(Slider.class).setup().get();
        slider.Go("de");
        // Go uses the code as both language and country, so de becomes de_DE; it sets this as the
        // default locale and on the resources, and saves the code under lang_sel.
        assertEquals(new Locale("de", "DE"), Locale.getDefault());
        assertEquals(new Locale("de", "DE"), slider.getResources().getConfiguration().getLocales().get(0));
        assertEquals("de", slider.getSharedPreferences("lang", Context.MODE_PRIVATE).getString("lang_sel", null));
    }
}
