package app.unzip.task;

import com.amap.api.mapcore.util.al;

public final class CompleteTask extends BaseCompleteTask {
    public CompleteTask(al item) {
        super(7, item);
    }

    @Override
    public final void prepareTask() {
        item.䏈();
    }

    @Override
    public final void finishTask() {
        applyState(item.ቼ);
        item.setCompleteCode(0);
        item.䆁(item.ቼ);
        item.આ().ჯ();
    }
}
