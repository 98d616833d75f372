// Stand-in for Glide's target under the renamed name c.a.a.t.h.h: it carries the Target that Glide
// loads into.
package c.a.a.t.h;

import com.bumptech.glide.request.target.Target;

public class h<R> {
    public final Target<R> target;

    public h(Target<R> target) {
        this.target = target;
    }
}
