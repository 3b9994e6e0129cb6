package unnamed

/**
 * The battery part of DeviceSignals; the files here read none of its fields, so it holds none.
 */
class BatterySignals
