package unnamed;

/**
 * The measurement host that an UploadBatchesCallbackStub is made for (it keeps nothing of it).
 */
public interface MeasurementHost {
}
