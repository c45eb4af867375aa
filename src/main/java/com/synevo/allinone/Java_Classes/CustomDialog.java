/*
 * A dialog-based folder picker that starts at the external storage root and lists only
 * subdirectories. Tapping an entry descends into it, back climbs one level, add creates a folder
 * named "sample" in the current folder, and yes saves the current folder through
 * SessionManagement. Every handler shares the same state: path as the current folder, counter as
 * the number of levels entered, and myList as the single list behind the adapter. Each handler
 * clears and refills myList, then sets the adapter again so the list redraws.
 */
package com.synevo.allinone.Java_Classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.synevo.allinone.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CustomDialog extends Dialog  {
    public Dialog dialog;
    public Button yes, no;
    public Activity ownerActivity;
    public File directory;
    public File[] files;
    /**
     * Backing list of the adapter; it is changed in place, never replaced, so the adapter always
     * sees the current folder's entries.
     */
    public List<String> myList = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    /**
     * The root has no trailing slash, but after a tap it ends in "/": "/storage/emulated/0" plus a
     * tap on "DCIM" gives "/storage/emulated/0/DCIM/".
     */
    public String path = Environment.getExternalStorageDirectory().toString();
    public ListView listView1;
    public TextView storage_txt;
    /**
     * Counts descents, so back stops at 0 and path never climbs above the starting root.
     */
    public int counter = 0;
    public ImageView back, add;

    public CustomDialog(Activity activity) {
        super(activity);
        this.ownerActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.custdiloge);

        yes = findViewById(R.id.confrom_btn);
        no = findViewById(R.id.btn_cancel);
        storage_txt = findViewById(R.id.path_text);
        back = findViewById(R.id.back);
        add = findViewById(R.id.add);
        listView1 = findViewById(R.id.list);
        storage_txt.setText(path);
        directory = new File(path);
        // If the root does not exist, no adapter or item listener is set, so the list stays empty
        // and counter can never rise above 0.
        if (directory.exists()) {
            files = directory.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {

                        myList.add(files[i].getName());
                    }

                }
            }
            adapter = new ArrayAdapter<String>(getContext(), R.layout.simple_lay, myList);
            listView1.setAdapter(adapter);
            listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    String filename = String.valueOf(parent.getItemAtPosition(position));
                    // Appends the tapped name between slashes; the back handler's trimming undoes
                    // exactly this step.
                    path += "/" + filename + "/";
                    counter++;
                    storage_txt.setText(path);
                    myList.clear();
                    directory = new File(path);
                    files = directory.listFiles();
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            if (files[i].isDirectory()) {
                                myList.add(files[i].getName());
                            }
                        }
                    }
                    // Setting the same adapter again makes the ListView redraw from the refilled
                    // myList.
                    listView1.setAdapter(adapter);

                }
            });

        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Does nothing at the root level, so the loop below is never applied to the root
                // path.
                if (counter != 0) {
                    counter--;
                    // Strip the last path segment, including its slashes
                    int chrt = 1;
                    // Starts one character before the trailing slash and counts back to the
                    // previous slash. From "/storage/emulated/0/DCIM/", the scan covers "M", "I",
                    // "C", "D" and then "/", which leaves chrt at 6; cutting 6 characters gives
                    // back "/storage/emulated/0".
                    for (int i = path.length() - 2; i >= 0; i--) {
                        chrt++;
                        String s = String.valueOf(path.charAt(i));
                        if (s.equals("/")) {
                            break;
                        }
                    }
                    path = path.substring(0, path.length() - chrt);
                    storage_txt.setText(path);
                    myList.clear();
                    directory = new File(path);
                    files = directory.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].isDirectory()) {
                            myList.add(files[i].getName());
                        }
                    }
                    listView1.setAdapter(adapter);
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                alertDialogBuilder.setTitle(R.string.create_folder);
                alertDialogBuilder.setMessage(R.string.txt_crate_forlder_desc);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The new folder is always named "sample" and is created inside
                                // the folder currently shown.
                                String path2 = "sample";
                                File mediaStorageDir = new File(path, path2);
                                boolean success = false;
                                // success stays false when the folder already exists, so that case
                                // reaches the toast below.
                                if (!mediaStorageDir.exists()) {
                                    success = mediaStorageDir.mkdir();
                                }
                                if (success) {
                                    myList.clear();
                                    directory = new File(path);
                                    files = directory.listFiles();
                                    for (int i = 0; i < files.length; i++) {
                                        if (files[i].isDirectory()) {
                                            myList.add(files[i].getName());
                                        }
                                    }
                                    listView1.setAdapter(adapter);
                                } else {

                                    Toast.makeText(getContext(), R.string.txt_already_exist, Toast.LENGTH_SHORT).show();
                                }
                                // Closes the alert whether or not the folder was created.
                                dialog.cancel();
                            }
                        });
                alertDialogBuilder.setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SessionManagement sessionManager = new SessionManagement(getContext());
                // Marks that a custom folder was chosen; Async_hidden reads this flag to decide
                // between the saved path and the default one.
                sessionManager.setCheckedd(true);
                sessionManager.setCheckedd(true);

                String selectedPath = path;
                // At the root the picker starts from (no folder entered), the default subfolder
                // is used, with its trailing slash. Deeper picks already end in "/" from the
                // click handler.
                if (path.equals(Environment.getExternalStorageDirectory().toString())) {
                    selectedPath = path + "/Restored Photos/";
                }


                // Async_hidden appends file names directly to this value, so the trailing slash
                // that every saved path ends with is required.
                sessionManager.setPath(selectedPath);
                dismiss();

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
