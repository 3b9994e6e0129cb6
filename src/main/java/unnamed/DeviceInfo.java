package unnamed;

/** The device information UsercentricsSettingsHolder keeps; no file built reads a member of it. */
public abstract class DeviceInfo {
}
