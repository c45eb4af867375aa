package com.synevo.allinone.Java_Classes;

import android.os.Environment;

import java.util.HashSet;

public class Utils {

    /**
     * The external storage roots that the scans walk: the primary external storage, as Environment
     * reports it.
     */
    public static HashSet<String> getExternalMounts() {
        HashSet<String> mounts = new HashSet<>();
        mounts.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        return mounts;
    }
}
