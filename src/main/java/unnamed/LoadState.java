/*
 * Two load outcomes. Each one's toString returns its lowercase label, "loaded" or "error".
 */
package unnamed;

public enum LoadState {
  LOADED("loaded"),
  ERROR("error");

  public final String label;

  private LoadState(String label) {
    this.label = label;
  }

  @Override
  public final String toString() {
    return this.label;
  }
}
