package com.synevo.allinone.Java_Classes;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import c.f.b.b.a.d.d_2;
import c.f.b.b.a.d.m;
import c.f.b.b.c.k;
import c.f.b.b.f.a.f5;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.synevo.allinone.R;

import java.util.Objects;

public class NativeAds {


    public static m nativeAd;


    public Context context;

    private String ADMOB_AD_UNIT_ID;
    private FrameLayout frameLayout;

    public ImageView imageView;

    public LinearLayout imageLi;

    public int custom_layout;



    /**
     * Each asset view is registered by id first, because the getters below return whatever was
     * registered here.
     */
    private void populateUnifiedNativeAdView(m nativeAd, UnifiedNativeAdView adView) {

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

        adView.setBodyView(adView.findViewById(R.id.ad_body));

        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        TextView headlineView = (TextView) adView.getHeadlineView();
        // The cast requires nativeAd to be an f5 instance, otherwise it throws ClassCastException.
        f5 headlineAd = (f5) nativeAd;
        Objects.requireNonNull(headlineAd);
        String headline;
        try {
            headline = headlineAd.a.d();
        } catch (RemoteException e) {
            k.P2("", e);
            headline = null;
        }
        headlineView.setText(headline);


        if (nativeAd.b() == null) {
            // INVISIBLE keeps the view's layout space when the value is null, for body, button,
            // rating and advertiser alike.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }

        f5 images=(f5) nativeAd;


        if (images.c_4 == null) {
            // The icon uses GONE instead, so its space collapses when c_4 is null.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(images.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.d() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.d().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Called after every asset view is filled in.
        adView.setNativeAd(nativeAd);




        VideoController vc = nativeAd.e();


        if (vc.hasVideoContent()) {

            // This callback only defers to the default behaviour.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }



    /**
     * context, ADMOB_AD_UNIT_ID, frameLayout and custom_layout must be set before this runs,
     * because the load callback reads them.
     */
    public void refreshAd() {
        AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);

        builder.forUnifiedNativeAd(
                new m.a_2() {

                    @Override
                    public void onUnifiedNativeAdLoaded(m unifiedNativeAd) {
                        frameLayout.setVisibility(View.VISIBLE);

                        UnifiedNativeAdView adView;
                        // Inflated without a parent, so the root's layout params from the XML are
                        // not applied.
                        adView = (UnifiedNativeAdView) LayoutInflater.from(context)
                                .inflate(custom_layout, null);

                        adView.setVisibility(View.VISIBLE);
                        populateUnifiedNativeAdView(unifiedNativeAd, adView);
                        // Clearing first means each loaded ad replaces the previous one instead of
                        // stacking.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        d_2.a_2 adOptionsBuilder = new d_2.a_2();
        adOptionsBuilder.e = videoOptions;

        builder.withNativeAdOptions(adOptionsBuilder.a());


        // Failure does nothing, so frameLayout keeps whatever visibility it had before.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();


        adLoader.loadAd(new AdRequest.Builder().build());
    }



    public void refreshAd_img() {
        AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);

        builder.forUnifiedNativeAd(
                new m.a_2() {

                    @Override
                    public void onUnifiedNativeAdLoaded(m unifiedNativeAd) {


                        // Only one of imageView and imageLi is set by the constructors. The other
                        // stays null, so exactly one placeholder is hidden.
                        if (imageView == null) {

                            imageLi.setVisibility(View.GONE);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }

                        // The placeholder is hidden before the ad frame is shown, so both are
                        // never visible together.
                        frameLayout.setVisibility(View.VISIBLE);

                        UnifiedNativeAdView adView;
                        adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(custom_layout, null);

                        adView.setVisibility(View.VISIBLE);
                        populateUnifiedNativeAdView(unifiedNativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        d_2.a_2 adOptionsBuilder = new d_2.a_2();
        adOptionsBuilder.e = videoOptions;

        builder.withNativeAdOptions(adOptionsBuilder.a());

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();


        adLoader.loadAd(new AdRequest.Builder().build());

    }



    public NativeAds(Context context, String productID, FrameLayout frameLayout, int custom_layout) {

        this.context=context;


        // Initialization runs on every construction and before refresh; field assignment comes
        // before the refresh call because the callbacks read those fields.
        MobileAds.initialize(context);
        this.ADMOB_AD_UNIT_ID = productID;
        this.frameLayout = frameLayout;
        this.custom_layout=custom_layout;
            refreshAd();


    }


    public NativeAds(Context context, String productID, FrameLayout frameLayout, ImageView imageView, int custom_layout) {

        this.context=context;


        MobileAds.initialize(context);
        this.ADMOB_AD_UNIT_ID = productID;
        this.frameLayout = frameLayout;
        // imageView must be non-null here, since imageLi stays null and would be dereferenced in
        // refreshAd_img.
        this.imageView=imageView;
        this.custom_layout=custom_layout;
        refreshAd_img();
    }

    public NativeAds(Context context, String productID, FrameLayout frameLayout, LinearLayout imageLi, int custom_layout) {

        this.context=context;


        MobileAds.initialize(context);
        this.ADMOB_AD_UNIT_ID = productID;
        this.frameLayout = frameLayout;
        // imageView stays null on this path, so refreshAd_img hides imageLi.
        this.imageLi=imageLi;
        this.custom_layout=custom_layout;
            refreshAd_img();


    }
}
