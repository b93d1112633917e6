// Stand-in for the outside ad library's Navigator: it shows no ad, so each check passes straight
// on to its callback and back closes the activity.
package rty35473.library.core;

import android.app.Activity;

public class Navigator {
    private final Activity activity;

    Navigator(Activity activity) {
        this.activity = activity;
    }

    public void runAfterCheck(Callback callback) {
        callback.onDone();
    }

    public void handleBack(boolean close) {
        if (close) {
            activity.finish();
        }
    }

    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder withSource(String source) {
            return this;
        }

        public Builder withMaxCount(int count) {
            return this;
        }

        public Builder withMinCount(int count) {
            return this;
        }

        public Builder withFirstStart(boolean firstStart) {
            return this;
        }

        public Navigator build(boolean preload) {
            return new Navigator(activity);
        }
    }
}
