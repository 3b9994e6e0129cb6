// Stand-in for Google Play services' com.google.android.gms.common.api.internal.TaskApiCall: a remote call with its method key.
package com.google.android.gms.common.api.internal;

/**
 * Unlike the library's abstract TaskApiCall, this stub is concrete and only keeps the call and
 * method key in public fields.
 */
public class TaskApiCall {
    public final RemoteCall call;
    public final int methodKey;

    TaskApiCall(RemoteCall call, int methodKey) {
        this.call = call;
        this.methodKey = methodKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private RemoteCall call;
        private int methodKey;

        public Builder run(RemoteCall call) {
            this.call = call;
            return this;
        }

        public Builder setMethodKey(int methodKey) {
            this.methodKey = methodKey;
            return this;
        }

        public TaskApiCall build() {
            if (call == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new TaskApiCall(call, methodKey);
        }
    }
}
