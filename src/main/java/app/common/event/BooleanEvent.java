/*
 * Event object carrying one public boolean flag, also readable through isFlag.
 */
package app.common.event;

public class BooleanEvent {
    public boolean isFlag() {
        return flag;
    }

    public boolean flag;

    public BooleanEvent(boolean flag){
        this.flag =flag;

    }
}
