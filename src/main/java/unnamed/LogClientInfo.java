package unnamed;

/** The client info of a log request; the files only compare, hash and print it. */
public abstract class LogClientInfo {
}
