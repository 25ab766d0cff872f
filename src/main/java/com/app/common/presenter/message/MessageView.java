package com.app.common.presenter.message;

/**
 * Results of telling the server about a conversation.
 */
public interface MessageView {
    void onCancel();

    /**
     * Called with the failed notice request's error description.
     */
    void onError(String msg);
}
