/*
 * Loads one native ad from the Google Mobile Ads SDK and shows it inside a given FrameLayout. Each
 * constructor stores its views and ad unit id, initializes the SDK, and then starts a load right
 * away. It uses refreshAd for the frame alone, and refreshAd_img when a placeholder ImageView or
 * LinearLayout should be hidden once the ad arrives. On load, the listener inflates custom_layout
 * as a UnifiedNativeAdView, and populateUnifiedNativeAdView binds the ad's assets into it. The new
 * view then replaces whatever the frame held, while a failed load changes nothing on screen.
 */
package com.synevo.allinone.Java_Classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.synevo.allinone.R;

public class NativeAds {


    public static UnifiedNativeAd nativeAd;


    public Context context;

    private String ADMOB_AD_UNIT_ID;
    private FrameLayout frameLayout;

    public ImageView imageView;

    public LinearLayout imageLi;

    /**
     * Layout resource inflated for each loaded ad; its root must be a UnifiedNativeAdView holding
     * the ad_* ids that populateUnifiedNativeAdView looks up.
     */
    public int custom_layout;



    /**
     * Registers each asset view with the ad view by id, fills them from the ad, then attaches the
     * ad. The casts require ad_headline, ad_body and ad_advertiser to be TextViews,
     * ad_call_to_action a Button, ad_app_icon an ImageView and ad_stars a RatingBar. A missing id
     * gives a null view, and the calls on it throw.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

        adView.setBodyView(adView.findViewById(R.id.ad_body));

        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        // The headline is set unconditionally, while the other assets are optional and a missing
        // one is hidden with INVISIBLE so the layout keeps its space.
        TextView headlineView = (TextView) adView.getHeadlineView();
        headlineView.setText(nativeAd.getHeadline());


        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // The icon uses GONE instead, so its space collapses when the ad has no icon.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Comes after every asset view is registered and filled, so the ad is attached to a fully
        // set-up view.
        adView.setNativeAd(nativeAd);




        VideoController vc = nativeAd.getVideoController();


        // Video ads get lifecycle callbacks whose onVideoEnd only defers to the default behaviour.
        if (vc.hasVideoContent()) {

            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }



    /**
     * Starts an asynchronous load for ADMOB_AD_UNIT_ID; the result arrives in the listener, not as
     * a return value.
     */
    public void refreshAd() {
        AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);

        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Shows the frame, builds a fresh ad view from custom_layout, fills it,
                        // and swaps it in after removeAllViews so only the newest ad stays in the
                        // frame.
                        frameLayout.setVisibility(View.VISIBLE);

                        UnifiedNativeAdView adView;
                        adView = (UnifiedNativeAdView) LayoutInflater.from(context)
                                .inflate(custom_layout, null);

                        adView.setVisibility(View.VISIBLE);
                        populateUnifiedNativeAdView(unifiedNativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                });

        // setStartMuted(false) lets video ads start with sound; the options reach the loader
        // through NativeAdOptions.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);


        // Load failures are ignored, so the frame keeps its previous visibility and content.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();


        adLoader.loadAd(new AdRequest.Builder().build());
    }



    /**
     * Runs the same load as refreshAd, but on success it also hides the placeholder before showing
     * the ad.
     */
    public void refreshAd_img() {
        AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);

        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {


                        // imageView is null when the LinearLayout constructor was used, so imageLi
                        // is hidden instead.
                        if (imageView == null) {

                            imageLi.setVisibility(View.GONE);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }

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

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();


        adLoader.loadAd(new AdRequest.Builder().build());

    }



    /**
     * Fields are assigned before refreshAd runs because the load listener reads context,
     * frameLayout and custom_layout; MobileAds.initialize comes first so the SDK is set up before
     * the request.
     */
    public NativeAds(Context context, String productID, FrameLayout frameLayout, int custom_layout) {

        this.context=context;


        MobileAds.initialize(context);
        this.ADMOB_AD_UNIT_ID = productID;
        this.frameLayout = frameLayout;
        this.custom_layout=custom_layout;
            refreshAd();


    }


    /**
     * Hides imageView when the ad loads; imageLi stays null.
     */
    public NativeAds(Context context, String productID, FrameLayout frameLayout, ImageView imageView, int custom_layout) {

        this.context=context;


        MobileAds.initialize(context);
        this.ADMOB_AD_UNIT_ID = productID;
        this.frameLayout = frameLayout;
        this.imageView=imageView;
        this.custom_layout=custom_layout;
        refreshAd_img();
    }

    /**
     * Hides imageLi when the ad loads; imageView stays null, which sends refreshAd_img to the
     * imageLi branch.
     */
    public NativeAds(Context context, String productID, FrameLayout frameLayout, LinearLayout imageLi, int custom_layout) {

        this.context=context;


        MobileAds.initialize(context);
        this.ADMOB_AD_UNIT_ID = productID;
        this.frameLayout = frameLayout;
        this.imageLi=imageLi;
        this.custom_layout=custom_layout;
            refreshAd_img();


    }
}
