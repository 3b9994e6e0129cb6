package unnamed;

/** Base of the consent card sections (StorageInfoSection); it adds nothing the files use. */
public abstract class StorageSectionBase {
}
