/*
 * Supplies the scopes implied by a games options object; the cast options value is never read, so
 * each call returns a list holding only the games scope.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.zzi;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class GamesImpliedScopes extends GamesScopeProvider {

    @Override
    public final List getImpliedScopes(Object options) {
        zzi gamesOptions = (zzi) options;
        Object[] scopes = {new Scope("https://www.googleapis.com/auth/games")};
        return ImmutableList.copyOf(scopes);
    }
}
