/*
 * Shows the list screen's banner view when an ad loads and removes it with GONE when loading
 * fails, so a failed ad takes up no layout space.
 */
package unnamed;

import android.view.View;

import com.forbiddens.voicechanger.ListFileActivity;
import com.google.android.gms.ads.AdListener;

public class AdVisibilityListener extends AdListener {
    final ListFileActivity activity;

    public AdVisibilityListener(ListFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // The view changes before the call is passed on to the base listener.
        ListFileActivity.getAdView(this.activity).setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        ListFileActivity.getAdView(this.activity).setVisibility(View.GONE);
        super.onAdFailedToLoad(errorCode);
    }
}
