/*
 * Callback interface through which a LensObject is passed to its listener.
 */
package com.example.pandora.new_order;

public interface OnLensUpdated {
    void onLensUpdated(LensObject object);
}
