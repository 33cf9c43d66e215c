// Stand-in for the unserved org.cryse persistent search view library, written for this project from its callers.
package org.cryse.widget.persistentsearch;

/** A search suggestion: a title (shown) and a value. */
public class SearchItem {
    private final String title;
    private final String value;

    public SearchItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getValue() { return value; }

    public String getTitle() { return title; }
}
