package unnamed;

public final class IntentFilterHolder
  extends ModeHolder
{
  /**
   * Adds nothing beyond passing mode to ModeHolder.
   */
  public IntentFilterHolder(int mode)
  {
    super(mode);
  }
}
