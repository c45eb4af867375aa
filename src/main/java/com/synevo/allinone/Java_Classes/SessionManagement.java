/*
 * Persists a saved path string and a checked flag in the private "myPrefs" preferences file.
 */
package com.synevo.allinone.Java_Classes;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManagement {

    public SharedPreferences myPrefs;
    public SharedPreferences.Editor editor;

    public SessionManagement(Context context){
        myPrefs = context.getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
        // One editor serves the object's lifetime, and each setter commits at once, writing
        // synchronously.
        editor = myPrefs.edit();
    }
    public String getPath() {
        // Returns the literal "d_path" when no path has been saved.
        return myPrefs.getString("d_path", "d_path");
    }

    public boolean isCheckedd() {
        return myPrefs.getBoolean("isChecked", false);
    }

    public void setCheckedd(boolean isChecked) {
        editor.putBoolean("isChecked", isChecked);
        editor.commit();
    }

    public void setPath(String d_path) {
        editor.putString("d_path", d_path);
        editor.commit();
    }
}
