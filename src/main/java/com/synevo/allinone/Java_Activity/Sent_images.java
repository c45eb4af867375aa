package com.synevo.allinone.Java_Activity;

import android.content.SharedPreferences;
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

import com.synevo.allinone.Java_Classes.Model;
import com.synevo.allinone.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity that lists the images of the sent-images folder in a three-column grid, in reverse of
 * the order the folder listing returns.
 */
public class Sent_images extends AppCompatActivity{
    public RecyclerViewSentAdapter adapter;
    public ArrayList<Model> Sent_image;
    public ArrayList<String> bhs;
    public GridLayoutManager GridLayoutManager;
    public ArrayList<String> imagePaths;
    public String RESTORE_DIR_sent;
    public RecyclerView profile_recyclerview;
    private ArrayList<String> photoListx;
    private static final int READ_CONTACTS_PERMISSIONS_REQUEST = 1;
    public String paths;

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
        this.profile_recyclerview = (RecyclerView) findViewById(R.id.sent_recyclerview);
        // The portrait lock is applied only below API 26.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(1);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_profile);
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title_profile);
        setSupportActionBar(toolbar);
        textView.setText(getString(R.string.whatsapp_photos));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.getNavigationIcon();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sent_images.this.onBackPressed();
            }
        });
        // The trailing separator is required because FetchImages_Sent appends bare file names
        // straight onto this path.
        this.RESTORE_DIR_sent = Environment.getExternalStorageDirectory() + File.separator + "WhatsApp/Media/WhatsApp Images/Sent/";
        this.Sent_image.clear();
        // FetchImages_Sent returns a new list, so the clear above has no effect on what is shown.
        // As a side effect it fills imagePaths and saves it to preferences.
        this.Sent_image = FetchImages_Sent(this.RESTORE_DIR_sent);
        this.bhs.clear();
        // This reversal is matched by the reversal of imagePaths inside FetchImages_Sent, so the
        // saved path list and the grid share one order.
        Collections.reverse(this.Sent_image);
        this.adapter = new RecyclerViewSentAdapter(this, this.Sent_image, R.layout.restore_list);
        this.GridLayoutManager = new GridLayoutManager(this, 3);
        this.GridLayoutManager.setAutoMeasureEnabled(true);
        this.profile_recyclerview.setNestedScrollingEnabled(false);
        this.profile_recyclerview.setLayoutManager(this.GridLayoutManager);
        this.profile_recyclerview.setAdapter(this.adapter);
    }

    /**
     * Reads every profile row with this mimetype and account type and builds one name/number map
     * per row. Each row's photo URI is also appended to photoListx, null included.
     */
    private ArrayList<Map<String, String>> fetchWhatsAppContacts() {
        ArrayList<Map<String, String>> arrayList = new ArrayList<>();
        String[] strArr = {"contact_id", "mimetype", "account_type", "data1", "photo_uri"};
        String[] strArr2 = {"vnd.android.cursor.item/vnd.com.whatsapp.profile", "com.whatsapp"};
        Cursor query = getContentResolver().query(ContactsContract.Data.CONTENT_URI, strArr, "mimetype =? and account_type=?", strArr2, null);
        while (query.moveToNext()) {
            String string = query.getString(query.getColumnIndex("contact_id"));
            String[] split = query.getString(query.getColumnIndex("data1")).split("@");
            StringBuilder sb = new StringBuilder();
            sb.append("Tel : + ");
            sb.append(split[0].substring(0, 2));
            sb.append(" ");
            sb.append(split[0].substring(2, split[0].length()));
            String sb2 = sb.toString();
            String string2 = query.getString(query.getColumnIndex("photo_uri"));
            StringBuilder sb3 = new StringBuilder();
            sb3.append("");
            sb3.append(string2);
            Log.d("IMAGE_URI", sb3.toString());
            this.photoListx.add(string2);
            // Looks up the display name by contact id. With no matching row the name stays "", and
            // with several rows the last one wins.
            Cursor query2 = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{"display_name", "display_photo"}, "_id =?", new String[]{string}, null);
            String str = "";
            while (query2.moveToNext()) {
                str = query2.getString(query2.getColumnIndex("display_name"));
            }
            query2.close();
            arrayList.add(pushData(str, sb2));
        }
        return arrayList;
    }

    /**
     * The suffix match is case-sensitive, so ".JPG" or ".PNG" files are not accepted.
     */
    private boolean isImageFile(String str) {
        return str.endsWith(".jpg") || str.endsWith(".png") || str.endsWith(".jpeg");
    }

    private HashMap<String, String> pushData(String str, String str2) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ContactName", str);
        hashMap.put("ContactNumber", str2);
        return hashMap;
    }

    /**
     * str must end with a separator. Returns an empty list when the folder is missing or
     * unreadable (listFiles gives null) or when anything throws. imagePaths is only appended to
     * and saved when at least one image is found.
     */
    public ArrayList<Model> FetchImages_Sent(String str) {
        ArrayList<Model> arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList();
        try {
            File[] listFiles = new File(str).listFiles(new ImageFileFilter());
            if (listFiles != null) {
                for (int i = 0; i < listFiles.length; i++) {
                    arrayList2.add(listFiles[i].getName());
                }
                if (arrayList2.size() != 0) {
                    for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(str);
                        sb.append((String) arrayList2.get(i2));
                        this.paths = sb.toString();
                        Model model = new Model(this.paths);
                        arrayList.add(model);
                        this.imagePaths.add(this.paths);
                    }
                    // Reversed so the stored order matches the reversed grid built in onCreate.
                    Collections.reverse(this.imagePaths);
                    // Stored as one string under this key, replacing any earlier value.
                    saveArrayList(this.imagePaths, "Arraylist_imagespath");
                }
            }
        } catch (Exception unused) {
        }
        return arrayList;
    }

    public void getPermissionToReadUserContacts() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") != 0) {
            if (Build.VERSION.SDK_INT >= 23) {
                shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS");
            }
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Request code 1 is this activity's contacts request, and other codes go to super. The
        // permission counts as granted only when there is exactly one result and it equals 0.
        if (i != 1) {
            super.onRequestPermissionsResult(i, strArr, iArr);
        } else if (iArr.length == 1 && iArr[0] == 0) {
            Toast.makeText(this, "Read Contacts permission granted", 0).show();
        } else {
            Toast.makeText(this, "Read Contacts permission denied", 0).show();
        }
    }

    public void saveArrayList(ArrayList<String> arrayList, String str) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
        edit.putString(str, new com.google.gson.Gson().toJson(arrayList));
        edit.apply();
    }

    // accepts only image files, never directories
    public class ImageFileFilter implements FileFilter {

        private ImageFileFilter() {
        }

        @Override
        public boolean accept(File file) {
            // Directories are rejected so subfolders never appear as grid items.
            if (file.isDirectory()) {
                return false;
            }
            return Sent_images.this.isImageFile(file.getAbsolutePath());
        }
    }

}
