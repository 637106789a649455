/*
 * Robolectric tests that drive MainActivity and PhraseActivity end to end: start-up, tab
 * switching, categories, search, phrase viewing, loves and history with their persistence, sound
 * playback, copy and share, back navigation, rotation and the rate dialog. Each test begins with
 * freshProcess, which resets process-wide singletons so that each launch behaves like a first
 * start. The helpers idle the main looper after every UI action, so posted fragment changes and
 * list updates have run before anything is asserted. Phrase screens are not started automatically:
 * openPhraseScreen takes the intent MainActivity fired and builds PhraseActivity from it.
 */
package com.galsatec.snacks.phrasebook.somali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.cache.CacheEntry;
import app.cache.PageStore;
import app.ui.fragment.CategoryFragment;
import app.ui.fragment.HomeFragment;
import app.ui.fragment.SearchFragment;

import com.google.android.gms.internal.ads.MobileAdsInitializer;

import hotchemi.android.rate.AppRate;

import io.realm.RealmCache;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.reflector.ForType;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    /**
     * Indexes of the bottom-nav entries in menu order; the checks on the Loved title and on the
     * checked items rely on this order.
     */
    private static final int HOME = 0, SEARCH = 1, HISTORY = 2, LOVED = 3;

    @Before
    public void freshProcess() {
        // A new process: no rate helper and no open realm yet.
        AppRate.singleton = null;
        RealmCache.openRealms.clear();
        // Every data source reports a 250 ms duration and no preparation delay, so
        // PhraseActivity's player can be prepared and started under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
    }

    @Test
    public void startShowsHomeWithCategories() {
        MainActivity activity = launch();
        AdapterView<?> grid = activity.findViewById(R.id.CATEGORY_GRID);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            titles.add(((TextView) cell.findViewById(R.id.TITLE)).getText().toString());
            // Every opaque pixel takes the gradient's green, whatever colour the image had.
            Bitmap image = ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.IMAGE)).getDrawable()).getBitmap();
            // Counts the opaque pixels, so an image with none to check fails the test instead of
            // passing vacuously.
            int tinted = 0;
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int pixel = image.getPixel(x, y);
                    // Pixels that are partly transparent blend with what lies under them, so only
                    // fully opaque ones are checked.
                    if (Color.alpha(pixel) < 255) continue;
                    assertTrue(Color.red(pixel) < 0x30 && Color.green(pixel) > 0x90);
                    tinted++;
                }
            }
            assertTrue(tinted > 0);
        }
        System.out.println("Home lists the categories: " + titles);
        assertEquals(List.of("Greetings", "Food and drink", "Travel", "Emergency"), titles);
        // Four entries: Home, Search, History and Loved.
        assertEquals(4, activity.bottomNav.getMenu().size());
        assertEquals("Loved", activity.bottomNav.getMenu().getItem(LOVED).getTitle());
        // Start-up must initialise the ads SDK with the app id from the app's own resources.
        assertEquals(activity.getString(R.string.admob_app_id), MobileAdsInitializer.getInstance().appId);
        // Preferences are fresh in each test, so this single launch makes the rate library's
        // launch counter 1.
        assertEquals(1, prefs().getInt("android_rate_launch_times", 0));
    }

    @Test
    public void categoryListsItsPhrasesAndBackReturnsHome() {
        MainActivity activity = launch();
        // Position 1 is Food and drink in HomeFragment's fixed order.
        openCategory(activity, 1);
        assertEquals("Food and drink", ((TextView) activity.findViewById(R.id.TITLE_TEXTVIEW)).getText().toString());
        assertEquals(List.of("Water, please", "I am hungry", "The bill, please", "Tea with milk"), rows(activity));
        activity.findViewById(R.id.BACK_BUTTON).performClick();
        // Idles so that the back click's fragment change is applied before the container is read.
        idle();
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void searchMatchesEnglishThenSomaliAndBlankShowsNothing() {
        MainActivity activity = launch();
        tab(activity, SEARCH);
        // Matching ignores case, so "GOOD" finds both phrases that start with "Good".
        assertEquals(List.of("Good morning", "Good night"), search(activity, "GOOD"));
        // Under 5 English hits the Somali text counts too.
        assertEquals(List.of("Water, please"), search(activity, "biyo"));
        // With 5 or more English hits it does not: "Habeen wanaagsan" (Good night) is left out.
        List<String> found = search(activity, "e");
        assertTrue(found.size() >= 5 && found.contains("Hello") && !found.contains("Good night"));
        // Text made only of spaces counts as blank and gives an empty list, not every phrase.
        assertEquals(List.of(), search(activity, "   "));
    }

    @Test
    public void searchIsCappedAt30MostRecentlyViewedFirst() throws Exception {
        StringBuilder store = new StringBuilder("# app.cache.CacheEntry\nid\tsrc\taccess\n");
        // Writes 35 rows that all match "word". Only ids 7 and 9 have access times, and 9 has the
        // later one, so ordering by recency puts 9 and then 7 ahead of the rows with no time, and
        // the cap cuts the list to 30.
        for (int id = 1; id <= 35; id++) store.append(id).append("\tword\t").append(id == 7 ? "5000" : id == 9 ? "9000" : "").append('\n');
        // The file is written before any realm is opened, and freshProcess cleared the cache, so
        // PageStore reads this table.
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "default.realm").toPath(), store.toString().getBytes());
        List<CacheEntry> found = new PageStore(RuntimeEnvironment.getApplication()).searchPages("word");
        assertEquals(30, found.size());
        assertEquals(9, found.get(0).getId());
        assertEquals(7, found.get(1).getId());
    }

    @Test
    public void phraseScreenShowsThePhraseAndRecordsTheView() throws Exception {
        // Category 0, row 3.
        PhraseActivity phrase = openPhrase(launch(), 0, 3);
        assertEquals("Thank you", text(phrase, R.id.SRC_TEXTVIEW));
        assertEquals("Mahadsanid", text(phrase, R.id.TAR_TEXTVIEW));
        assertEquals("ma-had-sa-nid", text(phrase, R.id.TRANSCRIBE_TEXTVIEW));
        // Opening the screen is enough to record the view: this phrase, id 4, is the newest entry.
        assertEquals(4, new PageStore(phrase).findRecent().get(0).getId());
        phrase.findViewById(R.id.CLOSE_BUTTON).performClick();
        assertTrue(phrase.isFinishing());
    }

    @Test
    public void heartTogglesLoveAndLovedTabListsLovedPhrasesRecentFirst() throws Exception {
        MainActivity activity = launch();
        openCategory(activity, 0);
        // Loves rows 1, 0 and 2 in that order, then unloves row 2 with a second click, which
        // leaves row 0 as the latest love.
        for (int row : new int[] {1, 0, 2}) {
            PhraseActivity phrase = openPhrase(activity, row);
            ImageButton heart = phrase.findViewById(R.id.TOGGLE_LOVE_BUTTON);
            // Each phrase starts unloved, and one click must swap in the filled heart.
            assertEquals(R.drawable.heart_empty, shadowOf(heart.getDrawable()).getCreatedFromResId());
            heart.performClick();
            assertEquals(R.drawable.heart, shadowOf(heart.getDrawable()).getCreatedFromResId());
            if (row == 2) heart.performClick();
        }
        tab(activity, LOVED);
        // Hello (row 0) was loved after Good morning (row 1), so it comes first; row 2 is absent
        // after its second click.
        assertEquals(List.of("Hello", "Good morning"), rows(activity));
        ListView list = activity.findViewById(R.id.PHRASE_LISTVEW);
        // A freshly built row view must also show the filled heart for a loved phrase.
        ImageButton rowHeart = list.getAdapter().getView(0, null, list).findViewById(R.id.TOGGLE_LOVE_BUTTON);
        assertEquals(R.drawable.heart, shadowOf(rowHeart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void historyListsViewsNewestFirstAndEraseEmptiesIt() throws Exception {
        MainActivity activity = launch();
        openCategory(activity, 2);
        openPhrase(activity, 1);
        openPhrase(activity, 3);
        tab(activity, HISTORY);
        // Row 3 was opened last, so it heads the list.
        assertEquals(List.of("Turn right", "How much is it?"), rows(activity));
        activity.findViewById(R.id.ERASE_BUTTON).performClick();
        assertEquals(List.of(), rows(activity));
        // Erase empties the store itself, not only the list on screen.
        assertEquals(0, new PageStore(activity).findRecent().size());
    }

    @Test
    public void speakPlaysTheSoundUntilTheScreenIsLeft() throws Exception {
        MainActivity activity = launch();
        openCategory(activity, 0);
        ActivityController<PhraseActivity> screen = openPhraseScreen(activity, 0);
        PhraseActivity phrase = screen.get();
        // As on a device, a call the player's state does not allow puts it in the error state.
        shadowOf(phrase.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // The screen is left and shown again before speak is pressed.
        screen.pause().resume();
        phrase.findViewById(R.id.SPEAK_BUTTON).performClick();
        // STARTED shows that the pause and resume left the player in a state where it can start.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(phrase.player).getState());
        screen.pause();
        // Pausing the screen pauses the sound.
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(phrase.player).getState());
        // Closing the screen frees the player.
        screen.stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(phrase.player).getState());
    }

    @Test
    public void copyAndShareHandOnThePhrase() throws Exception {
        // Category 3 is Emergency, and row 0 is "Help!".
        PhraseActivity phrase = openPhrase(launch(), 3, 0);
        phrase.findViewById(R.id.COPY_BUTTON).performClick();
        String copied = phrase.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.contains("Help!") && copied.contains("I caawi!"));
        phrase.findViewById(R.id.SHARE_BUTTON).performClick();
        // Share goes through a chooser, which carries the real send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(phrase).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text must equal the copied text exactly.
        assertEquals(copied, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    @Config(shadows = FrameworkBackActivity.class)
    public void backGoesToThePreviousScreenAndChecksItsTab() {
        MainActivity activity = launch();
        tab(activity, SEARCH);
        tab(activity, HISTORY);
        // With the shadow below on this test, the framework's onBackPressed runs, and it pops the
        // fragment back stack.
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof SearchFragment);
        // The bottom nav must follow the back step and check Search again.
        assertTrue(activity.bottomNav.getMenu().getItem(SEARCH).isChecked());
        tab(activity, HOME);
        openCategory(activity, 0);
        tab(activity, LOVED);
        activity.onBackPressed();
        idle();
        // Back from Loved returns to the category page opened under Home, and the Home entry is
        // checked again.
        assertTrue(shown(activity) instanceof CategoryFragment);
        assertTrue(activity.bottomNav.getMenu().getItem(HOME).isChecked());
    }

    @Test
    public void aRotatedScreenComesBackOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreates the activity once per tab, the last time on a category page under Home.
        for (int index : new int[] {SEARCH, LOVED, HISTORY, HOME}) {
            tab(controller.get(), index);
            if (index == HOME) openCategory(controller.get(), 0);
            MainActivity activity = controller.recreate().get();
            idle();
            // One child in each container means the restored fragment was not added again beside a
            // new one.
            assertEquals(1, ((ViewGroup) activity.findViewById(R.id.FRAGMENT_CONTAINER)).getChildCount());
            assertEquals(1, ((ViewGroup) activity.findViewById(R.id.LIST_FRAGMENT_CONTAINER)).getChildCount());
        }
    }

    @Test
    public void rateDialogShowsOnTheFifthLaunchAndRateOpensTheStore() {
        // Four launches stay under the rate library's threshold, so no dialog appears; the fifth
        // launch shows it.
        for (int launch = 1; launch <= 4; launch++) launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        MainActivity fifth = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens this package's store page.
        assertEquals("market://details?id=" + fifth.getPackageName(), shadowOf(fifth).getNextStartedActivity().getDataString());
        // RateDialogListener's log line is the first one under that tag.
        assertEquals("rate dialog button " + AlertDialog.BUTTON_POSITIVE, ShadowLog.getLogsForTag("phrasebook").get(0).msg);
        ShadowAlertDialog.reset();
        launch();
        // Once the user has agreed to rate, later launches show no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void laterWaitsTwoDaysAndNoThanksStopsTheDialog() {
        for (int launch = 1; launch <= 5; launch++) launch();
        // The neutral button is "later".
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        ShadowAlertDialog.reset();
        // Right after "later", the next launch still shows no dialog.
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Backdating the reminder time by three days gets past the two-day wait, so this launch
        // shows the dialog again.
        prefs().edit().putLong("android_rate_remind_interval", System.currentTimeMillis() - 3 * 24 * 3600 * 1000L).apply();
        launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        ShadowAlertDialog.reset();
        // A zero reminder time lifts the wait, yet the earlier "no thanks" still keeps the dialog
        // off.
        prefs().edit().putLong("android_rate_remind_interval", 0L).apply();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(prefs().getBoolean("android_rate_is_agree_show_dialog", true));
    }

    @Test
    public void lovesAndHistorySurviveARestart() throws Exception {
        MainActivity activity = launch();
        openCategory(activity, 0);
        ((ImageButton) openPhrase(activity, 1).findViewById(R.id.TOGGLE_LOVE_BUTTON)).performClick();
        openPhrase(activity, 2);
        // The process ends: its open realms are dropped, and the next start reads the realm's file.
        RealmCache.openRealms.clear();
        activity = launch();
        tab(activity, HISTORY);
        // Good night (row 2) was viewed after Good morning (row 1), so it comes first.
        assertEquals(List.of("Good night", "Good morning"), rows(activity));
        tab(activity, LOVED);
        // Only the love given before the restart remains.
        assertEquals(List.of("Good morning"), rows(activity));
    }

    /**
     * Builds a fresh MainActivity through create, start and resume, then idles so that posted
     * start-up work has run. Each call counts as one app launch for the rate library.
     */
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", 0);
    }

    private static Object shown(MainActivity activity) {
        // The fragment in the main container, which is what the back-navigation tests check.
        return activity.getFragmentManager().findFragmentById(R.id.FRAGMENT_CONTAINER);
    }

    private static void tab(MainActivity activity, int index) {
        // Clicks the bottom nav's child at this index, then idles so the fragment switch is
        // applied.
        activity.bottomNav.getChildAt(index).performClick();
        idle();
    }

    private static void openCategory(MainActivity activity, int position) {
        AdapterView<?> grid = activity.findViewById(R.id.CATEGORY_GRID);
        // Passes a null view, so the grid's click listener must work from the position alone.
        grid.performItemClick(null, position, position);
        idle();
    }

    private static PhraseActivity openPhrase(MainActivity activity, int category, int row) throws InterruptedException {
        openCategory(activity, category);
        return openPhrase(activity, row);
    }

    private static PhraseActivity openPhrase(MainActivity activity, int row) throws InterruptedException {
        return openPhraseScreen(activity, row).get();
    }

    private static ActivityController<PhraseActivity> openPhraseScreen(MainActivity activity, int row) throws InterruptedException {
        // Views a millisecond apart have distinct times.
        Thread.sleep(2);
        ListView list = activity.findViewById(R.id.PHRASE_LISTVEW);
        list.performItemClick(null, row, row);
        // Robolectric records the started intent instead of launching it. Building PhraseActivity
        // from that intent runs its create, start and resume with the extras MainActivity set.
        return Robolectric.buildActivity(PhraseActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
    }

    private static List<String> search(MainActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.SEARCH_EDT)).setText(text);
        idle();
        // Idles first so the watcher-driven list update has been applied.
        return rows(activity);
    }

    private static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.PHRASE_LISTVEW);
        List<String> rows = new ArrayList<>();
        // Reads the adapter's CacheEntry items rather than drawn views, so rows off screen count
        // too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(((CacheEntry) list.getAdapter().getItem(i)).getSource());
        return rows;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the framework's own Activity.onBackPressed run, as on a device. */
    @Implements(Activity.class)
    public static class FrameworkBackActivity extends ShadowActivity {
        @RealObject private Activity realActivity;

        @Implementation
        protected void onBackPressed() {
            // A reflector with direct = true calls Activity's own method and bypasses this shadow;
            // otherwise the call would come back into this method.
            reflector(ActivityReflector.class, realActivity).onBackPressed();
        }
    }

    @ForType(value = Activity.class, direct = true)
    interface ActivityReflector {
        void onBackPressed();
    }
}
