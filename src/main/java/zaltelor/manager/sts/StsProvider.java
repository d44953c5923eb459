/*
 * Supplies credentials asynchronously, reporting the outcome through the given callback.
 */
package zaltelor.manager.sts;

public interface StsProvider {
    void requestCredentials(StsCallback callback);
}
