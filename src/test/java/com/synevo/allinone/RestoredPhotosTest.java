/*
 * Opens the restored-photos screen from the main menu and checks what it shows. Picture files in
 * the Restored Photos folder fill the grid and show the found layout, and other files are left
 * out. Tapping a cell opens Restore_views at that position. Each page there gets a loaded
 * drawable, and the close button finishes the viewer. With an empty folder, only the not-found
 * views are visible.
 */
package com.synevo.allinone;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.synevo.allinone.Java_Activity.Hidden_photos;
import com.synevo.allinone.Java_Activity.Restore_views;
import com.synevo.allinone.Java_Activity.Start_activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class RestoredPhotosTest extends AppTest {

    /**
     * Goes through the menu's view_restore button so Hidden_photos gets the intent the menu
     * builds; idle then runs the main-looper work queued during setup.
     */
    private static Hidden_photos open() {
        Start_activity menu = Robolectric.buildActivity(Start_activity.class).setup().get();
        menu.findViewById(R.id.view_restore).performClick();
        Hidden_photos photos = Robolectric.buildActivity(Hidden_photos.class, started(menu)).setup().get();
        idle();
        return photos;
    }

    @Test
    public void listsTheRestoreFolderAndOpensTheViewer() throws Exception {
        picture("Restored Photos/x.jpg");
        picture("Restored Photos/y.0");
        // The text file is expected to be skipped, which leaves 2 items: the .jpg and the .0
        // picture.
        file("Restored Photos/notes.txt", 10);
        Hidden_photos photos = open();

        assertEquals(2, photos.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, photos.img_found_layout.getVisibility());
        assertEquals(View.GONE, photos.img_notfound_layout.getVisibility());

        photos.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = started(photos);
        assertEquals(Restore_views.class.getName(), viewer.getComponent().getClassName());
        // The tapped position reaches the viewer as the position extra; -1 is only this
        // assertion's fallback.
        assertEquals(1, viewer.getIntExtra("position", -1));

        Restore_views views = Robolectric.buildActivity(Restore_views.class, viewer).setup().get();
        assertEquals(2, views.adapter.getCount());
        assertEquals(1, views.viewPager.getCurrentItem());
        for (int i = 0; i < views.viewPager.getChildCount(); i++) {
            ImageView page = views.viewPager.getChildAt(i).findViewById(R.id.imgDisplay);
            // Images load off the test thread, so this polls up to 100 times 20 ms, about two
            // seconds, idling the looper each time.
            for (int wait = 0; wait < 100 && page.getDrawable() == null; wait++) {
                Thread.sleep(20);
                idle();
            }
            assertNotNull(page.getDrawable());
        }

        views.viewPager.getChildAt(0).findViewById(R.id.btnClose).performClick();
        assertTrue(views.isFinishing());
    }

    @Test
    public void emptyFolderShowsTheNotFoundViews() {
        Hidden_photos photos = open();
        assertEquals(View.VISIBLE, photos.img_notfound_layout.getVisibility());
        assertEquals(View.VISIBLE, photos.tv_notfound.getVisibility());
        assertEquals(View.GONE, photos.img_found_layout.getVisibility());
        assertEquals(View.GONE, photos.recyclerView.getVisibility());
    }
}
