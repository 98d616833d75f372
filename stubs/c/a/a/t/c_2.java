// Stand-in for Glide's request listener under the renamed name c.a.a.t.c_2: Glide calls it as a
// RequestListener, and it hands a failed load on to b and a loaded resource on to a.
package c.a.a.t;

import c.a.a.p.a_2;
import c.a.a.p.o.o;
import c.a.a.t.h.h;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface c_2<R> extends RequestListener<R> {
    boolean b(o e, Object model, h<R> target, boolean first);

    boolean a(R resource, Object model, h<R> target, a_2 dataSource, boolean first);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean first) {
        return b(new o(e), model, new h<>(target), first);
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean first) {
        return a(resource, model, new h<>(target), new a_2(dataSource), first);
    }
}
