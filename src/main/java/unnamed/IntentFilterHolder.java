package unnamed;

public final class IntentFilterHolder
  extends MultiModeHolder
{
  /**
   * Adds nothing beyond passing mode to MultiModeHolder.
   */
  public IntentFilterHolder(int mode)
  {
    super(mode);
  }
}
