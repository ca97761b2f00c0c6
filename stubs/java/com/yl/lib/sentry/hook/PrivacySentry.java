// Stand-in for PrivacySentry (com.yl.lib), written from this app's calls.
package com.yl.lib.sentry.hook;

import android.app.Application;

/** Entry point; init keeps the application and the builder's settings. Nothing is hooked here. */
public class PrivacySentry {

    public static final class Privacy {
        public static final Privacy INSTANCE = new Privacy();

        private Application application;
        private PrivacySentryBuilder builder;

        private Privacy() {
        }

        public void init(Application application, PrivacySentryBuilder builder) {
            this.application = application;
            this.builder = builder;
        }

        public boolean hasInit() {
            return application != null;
        }

        public Application getApplication() {
            return application;
        }

        public PrivacySentryBuilder getBuilder() {
            return builder;
        }
    }
}
