// Stand-in for Gson under a renamed name, the type of MainActivityJaldebex.jsonConverter: q is
// toJson, handed on to Gson.
package c.b.c;

import com.google.gson.Gson;

public class e {
    private final Gson gson = new Gson();

    public String q(Object value) {
        return gson.toJson(value);
    }
}
