package unnamed;

import io.ktor.http.URLBuilder;
import io.ktor.http.URLBuilderKt;

import kotlin.jvm.functions.Function2;

/**
 * Ktor URL lambda that points a request at the user-search-by-nickname path and adds nickname,
 * offset and limit query parameters.
 */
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
  public final Object invoke(Object receiver, Object argument) {
    URLBuilder url = (URLBuilder) receiver;
    URLBuilder it = (URLBuilder) argument;
    // Both arguments must be non-null URLBuilders; only the receiver is actually modified.
    NullChecks.checkNotNullParameter(url, "$this$url");
    NullChecks.checkNotNullParameter(it, "it");
    URLBuilderKt.path(url, "users/search/by_nickname");
    // Append adds values rather than replacing them, so invoking twice on one builder duplicates
    // each parameter. Example: "ab", 20, 10 adds nickname=ab, offset=20, limit=10.
    url.getParameters().append("nickname", nickname);
    url.getParameters().append("offset", String.valueOf(offset));
    url.getParameters().append("limit", String.valueOf(limit));
    return kotlin.Unit.INSTANCE;
  }
}
