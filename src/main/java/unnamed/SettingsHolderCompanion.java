package unnamed;

/** UsercentricsSettingsHolder's companion object; no file calls a member of it. */
public final class SettingsHolderCompanion {
}
