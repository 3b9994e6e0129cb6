/*
 * Immutable description of a binary image by base address, size, name and optional uuid, with
 * value equality and a hash built from the same four fields so that equal images hash alike.
 */
package unnamed;

public final class BinaryImageInfo extends AbstractBinaryImage {
    public final long baseAddress;
    public final String name;
    public final long size;
    public final String uuid;

    public BinaryImageInfo(String name, String uuid, long baseAddress, long size) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractBinaryImage)) {
            return false;
        }
        AbstractBinaryImage other = (AbstractBinaryImage) obj;
        // Base address and size must match exactly, and names must match by equals; name is
        // dereferenced directly, so it is expected to be non-null.
        if (!(this.baseAddress == ((BinaryImageInfo) other).baseAddress && this.size == ((BinaryImageInfo) other).size && this.name.equals(((BinaryImageInfo) other).name))) {
            return false;
        }
        String otherUuid = ((BinaryImageInfo) other).uuid;
        String ownUuid = this.uuid;
        // uuid may be null: two null uuids count as equal, but null against non-null does not.
        if (ownUuid != null ? ownUuid.equals(otherUuid) : otherUuid == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long address = this.baseAddress;
        long length = this.size;
        // Each long is folded to an int by xoring its high and low halves, then the fields are
        // mixed with the multiplier 1000003; for baseAddress 0 the first term is 0 ^ 1000003 =
        // 1000003.
        int hash = (((((int) (address ^ (address >>> 32))) ^ 1000003) * 1000003 ^ ((int) ((length >>> 32) ^ length))) * 1000003) ^ this.name.hashCode();
        String uuid = this.uuid;
        return hash * 1000003 ^ (uuid == null ? 0 : uuid.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BinaryImage{baseAddress=");
        sb.append(this.baseAddress);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", uuid=");
        // A null uuid is printed as "null".
        return sb.append(this.uuid).append("}").toString();
    }
}
