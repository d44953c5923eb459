/*
 * Receives whether an asynchronous address batch insert succeeded.
 */
package app.address.db;

public interface SaveCallback {
    void onSaved(boolean done);
}
