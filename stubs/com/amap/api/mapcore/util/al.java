package com.amap.api.mapcore.util;

/**
 * Stand-in for the map SDK's offline map item (its obfuscated class com.amap.api.mapcore.util.al),
 * with the members app.unzip.task calls, under the names it calls them: the item's state and
 * complete code, the state it takes when its task completes (ჯ) and when it finishes (ቼ), a save
 * of its current state (䏈) and its owner (આ), told when a task has finished (ჯ()).
 */
public class al {
    public int ჯ;
    public int ቼ;
    public int state;
    public int completeCode;
    public int savedState = -1;
    public final Owner owner = new Owner();

    public al(int completeState, int finishState) {
        ჯ = completeState;
        ቼ = finishState;
    }

    public void setCompleteCode(int code) {
        completeCode = code;
    }

    public void 䆁(int newState) {
        state = newState;
    }

    public void 䏈() {
        savedState = state;
    }

    public Owner આ() {
        return owner;
    }

    /** The offline manager that holds the item; counts the finished tasks it was told of. */
    public static class Owner {
        public int finishedTasks;

        public void ჯ() {
            finishedTasks++;
        }
    }
}
