/*
 * Checks that Sent_images lists the files in the SENT folder under storage, skipping .gif files
 * and showing the rest in the reverse of the directory listing, in a three-column grid. It must
 * also store that same list as Gson JSON under Arraylist_imagespath in the default preferences.
 * Tapping a cell opens Restore_views with that cell's position. A second test feeds permission
 * results with request code 1 and checks the toast each one produces.
 */
package com.synevo.allinone;

import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.synevo.allinone.Java_Activity.Restore_views;
import com.synevo.allinone.Java_Activity.Sent_images;
import com.synevo.allinone.Java_Classes.Model;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class SentImagesTest extends AppTest {

    /**
     * Relative to storage; the trailing slash lets file names be appended directly.
     */
    private static final String SENT = "WhatsApp/Media/WhatsApp Images/Sent/";

    @Test
    public void showsTheSentFolderReversedAndOpensTheViewer() throws Exception {
        picture(SENT + "a.jpg");
        picture(SENT + "b.png");
        picture(SENT + "c.jpeg");
        // The .gif is made with file rather than picture; the expected list drops it, so the
        // screen must drop it too.
        file(SENT + "d.gif", 100);
        List<String> listed = new ArrayList<>();
        // File.list has no fixed order, so the expected list is built from the same listing and
        // then reversed; the screen must read the folder the same way and reverse it.
        for (String name : new File(storage, SENT).list()) {
            if (!name.endsWith(".gif")) {
                // Built as storage + "/" + SENT + name to match, character for character, the
                // strings that getImagesfire returns.
                listed.add(storage + "/" + SENT + name);
            }
        }
        Collections.reverse(listed);

        Sent_images sent = Robolectric.buildActivity(Sent_images.class).setup().get();
        List<String> shown = new ArrayList<>();
        for (Model image : sent.Sent_image) {
            shown.add(image.getImagesfire());
        }
        assertEquals(listed, shown);
        assertEquals(3, sent.profile_recyclerview.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) sent.profile_recyclerview.getLayoutManager()).getSpanCount());
        assertEquals(new Gson().toJson(listed),
                PreferenceManager.getDefaultSharedPreferences(sent).getString("Arraylist_imagespath", null));

        // Position 2 is the third and last cell, and the viewer receives that index as position.
        sent.profile_recyclerview.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent viewer = started(sent);
        assertEquals(Restore_views.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getIntExtra("position", -1));
    }

    @Test
    public void contactsPermissionResultIsToasted() {
        Sent_images sent = Robolectric.buildActivity(Sent_images.class).setup().get();
        // Result 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED; each result replaces the
        // latest toast.
        sent.onRequestPermissionsResult(1, new String[]{"android.permission.READ_CONTACTS"}, new int[]{0});
        assertEquals("Read Contacts permission granted", ShadowToast.getTextOfLatestToast());
        sent.onRequestPermissionsResult(1, new String[]{"android.permission.READ_CONTACTS"}, new int[]{-1});
        assertEquals("Read Contacts permission denied", ShadowToast.getTextOfLatestToast());
    }
}
