/*
 * Builds a three-column grid of the image files found in a fixed sent-images folder under external
 * storage. onCreate sets up the toolbar, builds the folder path and calls FetchImages_Sent, which
 * lists files through ImageFileFilter, wraps each path in a Model, and also saves the paths as
 * JSON in the default shared preferences. The model list is then reversed and handed to
 * RecyclerViewSentAdapter. A separate contacts query sits alongside, with its own permission
 * request and result handler, and keeps contact photo URIs in photoListx.
 */
package com.synevo.allinone.Java_Activity;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.synevo.allinone.Java_Classes.Model;
import com.synevo.allinone.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Sent_images extends AppCompatActivity{
    public RecyclerViewSentAdapter adapter;
    public ArrayList<Model> Sent_image;
    public ArrayList<String> bhs;
    public GridLayoutManager GridLayoutManager;
    /**
     * Shared with FetchImages_Sent, which appends every path it builds and then reverses and saves
     * the whole list, so entries from earlier calls on the same instance stay in it.
     */
    public ArrayList<String> imagePaths;
    public String RESTORE_DIR_sent;
    public RecyclerView profile_recyclerview;
    private ArrayList<String> photoListx;
    private static final int READ_CONTACTS_PERMISSIONS_REQUEST = 1;
    /**
     * Holds the last path built by FetchImages_Sent and is overwritten for each file.
     */
    public String paths;

    /**
     * Creates the lists up front so the clear calls in onCreate and the appends in
     * FetchImages_Sent never meet a null field.
     */
    public Sent_images() {
        this.photoListx = new ArrayList<>();
        this.imagePaths = new ArrayList<>();
        this.Sent_image = new ArrayList<>();
        this.bhs = new ArrayList<>();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sent_images);
        this.profile_recyclerview = findViewById(R.id.sent_recyclerview);
        // The screen is locked to portrait only on API levels below 26; on later levels the
        // orientation is left as it is.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Toolbar toolbar = findViewById(R.id.toolbar_profile);
        TextView textView = toolbar.findViewById(R.id.toolbar_title_profile);
        setSupportActionBar(toolbar);
        textView.setText(getString(R.string.whatsapp_photos));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.getNavigationIcon();
        // The toolbar's up arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sent_images.this.onBackPressed();
            }
        });
        // The trailing separator matters, because FetchImages_Sent joins this string and each file
        // name with no separator of its own.
        this.RESTORE_DIR_sent = Environment.getExternalStorageDirectory() + File.separator + "WhatsApp/Media/WhatsApp Images/Sent/";
        this.Sent_image.clear();
        // The list cleared just above is replaced here by a fresh list, so only the returned list
        // reaches the adapter.
        this.Sent_image = FetchImages_Sent(this.RESTORE_DIR_sent);
        this.bhs.clear();
        // listFiles returns files in no set order, so this only flips whatever order it gave.
        // imagePaths was reversed the same way, so for a fresh activity the saved paths line up
        // with the grid.
        Collections.reverse(this.Sent_image);
        this.adapter = new RecyclerViewSentAdapter(this, this.Sent_image, R.layout.restore_list);
        // Three columns per row, and the recycler view's own nested scrolling is turned off.
        this.GridLayoutManager = new GridLayoutManager(this, 3);
        this.GridLayoutManager.setAutoMeasureEnabled(true);
        this.profile_recyclerview.setNestedScrollingEnabled(false);
        this.profile_recyclerview.setLayoutManager(this.GridLayoutManager);
        this.profile_recyclerview.setAdapter(this.adapter);
    }

    /**
     * Reads each contact data row that matches the given mimetype and account type. For each row
     * it formats the number, records the photo URI, then runs a second query by contact id to get
     * the display name. If several name rows come back the last one wins, and with none the name
     * stays empty.
     */
    private ArrayList<Map<String, String>> fetchWhatsAppContacts() {
        ArrayList<Map<String, String>> contacts = new ArrayList<>();
        String[] projection = {"contact_id", "mimetype", "account_type", "data1", "photo_uri"};
        String[] selectionArgs = {"vnd.android.cursor.item/vnd.com.whatsapp.profile", "com.whatsapp"};
        Cursor cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection, "mimetype =? and account_type=?", selectionArgs, null);
        while (cursor.moveToNext()) {
            String contactId = cursor.getString(cursor.getColumnIndex("contact_id"));
            String[] split = cursor.getString(cursor.getColumnIndex("data1")).split("@");
            // Splits the part before the first '@' after two characters. For example, data1
            // '919876543210@x' gives 'Tel : + 91 9876543210'. At least two characters are needed
            // there, or substring throws.
            String number = "Tel : + " + split[0].substring(0, 2) + " " + split[0].substring(2, split[0].length());
            String photoUri = cursor.getString(cursor.getColumnIndex("photo_uri"));
            Log.d("IMAGE_URI", "" + photoUri);
            this.photoListx.add(photoUri);
            Cursor nameCursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{"display_name", "display_photo"}, "_id =?", new String[]{contactId}, null);
            String name = "";
            while (nameCursor.moveToNext()) {
                name = nameCursor.getString(nameCursor.getColumnIndex("display_name"));
            }
            nameCursor.close();
            contacts.add(pushData(name, number));
        }
        return contacts;
    }

    /**
     * Case-sensitive suffix check: 'a.jpg' passes, while 'a.JPG' or 'a.webp' do not.
     */
    private boolean isImageFile(String path) {
        return path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".jpeg");
    }

    /**
     * Packs one contact into a map under the keys ContactName and ContactNumber.
     */
    private HashMap<String, String> pushData(String name, String number) {
        HashMap<String, String> contact = new HashMap<>();
        contact.put("ContactName", name);
        contact.put("ContactNumber", number);
        return contact;
    }

    /**
     * root_path must end with a separator. Returns an empty list when the folder is missing or
     * unreadable (listFiles gives null) or when anything throws. imagePaths is only appended to
     * and saved when at least one image is found.
     */
    public ArrayList<Model> FetchImages_Sent(String root_path) {
        ArrayList<Model> images = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        try {
            // Only regular files that pass isImageFile are returned; subfolders are not entered.
            File[] files = new File(root_path).listFiles(new ImageFileFilter());
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    names.add(files[i].getName());
                }
                if (names.size() != 0) {
                    for (int i = 0; i < names.size(); i++) {
                        // Each path is root_path plus the bare file name, so '/x/Sent/' and
                        // 'a.jpg' give '/x/Sent/a.jpg'.
                        this.paths = root_path + names.get(i);
                        Model model = new Model(this.paths);
                        images.add(model);
                        this.imagePaths.add(this.paths);
                    }
                    // Reverses the whole accumulated list, not just the paths added in this call.
                    Collections.reverse(this.imagePaths);
                    saveArrayList(this.imagePaths, "Arraylist_imagespath");
                }
            }
        } catch (Exception e) {
        }
        return images;
    }

    /**
     * Asks for contacts access only when it is not yet granted, and only on API 23 or later; below
     * 23 nothing is requested. The answer arrives in onRequestPermissionsResult under
     * READ_CONTACTS_PERMISSIONS_REQUEST.
     */
    public void getPermissionToReadUserContacts() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS);
            }
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS_PERMISSIONS_REQUEST);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this activity's contacts request is handled here, and other codes go to super. The
        // permission counts as granted only when there is exactly one result and it is a grant.
        if (requestCode != READ_CONTACTS_PERMISSIONS_REQUEST) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Read Contacts permission granted", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Read Contacts permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the list as one JSON array string under key in the default preferences, replacing any
     * earlier value. apply writes in the background without blocking the caller.
     */
    public void saveArrayList(ArrayList<String> list, String key) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
        edit.putString(key, new Gson().toJson(list));
        edit.apply();
    }

    // accepts only image files, never directories
    public class ImageFileFilter implements FileFilter {

        private ImageFileFilter() {
        }

        @Override
        public boolean accept(File file) {
            if (file.isDirectory()) {
                return false;
            }
            // The full absolute path goes to isImageFile, which only looks at how it ends.
            return Sent_images.this.isImageFile(file.getAbsolutePath());
        }
    }

}
