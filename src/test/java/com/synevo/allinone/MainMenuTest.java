/*
 * Drives the main menu screen, Start_activity, through its buttons and its back key. Each button
 * is expected to start a particular screen, and the paths handed in through the sel_path extra are
 * saved as JSON in shared preferences. The sent button scans the sent-images folder under external
 * storage. It shows a no_image_found toast when that folder is empty; otherwise it opens the
 * result list. Back shows the exit dialog. That dialog's negative button opens a web page, and its
 * positive button closes the dialog and finishes the menu.
 */
package com.synevo.allinone;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.synevo.allinone.Java_Activity.Hidden_photos;
import com.synevo.allinone.Java_Activity.Scanner_Activity;
import com.synevo.allinone.Java_Activity.Scanner_Activity_miscellaneous;
import com.synevo.allinone.Java_Activity.Scanning_list_inapp;
import com.synevo.allinone.Java_Activity.Setting;
import com.synevo.allinone.Java_Activity.Start_activity;
import com.synevo.allinone.Java_Activity.ViewSelectedPic;
import com.synevo.allinone.Java_Classes.ImageObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import app.dialog.CustomAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainMenuTest extends AppTest {

    /**
     * Relative to the emulated external storage root, which the file helper prepends.
     */
    private static final String SENT = "WhatsApp/Media/WhatsApp Images/Sent/";

    /**
     * getNextStartedActivity takes the next intent off Robolectric's queue, so each call sees only
     * the screen started by this click.
     */
    private static String opens(Start_activity menu, int button) {
        menu.findViewById(button).performClick();
        return started(menu).getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        ArrayList<String> selected = new ArrayList<>(Arrays.asList("/a.jpg", "/b.jpg"));
        Intent intent = new Intent().putExtra("sel_path", selected);
        Start_activity menu = Robolectric.buildActivity(Start_activity.class, intent).setup().get();

        assertEquals(Scanner_Activity.class.getName(), opens(menu, R.id.zero_format));
        assertEquals(Scanner_Activity_miscellaneous.class.getName(), opens(menu, R.id.miscellaneous));
        assertEquals(Setting.class.getName(), opens(menu, R.id.setting));
        assertEquals(Hidden_photos.class.getName(), opens(menu, R.id.view_restore));
        assertEquals(ViewSelectedPic.class.getName(), opens(menu, R.id.view_selected));
        // The selected paths from the extra are expected in preferences file Myselpath under
        // sel_paths, as a JSON array in the extra's order.
        assertEquals("[\"/a.jpg\",\"/b.jpg\"]",
                menu.getSharedPreferences("Myselpath", Context.MODE_PRIVATE).getString("sel_paths", null));
    }

    @Test
    public void sentWithoutImagesToastsNoImageFound() {
        Start_activity menu = Robolectric.buildActivity(Start_activity.class).setup().get();
        menu.findViewById(R.id.sent).performClick();
        assertEquals(menu.getString(R.string.no_image_found), ShadowToast.getTextOfLatestToast());
        // A null next intent means the click started no screen at all.
        assertEquals(null, started(menu));
    }

    @Test
    public void sentOpensTheResultListOnTheSentImages() throws Exception {
        String one = file(SENT + "one.jpg", 2048).getAbsolutePath();
        String two = file(SENT + "two.png", 4096).getAbsolutePath();
        // A non-picture file sits beside the two images; the final set comparison expects it to be
        // left out of the list.
        file(SENT + "notes.txt", 10);
        Start_activity menu = Robolectric.buildActivity(Start_activity.class).setup().get();

        menu.findViewById(R.id.sent).performClick();
        Intent list = started(menu);
        assertEquals(Scanning_list_inapp.class.getName(), list.getComponent().getClassName());
        // Building the list activity fills the static Scanning_list_inapp.images, which is what
        // the loop reads.
        Robolectric.buildActivity(Scanning_list_inapp.class, list).setup();
        HashSet<String> shown = new HashSet<>();
        for (ImageObject image : Scanning_list_inapp.images) {
            shown.add(image.getPath());
        }
        assertEquals(new HashSet<>(Arrays.asList(one, two)), shown);
    }

    @Test
    public void backShowsTheExitDialog() {
        ArrayList<String> selected = new ArrayList<>(Arrays.asList("/a.jpg"));
        Start_activity menu = Robolectric.buildActivity(Start_activity.class,
                new Intent().putExtra("sel_path", selected)).setup().get();

        // dispatchKeyEvent returning true means the menu consumed the back key instead of letting
        // the default finish run.
        assertTrue(menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(menu.isFinishing());
        assertEquals(menu.getString(R.string.exit), ((TextView) dialog.findViewById(R.id.textView_title)).getText().toString());
        assertEquals(menu.getString(R.string.yes), ((TextView) dialog.findViewById(R.id.button_positive)).getText().toString());
        assertEquals(menu.getString(R.string.mores), ((TextView) dialog.findViewById(R.id.button_negative)).getText().toString());
        // Pressing back is expected to save the current selection under a second preference file
        // and key, MyselpathL and sel_pathL.
        assertEquals("[\"/a.jpg\"]", menu.getSharedPreferences("MyselpathL", Context.MODE_PRIVATE).getString("sel_pathL", null));

        // The button labelled mores leaves the dialog open and starts a VIEW intent for the
        // privacy text.
        dialog.findViewById(R.id.button_negative).performClick();
        Intent policy = started(menu);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://policy.example/privacy/ysxy72.txt", policy.getDataString());

        // Clicking yes is expected both to dismiss the dialog and to finish the menu activity.
        dialog.findViewById(R.id.button_positive).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void theExitDialogShowsTheMessageItIsGiven() {
        Start_activity menu = Robolectric.buildActivity(Start_activity.class).setup().get();
        // Built directly rather than through the back key, with null callbacks, so only the title
        // and message text matter here.
        CustomAlertDialog dialog = new CustomAlertDialog(menu, "Exit", "Leave now?", true, null, null, -111, null);
        dialog.alertDialog.show();
        TextView message = dialog.alertDialog.findViewById(R.id.textView_message);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("Leave now?", message.getText().toString());
    }
}
