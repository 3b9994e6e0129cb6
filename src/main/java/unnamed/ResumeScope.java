package unnamed;

/** The scope ResumableCall keeps across a suspension; the file uses it as a type only. */
public abstract class ResumeScope {
}
