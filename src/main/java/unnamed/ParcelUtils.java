package unnamed;

/** Play services' parcel helper; GamesClientProxy only reads its int, which nothing sets. */
public final class ParcelUtils {
    public static int version;
}
