// Stand-in for Google Mobile Ads' AdRequest: what one load call takes. Ads are not rebuilt.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
}
