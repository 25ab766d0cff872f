/*
 * Completes a task by applying the item's complete state, setting its complete code to 0,
 * recording that state and saving it.
 */
package app.unzip.task;

import com.amap.api.mapcore.util.al;

public abstract class BaseCompleteTask extends StateTask {
    public BaseCompleteTask(int taskNumber, al item) {
        super(taskNumber, item);
    }

    @Override
    public final void completeTask() {
        applyState(item.completeState);
        item.setCompleteCode(0);
        item.setState(item.completeState);
        item.saveState();
    }
}
