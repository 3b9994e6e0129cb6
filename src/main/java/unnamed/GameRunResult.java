/*
 * Immutable result pairing a Status with a game run token string, with value-based equality, a
 * hash code consistent with it, and a labelled string form built by MoreObjects.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.common.base.MoreObjects;

import java.util.Arrays;
import java.util.Objects;

public final class GameRunResult {
    public final Status status;
    public final String gameRunToken;

    public GameRunResult(Status status, String gameRunToken) {
        this.status = status;
        this.gameRunToken = gameRunToken;
    }

    /**
     * Two results are equal when both fields match under Objects.equals, so two null tokens count
     * as equal; a null or foreign argument fails instanceof and gives false.
     */
    @Override
    public final boolean equals(Object gameRunResult) {
        if (this == gameRunResult) {
            return true;
        }
        if (!(gameRunResult instanceof GameRunResult)) {
            return false;
        }
        GameRunResult gameRunResultObject = (GameRunResult) gameRunResult;
        return Objects.equals(this.status, gameRunResultObject.status) && Objects.equals(this.gameRunToken, gameRunResultObject.gameRunToken);
    }

    /**
     * Hashes the same two fields that equals compares, so equal results share a hash code.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.status, this.gameRunToken});
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper toStringFormatter = MoreObjects.toStringHelper(this);
        toStringFormatter.add("status", this.status);
		toStringFormatter.add("gameRunToken", this.gameRunToken);
        return toStringFormatter.toString();
    }
}
