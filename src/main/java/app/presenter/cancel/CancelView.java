/*
 * Cancellation callbacks: onCancelled on success, and the inherited onFailure otherwise.
 */
package app.presenter.cancel;

import app.common.RequestCallback;

public interface CancelView extends RequestCallback {

    void onCancelled();
}
