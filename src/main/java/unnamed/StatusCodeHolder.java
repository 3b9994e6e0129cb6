/*
 * Holder that keeps a single int status code fixed at construction.
 */
package unnamed;

public final class StatusCodeHolder extends BaseHolder {
  public final int statusCode;

  public StatusCodeHolder(int statusCode) {
    this.statusCode = statusCode;
  }
}
