// Stand-in for LitePal (org.litepal), written from this app's calls.
package org.litepal;

import android.app.Application;
import android.content.Context;

/** Application base class that gives LitePal its context. */
public class LitePalApplication extends Application {
    static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        if (sContext == null) throw new IllegalStateException("the application does not extend LitePalApplication");
        return sContext;
    }
}
