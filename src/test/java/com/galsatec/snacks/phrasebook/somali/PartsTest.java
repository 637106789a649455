/*
 * Unit tests for standalone parts under Robolectric: parcelling ExtendableSavedState, the expand
 * pre-draw listener, the circular-reveal animation listeners, and native-library extraction from
 * an APK zip. Expanding and Reveal are minimal widgets that record or fix what the listeners read
 * and set.
 */
package com.galsatec.snacks.phrasebook.somali;

import static java.nio.file.attribute.PosixFilePermission.OTHERS_EXECUTE;
import static java.nio.file.attribute.PosixFilePermission.OTHERS_READ;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import app.material.state.ExtendableSavedState;
import app.material.transformation.ExpandPreDrawListener;
import app.material.transformation.OverlayDrawableListener;
import app.material.transformation.RevealEndListener;
import app.nativelib.LibraryExtractor;
import app.nativelib.MissingLibraryException;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableBehavior;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Test
    public void savedStateComesBackFromAParcel() {
        Bundle superState = new Bundle();
        superState.putString("text", "typed");
        // The super state is a Bundle, so reading it back needs no app class loader.
        ExtendableSavedState state = new ExtendableSavedState(superState);
        Bundle first = new Bundle(), second = new Bundle();
        first.putInt("value", 1);
        second.putInt("value", 2);
        // Two named child states check that both keys and their values survive the round trip.
        state.states.put("first", first);
        state.states.put("second", second);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds before reading; otherwise the creator would start at the end of the written
        // data.
        parcel.setDataPosition(0);
        // Goes through CREATOR without a class loader, which exercises the null-loader path.
        ExtendableSavedState read = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        assertEquals("typed", ((Bundle) read.getSuperState()).getString("text"));
        assertEquals(2, read.states.size());
        assertEquals(1, read.states.get("first").getInt("value"));
        assertEquals(2, read.states.get("second").getInt("value"));
    }

    @Test
    public void preDrawAppliesTheExpandedStateOnceWhileTheBehaviourHoldsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> applied = new ArrayList<>();
        ExpandableBehavior behavior = new ExpandableBehavior() {
            @Override
            public boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated) {
                applied.add(expanded);
                return true;
            }
        };
        // Matches the state given to the first listener below but not the state given to the
        // second.
        behavior.currentState = 1;
        // Reports isExpanded true, so a listener that applies its state passes expanded = true.
        Expanding expanding = new Expanding(activity);
        View anchor = new View(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(anchor);
        anchor.getViewTreeObserver().addOnPreDrawListener(new ExpandPreDrawListener(behavior, anchor, 1, expanding));
        anchor.getViewTreeObserver().addOnPreDrawListener(new ExpandPreDrawListener(behavior, anchor, 2, expanding));
        // Each listener cancels its frame and removes itself: the second pass runs none.
        assertTrue(anchor.getViewTreeObserver().dispatchOnPreDraw());
        assertFalse(anchor.getViewTreeObserver().dispatchOnPreDraw());
        // Exactly one call, so only the listener whose state matches currentState applied it.
        assertEquals(List.of(true), applied);
    }

    @Test
    public void overlayShowsDuringTheAnimationAndRevealEndsWide() {
        Reveal reveal = new Reveal();
        Drawable overlay = new ColorDrawable();
        OverlayDrawableListener overlayListener = new OverlayDrawableListener(null, reveal, overlay);
        overlayListener.onAnimationStart(null);
        // While the animation runs, the overlay is set on the widget.
        assertSame(overlay, reveal.overlay);
        overlayListener.onAnimationEnd(null);
        // At the end of the animation the overlay is cleared to null.
        assertNull(reveal.overlay);
        new RevealEndListener(null, reveal).onAnimationEnd(null);
        // Float.MAX_VALUE is the library's invalid-radius value, which turns reveal clipping off.
        assertEquals(Float.MAX_VALUE, reveal.info.radius, 0f);
    }

    @Test
    public void libraryIsExtractedFromTheApkOrReportedMissing() throws Exception {
        File apk = File.createTempFile("app", ".apk");
        // Any bytes will do: the test only checks for an exact copy.
        byte[] library = {0x7f, 'E', 'L', 'F', 1, 2, 3};
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // Libraries sit under lib/<abi>/ inside the APK zip.
            zip.putNextEntry(new ZipEntry("lib/arm64-v8a/libsound.so"));
            zip.write(library);
        }
        ApplicationInfo info = new ApplicationInfo();
        // Points the context's ApplicationInfo at the temporary zip, so the extractor reads it as
        // the APK.
        info.sourceDir = apk.getPath();
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                return info;
            }
        };
        File dest = new File(RuntimeEnvironment.getApplication().getFilesDir(), "libsound.so");
        // x86_64 is listed first but has no entry in the zip, so the arm64-v8a entry is the one
        // copied.
        new LibraryExtractor().extractLibrary(context, new String[] {"x86_64", "arm64-v8a"}, "libsound.so", dest, (format, args) -> { });
        assertArrayEquals(library, Files.readAllBytes(dest.toPath()));
        // The extracted file must be readable and executable by others.
        assertTrue(Files.getPosixFilePermissions(dest.toPath()).containsAll(Set.of(OTHERS_READ, OTHERS_EXECUTE)));
        // With only x86 requested, no entry matches and extraction throws.
        assertThrows(MissingLibraryException.class, () -> new LibraryExtractor()
                .extractLibrary(context, new String[] {"x86"}, "libsound.so", dest, (format, args) -> { }));
    }

    /**
     * Always reports that it is expanded.
     */
    static class Expanding extends View implements ExpandableWidget {
        Expanding(Context context) {
            super(context);
        }

        @Override
        public boolean isExpanded() {
            return true;
        }
    }

    /**
     * Stores whatever overlay and reveal info it is given; it draws nothing.
     */
    static class Reveal implements CircularRevealWidget {
        Drawable overlay;
        CircularRevealWidget.RevealInfo info = new CircularRevealWidget.RevealInfo();

        @Override
        public CircularRevealWidget.RevealInfo getRevealInfo() {
            return info;
        }

        @Override
        public void setRevealInfo(CircularRevealWidget.RevealInfo revealInfo) {
            info = revealInfo;
        }

        @Override
        public void setCircularRevealOverlayDrawable(Drawable drawable) {
            overlay = drawable;
        }
    }
}
