/*
 * Host callbacks that take a selected path and run a callback after a check.
 */
package eldalia.bestemulator.listener;

import rty35473.library.core.Callback;

public interface PlayListener {
    void onPathSelected(String path);

    void runAfterCheck(Callback callback);
}
