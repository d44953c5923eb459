/*
 * Receives bytes read so far and the body's declared content length.
 */
package app.network.client;

public interface ProgressListener {
    void onProgress(final long totalReadLength, final long totalContentLength);
}
