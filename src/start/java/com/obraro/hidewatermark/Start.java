/*
 * Drives the app's activity, or its download bindings, inside Robolectric from a command line and
 * prints what happened. main passes the arguments through a system property and runs the class as
 * a single JUnit test, because Robolectric's sandbox exists only under its runner; start() reads
 * the arguments back. In video mode every install= argument is applied before the activity is
 * built, and the other arguments are then replayed in order until the screen finishes. A static
 * toast counter survives recreation, so only toasts not yet printed are shown.
 */
package com.obraro.hidewatermark;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obraro.hidewatermark.databinding.FragmentRoposoDownloadBinding;
import com.obraro.hidewatermark.databinding.FragmentSchatDownloadBinding;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.lang.reflect.Field;

/**
 * The start command, not a test: does the host's part for the app under Robolectric. With
 * VIDEO TYPE ATYPE it launches VideoView from an Intent of those extras, installs each package named
 * by install=PACKAGE on the stand-in device, delivers in order each tap asked for (a button id, or
 * seek=MS on the player's controller, or rotate), and prints what the screen did. With "screens" it
 * inflates the two download screens through their bindings and prints what they bound.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Newlines join the arguments and start() splits on them, so no single argument may itself
        // contain a newline.
        System.setProperty("start.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status is 0 only when the one test passed; any failure's trace has already gone to
        // stderr.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String[] args = System.getProperty("start.args").split("\n");
        if (args[0].equals("screens")) {
            // Inflated with no parent, so each root is detached and print runs its pending
            // bindings by hand.
            LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
            print("fragment_roposo_download", FragmentRoposoDownloadBinding.inflate(inflater));
            print("fragment_schat_download", FragmentSchatDownloadBinding.inflate(inflater));
            return;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoView.class)
                .putExtra("video", args[0]).putExtra("type", args[1]).putExtra("atype", args[2]);
        // Packages are installed before the activity exists, so they are already present at
        // creation and on every later tap; the replay loop below skips these arguments.
        for (int i = 3; i < args.length; i++) {
            if (args[i].startsWith("install=")) {
                PackageInfo info = new PackageInfo();
                info.packageName = args[i].substring("install=".length());
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
            }
        }
        // setup() takes the activity through create, start and resume, but the player still needs
        // its prepared callback, which prepared() calls by hand.
        ActivityController<VideoView> controller = Robolectric.buildActivity(VideoView.class, intent).setup();
        prepared(controller.get());
        // The loop stops once a tap finishes the activity. For example, the arguments "btn_delete
        // btn_share" never reach the share after a successful delete.
        for (int i = 3; i < args.length && !controller.get().isFinishing(); i++) {
            // Fetched on every turn because rotate replaces the controller's activity.
            VideoView activity = controller.get();
            if (args[i].startsWith("seek=")) {
                // A non-numeric MS makes parseInt throw, which fails the run and exits with status
                // 1.
                activity.video_view.seekTo(Integer.parseInt(args[i].substring("seek=".length())));
                System.out.println("seek: at " + activity.video_view.getCurrentPosition() + " ms");
            } else if (args[i].equals("rotate")) {
                System.out.println("rotate:");
                // recreate() builds a new VideoView from the saved state; the new player has to be
                // prepared again before it reports the restored position.
                prepared(controller.recreate().get());
            } else if (!args[i].startsWith("install=")) {
                System.out.println("tap " + args[i] + ":");
                // getIdentifier gives 0 when the name is not one of the app's ids.
                int id = activity.getResources().getIdentifier(args[i], "id", activity.getPackageName());
                activity.findViewById(id).performClick();
                report(activity);
            }
        }
    }

    /** The device has the video ready: the player's prepared listener runs. */
    private static void prepared(VideoView activity) {
        // Passes null as the MediaPlayer, because only the listener's effect on the VideoView is
        // read. The started or resumed label comes from the shadow's state after the call.
        ShadowVideoView player = shadowOf(activity.video_view);
        player.getOnPreparedListener().onPrepared(null);
        System.out.println("  playing " + player.getVideoPath() + " from "
                + activity.video_view.getCurrentPosition() + " ms ("
                + (player.getCurrentVideoState() == ShadowVideoView.RESUME ? "resumed" : "started")
                + "); banner slot shown: "
                + activity.findViewById(R.id.ad_view_video).isShown());
    }

    /**
     * Kept across calls and recreated activities because ShadowToast counts every toast shown in
     * the run.
     */
    private static int toastsSeen;

    private static void report(VideoView activity) {
        // Only the latest text is printed, so two toasts from one tap give a single line carrying
        // the second text.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("  toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        // Drains the queue of started activities. Each one is expected to be a chooser carrying
        // the send intent in EXTRA_INTENT.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("  started " + started.getAction() + " \""
                    + started.getStringExtra(Intent.EXTRA_TITLE) + "\" for " + send.getAction()
                    + ", type " + send.getType() + ", stream " + send.getParcelableExtra(Intent.EXTRA_STREAM)
                    + ", package " + send.getPackage());
        }
        if (activity.isFinishing()) {
            System.out.println("  screen closed");
        }
    }

    private static void print(String layout, ViewDataBinding binding) throws Exception {
        System.out.println(layout + ": root " + binding.getRoot().getClass().getSimpleName());
        // getFields lists only public fields; each must be non-null and be either a View or an
        // included binding, which is described through its root.
        for (Field field : binding.getClass().getFields()) {
            Object value = field.get(binding);
            View view = value instanceof ViewDataBinding ? ((ViewDataBinding) value).getRoot() : (View) value;
            System.out.println("  " + field.getName() + ": " + value.getClass().getSimpleName()
                    + (view.getId() == View.NO_ID ? "" : " @id/" + view.getResources().getResourceEntryName(view.getId()))
                    + ", in " + view.getParent().getClass().getSimpleName());
        }
        // Concatenation evaluates left to right, so the pending state is read before execute runs
        // the bindings.
        System.out.println("  pending bindings: " + binding.hasPendingBindings()
                + "; after executePendingBindings: " + execute(binding));
    }

    private static boolean execute(ViewDataBinding binding) {
        // The second check shows whether anything is still dirty after the run.
        binding.executePendingBindings();
        return binding.hasPendingBindings();
    }
}
