/*
 * Plays the video file whose path arrives in the "video" intent extra, and lets the user delete
 * it, share it through the system chooser, or send it to one app package picked by the "type"
 * extra. Each share action first shows an interstitial ad if one is loaded. The ad's close
 * listener then runs the share and loads the next ad. With no ad loaded, the share runs at once.
 * The playback position is saved in onSaveInstanceState, read back in onRestoreInstanceState and
 * applied when the player reports it is prepared. A banner ad is loaded at the end of onCreate and
 * is paused, resumed and destroyed along with the activity.
 */
package com.obraro.hidewatermark;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;

public class VideoView extends AppCompatActivity {
    /**
     * The widget is fully qualified because this activity's own class name, VideoView, hides the
     * platform android.widget.VideoView inside this file.
     */
    android.widget.VideoView video_view;
    /**
     * Each action has a LinearLayout and an ImageButton, and onCreate gives both members of a pair
     * the same click behaviour.
     */
    public LinearLayout btn_share, btn_delete, btn_re_post;
    public ImageButton img_btn_share, img_btn_delete,img_re_post;
    /**
     * videoPath is replaced by the "video" extra, so it can become null if the extra is absent.
     */
    String videoPath = "", path = "", atype = "";
    /**
     * Shown before the chooser share; its close listener carries out the share that the tap
     * deferred.
     */
    private InterstitialAd shareInterstitialAd;
    /**
     * A separate interstitial for the share limited to one package, so each action keeps its own
     * loaded ad and its own close behaviour.
     */
    private InterstitialAd wpshareInterstitialAd;
    AdRequest adRequest;
    private AdView adView;
    /**
     * Stays empty unless the "type" extra is "0", "1" or "2".
     */
    String package_name = "";
    String type = "";
    /**
     * Playback position in milliseconds to seek to once the player is prepared. 0 plays from the
     * start, and onRestoreInstanceState replaces it after the activity is recreated.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        // The completion callback is empty, and the ads below are requested without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        video_view = findViewById(R.id.video_view);
        btn_delete = findViewById(R.id.btn_delete);
        img_btn_delete = findViewById(R.id.img_btn_delete);

        Intent intent = getIntent();
        if (intent != null) {
            videoPath = intent.getStringExtra("video");
            type = intent.getStringExtra("type");
            atype = intent.getStringExtra("atype");
            // Playback starts here right away. The prepared listener set further down seeks to
            // position and starts again once the media is ready.
            video_view.setVideoPath(videoPath);
            video_view.start();
        }

        shareInterstitialAd = new InterstitialAd(this);
        // Both interstitials use the same ad unit id resource and start loading now, so one may
        // already be ready by the first tap.
        shareInterstitialAd.setAdUnitId(this.getResources().getString(R.string.admob_interstitial_ad));
        shareInterstitialAd.loadAd(new AdRequest.Builder().build());


        wpshareInterstitialAd = new InterstitialAd(this);

        wpshareInterstitialAd.setAdUnitId(this.getResources().getString(R.string.admob_interstitial_ad));

        wpshareInterstitialAd.loadAd(new AdRequest.Builder().build());

        MediaController mc = new MediaController(this);
        video_view.setMediaController(mc);
        try {
            // Runs each time the media finishes preparing: it seeks to position and starts
            // playback, which is how a position restored after recreation takes effect. The try
            // block only wraps registering the listener; it does not catch anything thrown inside
            // onPrepared.
            video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    video_view.seekTo(position);
                    video_view.start();
                }
            });
        } catch (Exception e) {
        }
        // Example: type "1" selects the second package name. A value outside "0" to "2" leaves
        // package_name empty, and shareViaWhatsApp then checks that empty name.
        if (type.equals("0")) {
            package_name = "com.whatsapp";
        } else if (type.equals("1")) {
            package_name = "com.gbwhatsapp";
        } else if (type.equals("2")) {
            package_name = "com.whatsapp.w4b";
        }


        // Deletes the file at videoPath with the same steps as deleteFile, written inline. When no
        // file exists there, nothing happens, not even a toast. On success the screen closes
        // through the superclass back handling.
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(videoPath);
                if (file.exists()) {
                    if (file.delete()) {
                        Toast.makeText(VideoView.this, "Delete Success", Toast.LENGTH_SHORT).show();
                        System.out.println("file Deleted :" + videoPath);
                        VideoView.super.onBackPressed();
                    } else {
                        Toast.makeText(VideoView.this, "Delete Failed", Toast.LENGTH_SHORT).show();
                        System.out.println("file not Deleted :" + videoPath);
                    }


                }
            }
        });

        // Same deletion behaviour as the LinearLayout delete button above.
        img_btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File file = new File(videoPath);
                if (file.exists()) {
                    if (file.delete()) {
                        Toast.makeText(VideoView.this, "Delete Success", Toast.LENGTH_SHORT).show();
                        System.out.println("file Deleted :" + videoPath);
                        VideoView.super.onBackPressed();
                    } else {
                        Toast.makeText(VideoView.this, "Delete Failed", Toast.LENGTH_SHORT).show();
                        System.out.println("file not Deleted :" + videoPath);
                    }


                }
            }
        });

        btn_share = findViewById(R.id.btn_share);
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When an ad is loaded, the share is not started here; it runs from onAdClosed
                // below. Without that listener, a tap that shows the ad would never share.
                if (shareInterstitialAd.isLoaded()) {
                    shareInterstitialAd.show();
                } else {
                    shareVia("video/mp4", videoPath);

                }
            }
        });
        img_btn_share = findViewById(R.id.img_btn_share);
        img_btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (shareInterstitialAd.isLoaded()) {
                    shareInterstitialAd.show();
                } else {
                    shareVia("video/mp4", videoPath);

                }
            }
        });
        // Shares once the ad is dismissed, then requests a fresh ad so that isLoaded can be true
        // again for the next tap.
        shareInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {


                shareVia("video/mp4", videoPath);
                shareInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        btn_re_post = findViewById(R.id.btn_re_post);
        btn_re_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same ad-first pattern as the share buttons, but it uses the second interstitial
                // and a share limited to package_name.
                if (wpshareInterstitialAd.isLoaded()) {
                    wpshareInterstitialAd.show();
                } else {
                    shareViaWhatsApp("video/mp4", videoPath, package_name);

                }
            }
        });

        img_re_post = findViewById(R.id.img_re_post);
        img_re_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wpshareInterstitialAd.isLoaded()) {
                    wpshareInterstitialAd.show();
                } else {
                    shareViaWhatsApp("video/mp4", videoPath, package_name);

                }
            }
        });

        // Runs the package-limited share after the ad is dismissed and reloads the second
        // interstitial for the next tap.
        wpshareInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {


                shareViaWhatsApp("video/mp4", videoPath, package_name);
                wpshareInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        // The banner is assigned and loaded last in onCreate. The lifecycle methods below check it
        // for null before using it.
        adView = findViewById(R.id.ad_view_video);

        adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Deletes a file at an absolute path rather than in app-private storage, and reports whether
     * it was deleted.
     */
    @Override
    public boolean deleteFile(String path) {
        // Returns false with no toast when nothing exists at path, and false with a "Delete
        // Failed" toast when the delete call fails. Returns true only after a successful delete.
        File file = new File(path);
        if (file.exists()) {
            if (file.delete()) {
                Toast.makeText(this, "Delete Success", Toast.LENGTH_SHORT).show();
                System.out.println("file Deleted :" + path);
                return true;
            } else {
                Toast.makeText(this, "Delete Failed", Toast.LENGTH_SHORT).show();
                System.out.println("file not Deleted :" + path);
            }


        }
        return false;
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity itself pauses.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Destroys the banner before the superclass teardown runs.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the position in milliseconds under "Position", the same key
        // onRestoreInstanceState reads, and then pauses playback.
        outState.putInt("Position", video_view.getCurrentPosition());
        video_view.pause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is missing, so playback then starts from the beginning.
        // Keeping the value in position lets the prepared listener seek there again once the media
        // is prepared.
        position = savedInstanceState.getInt("Position");
        video_view.seekTo(position);
    }

    public void shareVia(String type, String file) {
        // The parameter named type hides the field of the same name, so this uses the passed MIME
        // type, which every caller in this class gives as "video/mp4".
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(type);
        // The file is exposed as a content URI through the FileProvider whose authority is the
        // package name plus ".provider". That authority must match the provider declared for the
        // app, and getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(file)));
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    public void shareViaWhatsApp(String type, String file, String pkg_name) {
        boolean installed;
        PackageManager pm = getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception serves as the installed test.
            pm.getPackageInfo(pkg_name, PackageManager.GET_META_DATA);
            installed = true;
        } catch (PackageManager.NameNotFoundException err) {
            installed = false; // package name not found
        }

        if (installed) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(type);
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(file)));
            // setPackage limits the send to pkg_name, so the chooser can offer only that app.
            shareIntent.setPackage(pkg_name);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        } else {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        // Restarts playback each time the activity comes to the foreground, including right after
        // onCreate, which has already called start.
        video_view.start();
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


}
