/*
 * Robolectric tests for the VideoView activity. Each test launches it from an Intent carrying the
 * video path, type and atype, clicks one of its buttons, and then checks the file system, toasts,
 * started intents and the InterstitialAd request counts. Helpers install packages on the shadow
 * package manager, read the private ad fields by reflection, and unpack the share chooser. Toast
 * counts and the started-activity queue cover a whole test, so a count such as 1 or 2 includes
 * every launch made in that test.
 */
package com.obraro.hidewatermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoViewTest {
    /**
     * Gives each test a fresh folder of real files to delete and share; the folder is removed
     * after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<VideoView> launch(String path, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoView.class)
                .putExtra("video", path).putExtra("type", type).putExtra("atype", "0");
        // setup() brings the activity to resumed. atype is always "0" here, while type selects the
        // repost target.
        return Robolectric.buildActivity(VideoView.class, intent).setup();
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Looks the field up by name, so renaming it in VideoView breaks these tests only at run time.
     */
    private static InterstitialAd ad(VideoView activity, String name) throws Exception {
        Field field = VideoView.class.getDeclaredField(name);
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    /**
     * Asserts that the activity started the "Share via" chooser over a send of the path, as the
     * app's content URI, to pkg, and returns that URI.
     */
    private static Uri assertSent(VideoView activity, String path, String pkg) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.obraro.hidewatermark.provider/root" + path, stream.toString());
        // A null package means a plain share, with no target app set.
        assertEquals(pkg, send.getPackage());
        // Exactly one activity may be started per click; a second one would mean the action ran
        // twice.
        assertNull(shadowOf(activity).getNextStartedActivity());
        return stream;
    }

    @Test
    public void playsTheVideoWithControllerAndBanner() {
        // The path need not exist, since the player only records it.
        VideoView activity = launch("/sdcard/clip.mp4", "0").get();
        ShadowVideoView player = shadowOf(activity.video_view);
        assertEquals("/sdcard/clip.mp4", player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertTrue(activity.findViewById(R.id.ad_view_video) instanceof AdView);
        // isShown is true only if the banner and all its ancestors are visible and attached, so
        // this checks that the slot is not hidden.
        assertTrue(activity.findViewById(R.id.ad_view_video).isShown());
    }

    @Test
    public void deleteRemovesTheFileAndCloses() throws Exception {
        File video = folder.newFile("clip.mp4");
        VideoView activity = launch(video.getPath(), "0").get();
        // The text button deletes here and the image button in the next test, so both are covered.
        activity.btn_delete.performClick();
        assertFalse(video.exists());
        assertEquals("Delete Success", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteThatFailsOrFindsNothingKeepsTheScreen() throws Exception {
        // A non-empty folder carrying the video's name makes deletion fail, which gives the Delete
        // Failed case.
        File folderVideo = folder.newFolder("clip.mp4");
        new File(folderVideo, "inside").createNewFile();
        VideoView activity = launch(folderVideo.getPath(), "0").get();
        activity.img_btn_delete.performClick();
        assertTrue(folderVideo.exists());
        assertEquals("Delete Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // For a path that does not exist, the click shows no toast, so the count stays at the
        // single toast from above and the screen stays open.
        VideoView missing = launch(new File(folder.getRoot(), "gone.mp4").getPath(), "0").get();
        missing.img_btn_delete.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(missing.isFinishing());
    }

    @Test
    public void shareStartsTheChooserWithAUriThatOpensTheVideo() throws Exception {
        File video = folder.newFile("clip.mp4");
        // Real bytes let the test read the file back through the shared URI, which proves the
        // provider maps that URI to this file.
        Files.write(video.toPath(), "video".getBytes());
        VideoView activity = launch(video.getPath(), "0").get();
        activity.btn_share.performClick();
        Uri stream = assertSent(activity, video.getPath(), null);
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertEquals("video", new String(in.readAllBytes()));
        }
    }

    @Test
    public void shareWithALoadedAdRunsOnceAfterTheAdAndRequestsAnother() throws Exception {
        VideoView activity = launch("/sdcard/clip.mp4", "0").get();
        InterstitialAd ad = ad(activity, "shareInterstitialAd");
        // An ad never loads by itself here, so markLoaded makes the click go through show(), whose
        // close callback performs the share.
        ad.markLoaded();
        activity.img_btn_share.performClick();
        assertSent(activity, "/sdcard/clip.mp4", null);
        // The count is 2: one request at launch plus one after the ad closed. The single chooser
        // checked above shows the share ran once, not once for the click and again for the close.
        assertEquals(2, ad.getRequestCount());
    }

    @Test
    public void repostSendsToTheInstalledPackageOfTheType() {
        // Per this test, type "1" targets com.gbwhatsapp.
        install("com.gbwhatsapp");
        VideoView activity = launch("/sdcard/clip.mp4", "1").get();
        activity.btn_re_post.performClick();
        assertSent(activity, "/sdcard/clip.mp4", "com.gbwhatsapp");
    }

    @Test
    public void repostWithoutThePackageOrWithAnUnknownTypeSaysNotInstalled() {
        install("com.whatsapp");
        // com.whatsapp is installed, yet type "2" still reports not installed, so that type must
        // target some other package.
        VideoView notInstalled = launch("/sdcard/clip.mp4", "2").get();
        notInstalled.img_re_post.performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(notInstalled).getNextStartedActivity());

        VideoView unknown = launch("/sdcard/clip.mp4", "7").get();
        unknown.btn_re_post.performClick();
        // The unknown type "7" adds a second toast and starts nothing.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void repostWithALoadedAdRunsOnceAfterTheAd() throws Exception {
        install("com.whatsapp");
        VideoView activity = launch("/sdcard/clip.mp4", "0").get();
        InterstitialAd ad = ad(activity, "wpshareInterstitialAd");
        ad.markLoaded();
        activity.img_re_post.performClick();
        assertSent(activity, "/sdcard/clip.mp4", "com.whatsapp");
        assertEquals(2, ad.getRequestCount());
        // Repost has its own ad. Only that ad gets the second request, while the share ad keeps
        // just the one request from launch.
        assertEquals(1, ad(activity, "shareInterstitialAd").getRequestCount());
    }

    @Test
    public void recreationResumesAtTheSavedPosition() {
        ActivityController<VideoView> controller = launch("/sdcard/clip.mp4", "0");
        // The 4200 ms position must survive recreate and be applied once the new player's prepared
        // listener runs, with the state still reading START.
        controller.get().video_view.seekTo(4200);
        VideoView recreated = controller.recreate().get();
        ShadowVideoView player = shadowOf(recreated.video_view);
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(4200, recreated.video_view.getCurrentPosition());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }

    @Test
    public void deleteFileReportsWhetherItDeleted() throws Exception {
        File video = folder.newFile("clip.mp4");
        VideoView activity = launch(video.getPath(), "0").get();
        // This deleteFile takes a full path and shows the toast. The second call finds no file,
        // returns false and adds no toast, so the count stays 1.
        assertTrue(activity.deleteFile(video.getPath()));
        assertFalse(video.exists());
        assertEquals("Delete Success", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.deleteFile(video.getPath()));
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
