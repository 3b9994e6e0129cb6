package unnamed;

import com.google.gson.JsonSerializer;

public final class EnumSerializer implements JsonSerializer {
    @Override // com.google.gson.JsonSerializer
    public final SerializedValue a(Object obj) {
        SerializableEnum serializableEnum = (SerializableEnum) obj;
        StringBuilder startBuilder = ProtoDescriptors.startBuilder(serializableEnum.name(), " (");
        // The result is the constant's name, then " (", its code and ")".
        return new SerializedValue(FloatHashUtils.finishBuilder(serializableEnum.code, ")", startBuilder));
    }
}
