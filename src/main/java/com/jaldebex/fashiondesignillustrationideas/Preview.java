/*
 * Displays currentWallpaper: the title becomes the activity title, and Glide loads imageUrl into
 * an ImageView that is the entire content view, showing ic_empty while loading and ic_error on
 * failure.
 */
package com.jaldebex.fashiondesignillustrationideas;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldebex.fashiondesignillustrationideas.func.Wallpaper;

/**
 * Shows currentWallpaper, which the list rows set before they start this activity: its title in the
 * action bar and its image below.
 */
public class Preview extends AppCompatActivity {
    /**
     * Must be set before launch; a null value makes onCreate throw a NullPointerException on its
     * title.
     */
    public static Wallpaper currentWallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(currentWallpaper.title);
        ImageView image = new ImageView(this);
        setContentView(image);
        GlideApp.with(this).load(currentWallpaper.imageUrl).error(R.drawable.ic_error).placeholder(R.drawable.ic_empty).into(image);
    }
}
