package unnamed;

/** The range of ProgressBarRangeInfo.DEFAULT; no file reads a member of it. */
public final class ProgressRange {
}
