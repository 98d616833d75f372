// Stand-in for Glide's data source under the renamed name c.a.a.p.a_2: it carries the DataSource
// that Glide reports with a loaded resource.
package c.a.a.p;

import com.bumptech.glide.load.DataSource;

public class a_2 {
    public final DataSource source;

    public a_2(DataSource source) {
        this.source = source;
    }
}
