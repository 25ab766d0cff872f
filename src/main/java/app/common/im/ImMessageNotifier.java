/*
 * Relays incoming one-to-one chat messages from the Tencent IM SDK to java.util.Observable
 * observers, passing each message as the notify argument. The constructor registers the object as
 * an SDK message listener, so the shared instance from getInstance subscribes once, when first
 * requested.
 */
package app.common.im;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.Observable;

public class ImMessageNotifier extends Observable implements TIMMessageListener {

    public volatile static ImMessageNotifier instance;

    public ImMessageNotifier() {
        TIMManager.getInstance().addMessageListener(this);
    }


    public static ImMessageNotifier getInstance() {
        if (instance == null) {
            synchronized (ImMessageNotifier.class) {
                if (instance == null) {
                    instance = new ImMessageNotifier();
                }
            }
        }
        return instance;
    }


    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage timMessage : list) {
            TIMConversation conversation = timMessage.getConversation();
            switch (conversation.getType()) {
                case C2C:
                    // setChanged is required, otherwise notifyObservers does nothing; group and
                    // other conversation types are skipped.
                    setChanged();
                    notifyObservers(timMessage);
                    break;
                default:
                    break;
            }
        }
        return true;
    }
}
