// Stand-in for the unserved org.cryse persistent search view library, written for this project from its callers.
package org.cryse.widget.persistentsearch.a;

/** A search suggestion: a title (shown) and a value. */
public class b_2 {
    private final String title;
    private final String value;

    public b_2(String title, String value) {
        this.title = title;
        this.value = value;
    }

    /** The value. */
    public String a() { return value; }

    /** The title. */
    public String c() { return title; }
}
