package com.amap.api.mapcore.util;

/**
 * Stand-in for the map SDK's offline map item (its obfuscated class com.amap.api.mapcore.util.al),
 * with the members app.unzip.task calls: the item's state and complete code, the state it takes
 * when its task completes and when it finishes, a save of its current state and its owner, told
 * when a task has finished.
 */
public class al {
    public int completeState;
    public int finishState;
    public int state;
    public int completeCode;
    public int savedState = -1;
    public final Owner owner = new Owner();

    public al(int completeState, int finishState) {
        this.completeState = completeState;
        this.finishState = finishState;
    }

    public void setCompleteCode(int code) {
        completeCode = code;
    }

    public void setState(int newState) {
        state = newState;
    }

    public void saveState() {
        savedState = state;
    }

    public Owner getOwner() {
        return owner;
    }

    /** The offline manager that holds the item; counts the finished tasks it was told of. */
    public static class Owner {
        public int finishedTasks;

        public void taskFinished() {
            finishedTasks++;
        }
    }
}
