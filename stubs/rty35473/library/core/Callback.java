// Stand-in for the outside ad library's Callback.
package rty35473.library.core;

public interface Callback {
    void onDone();
}
