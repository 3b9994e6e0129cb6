/*
 * Holds a batch of work requests for a work manager together with their ids as strings. The
 * constructor walks the requests in order and adds each id string to both ids and allIds, so the
 * two lists match right after construction. An empty request list gives two empty lists.
 * createIdSet null-checks its argument and returns a new empty set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkContinuationRequest {
    public static final String TAG = WorkLog.createTag("WorkContinuationImpl");
    public final ArrayList allIds;
    public boolean enqueued;
    public final ArrayList ids;
    public OperationState pendingOperation;
    public final List requests;
    public final WorkManagerHandle workManager;


    public static HashSet createIdSet(WorkContinuationRequest workContinuationRequest) {
        HashSet hashSet = new HashSet();
        workContinuationRequest.getClass();
        return hashSet;
    }

    public WorkContinuationRequest(WorkManagerHandle workManager, List requests) {
        this.workManager = workManager;
        this.requests = requests;
        this.ids = new ArrayList(requests.size());
        this.allIds = new ArrayList();
        for (int i = 0; i < requests.size(); i++) {
            String string = ((WorkRequestEntry) requests.get(i)).id.toString();
            string.getClass();
            this.ids.add(string);
            this.allIds.add(string);
        }
    }
}
