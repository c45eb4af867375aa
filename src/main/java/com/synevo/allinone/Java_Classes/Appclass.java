/*
 * On application start, passes the application context to c_2.e, takes the object returned by
 * c_2.b(), and looks up its d_2 component, halting start-up if there is none. It then turns that
 * component's data collection on: under the arbiter's lock it sets f to false, stores TRUE in g_2
 * and writes true under the preference key, then, under a second lock, resolves or replaces the
 * arbiter's TaskCompletionSource depending on b(). The static fields are shared across the process
 * and read by other classes, such as the view ad unit that Async_hidden passes to NativeAds.
 */
package com.synevo.allinone.Java_Classes;

import android.app.Application;
import android.content.SharedPreferences;

import c.f.d.c_2;
import c.f.d.l.d_2;
import c.f.d.l.e.k.g0;
import c.f.d.l.e.k.m0;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Objects;

public class Appclass extends Application {


    public Application application=null;

    /**
     * Static, so one list is shared by the whole process and outlives any activity; nothing here
     * clears it.
     */
    public static ArrayList<String> Allselectedlist = new ArrayList<String>();

    public static String ADMOB_AD_UNIT_ID_Main = "YOUR_ADMOB_AD_UNIT_ID_MAIN";

    public static String ADMOB_AD_UNIT_ID_View = "YOUR_ADMOB_AD_UNIT_ID_VIEW";

    public static String ADMOB_AD_UNIT_ID_Corrupt = "YOUR_ADMOB_AD_UNIT_ID_CORRUPT";

    public static String ADMOB_AD_UNIT_ID_Scanninglist= "YOUR_ADMOB_AD_UNIT_ID_SCANNINGLIST";

    public static String ADMOB_AD_UNIT_ID_Lang = "YOUR_ADMOB_AD_UNIT_ID_LANG";

    public static String ADMOB_AD_UNIT_ID_Other = "YOUR_ADMOB_AD_UNIT_ID_OTHER";

    public static String ADMOB_AD_UNIT_ID_Slider = "YOUR_ADMOB_AD_UNIT_ID_SLIDER";

    public static String ADMOB_ID_INT_Sent = "YOUR_ADMOB_ID_INT_SENT";

    public static String ADMOB_ID_INT_Splash = "YOUR_ADMOB_ID_INT_SPLASH";

    public static String ADMOB_ID_INT_Slider = "YOUR_ADMOB_ID_INT_SLIDER";
    public static String ADMOB_ID_INT_Corrupt_Rest = "YOUR_ADMOB_ID_INT_CORRUPT_REST";
    public static String ADMOB_ID_INT_Other_Rest = "YOUR_ADMOB_ID_INT_OTHER_REST";


    @Override
    public void onCreate() {
         super.onCreate();
        // Application.onCreate runs before any activity is created, so this setup runs once per
        // process, before the app's screens.
        c_2.e(getApplicationContext());


        c_2 firebaseApp = c_2.b();
        firebaseApp.a();
        d_2 crashlytics = firebaseApp.d.a(d_2.class);
        // A null lookup result throws NullPointerException with this message, which stops
        // application start.
        Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
        g0 crashlyticsCore = crashlytics.a;

        // Force enable crashlytics collection enabled.
        Boolean enabled = Boolean.TRUE;
        m0 dataCollectionArbiter = crashlyticsCore.c_4;
        synchronized (dataCollectionArbiter) {
            if (enabled != null) {
                dataCollectionArbiter.f = false;
            }
            Boolean collectionEnabled;
            if (enabled != null) {
                collectionEnabled = enabled;
            } else {
                c_2 arbiterApp = dataCollectionArbiter.b;
                arbiterApp.a();
                collectionEnabled = dataCollectionArbiter.a(arbiterApp.a);
            }
            dataCollectionArbiter.g_2 = collectionEnabled;

            SharedPreferences.Editor editor = dataCollectionArbiter.a.edit();
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", enabled.booleanValue());
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            // commit() writes synchronously, unlike apply(), so the value is stored before the
            // lock is released.
            editor.commit();

            // Now check to see if any dependent features need to be enabled.
            synchronized (dataCollectionArbiter.c_4) {
                // When b() is true, the source is resolved only once, and e records that so
                // trySetResult is not called again; when b() is false after an earlier resolve, a
                // new unresolved source replaces it and e goes back to false.
                if (dataCollectionArbiter.b()) {
                    if (!dataCollectionArbiter.e) {
                        dataCollectionArbiter.d.trySetResult(null);
                        dataCollectionArbiter.e = true;
                    }
                } else if (dataCollectionArbiter.e) {
                    dataCollectionArbiter.d = new TaskCompletionSource<>();
                    dataCollectionArbiter.e = false;
                }
            }
        }
    }


}
