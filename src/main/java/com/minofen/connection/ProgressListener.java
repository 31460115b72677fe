package com.minofen.connection;

/**
 * Listener for transfer progress.
 */
public interface ProgressListener {

    /**
     * This reports the running amount num for the item at position.
     */
    void transferred(long num, int position);

}
