/*
 * Phone-number update results: success, or failure with error text.
 */
package app.presenter.phone;

import app.common.RequestCallback;

public interface PhoneView extends RequestCallback {

    void onUpdateSuccess();

    void onUpdateError(String errDes);
}
