package com.lordavia.ad.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view that shows a banner ad of the given unit inside itself.
 */
public abstract class BaseBannerView extends FrameLayout {

    public BaseBannerView(Context context) {
        super(context);
    }

    public BaseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void load(String adUnitId);

    public abstract void resume();

    public abstract void pause();

    public abstract void destroy();
}
