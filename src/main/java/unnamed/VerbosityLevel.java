package unnamed;

/**
 * Verbosity of a session, a protobuf enum read by number; only SESSION_VERBOSITY_NONE (0) is named
 * by the files. forNumber answers null for a number it does not know.
 */
public enum VerbosityLevel {
    SESSION_VERBOSITY_NONE(0);

    private final int number;

    VerbosityLevel(int number) {
        this.number = number;
    }

    public static VerbosityLevel forNumber(int number) {
        for (VerbosityLevel level : values()) {
            if (level.number == number) {
                return level;
            }
        }
        return null;
    }
}
