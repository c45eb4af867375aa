/*
 * Calls public helpers directly, without going through the screens. It checks HttpUtil's method
 * and URL rules. It checks the two file comparators, which order by length and then by content. It
 * round-trips a Model list through the menu's JSON stream methods and copies a directory tree
 * through BaseActivity. It checks that the restore adapter removes a row and its camera copy. It
 * checks DataHolder's one-time handover, the order ImageObject gives by size, and
 * Language.changeLocale. Files are created under the emulated external storage set up by AppTest.
 */
package com.synevo.allinone;

import com.synevo.allinone.Adapter.RecyclerViewRestoreAdapter;
import com.synevo.allinone.Java_Activity.BaseActivity;
import com.synevo.allinone.Java_Activity.Language;
import com.synevo.allinone.Java_Activity.Start_activity;
import com.synevo.allinone.Java_Classes.DataHolder;
import com.synevo.allinone.Java_Classes.FileComparator;
import com.synevo.allinone.Java_Classes.FileComparator_miscellaneous;
import com.synevo.allinone.Java_Classes.ImageObject;
import com.synevo.allinone.Java_Classes.Model;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.dialog.HttpUtil;
import okhttp3.HttpUrl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class PublicCallsTest extends AppTest {

    @Test
    public void httpUtil() {
        // GET and HEAD are expected to carry no request body, while POST does.
        assertFalse(HttpUtil.hasRequestBody("GET"));
        assertFalse(HttpUtil.hasRequestBody("HEAD"));
        assertTrue(HttpUtil.hasRequestBody("POST"));
        // buildFullUrl keeps only the path and, when present, the query; the scheme and host are
        // dropped.
        assertEquals("/a/b?x=1", HttpUtil.buildFullUrl(HttpUrl.parse("http://h/a/b?x=1")));
        assertEquals("/a/b", HttpUtil.buildFullUrl(HttpUrl.parse("http://h/a/b")));
    }

    /**
     * Writes the text as UTF-8, so for these ASCII strings the file length equals the character
     * count.
     */
    private File content(String name, String text) throws Exception {
        File file = new File(storage, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
        return file;
    }

    @Test
    public void fileComparatorsOrderByLengthThenContent() throws Exception {
        File shorter = content("s", "zz");
        File abc = content("abc", "abc");
        File abd = content("abd", "abd");
        File same = content("same", "abc");
        File ff = new File(storage, "ff"), fe = new File(storage, "fe");
        Files.write(ff.toPath(), new byte[]{(byte) 0xFF});
        Files.write(fe.toPath(), new byte[]{(byte) 0xFE});
        new File(storage, "dir").mkdirs();
        for (Comparator<File> comparator : Arrays.<Comparator<File>>asList(new FileComparator(), new FileComparator_miscellaneous())) {
            // Length decides first: "zz" has 2 bytes and "abc" has 3, so the shorter file orders
            // first even though its content sorts later.
            assertTrue(comparator.compare(shorter, abc) < 0);
            assertTrue(comparator.compare(abc, shorter) > 0);
            // At equal length the bytes decide: abc and abd differ at the last byte, c < d.
            assertTrue(comparator.compare(abc, abd) < 0);
            assertTrue(comparator.compare(abd, abc) > 0);
            assertEquals(0, comparator.compare(abc, same));
            // With one-byte files holding 0xFF and 0xFE, the file holding 0xFF is expected to
            // order after the one holding 0xFE.
            assertTrue(comparator.compare(ff, fe) > 0);
            // A null file orders before any existing file, and the reverse comparison gives the
            // opposite sign.
            assertTrue(comparator.compare(null, abc) < 0);
            assertTrue(comparator.compare(abc, null) > 0);
            // Comparing a file with a directory is expected to throw IllegalArgumentException
            // rather than return an order.
            assertThrows(IllegalArgumentException.class, () -> comparator.compare(abc, new File(storage, "dir")));
        }
    }

    @Test
    public void modelListsRoundTripThroughJson() throws Exception {
        Start_activity menu = Robolectric.buildActivity(Start_activity.class).setup().get();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The second Model sets its check flag to true, so the round trip has to keep that flag as
        // well as the paths.
        menu.writeJsonStream(out, Arrays.asList(new Model("/a.jpg"), new Model("/b.0", true)));
        List<Model> back = menu.readJsonStream(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(2, back.size());
        assertEquals("/a.jpg", back.get(0).getImagesfire());
        assertEquals("/b.0", back.get(1).getImagesfire());
        assertTrue(back.get(1).isCheck());
    }

    @Test
    public void copyDirectoryCopiesTheTree() throws Exception {
        File one = file("src/one.jpg", 3000);
        File two = file("src/deep/two.0", 2500);
        // The activity is only built, not created, so copyDirectory has to work without any
        // lifecycle step having run.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).get();
        // The deep subfolder has to be recreated under copy, and each file's bytes have to match
        // the original.
        activity.copyDirectory(new File(storage, "src"), new File(storage, "copy"));
        assertArrayEquals(Files.readAllBytes(one.toPath()), Files.readAllBytes(new File(storage, "copy/one.jpg").toPath()));
        assertArrayEquals(Files.readAllBytes(two.toPath()), Files.readAllBytes(new File(storage, "copy/deep/two.0").toPath()));
    }

    @Test
    public void removeItemDeletesTheCameraCopyAndDropsTheRow() throws Exception {
        // The camera file has the same name as the listed row's file; removeItem is expected to
        // delete that camera file and not the listed file.
        File camera = file("DCIM/Camera/a.jpg", 10);
        File listed = file("Restored Photos/a.jpg", 10);
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(listed.getAbsolutePath(), "/b.jpg"));
        RecyclerViewRestoreAdapter adapter = new RecyclerViewRestoreAdapter(
                Robolectric.buildActivity(Start_activity.class).get(), paths, new ArrayList<>(), R.layout.restore_list);
        adapter.removeItem(0);
        assertFalse(camera.exists());
        assertTrue(listed.exists());
        // The adapter changes the caller's list in place: row 0 is gone and "/b.jpg" is left.
        assertEquals(Arrays.asList("/b.jpg"), paths);
    }

    @Test
    public void dataHolderHandsOverOnce() {
        ArrayList<Model> models = new ArrayList<>(Arrays.asList(new Model("/a.jpg")));
        // getData hands the list over once: afterwards hasData is false and a second get returns
        // null.
        DataHolder.setData(models);
        assertTrue(DataHolder.hasData());
        assertEquals(models, DataHolder.getData());
        assertFalse(DataHolder.hasData());
        assertNull(DataHolder.getData());

        ArrayList<String> paths = new ArrayList<>(Arrays.asList("/a.jpg"));
        // The string-list slot behaves the same way: after one getDatas, hasDatas is false.
        DataHolder.setDatas(paths);
        assertEquals(paths, DataHolder.getDatas());
        assertFalse(DataHolder.hasDatas());
    }

    @Test
    public void largerImagesOrderFirst() {
        ImageObject small = new ImageObject("/s", "2.5 KB", 2.5f, false);
        ImageObject large = new ImageObject("/l", "4.0 KB", 4f, false);
        // compareTo returns the other image's size minus this one's, 4.0 − 2.5 = 1.5, so a
        // positive result puts the larger image first.
        assertEquals(1.5f, small.compareTo(large), 0f);
        assertEquals(-1.5f, large.compareTo(small), 0f);
    }

    @Test
    public void changeLocaleSetsTheLocale() {
        Language language = Robolectric.buildActivity(Language.class).setup().get();
        // changeLocale is expected to set both the process default locale and the first locale of
        // the activity's resource configuration.
        Language.changeLocale(language, new Locale("ja", "JP"));
        assertEquals(new Locale("ja", "JP"), Locale.getDefault());
        assertEquals(new Locale("ja", "JP"), language.getResources().getConfiguration().getLocales().get(0));
    }
}
