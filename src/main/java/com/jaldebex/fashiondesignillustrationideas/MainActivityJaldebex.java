/*
 * Loads the wallpaper catalogue from assets and the saved favorite URLs from preferences into
 * static lists, then inflates the main layout. The two fragments, their adapters and the tests
 * read those static lists directly. favoriteWallpapers is rebuilt from favoriteUrls by matching
 * each URL against the catalogue, so it follows the saved order rather than the catalogue order.
 * preferencesEditor is opened once here and shared for writing the favorites back.
 */
package com.jaldebex.fashiondesignillustrationideas;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jaldebex.fashiondesignillustrationideas.func.Wallpaper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen: the wallpapers list above the favorites list. The favorite URLs are kept as JSON
 * under "favorites" in this activity's preferences.
 */
public class MainActivityJaldebex extends AppCompatActivity {
    public static List<String> favoriteUrls = new ArrayList<>();
    public static List<Wallpaper> favoriteWallpapers = new ArrayList<>();
    public static SharedPreferences.Editor preferencesEditor;
    public static Gson jsonConverter = new Gson();
    /**
     * Every wallpaper of assets/wallpapers.json. FavoriteAdapter's filter casts this list to
     * ArrayList.
     */
    public static ArrayList<Wallpaper> wallpapers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lists are read before the fragments that show them are created.
        try (Reader reader = new InputStreamReader(getAssets().open("wallpapers.json"))) {
            // Gson returns a fixed array, so it is copied into a mutable ArrayList.
            wallpapers = new ArrayList<>(Arrays.asList(jsonConverter.fromJson(reader, Wallpaper[].class)));
        } catch (IOException e) {
            // A missing or unreadable asset stops the activity from starting instead of showing an
            // empty list.
            throw new IllegalStateException(e);
        }
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // With nothing saved, the default "[]" gives an empty list.
        favoriteUrls = new ArrayList<>(Arrays.asList(jsonConverter.fromJson(preferences.getString("favorites", "[]"), String[].class)));
        // The same objects as in wallpapers, so that removing one from the favorites finds it.
        favoriteWallpapers = new ArrayList<>();
        // A URL with no matching wallpaper is dropped, and a URL matching two entries adds both.
        // For example, saved [green_coat, red_dress] gives [Green Coat, Red Dress].
        for (String url : favoriteUrls) {
            for (Wallpaper wallpaper : wallpapers) {
                if (wallpaper.imageUrl.equals(url)) favoriteWallpapers.add(wallpaper);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
