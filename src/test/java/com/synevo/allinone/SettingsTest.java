/*
 * Exercises Setting, reached through the menu's setting button. Its folder picker, a CustomDialog,
 * appears only after WRITE_EXTERNAL_STORAGE is granted under request code 111. The tests browse
 * and create folders and save the choice through SessionManagement, then check that
 * ViewSelectedPic restores into the saved folder and that Hidden_photos lists what landed there.
 * Other tests cover the rating dialog, where a low score needs feedback text and a top score opens
 * the store page, the share, more and about rows, and the arrow drawable chosen from the lang_sel
 * preference.
 */
package com.synevo.allinone;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.synevo.allinone.Java_Activity.Hidden_photos;
import com.synevo.allinone.Java_Activity.Language;
import com.synevo.allinone.Java_Activity.Setting;
import com.synevo.allinone.Java_Activity.Start_activity;
import com.synevo.allinone.Java_Activity.ViewSelectedPic;
import com.synevo.allinone.Java_Classes.CustomDialog;
import com.synevo.allinone.Java_Classes.SessionManagement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    /**
     * Enters Setting the way a user does, through the menu's setting click, so the activity gets
     * the menu's intent.
     */
    private static Setting open() {
        Start_activity menu = Robolectric.buildActivity(Start_activity.class).setup().get();
        menu.findViewById(R.id.setting).performClick();
        return Robolectric.buildActivity(Setting.class, started(menu)).setup().get();
    }

    /** Taps the folder row and answers the storage permission request. */
    private static CustomDialog folderPicker(Setting setting, int answer) {
        // The click only asks for permission; the picker is shown from onRequestPermissionsResult,
        // so the answer decides whether storage_dilouge appears.
        setting.findViewById(R.id.directory_layout).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(setting).getLastRequestedPermission().requestedPermissions[0]);
        // The answer is delivered straight to the activity under request code 111, the same code
        // the click used for its request.
        setting.onRequestPermissionsResult(111, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{answer});
        idle();
        return setting.storage_dilouge;
    }

    private static void enter(CustomDialog picker, String folder) {
        // Names are looked up in myList, the level currently shown, so a folder can be entered
        // only from its parent.
        int position = picker.myList.indexOf(folder);
        picker.listView1.performItemClick(null, position, position);
    }

    private static void addSample(CustomDialog picker) {
        // The add button opens a platform AlertDialog whose positive button creates a folder; the
        // test depends on that folder being named sample.
        picker.add.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void pickedFolderIsShownAndUsedByRestores() throws Exception {
        // DCIM/Camera gives a two-level tree to walk down and back up.
        new File(storage, "DCIM/Camera").mkdirs();
        picture("Pictures/s.jpg");
        Setting setting = open();
        CustomDialog picker = folderPicker(setting, PackageManager.PERMISSION_GRANTED);
        assertTrue(picker.isShowing());
        assertEquals(storage.toString(), picker.storage_txt.getText().toString());
        assertTrue(picker.myList.contains("DCIM") && picker.myList.contains("Pictures"));

        enter(picker, "DCIM");
        // Entering DCIM lists only its children, and Camera is the only one.
        assertEquals("[Camera]", picker.myList.toString());
        enter(picker, "Camera");
        // Back from Camera returns to DCIM, and path keeps a trailing slash, so new folders go
        // under storage/DCIM/.
        picker.back.performClick();
        assertEquals(storage + "/DCIM/", picker.path);
        addSample(picker);
        assertTrue(new File(storage, "DCIM/sample").isDirectory());
        assertTrue(picker.myList.contains("sample"));
        // A second add with the same name creates nothing and shows the already-exists toast.
        addSample(picker);
        assertEquals(setting.getString(R.string.txt_already_exist), ShadowToast.getTextOfLatestToast());
        enter(picker, "sample");
        String chosen = picker.storage_txt.getText().toString();
        // Compared as File objects, so a trailing slash in the displayed text does not matter.
        assertEquals(new File(storage, "DCIM/sample"), new File(chosen));

        picker.yes.performClick();
        idle();
        assertFalse(picker.isShowing());
        // OK saves the displayed path unchanged and shows it on the settings row.
        assertEquals(chosen, new SessionManagement(setting).getPath());
        assertEquals(chosen, ((TextView) setting.findViewById(R.id.directory_path)).getText().toString());

        // Stores a selection in the form ViewSelectedPic reads, a JSON array of absolute paths, so
        // the restore below has a file to copy into the chosen folder.
        setting.getSharedPreferences("Myselpath", Context.MODE_PRIVATE).edit()
                .putString("sel_paths", "[\"" + storage + "/Pictures/s.jpg\"]").commit();
        ViewSelectedPic selected = Robolectric.buildActivity(ViewSelectedPic.class).setup().get();
        idle();
        tap(selected.recyclerView, 0);
        selected.restore_btn.performClick();
        idle();
        // s.jpg appearing in chosen shows that restores follow the saved folder, and Hidden_photos
        // then counts that one file.
        assertTrue(new File(chosen, "s.jpg").exists());

        Hidden_photos photos = Robolectric.buildActivity(Hidden_photos.class).setup().get();
        idle();
        assertEquals(1, photos.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void cancelKeepsTheSavedFolderAndDenialOpensNothing() {
        Setting setting = open();
        // A path saved before the picker opens must survive a cancel.
        new SessionManagement(setting).setPath("/kept/");
        new File(storage, "DCIM").mkdirs();
        CustomDialog picker = folderPicker(setting, PackageManager.PERMISSION_GRANTED);
        enter(picker, "DCIM");
        picker.no.performClick();
        assertFalse(picker.isShowing());
        assertEquals("/kept/", new SessionManagement(setting).getPath());

        Setting again = open();
        // A denied permission leaves the picker unshown.
        assertFalse(folderPicker(again, PackageManager.PERMISSION_DENIED).isShowing());
    }

    @Test
    public void okAtTheRootSavesTheDefaultSubfolder() {
        Setting setting = open();
        folderPicker(setting, PackageManager.PERMISSION_GRANTED).yes.performClick();
        assertEquals(storage + "/Restored Photos/", new SessionManagement(setting).getPath());
    }

    /** A finger tap on the rating bar at the given number of stars. */
    private static void rate(RatingBar bar, int stars) {
        // Aims at the middle of the chosen star: with 5 stars across the inner width w, star 2
        // sits at (2 - 0.5) / 5 = 0.3 of w from the left padding.
        float x = bar.getPaddingLeft() + (stars - 0.5f) / 5 * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long time = SystemClock.uptimeMillis();
        // A down and an up at the same point, the up 50 ms later, make a single tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void lowRatingNeedsFeedbackAndHighRatingOpensTheStore() {
        Setting setting = open();
        setting.findViewById(R.id.rate_layout).performClick();
        idle();
        Dialog dialog = setting.dialogs;
        // Two stars is a low score, so save checks the feedback box and keeps the dialog open
        // while it is empty.
        rate((RatingBar) dialog.findViewById(R.id.ratingBar), 2);
        dialog.findViewById(R.id.save_btn).performClick();
        assertEquals("Please fill in feedback text box", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.review_edt)).setText("Too slow");
        dialog.findViewById(R.id.save_btn).performClick();
        assertEquals("Thank you for sharing your feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        setting.findViewById(R.id.rate_layout).performClick();
        idle();
        // Five stars opens the store page at once, without a save click, and closes the dialog.
        rate((RatingBar) setting.dialogs.findViewById(R.id.ratingBar), 5);
        Intent store = started(setting);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + setting.getPackageName(), store.getDataString());
        assertFalse(setting.dialogs.isShowing());
    }

    @Test
    public void shareMoreAndLanguageRows() {
        Setting setting = open();
        // Share sends plain text that contains the store link for this package.
        setting.findViewById(R.id.share_layout).performClick();
        Intent share = started(setting);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + setting.getPackageName()));

        setting.findViewById(R.id.more_layout).performClick();
        Intent more = started(setting);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("http://privacy.example/privacy/policy.txt", more.getDataString());

        // The about row opens Language and finishes Setting.
        setting.findViewById(R.id.about_layout).performClick();
        assertEquals(Language.class.getName(), started(setting).getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void rightToLeftLanguagesGetTheMirroredArrow() {
        // null and fr give arrw; ar, iw and fa, the right-to-left codes, give the mirrored
        // arrwback.
        assertEquals(R.drawable.arrw, arrow(null));
        assertEquals(R.drawable.arrwback, arrow("ar"));
        assertEquals(R.drawable.arrwback, arrow("iw"));
        assertEquals(R.drawable.arrwback, arrow("fa"));
        assertEquals(R.drawable.arrw, arrow("fr"));
    }

    private int arrow(String language) {
        // The language is written to the app-wide lang preferences before Setting is created,
        // because the arrow is chosen while the screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("lang", Context.MODE_PRIVATE).edit()
                .putString("lang_sel", language).commit();
        Setting setting = open();
        // getCreatedFromResId tells which drawable resource the ImageView was given.
        return shadowOf(((ImageView) setting.findViewById(R.id.arrw_img)).getDrawable()).getCreatedFromResId();
    }
}
