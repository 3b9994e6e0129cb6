package unnamed;

import kotlin.jvm.functions.Function2;

public final class UserSearchUrlBuilder extends ArityFunction implements Function2 {
  public final String nickname;
  public final int offset;
  public final int limit;

  public UserSearchUrlBuilder(String nickname, int offset, int limit) {
    super(2);
    this.nickname = nickname;
    this.offset = offset;
    this.limit = limit;
  }

  @Override
  public final Object invoke(Object receiver, Object it) {
    UrlSpec receiver1 = (UrlSpec) receiver;
    UrlSpec it1 = (UrlSpec) it;
    // Both arguments must be non-null. The second is only checked, never used.
    ParameterChecks.checkNotNull(receiver1, "$this$url");
    ParameterChecks.checkNotNull(it1, "it");
    PointerUtils.setPath(receiver1, "users/search/by_nickname");
    receiver1.parameters.append("nickname", nickname);
    // Numbers are sent as decimal strings, e.g. offset 20 and limit 10 give "20" and "10".
    receiver1.parameters.append("offset", String.valueOf(offset));
    receiver1.parameters.append("limit", String.valueOf(limit));
    return UnitResult.INSTANCE;
  }
}
