/*
 * Payment result event with a numeric code and a text message; PayManager posts 0 on success and
 * -1 otherwise.
 */
package app.common.event;

public class PayMessageEvent {
    public int code;
    public String message;

    public PayMessageEvent(int code, String message) {

        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }


}
