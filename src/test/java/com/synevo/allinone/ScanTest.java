/*
 * Runs the two scans from the main menu over a fixed file tree. It checks the detected count and
 * size text, the size floor of 16384 bytes, and the entries the result list shows. It also checks
 * the size formatters at each unit edge and the byte comparison used to find duplicates. The deep
 * scan counts .0 files, and the picture scan counts .jpg, .jpeg and .png files. Both scanner
 * classes keep static folderImage sets, which are cleared before each test.
 */
package com.synevo.allinone;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.synevo.allinone.Java_Activity.Scanner_Activity;
import com.synevo.allinone.Java_Activity.Scanner_Activity_miscellaneous;
import com.synevo.allinone.Java_Activity.Scanning_list_inapp;
import com.synevo.allinone.Java_Activity.Start_activity;
import com.synevo.allinone.Java_Classes.ImageObject;
import com.synevo.allinone.Java_Classes.Scanners;
import com.synevo.allinone.Java_Classes.Scanners_miscellaneous;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ScanTest extends AppTest {

    @Before
    public void tree() throws Exception {
        Scanners.folderImage.clear();
        Scanners_miscellaneous.folderImage.clear();
        // a.0 at 20 KiB counts for the deep scan, while b.0 at 2 KiB is below the floor; c.jpg and
        // d.png are for the picture scan only.
        file("one/a.0", 20 * 1024);
        file("one/b.0", 2 * 1024);
        file("two/c.jpg", 20 * 1024);
        file("two/d.png", 30 * 1024);
    }

    /** Opens the scan from the main menu, taps deep_scan and returns the screen once it is done. */
    private static Activity scan(int menuButton, Class<? extends Activity> screen) {
        Start_activity menu = Robolectric.buildActivity(Start_activity.class).setup().get();
        menu.findViewById(menuButton).performClick();
        Intent opened = started(menu);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        Activity scanner = Robolectric.buildActivity(screen, opened).setup().get();
        scanner.findViewById(R.id.deep_scan).performClick();
        idle();
        return scanner;
    }

    /** Follows the "show pictures" button into the result list and returns what it shows. */
    private static Map<String, String> results(Activity scanner, String source) {
        // After a finished scan the button reads show_pic; the extra named scanner tells the list
        // which scan produced it.
        assertEquals(scanner.getString(R.string.show_pic), text(scanner, R.id.scan_txt));
        scanner.findViewById(R.id.deep_scan).performClick();
        Intent list = started(scanner);
        assertEquals(Scanning_list_inapp.class.getName(), list.getComponent().getClassName());
        assertEquals(source, list.getStringExtra("scanner"));
        Robolectric.buildActivity(Scanning_list_inapp.class, list).setup();
        Map<String, String> shown = new HashMap<>();
        for (ImageObject image : Scanning_list_inapp.images) {
            // Keyed by file name, with the list's two-decimal size text as the value.
            shown.put(new File(image.getPath()).getName(), image.getBytesvalue());
        }
        return shown;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void deepScanFindsCachedPicturesOf16KbOrMore() {
        Activity scanner = scan(R.id.zero_format, Scanner_Activity.class);
        // Only a.0 counts: 20480 bytes gives "20.0 KB" in the one-decimal format, and the list
        // shows "20.00 KB".
        assertEquals("Detected 1 pictures (20.0 KB)", text(scanner, R.id.number_text));
        Map<String, String> expected = new HashMap<>();
        expected.put("a.0", "20.00 KB");
        assertEquals(expected, results(scanner, "scanner"));
    }

    @Test
    public void pictureScanFindsPngAndJpeg() {
        Activity scanner = scan(R.id.miscellaneous, Scanner_Activity_miscellaneous.class);
        // c.jpg and d.png give 20 + 30 = 50 KB; the .0 files are not part of this scan.
        assertEquals("Detected 2 pictures (50.0 KB)", text(scanner, R.id.number_text));
        Map<String, String> expected = new HashMap<>();
        expected.put("c.jpg", "20.00 KB");
        expected.put("d.png", "30.00 KB");
        assertEquals(expected, results(scanner, "scanner_mis"));
    }

    @Test
    public void noHitSaysNoImageFound() {
        // With a.0 gone, only b.0 at 2 KiB is left and it falls below the floor, so nothing is
        // detected.
        new File(storage, "one/a.0").delete();
        Activity scanner = scan(R.id.zero_format, Scanner_Activity.class);
        assertEquals(scanner.getString(R.string.no_image_found), text(scanner, R.id.number_text));
        assertFalse(scanner.getString(R.string.show_pic).equals(text(scanner, R.id.scan_txt)));
    }

    @Test
    public void sizeFloorIs16384BytesAndMegabytesCount() throws Exception {
        // 16383 bytes is one under the floor and is skipped, while exactly 16384 counts.
        file("three/under.0", 16383);
        file("three/at.0", 16384);
        file("three/big.0", 3 * 1024 * 1024 / 2);
        file("three/under.jpeg", 16383);
        file("three/at.jpeg", 16384);
        file("three/small.png", 1000);
        // The deep scan counts a.0, at.0 and big.0: 20480 + 16384 + 1572864 = 1609728 bytes, about
        // 1.54 MB, shown as "1.5 MB". The picture scan counts c.jpg, d.png and at.jpeg: 20 + 30 +
        // 16 = 66 KB.
        assertEquals("Detected 3 pictures (1.5 MB)", text(scan(R.id.zero_format, Scanner_Activity.class), R.id.number_text));
        assertEquals("Detected 3 pictures (66.0 KB)", text(scan(R.id.miscellaneous, Scanner_Activity_miscellaneous.class), R.id.number_text));
    }

    @Test
    public void sizesFormatAtTheUnitEdges() {
        long kb = 1024, mb = kb * kb, gb = mb * kb;
        // Under 1024 bytes the count is shown whole, in B. From 1 KB one decimal is kept, as in
        // 1.0 and 16.0. At 150 KB and 200 MB the decimal is dropped.
        assertEquals("1023 B", Scanners.convertStorage(1023));
        assertEquals("1.0 KB", Scanners.convertStorage(kb));
        assertEquals("16.0 KB", Scanners.convertStorage(16 * kb));
        assertEquals("150 KB", Scanners.convertStorage(150 * kb));
        assertEquals("1.5 MB", Scanners.convertStorage(3 * mb / 2));
        assertEquals("200 MB", Scanners.convertStorage(200 * mb));
        assertEquals("3.0 GB", Scanners.convertStorage(3 * gb));

        assertEquals("1023 B", Scanners.convertStoragefor(1023));
        // The list format keeps two decimals except at 1010 KB, which is shown whole.
        assertEquals("16.00 KB", Scanners.convertStoragefor(16 * kb));
        assertEquals("1010 KB", Scanners.convertStoragefor(1010 * kb));
        assertEquals("2.50 MB", Scanners.convertStoragefor(5 * mb / 2));
        assertEquals("2.00 GB", Scanners.convertStoragefor(2 * gb));

        // convertStoragefloat returns the number in the largest fitting unit without a suffix, so
        // 2 KB and 2 MB both give 2 and 1.5 GB gives 1.5.
        assertEquals(1023f, Scanners.convertStoragefloat(1023), 0f);
        assertEquals(2f, Scanners.convertStoragefloat(2 * kb), 0f);
        assertEquals(2f, Scanners.convertStoragefloat(2 * mb), 0f);
        assertEquals(1.5f, Scanners.convertStoragefloat(3 * gb / 2), 0f);
        assertEquals(Scanners.convertStorage(150 * kb), Scanners_miscellaneous.convertStorage(150 * kb));
        assertEquals(Scanners.convertStoragefor(16 * kb), Scanners_miscellaneous.convertStoragefor(16 * kb));
    }

    @Test
    public void sameContentComparesBytes() throws Exception {
        Activity activity = Robolectric.buildActivity(Scanner_Activity.class).setup().get();
        // Constructed with null views and 0, which is enough here because only sameContent is
        // called.
        Scanners scanners = new Scanners(activity, null, null, null, null, null, null, null, 0);
        Scanners_miscellaneous other = new Scanners_miscellaneous(activity, null, null, null, null, null, null, null, 0);
        // The file helper seeds each file's bytes from its name, so a.0 and b.0 have the same
        // length but different content.
        File a = file("x/a.0", 5000);
        File copy = Files.copy(a.toPath(), new File(storage, "x/copy.0").toPath()).toFile();
        File differs = file("x/b.0", 5000);
        File small = file("x/s.0", 100);
        File smallCopy = Files.copy(small.toPath(), new File(storage, "x/s2.0").toPath()).toFile();

        assertTrue(scanners.sameContent(a.toPath(), copy.toPath()));
        assertFalse(scanners.sameContent(a.toPath(), differs.toPath()));
        // Files of different lengths, 5000 and 100 bytes, are expected to compare as not the same.
        assertFalse(scanners.sameContent(a.toPath(), small.toPath()));
        assertTrue(other.sameContent(small.toPath(), smallCopy.toPath()));
        assertFalse(other.sameContent(small.toPath(), file("x/t.0", 100).toPath()));
    }
}
