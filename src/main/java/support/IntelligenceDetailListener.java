package support;

import android.view.View;

/**
 * One banner page: the view a banner image loader created for it and fills.
 */
public class IntelligenceDetailListener {
    public View view;

    public IntelligenceDetailListener(View view) {
        this.view = view;
    }
}
