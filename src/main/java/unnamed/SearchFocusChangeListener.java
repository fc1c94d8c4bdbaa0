/*
 * Hides the soft keyboard when the list screen's search field loses focus. It uses that field's
 * window token so the keyboard tied to it closes; gaining focus does nothing here.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.forbiddens.voicechanger.ListFileActivity;

public class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final ListFileActivity activity;

    public SearchFocusChangeListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // If leaving focus from searching, hide the keyboard
        if (!hasFocus) {
            InputMethodManager input = (InputMethodManager) this.activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            input.hideSoftInputFromWindow(ListFileActivity.getSearchEditText(this.activity).getWindowToken(), 0);
        }
    }
}
