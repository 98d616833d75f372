/*
 * A plain data holder that Gson fills from one catalogue entry; getName returns title.
 */
package com.jaldebex.fashiondesignillustrationideas.func;

/**
 * One wallpaper of assets/wallpapers.json.
 */
public class Wallpaper {
    public String title;
    public String imageUrl;
    public String description;

    public String getName() {
        return title;
    }
}
