/*
 * Checks the bindings of the two download screens against the data-binding runtime. The tests
 * cover: inflate and bind putting in each field the view of the matching id, the how-to include
 * getting its own binding in place beside RLTopLayout, and pending bindings and the lifecycle
 * owner reaching that include through the containing binding. Both screens carry the same ids, so
 * one IDS table serves both.
 */
package com.obraro.hidewatermark.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.obraro.hidewatermark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadBindingTest {
    /**
     * The order must match the order of the views passed to assertViews: views[i] is compared with
     * the view found for IDS[i].
     */
    private static final int[] IDS = {R.id.RLTopLayout, R.id.imInfo, R.id.RLEdittextLayout,
            R.id.et_text, R.id.RLDownloadLayout, R.id.login_btn1, R.id.lnr_main, R.id.adView};

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    /** Asserts that the views are those of the layout's ids, in the order of IDS. */
    private static void assertViews(View root, View... views) {
        for (int i = 0; i < IDS.length; i++) {
            // assertSame rather than equals, because each field must be the very view in the
            // hierarchy.
            assertSame(root.findViewById(IDS[i]), views[i]);
        }
    }

    @Test
    public void roposoScreenBindsItsViewsAndTheInclude() {
        FragmentRoposoDownloadBinding binding = FragmentRoposoDownloadBinding.inflate(inflater);
        assertViews(binding.getRoot(), binding.RLTopLayout, binding.imInfo, binding.RLEdittextLayout,
                binding.etText, binding.RLDownloadLayout, binding.loginBtn1, binding.lnrMain, binding.adView);
        // The include's root and RLTopLayout share a parent, which shows the include was bound
        // where it sits rather than inflated separately.
        assertSame(binding.RLTopLayout.getParent(), binding.layoutHowTo.getRoot().getParent());
    }

    @Test
    public void schatScreenBindsItsViewsAndTheIncludeInsideItsParent() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // With attachToParent true, inflation returns the parent, so DataBindingUtil takes the
        // parent's last child as the binding root; the next line checks that.
        FragmentSchatDownloadBinding binding = FragmentSchatDownloadBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), binding.getRoot());
        assertViews(binding.getRoot(), binding.RLTopLayout, binding.imInfo, binding.RLEdittextLayout,
                binding.etText, binding.RLDownloadLayout, binding.loginBtn1, binding.lnrMain, binding.adView);
        assertSame(binding.RLTopLayout.getParent(), binding.layoutHowTo.getRoot().getParent());
    }

    @Test
    public void bindTakesAViewInflatedWithoutDataBinding() {
        // Inflated with no binding at all; bind then maps the views that already exist.
        View view = inflater.inflate(R.layout.fragment_roposo_download, null);
        FragmentRoposoDownloadBinding binding = FragmentRoposoDownloadBinding.bind(view);
        assertSame(view, binding.getRoot());
        assertSame(view.findViewById(R.id.et_text), binding.etText);
        assertSame(binding.RLTopLayout.getParent(), binding.layoutHowTo.getRoot().getParent());
    }

    @Test
    public void pendingBindingsRunThroughTheInclude() {
        FragmentSchatDownloadBinding binding = FragmentSchatDownloadBinding.inflate(inflater);
        assertTrue(binding.hasPendingBindings());
        // The include is pending from the invalidateAll in its own constructor.
        assertTrue(binding.layoutHowTo.hasPendingBindings());
        // Called on the include, this runs the containing binding's bindings, and that run clears
        // both.
        binding.layoutHowTo.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
        assertFalse(binding.layoutHowTo.hasPendingBindings());

        // Once the root is attached, a requested rebind runs on the UI thread by itself.
        binding.invalidateAll();
        assertTrue(binding.layoutHowTo.hasPendingBindings());
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(binding.getRoot());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void lifecycleOwnerReachesTheInclude() {
        FragmentRoposoDownloadBinding binding = FragmentRoposoDownloadBinding.inflate(inflater);
        // Built without setup: the owner only has to exist, not be started.
        LifecycleOwner owner = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).get();
        binding.setLifecycleOwner(owner);
        // Setting the owner on the containing binding must pass it on to the included binding.
        assertSame(owner, binding.layoutHowTo.getLifecycleOwner());
    }
}
