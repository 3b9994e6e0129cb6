package unnamed;

import java.util.List;

/** A client builder's source of the scopes its options imply (Play services' `Api.BaseClientBuilder`). */
public abstract class GamesScopeProvider {
    public abstract List getImpliedScopes(Object options);
}
