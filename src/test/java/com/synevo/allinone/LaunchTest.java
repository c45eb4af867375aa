/*
 * Checks the app's start path. The Application object is Appclass, and it has stored the crash
 * reporting flag as true. The launcher intent opens Language, which lists 22 languages. Tapping
 * the second row stores "fr", switches the default locale to fr_FR, starts Slider and finishes the
 * picker. Back on the picker does nothing.
 */
package com.synevo.allinone;

import android.content.Context;
import android.content.Intent;

import com.synevo.allinone.Java_Activity.Language;
import com.synevo.allinone.Java_Activity.Slider;
import com.synevo.allinone.Java_Classes.Appclass;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTest {

    @Test
    public void startRunsAppclassAndOpensLanguagePicker() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Appclass);
        // The default false means this passes only if the flag was written as true while the
        // application was being created.
        assertTrue(app.getSharedPreferences("crash_reporting", Context.MODE_PRIVATE)
                .getBoolean("firebase_crashlytics_collection_enabled", false));

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Language.class.getName(), launcher.getComponent().getClassName());
        Language language = Robolectric.buildActivity(Language.class, launcher).setup().get();
        assertEquals(22, language.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tappingFrenchSavesItAndOpensSlider() {
        Language language = Robolectric.buildActivity(Language.class).setup().get();
        // Row 1 is the second entry; the tap helper first lets a second pass on the main looper so
        // earlier touches do not count against it.
        tap(language.recyclerView, 1);

        assertEquals("fr", language.getSharedPreferences("lang", Context.MODE_PRIVATE).getString("lang_sel", null));
        // Locale.getDefault is process-wide; AppTest resets it to US before each test, so this
        // change does not leak into other tests.
        assertEquals(new Locale("fr", "FR"), Locale.getDefault());
        assertEquals(Slider.class.getName(), started(language).getComponent().getClassName());
        assertTrue(language.isFinishing());
    }

    @Test
    public void backDoesNothing() {
        Language language = Robolectric.buildActivity(Language.class).setup().get();
        language.onBackPressed();
        assertFalse(language.isFinishing());
    }
}
