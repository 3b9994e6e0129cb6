package unnamed;

/** A log request's quality-of-service tier; the files name only DEFAULT. */
public enum QualityOfServiceTier {
    DEFAULT
}
