/*
 * Filters the list as the search text changes and switches the search icon: a magnifying glass
 * when the field is empty and a cancel icon otherwise.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.forbiddens.voicechanger.ListFileActivity;
import com.forbiddens.voicechanger.R;

public class SearchTextWatcher implements TextWatcher {
    final ListFileActivity activity;

    public SearchTextWatcher(ListFileActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTextChanged acts; this callback and afterTextChanged are left empty.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With a null adapter no filtering is done, but the icon below is still updated.
        if (this.activity.arrayAdapter != null) {
            this.activity.arrayAdapter.searchByName(s.toString());
        }
        if (s.toString().equals("")) {
            ListFileActivity.getSearchIcon(this.activity).setImageResource(R.drawable.search_maginfying_glass);
        } else {
            ListFileActivity.getSearchIcon(this.activity).setImageResource(R.drawable.search_cancel_disabled);
        }
    }

    public void afterTextChanged(Editable s) {

    }
}
