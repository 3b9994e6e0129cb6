package unnamed;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.zzi;

import java.util.List;

public final class GamesImpliedScopes extends GamesScopeProvider {

    @Override
    public final List getImpliedScopes(Object options) {
        zzi gamesOptions = (zzi) options;
        Object[] scopes = {new Scope("https://www.googleapis.com/auth/games")};
        ImmutableListIterator emptyIterator = RegularImmutableList.EMPTY_ITERATOR;
        ArrayChecks.checkElementsNotNull(1, scopes);
        return RegularImmutableList.asImmutableList(1, scopes);
    }
}
