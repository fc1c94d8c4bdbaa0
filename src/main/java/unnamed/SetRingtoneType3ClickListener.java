/*
 * Calls the activity's setRingtone with type code 3 for the adapter item at the stored position
 * and closes the dialog after that call. The position must still index the intended row when the
 * click arrives.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.forbiddens.voicechanger.ListFileActivity;

public class SetRingtoneType3ClickListener implements View.OnClickListener {

    final ListFileActivity activity;
    final int position;
    final Dialog dialog;

    public SetRingtoneType3ClickListener(ListFileActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.setRingtone(this.activity.arrayAdapter.getItem(this.position), this.activity, 3);
        this.dialog.dismiss();
    }
}
