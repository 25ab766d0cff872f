/*
 * Declares three request lifecycle callbacks: begin, finish, and failure with a message.
 */
package app.common;

public interface RequestCallback {

    void onBegin();

    void onFinish();

    void onFailure(String msg);

}
