/*
 * Gives callers a short-lived activity to launch other screens from, and reports once when that
 * activity closes. open passes the caller's listener to the singleton RequestManager, which takes
 * an ID, queues a Request that wraps the listener, and starts ProxyActivity with that ID as an
 * intent extra. onCreate pops the matching Request and passes itself to onProxyActivityOpened. The
 * run closes on onActivityResult with the result, or with null on a resume after a pause or on
 * destroy. The queue and ID list have no locking, so calls belong on the UI thread.
 */
package com.privonor.android.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import unnamed.ErrorReporter;

public final class ProxyActivity extends AppCompatActivity {
    /**
     * Callback pair for one proxy run: opened gets the live activity to start other screens from,
     * and closed gets the activity result, or null when the run ended without one.
     */
    public interface IListener {
        void onProxyActivityOpened(@NonNull Activity activity);

        void onProxyActivityClosed(@Nullable Result result);
    }

    public static final class Request {
        public final int id;

        @NonNull
        public final IListener listener;

        public Request(final int id, @NonNull final IListener listener) {
            this.id = id;
            this.listener = listener;
        }
    }

    @UiThread
    public static final class RequestManager {
        /**
         * Intent extra key carrying the request ID, formatted once from a fixed number as eight
         * uppercase hex digits.
         */
        private static final String INTERNAL_INTENT_EXTRA_PENDING_ACTIVITY_ID =
            String.format("%08X", 0xA37F3031);

        private static final int MAX_NUM_ACTIVITIES = 4;

        @NonNull
        private final FreeIdList idAllocator = new FreeIdList(MAX_NUM_ACTIVITIES);

        @NonNull
        private final ArrayList<Request> pendingRequests = new ArrayList<>();

        private RequestManager() {
            // no-op
        }

        @Nullable
        public Request popPendingRequest(@NonNull final Intent intent) {
            // A missing extra reads as 0, and only positive IDs are looked up. The match is
            // removed so at most one activity instance consumes it.
            final int requestId = intent.getIntExtra(INTERNAL_INTENT_EXTRA_PENDING_ACTIVITY_ID, 0);
            if (requestId > 0) {
                for (int i = 0; i < pendingRequests.size(); ++i) {
                    final Request request = pendingRequests.get(i);
                    if (request.id == requestId) {
                        pendingRequests.remove(i);
                        return request;
                    }
                }
            }
            return null;
        }

        public void startActivity(@NonNull final Activity activity, @Nullable final IListener listener)
            throws Exception {
            final int id = idAllocator.alloc();
            // A non-positive ID means none could be allocated, so the error is reported, nothing
            // starts and the listener is never called.
            if (id <= 0) {
                ErrorReporter.report(
                    "Too many pending activities (cannot allocate a new ID for proxy activity)"
                );
                return;
            }

            final Intent intent = new Intent(activity, ProxyActivity.class);
            intent.putExtra(INTERNAL_INTENT_EXTRA_PENDING_ACTIVITY_ID, id);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            // The wrapper frees the ID before forwarding the close, so an ID returns to the pool
            // only after its run ends. A null caller listener is skipped in both callbacks.
            pendingRequests.add(new Request(id, new IListener() {
                @Override
                public void onProxyActivityOpened(@NonNull final Activity activity) {
                    if (listener != null) {
                        listener.onProxyActivityOpened(activity);
                    }
                }

                @Override
                public void onProxyActivityClosed(@Nullable final Result result) {
                    idAllocator.free(id);

                    if (listener != null) {
                        listener.onProxyActivityClosed(result);
                    }
                }
            }));

            activity.startActivity(intent);
        }

        @NonNull
        public static RequestManager getInstance() {
            return InstanceHolder.instance;
        }

        public static final class InstanceHolder {
            @NonNull
            public static final RequestManager instance = new RequestManager();

            private InstanceHolder() {
                // no-op
            }
        }
    }

    public static final class Result {
        private final int requestCode;
        private final int code;

        @Nullable
        private final Intent data;

        public Result(final int requestCode, final int code, @Nullable final Intent data) {
            this.requestCode = requestCode;
            this.code = code;
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        @Nullable
        public Intent getData() {
            return data;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    @UiThread
    public static void open(@NonNull Activity activity, @Nullable IListener listener)
        throws Exception {
        RequestManager.getInstance().startActivity(activity, listener);
    }

    @Nullable
    private IListener mActiveListener = null;
    private boolean mWasAlreadyPaused = false;
    private boolean mWasAlreadyClosed = false;

    /**
     * Single exit path: the flag makes the listener hear a close at most once, even when
     * onActivityResult, onResume and onDestroy all fire.
     */
    private void handleFinish(@Nullable Result result) {
        if (!mWasAlreadyClosed) {
            mWasAlreadyClosed = true;
            mActiveListener.onProxyActivityClosed(result);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Android delivers onActivityResult before onResume, so this close carries the result and
        // the later onResume close is skipped by the flag.
        handleFinish(new Result(requestCode, resultCode, data));
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);

        // A recreated instance finishes at once because the first instance already popped its
        // request.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        final Request request = RequestManager.getInstance().popPendingRequest(getIntent());
        // No queued request matches this intent's ID, so there is no listener to drive.
        if (request == null) {
            finish();
            return;
        }

        mWasAlreadyPaused = false;
        mWasAlreadyClosed = false;
        mActiveListener = request.listener;
        mActiveListener.onProxyActivityOpened(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fallback close with null when the activity is torn down without an earlier close.
        // mActiveListener is still null if onCreate finished early.
        if (!mWasAlreadyClosed && mActiveListener != null) {
            mWasAlreadyClosed = true;
            mActiveListener.onProxyActivityClosed(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mWasAlreadyPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume follows onCreate with no pause and leaves the activity open. A resume
        // after a pause means control came back from the launched screen, and unless a result
        // already closed the run it closes with null.
        if (mWasAlreadyPaused) {
            handleFinish(null);
        }
    }
}
