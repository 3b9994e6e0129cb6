package unnamed;

/** The model a consent card section shows (StorageInfoSection.model); no built file reads a member of it. */
public class UCModel {
}
