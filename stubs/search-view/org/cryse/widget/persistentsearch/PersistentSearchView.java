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

    public interface HomeButtonListener {
        void onHomeButtonClick();
    }

    public interface SearchListener {
        void onSearchCleared();
        void onSearchEditClosed();
        void onSearchEditOpened();
        boolean onSearchEditBackPressed();      // called by the activity
        boolean onSuggestion(SearchItem item);
        void onSearch(String query);
        void onSearchTermChanged(String term);
        void onSearchExit();                    // called by the activity
    }

    private final Button homeButton;
    private final EditText editText;
    private final LinearLayout suggestionsView;
    private final List<SearchItem> suggestions = new ArrayList<>();
    private HomeButtonListener homeListener;
    private SearchListener searchListener;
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
        homeButton.setOnClickListener(v -> { if (homeListener != null) homeListener.onHomeButtonClick(); });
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
                searchListener.onSearchTermChanged(text);
                if (cleared) searchListener.onSearchCleared();
            }
        });
    }

    public void setHomeButtonListener(HomeButtonListener l) { homeListener = l; }

    public void setSearchListener(SearchListener l) { searchListener = l; }

    /** Replaces the shown suggestions. */
    public void setSuggestions(List<SearchItem> items) {
        suggestions.clear();
        if (items != null) suggestions.addAll(items);
        suggestionsView.removeAllViews();
        for (final SearchItem item : suggestions) {
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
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
        if (searchListener != null) searchListener.onSearchEditOpened();
    }

    /** Closes the search. */
    public void closeSearch() {
        if (!open) return;
        open = false;
        updateSuggestionsVisibility();
        hideKeyboard();
        editText.clearFocus();
        if (searchListener != null) searchListener.onSearchEditClosed();
    }

    /** Whether the search is open. */
    public boolean isSearching() { return open; }

    private void pick(SearchItem item) {
        editText.setText(item.getTitle());
        editText.setSelection(editText.length());
        if (searchListener != null && searchListener.onSuggestion(item)) searchListener.onSearch(item.getTitle());
    }

    private void submit(String query) {
        if (query.isEmpty()) return;
        hideKeyboard();
        if (searchListener != null) searchListener.onSearch(query);
    }

    private void updateSuggestionsVisibility() {
        suggestionsView.setVisibility(open && !suggestions.isEmpty() ? VISIBLE : GONE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
