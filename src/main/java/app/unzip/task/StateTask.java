package app.unzip.task;

import com.amap.api.mapcore.util.al;

/**
 * One step of an offline item's life: its task number, the item it works on, the state it last
 * applied, and the prepare/complete/finish steps each kind of task implements.
 */
public abstract class StateTask {
    public int taskNumber;
    public al item;
    public int state;

    public StateTask(int taskNumber, al item) {
        this.taskNumber = taskNumber;
        this.item = item;
    }

    /**
     * This only records the state. None of the prepare, complete or finish steps runs here.
     */
    public final void applyState(int newState) {
        state = newState;
    }

    public abstract void prepareTask();

    public abstract void completeTask();

    public abstract void finishTask();
}
