package unnamed;

import android.app.Dialog;
import android.view.View;

import com.forbiddens.voicechanger.ListFileActivity;

/**
 * Dismisses the dialog, stores the chosen position in the activity's ringtonePosition and then
 * calls setRingtone with type code 2. The position is saved on the activity first, so it is
 * already set during that call and remains there after it returns.
 */
public class SetRingtoneType2ClickListener implements View.OnClickListener {
    final ListFileActivity activity;
    final Dialog dialog;
    final int position;

    public SetRingtoneType2ClickListener(ListFileActivity activity, Dialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.ringtonePosition = this.position;
        this.activity.setRingtone(this.activity.arrayAdapter.getItem(this.position), this.activity, 2);
    }
}
