// Stand-in for the unserved org.cryse persistent search view library, written for this project from its callers.
package org.cryse.widget.persistentsearch;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/** A search bar: home button + text field, with a suggestion list below shown while open. */
public class PersistentSearchView extends LinearLayout {

    /** Home-button listener. */
    public interface b_2 {
        void a();
    }

    /** Search listener. */
    public interface d_2 {
        void a();                                                   // text cleared
        void e();                                                   // search closed
        void c();                                                   // search opened
        boolean d();                                                // Back while open (called by the activity)
        boolean a(org.cryse.widget.persistentsearch.a.b_2 item);    // suggestion picked
        void b(String query);                                       // search submitted
        void a(String text);                                        // text changed
        void b();                                                   // exit (called by the activity)
    }

    private final Button homeButton;
    private final EditText editText;
    private final LinearLayout suggestionsView;
    private final List<org.cryse.widget.persistentsearch.a.b_2> suggestions = new ArrayList<>();
    private b_2 homeListener;
    private d_2 searchListener;
    private boolean open;
    private String lastText = "";

    public PersistentSearchView(Context context) {
        this(context, null);
    }

    public PersistentSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        homeButton = new Button(context);
        homeButton.setText("\u2630");
        homeButton.setOnClickListener(v -> { if (homeListener != null) homeListener.a(); });
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint("Search");
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        bar.addView(homeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        suggestionsView = new LinearLayout(context);
        suggestionsView.setOrientation(VERTICAL);
        suggestionsView.setVisibility(GONE);
        addView(suggestionsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.setOnClickListener(v -> openSearch());
        editText.setOnFocusChangeListener((v, hasFocus) -> { if (hasFocus) openSearch(); });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) return false;
            if (enter && event.getAction() != KeyEvent.ACTION_DOWN) return true;
            submit(editText.getText().toString());
            return true;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                String text = s.toString();
                boolean cleared = text.isEmpty() && !lastText.isEmpty();
                lastText = text;
                if (searchListener == null) return;
                searchListener.a(text);
                if (cleared) searchListener.a();
            }
        });
    }

    public void setHomeButtonListener(b_2 l) { homeListener = l; }

    public void setSearchListener(d_2 l) { searchListener = l; }

    /** Replaces the shown suggestions. */
    public void setSuggestions(List<org.cryse.widget.persistentsearch.a.b_2> items) {
        suggestions.clear();
        if (items != null) suggestions.addAll(items);
        suggestionsView.removeAllViews();
        for (final org.cryse.widget.persistentsearch.a.b_2 item : suggestions) {
            TextView row = new TextView(getContext());
            row.setText(item.c());
            row.setPadding(24, 16, 24, 16);
            row.setClickable(true);
            row.setOnClickListener(v -> pick(item));
            suggestionsView.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        updateSuggestionsVisibility();
    }

    /** Opens the search, as a tap on the text field does. */
    public void openSearch() {
        if (open) return;
        open = true;
        updateSuggestionsVisibility();
        if (!editText.hasFocus()) editText.requestFocus();
        if (searchListener != null) searchListener.c();
    }

    /** Closes the search. */
    public void e() {
        if (!open) return;
        open = false;
        updateSuggestionsVisibility();
        hideKeyboard();
        editText.clearFocus();
        if (searchListener != null) searchListener.e();
    }

    /** Whether the search is open. */
    public boolean h() { return open; }

    private void pick(org.cryse.widget.persistentsearch.a.b_2 item) {
        editText.setText(item.c());
        editText.setSelection(editText.length());
        if (searchListener != null && searchListener.a(item)) searchListener.b(item.c());
    }

    private void submit(String query) {
        if (query.isEmpty()) return;
        hideKeyboard();
        if (searchListener != null) searchListener.b(query);
    }

    private void updateSuggestionsVisibility() {
        suggestionsView.setVisibility(open && !suggestions.isEmpty() ? VISIBLE : GONE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
