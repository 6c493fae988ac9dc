/*
 * Stand-in for the Facebook ad network, an ad service that is not rebuilt here: this banner is a
 * plain placeholder view, and nothing in stubs/ calls a network.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setTextColor(0xFF212121);
        setBackgroundColor(0xFFFFD54F);
    }
}
