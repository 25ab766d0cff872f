/*
 * Runs a CompleteTask through prepareTask, completeTask and finishTask in that order. Prepare
 * saves the item's state 2. Complete sets item and task to 4, clears the complete code and saves
 * 4. Finish resets both to 0 and counts one finished task on the owner.
 */
package app.unzip.task;

import static org.junit.Assert.assertEquals;

import com.amap.api.mapcore.util.al;

import org.junit.Test;

public class CompleteTaskTest {

    @Test
    public void completeTaskLeavesItemInItsCompleteState() {
        al item = new al(4, 0);
        item.setState(2);
        item.setCompleteCode(100);
        CompleteTask task = new CompleteTask(item);

        task.prepareTask();
        assertEquals(2, item.savedState);

        task.completeTask();
        assertEquals(4, item.state);
        assertEquals(4, task.state);
        assertEquals(0, item.completeCode);
        assertEquals(4, item.savedState);

        task.finishTask();
        assertEquals(0, item.state);
        assertEquals(0, task.state);
        assertEquals(1, item.owner.finishedTasks);
    }
}
