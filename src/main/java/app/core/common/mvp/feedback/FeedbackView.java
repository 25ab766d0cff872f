package app.core.common.mvp.feedback;

/**
 * Results of sending feedback.
 */
public interface FeedbackView {
    /**
     * Called with no data, because the server's answer is not read.
     */
    void onSuccess();

    void onError(String msg);
}
