// Stand-in for Glide's disk cache strategy under the renamed name c.a.a.p.o.h: a is
// DiskCacheStrategy.ALL, which GlideApp hands on to Glide.
package c.a.a.p.o;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class h {
    public static final h a = new h(DiskCacheStrategy.ALL);

    public final DiskCacheStrategy strategy;

    private h(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
