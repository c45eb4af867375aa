/*
 * Drives the selected-pictures screen through Robolectric and reaches it the way the main menu
 * does. Paths go into the menu's intent under sel_path, the view_selected button is clicked, and
 * the intent from started(menu) builds ViewSelectedPic. The controller field keeps the last built
 * activity so a test can pause and resume it. Tests cover multi-select delete behind a confirm
 * dialog and the JSON list saved under Myselpath/sel_paths, toggling after a resume, restoring
 * into Start_activity.RESTORE_DIRx and the hand-off to Restore_Pictures, the empty state, and
 * going back to the menu with the paths.
 */
package com.synevo.allinone;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.synevo.allinone.Java_Activity.Hidden_photos;
import com.synevo.allinone.Java_Activity.Restore_Pictures;
import com.synevo.allinone.Java_Activity.Start_activity;
import com.synevo.allinone.Java_Activity.ViewSelectedPic;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SelectedPicturesTest extends AppTest {
    /**
     * Set only by open; a test that builds ViewSelectedPic directly leaves it unset, so only tests
     * that call open may use it.
     */
    private ActivityController<ViewSelectedPic> controller;

    /** Saves the paths as the main menu does, then opens the selected pictures from it. */
    private ViewSelectedPic open(String... names) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            paths.add(picture(name).getAbsolutePath());
        }
        Start_activity menu = Robolectric.buildActivity(Start_activity.class,
                new Intent().putExtra("sel_path", paths)).setup().get();
        menu.findViewById(R.id.view_selected).performClick();
        // The activity is built from the intent the menu click produced, so it sees whatever the
        // menu put into it.
        controller = Robolectric.buildActivity(ViewSelectedPic.class, started(menu)).setup();
        idle();
        return controller.get();
    }

    /**
     * Reads the JSON list kept under sel_paths in the private Myselpath preferences; null when
     * nothing was stored.
     */
    private static String saved(Context context) {
        return context.getSharedPreferences("Myselpath", Context.MODE_PRIVATE).getString("sel_paths", null);
    }

    @Test
    public void deleteAsksThenDropsTheSelectionAndSavesTheRest() throws Exception {
        // c.0 gives a third row whose name has no usual picture extension; the adapter still
        // counts it.
        ViewSelectedPic selected = open("DCIM/a.jpg", "DCIM/b.jpg", "DCIM/c.0");
        assertEquals(3, selected.recyclerView.getAdapter().getItemCount());

        // Tapping rows 0 and 2 selects two items, so the action mode title shows the count, 2.
        tap(selected.recyclerView, 0);
        tap(selected.recyclerView, 2);
        assertEquals("2", selected.mActionMode.getTitle().toString());
        // The expected survivors come from the activity's own lists rather than being hard-coded,
        // so the check holds whatever order arrays uses: 3 paths minus 2 selected leaves 1.
        List<String> kept = new ArrayList<>(selected.arrays);
        kept.removeAll(selected.multiselect_list);

        selected.mActionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(selected.getString(R.string.clear_item), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Still 3 here, because nothing is removed until the positive button is pressed.
        assertEquals(3, selected.arrays.size());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(kept, selected.arrays);
        // The remaining list is written back as Gson JSON, so a fresh screen would read the same
        // single path.
        assertEquals(new Gson().toJson(kept), saved(selected));
        // Deleting ends action mode, which clears the field and brings the toolbar back.
        assertEquals(null, selected.mActionMode);
        assertEquals(View.VISIBLE, selected.toolbar.getVisibility());
    }

    @Test
    public void afterAResumeEachTapTogglesOnce() throws Exception {
        // Pausing and resuming must not leave a row handling each tap twice; if it did, every tap
        // would select and then deselect, and the title would not reach 2.
        ViewSelectedPic selected = open("DCIM/a.jpg", "DCIM/b.jpg");
        controller.pause().resume();
        tap(selected.recyclerView, 0);
        tap(selected.recyclerView, 1);
        assertEquals("2", selected.mActionMode.getTitle().toString());
    }

    @Test
    public void restoreCopiesTheSelectionThenShowsIt() throws Exception {
        ViewSelectedPic selected = open("DCIM/a.jpg", "DCIM/b.0");
        tap(selected.recyclerView, 0);
        tap(selected.recyclerView, 1);

        // Both rows are selected, so restore copies two files, and the toast reports the count and
        // the folder.
        selected.restore_btn.performClick();
        idle();

        String folder = Start_activity.RESTORE_DIRx;
        assertEquals("2 Images Restored to " + folder, ShadowToast.getTextOfLatestToast());
        // b.0 arrives as b.jpg, so the copy gives files a .jpg name; sets are compared so the
        // listing order does not matter.
        assertEquals(new HashSet<>(Arrays.asList("a.jpg", "b.jpg")), new HashSet<>(Arrays.asList(new File(folder).list())));

        selected.scan_icon.performClick();
        Intent opened = started(selected);
        assertEquals(Restore_Pictures.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("val", 0));
        // Restore_Pictures opened with this intent lists the two restored files, and its back
        // press leads to Hidden_photos rather than back here.
        Restore_Pictures restored = Robolectric.buildActivity(Restore_Pictures.class, opened).setup().get();
        assertEquals(2, restored.adapter.getItemCount());
        restored.onBackPressed();
        assertEquals(Hidden_photos.class.getName(), started(restored).getComponent().getClassName());
    }

    @Test
    public void restoreWithoutSelectionAsksForOne() throws Exception {
        ViewSelectedPic selected = open("DCIM/a.jpg");
        selected.restore_btn.performClick();
        // With nothing tapped, restore only shows a toast and starts no activity.
        assertEquals(selected.getString(R.string.select_pic), ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(selected));
    }

    @Test
    public void nothingSavedShowsTheNotFoundViews() {
        // Built without the menu's intent and with no saved sel_paths, the screen shows the
        // not-found layout and hides the list.
        ViewSelectedPic selected = Robolectric.buildActivity(ViewSelectedPic.class).setup().get();
        assertEquals(View.VISIBLE, selected.img_notfound_layout.getVisibility());
        assertEquals(View.GONE, selected.recyclerView.getVisibility());
    }

    @Test
    public void backReturnsThePathsToTheMenu() throws Exception {
        ViewSelectedPic selected = open("DCIM/a.jpg");
        selected.onBackPressed();
        Intent menu = started(selected);
        assertEquals(Start_activity.class.getName(), menu.getComponent().getClassName());
        // Back sends the same absolute paths to Start_activity under sel_path and finishes this
        // screen.
        assertEquals(Arrays.asList(new File(storage, "DCIM/a.jpg").getAbsolutePath()), menu.getStringArrayListExtra("sel_path"));
        assertTrue(selected.isFinishing());
    }
}
