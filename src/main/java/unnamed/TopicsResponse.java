/*
 * Holds two topic lists and compares them without regard to order. equals and hashCode both work
 * on HashSet copies, so they agree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class TopicsResponse {
  public final ArrayList topics;
  public final List encryptedTopics;

  public TopicsResponse(List encryptedTopics, ArrayList topics) {
    this.topics = topics;
    this.encryptedTopics = encryptedTopics;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TopicsResponse that)) {
      return false;
    }
    // Equal means the same sizes and the same distinct elements, ignoring order and counts. For
    // example, [a, a, b] and [a, b, b] both have size 3 and set {a, b}, so they compare equal.
    return topics.size() == that.topics.size()
        && encryptedTopics.size() == that.encryptedTopics.size()
        && new HashSet<>(topics).equals(new HashSet<>(that.topics))
        && new HashSet<>(encryptedTopics).equals(new HashSet<>(that.encryptedTopics));
  }

  @Override
  public final int hashCode() {
    return Objects.hash(new HashSet<>(topics), new HashSet<>(encryptedTopics));
  }

  @Override
  public final String toString() {
    return "GetTopicsResponse: Topics=" + topics + ", EncryptedTopics=" + encryptedTopics;
  }

}
