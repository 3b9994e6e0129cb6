package unnamed

/**
 * The device tier part of DeviceSignals; the files here read none of its fields, so it holds none.
 */
class DeviceTierSignals
