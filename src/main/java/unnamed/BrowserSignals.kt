package unnamed

/**
 * The browser part of DeviceSignals; the files here read none of its fields, so it holds none.
 */
class BrowserSignals
