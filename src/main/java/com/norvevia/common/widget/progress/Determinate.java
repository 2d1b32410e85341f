package com.norvevia.common.widget.progress;

/**
 * Progress shown as a value out of the maximum set by setMax.
 */
public interface Determinate {

    /**
     * Set the current progress to the specified value.
     */
    void setProgress(int i);

    void setMax(int max);
}
