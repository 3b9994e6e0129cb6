package unnamed;

/** Where a compliance record's product id comes from; the files name only EVENT_OVERRIDE. */
public enum ProductIdOrigin {
    EVENT_OVERRIDE
}
