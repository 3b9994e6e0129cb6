package unnamed;

import io.ktor.http.URLBuilder;
import io.ktor.http.URLBuilderKt;

import kotlin.jvm.functions.Function2;

public final class UserSearchUrlBuilder extends LambdaBase implements Function2 {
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
    URLBuilder receiver1 = (URLBuilder) receiver;
    URLBuilder it1 = (URLBuilder) it;
    // Both arguments must be non-null. The second is only checked, never used.
    NullChecks.checkNotNullParameter(receiver1, "$this$url");
    NullChecks.checkNotNullParameter(it1, "it");
    URLBuilderKt.path(receiver1, "users/search/by_nickname");
    receiver1.getParameters().append("nickname", nickname);
    // Numbers are sent as decimal strings, e.g. offset 20 and limit 10 give "20" and "10".
    receiver1.getParameters().append("offset", String.valueOf(offset));
    receiver1.getParameters().append("limit", String.valueOf(limit));
    return kotlin.Unit.INSTANCE;
  }
}
