/*
 * A single icon toggles search on the list screen. Whether the search field currently has focus
 * decides its action: clearing and closing the search, or opening it with the keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.forbiddens.voicechanger.ListFileActivity;

public class SearchToggleClickListener implements View.OnClickListener {
    final ListFileActivity activity;

    public SearchToggleClickListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clear search
        if (ListFileActivity.getSearchEditText(this.activity).isFocused()) {
            // Focus is cleared before the text is emptied, so the field is already out of editing
            // when the empty text reaches its text watchers.
            ListFileActivity.getSearchEditText(this.activity).clearFocus();
            ListFileActivity.getSearchEditText(this.activity).setText("");
            InputMethodManager input = (InputMethodManager) this.activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            input.hideSoftInputFromWindow(ListFileActivity.getSearchEditText(this.activity).getWindowToken(), 0);
        }
        // Search by name
        else {
            ListFileActivity.getSearchEditText(this.activity).requestFocus();
            InputMethodManager input = (InputMethodManager) this.activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT is only a request; the input method may decline it, for example when a
            // hardware keyboard is attached.
            input.showSoftInput(ListFileActivity.getSearchEditText(this.activity), InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
