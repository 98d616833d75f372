package com.jaldebex.fashiondesignillustrationideas;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import c.a.a.p.o.h;
import c.a.a.t.c_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The image request chain, each step handed on to Glide: y loads a URL, v sets the error image,
 * s crops to the center, u sets the disk cache strategy, z the placeholder, w the listener, and
 * i starts the load into the view.
 */
public final class GlideApp {
    private final RequestManager requests;
    private RequestBuilder<Drawable> request;

    private GlideApp(RequestManager requests) {
        this.requests = requests;
    }

    public static GlideApp with(Context context) {
        return new GlideApp(Glide.with(context));
    }

    public GlideApp y(String url) {
        request = requests.load(url);
        return this;
    }

    public GlideApp v(int errorRes) {
        request = request.error(errorRes);
        return this;
    }

    public GlideApp s() {
        request = request.centerCrop();
        return this;
    }

    public GlideApp u(h strategy) {
        request = request.diskCacheStrategy(strategy.strategy);
        return this;
    }

    public GlideApp z(int placeholderRes) {
        request = request.placeholder(placeholderRes);
        return this;
    }

    public GlideApp w(c_2<Drawable> listener) {
        request = request.listener(listener);
        return this;
    }

    public void i(ImageView view) {
        request.into(view);
    }
}
