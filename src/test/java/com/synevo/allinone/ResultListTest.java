/*
 * Runs the main menu's deep scan over generated .0 files and works the result list it opens.
 * Selecting cells updates the count shown in the toolbar. Restore copies the selected files into
 * the restore folder as .jpg files and opens a list of them, while delete removes the selected
 * files and their cells. Deselecting the last cell asks for a selection, at most 101 pictures can
 * be selected, and back passes the selection to the menu. The static images list and
 * Scanners.folderImage carry state between screens, so scanned clears the latter first.
 */
package com.synevo.allinone;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.synevo.allinone.Java_Activity.BaseActivity;
import com.synevo.allinone.Java_Activity.Restore_Pictures;
import com.synevo.allinone.Java_Activity.Scanner_Activity;
import com.synevo.allinone.Java_Activity.Scanning_list_inapp;
import com.synevo.allinone.Java_Activity.Start_activity;
import com.synevo.allinone.Java_Classes.DataHolder;
import com.synevo.allinone.Java_Classes.Model;
import com.synevo.allinone.Java_Classes.Scanners;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ResultListTest extends AppTest {

    /** From the main menu: a deep scan over the given .0 files, then its result list. */
    private Scanning_list_inapp scanned(String... names) throws Exception {
        // folderImage is static and outlives a test, so earlier hits would otherwise show up in
        // this scan.
        Scanners.folderImage.clear();
        for (String name : names) {
            // 20 KiB is above the 16384-byte floor that ScanTest establishes, so every named file
            // counts as a hit.
            file(name, 20 * 1024);
        }
        Start_activity menu = Robolectric.buildActivity(Start_activity.class).setup().get();
        menu.findViewById(R.id.zero_format).performClick();
        Scanner_Activity scanner = Robolectric.buildActivity(Scanner_Activity.class, started(menu)).setup().get();
        // The first click starts the scan and idle lets it finish; the second click, once the
        // button reads show_pic, opens the result list.
        scanner.deep_scan.performClick();
        idle();
        scanner.deep_scan.performClick();
        return Robolectric.buildActivity(Scanning_list_inapp.class, started(scanner)).setup().get();
    }

    /** Taps the picture at the given position of the grid, binding a cell for it. */
    private static void select(Scanning_list_inapp list, int position) {
        // Builds and binds a cell directly, so selection does not depend on the grid having laid
        // out a row for that position.
        BaseActivity.ViewHolder cell = list.rec_adapter.onCreateViewHolder(new FrameLayout(list), 0);
        list.rec_adapter.onBindViewHolder(cell, position);
        cell.mImageView.performClick();
    }

    private static String path(int position) {
        return Scanning_list_inapp.images.get(position).getPath();
    }

    private static String count(Scanning_list_inapp list) {
        return ((TextView) list.findViewById(R.id.toolbar_selecttitle)).getText().toString();
    }

    @Test
    public void restoreCopiesTheSelectionAndOpensTheRestoredList() throws Exception {
        Scanning_list_inapp list = scanned("DCIM/.thumbs/a.0", "Android/cache/e.0", "Android/cache/f.0");
        assertEquals(3, list.rec_adapter.getItemCount());
        select(list, 0);
        select(list, 2);
        assertEquals("2", count(list));
        String first = path(0), second = path(2);

        list.findViewById(R.id.restore_btn).performClick();
        idle();

        // RESTORE_DIRx is a static path that ends with a slash, so appending a file name to it
        // gives a full path.
        String folder = Start_activity.RESTORE_DIRx;
        assertEquals(new File(storage, "Restored Photos") + "/", folder);
        assertEquals("2 Images Restored to " + folder, ShadowToast.getTextOfLatestToast());
        for (String source : new String[]{first, second}) {
            // String.replace changes every ".0" in the name, so a.0 is expected as a.jpg in the
            // restore folder.
            File restored = new File(folder, new File(source).getName().replace(".0", ".jpg"));
            assertArrayEquals(Files.readAllBytes(new File(source).toPath()), Files.readAllBytes(restored.toPath()));
        }
        // Exactly the two restored files are expected there, and no dialog is expected after the
        // restore.
        assertEquals(2, new File(folder).list().length);
        assertNull(ShadowDialog.getLatestDialog());

        list.findViewById(R.id.scan_icon).performClick();
        Intent opened = started(list);
        assertEquals(Restore_Pictures.class.getName(), opened.getComponent().getClassName());
        Restore_Pictures restored = Robolectric.buildActivity(Restore_Pictures.class, opened).setup().get();
        // The restored list holds the source paths, not the copies, in the order they were
        // selected.
        assertEquals(Arrays.asList(first, second), restored.adapter.itemlist);

        restored.onBackPressed();
        assertEquals(Start_activity.class.getName(), started(restored).getComponent().getClassName());

        // After the restore, deleting affects only this new selection: the earlier selected first
        // file stays and the grid drops to 2 cells.
        String middle = path(1);
        select(list, 1);
        list.findViewById(R.id.delete_btn).performClick();
        assertTrue(new File(first).exists());
        assertFalse(new File(middle).exists());
        assertEquals(2, list.rec_adapter.getItemCount());
    }

    @Test
    public void deleteRemovesTheSelectedFilesAndCells() throws Exception {
        Scanning_list_inapp list = scanned("one/a.0", "one/b.0", "one/c.0");
        String first = path(0), middle = path(1), last = path(2);
        // Selected in reverse order; both files still go, and the remaining middle cell moves to
        // position 0.
        select(list, 2);
        select(list, 0);

        list.findViewById(R.id.delete_btn).performClick();

        assertFalse(new File(first).exists());
        assertFalse(new File(last).exists());
        assertTrue(new File(middle).exists());
        assertEquals(1, list.rec_adapter.getItemCount());
        assertEquals(middle, path(0));
    }

    @Test
    public void deselectingTheLastOneAsksForASelection() throws Exception {
        Scanning_list_inapp list = scanned("one/a.0");
        select(list, 0);
        assertEquals("1", count(list));
        // A second tap on the same cell deselects it; reaching zero shows the select_pic toast.
        select(list, 0);
        assertEquals("0", count(list));
        assertEquals(list.getString(R.string.select_pic), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void atMost101PicturesAreSelected() {
        ArrayList<Model> many = new ArrayList<>();
        for (int i = 0; i < 102; i++) {
            // These paths need not exist: selection only counts cells and never reads the files.
            many.add(new Model(storage + "/p" + i + ".jpg"));
        }
        DataHolder.setData(many);
        // The scanner_whats value makes the list take the 102 models handed over through
        // DataHolder.
        Scanning_list_inapp list = Robolectric.buildActivity(Scanning_list_inapp.class,
                new Intent().putExtra("scanner", "scanner_whats")).setup().get();
        for (int i = 0; i < 102; i++) {
            select(list, i);
        }
        // The 102nd tap is refused with the no_thirty toast, so the count stops at 101.
        assertEquals("101", count(list));
        assertEquals(list.getString(R.string.no_thirty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backReturnsTheSelectionToTheMenu() throws Exception {
        Scanning_list_inapp list = scanned("one/a.0", "one/b.0");
        select(list, 1);
        list.onBackPressed();
        Intent menu = started(list);
        assertEquals(Start_activity.class.getName(), menu.getComponent().getClassName());
        // The started intent is expected to carry the selection in sel_path; here that is the path
        // at position 1.
        assertTrue(new HashSet<>(menu.getStringArrayListExtra("sel_path")).contains(path(1)));
    }
}
