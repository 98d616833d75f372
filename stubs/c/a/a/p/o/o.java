// Stand-in for Glide's load failure under the renamed name c.a.a.p.o.o that the adapters import:
// it carries the GlideException that Glide reports.
package c.a.a.p.o;

import com.bumptech.glide.load.engine.GlideException;

public class o extends Exception {
    public o(GlideException cause) {
        super(cause);
    }
}
