/*
 * Drives the real activity under Robolectric and checks the shared static lists, the row views,
 * the saved preference JSON, dialogs, toasts and started intents. A test that needs saved
 * favorites writes the "favorites" preference before start(), because the activity reads it only
 * in onCreate. The helpers idle the main looper before reading rows so that posted layout and
 * adapter work has run. await repeats sleep and idle for work that Glide and Filter post from
 * their own threads. Glide is torn down after each test so its state does not carry over into the
 * next one.
 */
package com.jaldebex.fashiondesignillustrationideas;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static com.jaldebex.fashiondesignillustrationideas.MainActivityJaldebex.favoriteUrls;
import static com.jaldebex.fashiondesignillustrationideas.MainActivityJaldebex.favoriteWallpapers;
import static com.jaldebex.fashiondesignillustrationideas.MainActivityJaldebex.wallpapers;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app's features, each run through the app as MainActivityJaldebex starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * URLs of the three catalogue entries in catalogue order: Red Dress, Blue Gown and Green Coat.
     */
    private static final String RED = "file:///android_asset/red_dress.png";
    private static final String BLUE = "file:///android_asset/blue_gown.png";
    private static final String GREEN = "file:///android_asset/green_coat.png";
    /**
     * Set by start() to the most recent activity; used to find views and started intents.
     */
    private MainActivityJaldebex activity;

    @After
    public void tearDown() {
        // Glide keeps a process-wide singleton; tearing it down keeps one test's loads and cache
        // from reaching the next test.
        Glide.tearDown();
    }

    // Start and browse

    @Test
    public void startShowsEveryWallpaperAndNoFavorites() {
        start();
        assertEquals(asList("Red Dress", "Blue Gown", "Green Coat"), titles(WallpapersFragment.list));
        assertEquals(asList(), titles(FavoritesFragment.list));
    }

    @Test
    public void wallpaperRowsShowThumbnailAndHeartFromFavoriteUrls() throws Exception {
        // Only Blue Gown is saved, so only row 1 gets the filled heart.
        preferences().edit().putString("favorites", "[\"" + BLUE + "\"]").commit();
        start();
        View row = row(WallpapersFragment.list, 0);
        assertEquals(R.drawable.ic_favorite_false, icon(row, R.id.wallpaperFavorite));
        assertEquals(R.drawable.ic_favorite_true, icon(row(WallpapersFragment.list, 1), R.id.wallpaperFavorite));
        // Row 0's thumbnail must end as a loaded bitmap, not the placeholder or error drawable.
        awaitLoaded(row.findViewById(R.id.wallpaperThumb));
    }

    @Test
    public void searchFiltersByNameIgnoringCaseAndEmptyQueryRestoresAll() throws Exception {
        start();
        EditText search = activity.findViewById(R.id.search);
        // On a device performFiltering runs alone on the filter thread: the rows must stay until
        // publishResults (Robolectric's Filter runs both at once on the main thread).
        RecyclerView.Adapter<?> adapter = WallpapersFragment.list.getAdapter();
        // performFiltering is protected, so reflection is used to call it alone, without
        // publishResults. The count must still be 3 afterwards.
        Method perform = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        perform.setAccessible(true);
        perform.invoke(((Filterable) adapter).getFilter(), "red");
        assertEquals(3, adapter.getItemCount());
        search.setText("red");
        // "red" matches "Red Dress", so matching ignores case.
        await(() -> titles(WallpapersFragment.list).equals(asList("Red Dress")));
        search.setText("zzz");
        await(() -> titles(WallpapersFragment.list).isEmpty());
        // An empty query brings back all three rows.
        search.setText("");
        await(() -> titles(WallpapersFragment.list).size() == 3);
    }

    // Favorite toggle from the wallpapers list

    @Test
    public void toggleYesAddsAFavoriteAndSavesIt() {
        start();
        View row = row(WallpapersFragment.list, 0);
        // Red Dress is not yet a favorite, so its dialog asks to add it.
        answer(row, R.id.wallpaperFavorite, "Add to favorite?", BUTTON_POSITIVE);
        assertEquals(asList(RED), favoriteUrls);
        // Wallpaper does not override equals, so this compares identity: the favorite must be the
        // catalogue's own object.
        assertEquals(asList(wallpapers.get(0)), favoriteWallpapers);
        assertEquals(asList("Red Dress"), titles(FavoritesFragment.list));
        assertEquals(R.drawable.ic_favorite_true, icon(row, R.id.wallpaperFavorite));
        // The whole list is saved as JSON under the same key that onCreate reads.
        assertEquals("[\"" + RED + "\"]", preferences().getString("favorites", null));
        assertEquals("Operation done Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toggleNoChangesNothingAndYesOnAFavoriteRemovesIt() {
        preferences().edit().putString("favorites", "[\"" + RED + "\"]").commit();
        start();
        View row = row(WallpapersFragment.list, 0);
        // NEGATIVE leaves the list, the icon and the preference unchanged.
        answer(row, R.id.wallpaperFavorite, "Remove from favorite?", BUTTON_NEGATIVE);
        assertEquals(asList(RED), favoriteUrls);
        assertEquals(R.drawable.ic_favorite_true, icon(row, R.id.wallpaperFavorite));
        answer(row, R.id.wallpaperFavorite, "Remove from favorite?", BUTTON_POSITIVE);
        assertEquals(asList(), favoriteUrls);
        assertEquals(asList(), favoriteWallpapers);
        assertEquals(asList(), titles(FavoritesFragment.list));
        assertEquals(R.drawable.ic_favorite_false, icon(row, R.id.wallpaperFavorite));
        assertEquals("[]", preferences().getString("favorites", null));
        // After removal, the same row's dialog switches to the add prompt, and NEGATIVE still
        // changes nothing.
        answer(row, R.id.wallpaperFavorite, "Add to favorite?", BUTTON_NEGATIVE);
        assertEquals(asList(), favoriteUrls);
    }

    // Preview and share from either list

    @Test
    public void wallpaperRowOpensPreviewAndShares() throws Exception {
        start();
        // The expected share text is "Gallery " plus the title, then a second line from the
        // catalogue entry.
        assertPreviewAndShare(row(WallpapersFragment.list, 1), "Blue Gown", "Gallery Blue Gown\nWatercolor");
    }

    @Test
    public void favoriteRowOpensPreviewAndShares() throws Exception {
        preferences().edit().putString("favorites", "[\"" + RED + "\"]").commit();
        start();
        assertPreviewAndShare(row(FavoritesFragment.list, 0), "Red Dress", "Gallery Red Dress\nSketch");
    }

    // Favorites list

    @Test
    public void favoritesListShowsTheSavedFavoritesWithDeleteIcon() {
        // Saved as GREEN then RED, so the favorites list follows that order rather than catalogue
        // order.
        preferences().edit().putString("favorites", "[\"" + GREEN + "\",\"" + RED + "\"]").commit();
        start();
        assertEquals(asList("Green Coat", "Red Dress"), titles(FavoritesFragment.list));
        assertEquals(R.drawable.ic_delete, icon(row(FavoritesFragment.list, 0), R.id.wallpaperFavorite));
    }

    @Test
    public void removeNoChangesNothingAndYesRemovesFromBothListsAndSaves() {
        preferences().edit().putString("favorites", "[\"" + GREEN + "\",\"" + RED + "\"]").commit();
        start();
        // Row 1 of the favorites is Red Dress.
        answer(row(FavoritesFragment.list, 1), R.id.wallpaperFavorite, "Remove from favorite?", BUTTON_NEGATIVE);
        assertEquals(asList(GREEN, RED), favoriteUrls);
        answer(row(FavoritesFragment.list, 1), R.id.wallpaperFavorite, "Remove from favorite?", BUTTON_POSITIVE);
        assertEquals(asList(GREEN), favoriteUrls);
        // Only Green Coat, catalogue index 2, is left.
        assertEquals(asList(wallpapers.get(2)), favoriteWallpapers);
        assertEquals(asList("Green Coat"), titles(FavoritesFragment.list));
        // Red Dress in the wallpapers list loses its heart too, so a removal in one list updates
        // the other.
        assertEquals(R.drawable.ic_favorite_false, icon(row(WallpapersFragment.list, 0), R.id.wallpaperFavorite));
        assertEquals("[\"" + GREEN + "\"]", preferences().getString("favorites", null));
        assertEquals("Operation done Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favoritesAreKeptAcrossRestartsAndRemovableAfterIt() {
        start();
        answer(row(WallpapersFragment.list, 1), R.id.wallpaperFavorite, "Add to favorite?", BUTTON_POSITIVE);
        // A second start re-reads the preference written by the first, and onCreate replaces the
        // static lists.
        start();
        assertEquals(asList("Blue Gown"), titles(FavoritesFragment.list));
        // After a restart, favorites must be the new catalogue objects, matched by URL, so that
        // removing one finds it.
        assertSame(wallpapers.get(1), favoriteWallpapers.get(0));
        assertEquals(R.drawable.ic_favorite_true, icon(row(WallpapersFragment.list, 1), R.id.wallpaperFavorite));
        answer(row(WallpapersFragment.list, 1), R.id.wallpaperFavorite, "Remove from favorite?", BUTTON_POSITIVE);
        assertEquals(asList(), favoriteWallpapers);
        assertEquals(asList(), titles(FavoritesFragment.list));
    }

    private void start() {
        // setup() runs create, start and resume and makes the activity visible, so both fragments
        // have run onViewCreated.
        activity = Robolectric.buildActivity(MainActivityJaldebex.class).setup().get();
    }

    private static SharedPreferences preferences() {
        // Activity.getPreferences uses a file named after the activity's local class name, so this
        // opens the same file that the activity reads.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivityJaldebex", 0);
    }

    private static List<String> titles(RecyclerView list) {
        // Idling first lets pending layout run, so the children reflect the adapter's current
        // data. Only laid-out children are read.
        shadowOf(getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.wallpaperTitle)).getText().toString());
        }
        return titles;
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idle();
        // Throws a NullPointerException when no view holder is laid out for the position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The drawable resource that the row's image view shows. */
    private static int icon(View row, int id) {
        // Robolectric's drawable shadow records the resource id the drawable was created from.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Clicks the row's button, checks the dialog's message and presses the button given. */
    private static void answer(View row, int id, String message, int button) {
        row.findViewById(id).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The add and remove prompts both use the messageDelete view for their message.
        assertEquals(message, ((TextView) dialog.findViewById(R.id.messageDelete)).getText().toString());
        dialog.getButton(button).performClick();
        // Idling lets work posted by the answer, such as list refreshes, run before the caller
        // asserts.
        shadowOf(getMainLooper()).idle();
    }

    private void assertPreviewAndShare(View row, String title, String text) throws Exception {
        row.findViewById(R.id.wallpaperThumb).performClick();
        // The click only records the intent, so Preview is built from it by hand. It shows what
        // the click stored in Preview.currentWallpaper.
        Preview preview = Robolectric.buildActivity(Preview.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(title, preview.getTitle().toString());
        // Preview's content view is the bare ImageView, which is the first child of
        // android.R.id.content.
        awaitLoaded((ImageView) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0));

        row.findViewById(R.id.wallpaperShare).performClick();
        // The share click starts a chooser that wraps the ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share wallpaper via:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Glide has loaded the image into the view: a bitmap that no resource (placeholder or error) gave. */
    private static void awaitLoaded(ImageView view) throws Exception {
        // getCreatedFromResId is -1 for a drawable not made from a resource, which rules out the
        // placeholder and error icons.
        await(() -> view.getDrawable() instanceof BitmapDrawable && shadowOf(view.getDrawable()).getCreatedFromResId() == -1);
    }

    /** Runs the main looper until the condition holds: Glide and Filter post to it from their threads. */
    private static void await(BooleanSupplier condition) throws Exception {
        // Up to 100 rounds of 20 ms, about 2 s, before the final assert fails.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
