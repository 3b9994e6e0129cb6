/*
 * Describes an array of a primitive element: the name is built once in the constructor from the
 * element descriptor's h() with "Array" appended, and this class's h() override returns that
 * stored name.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PrimitiveArrayDescriptor extends ArrayDescriptorBase {

	public final String name;

	public PrimitiveArrayDescriptor(SerialDescriptor primitive) {
		super(primitive);
		ParameterChecks.checkNotNull(primitive, "primitive");
		this.name = primitive.h() + "Array";
	}

	@Override // unnamed.ArrayDescriptorBase, kotlinx.serialization.descriptors.SerialDescriptor
	public final String h() {
		return this.name;
	}
}
