/*
 * Receives status and completion events and ignores both.
 */
package unnamed;

public final class EmptyCallback implements StatusCallback {
    @Override
    public final void onStatus(int status) {

    }

    @Override
    public final void onComplete() {

    }
}
