/*
 * Lets a progress view take a scale factor for its animation speed.
 */
package com.norvevia.common.widget.progress;

public interface Indeterminate {
    void setAnimationSpeed(float scale);
}
