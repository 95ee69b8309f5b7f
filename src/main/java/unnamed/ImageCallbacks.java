/*
 * Forwards an image download's outcome to the receiver: success passes the result to onDownloaded,
 * and failure calls onFailed without the exception. kind does not change this behaviour.
 */
package unnamed;

/** kurye_gorseli listeners of the profile: 7 the image arrived, 8 it could not be had. */
public final class ImageCallbacks implements SuccessListener, ErrorCallback {
    public final byte kind;
    public final VersionedDownloadCallback receiver;

    public ImageCallbacks(VersionedDownloadCallback receiver, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void onSuccess(Object result) {
        this.receiver.onDownloaded(result);
    }

    @Override
    public final void onFailure(Exception error) {
        this.receiver.onFailed();
    }
}
