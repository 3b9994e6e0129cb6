package unnamed;

/** The binder callback GamesClientProxy sends as a strong binder; no file reads a member of it. */
public abstract class ServerClientCallback extends android.os.Binder {
}
