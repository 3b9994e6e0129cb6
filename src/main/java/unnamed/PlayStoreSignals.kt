package unnamed

/**
 * The Play Store part of DeviceSignals; the files here read none of its fields, so it holds none.
 */
class PlayStoreSignals
