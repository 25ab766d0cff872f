/*
 * A task numbered 7 that saves the item's state when prepared and, when finished, moves the item
 * to its finish state and notifies the item's owner.
 */
package app.unzip.task;

import com.amap.api.mapcore.util.al;

public final class CompleteTask extends BaseCompleteTask {
    public CompleteTask(al item) {
        super(7, item);
    }

    @Override
    public final void prepareTask() {
        item.saveState();
    }

    @Override
    public final void finishTask() {
        applyState(item.finishState);
        item.setCompleteCode(0);
        item.setState(item.finishState);
        item.getOwner().taskFinished();
    }
}
