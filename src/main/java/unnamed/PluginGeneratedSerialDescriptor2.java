/*
 * Describes a serializable class from the element lists collected by a builder. It copies those
 * lists into arrays for indexed lookups, builds a name-to-index map, and defers the hash to a lazy
 * holder. Equality compares the serial name, type parameters and the name and kind of each element
 * descriptor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.CachedNames;

public final class PluginGeneratedSerialDescriptor2 implements SerialDescriptor, CachedNames {
    public final String serialName;
    public final DescriptorKind kind;
    public final int elementsCount;
    public final SerialDescriptor[] typeParameterDescriptors;
    public final List annotations;
    public final Map elementIndices;
    public final SerialDescriptor[] elementDescriptors;
    public final boolean[] elementOptional;
    public final List[] elementAnnotations;
    public final String[] elementNames;
    public final HashSet elementNameSet;
    public final LazyLocation hashCodeLazy;

    public PluginGeneratedSerialDescriptor2(String serialName, DescriptorKind kind, int elementsCount, List typeParameters, JsonSerializersModuleBuilder builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        this.annotations = builder.annotations;
        ArrayList elementNames = builder.elementNames;
        // Names go both into a set for getSerialNames and into an array for indexed access; the
        // set collapses duplicate names while the array keeps them.
        this.elementNameSet = CollectionUtils.toHashSet(elementNames);
        this.elementNames = (String[]) elementNames.toArray(new String[0]);
        this.elementDescriptors = SerialUtils.compactArray(builder.elementDescriptors);
        this.elementAnnotations = (List[]) builder.elementAnnotations.toArray(new List[0]);
        ArrayList arrayList = builder.elementOptionality;
        arrayList.getClass();
        // Unboxes the optionality flags into a primitive array, with i and i2 always advancing
        // together; a null flag would throw.
        boolean[] f = new boolean[arrayList.size()];
        int size = arrayList.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            f[i] = ((Boolean) arrayList.get(i2)).booleanValue();
            i++;
        }
        this.elementOptional = f;
        String[] names = this.elementNames;
        names.getClass();
        // Pairs each name with its position to build the lookup map; for example, names id and
        // name give id to 0 and name to 1.
        IndexedIterable indexedNames = new IndexedIterable(new ProviderLambda(names, 13), 1);
        ArrayList arrayList2 = new ArrayList(IterableUtils.sizeOrDefault(indexedNames, 10));
        Iterator iterator = indexedNames.iterator();
        while (true) {
            IndexingIterator indexingIterator = (IndexingIterator) iterator;
            if (!indexingIterator.source.hasNext()) {
                break;
            }
            IndexedItem it = (IndexedItem) indexingIterator.next();
            arrayList2.add(new ToggleEntry(it.value, it.index));
        }
        this.elementIndices = MapUtils.toMap(arrayList2);
        this.typeParameterDescriptors = SerialUtils.compactArray(typeParameters);
        // Hash computation is deferred to the first hashCode call through the lazy holder.
        ProviderLambda value = new ProviderLambda(this, 23);
        LazyLocation initializer = new LazyLocation(value);
        this.hashCodeLazy = initializer;
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final int getElementsCount() {
        return this.elementsCount;
    }

    @Override
    public final String getElementName(int i) {
        return this.elementNames[i];
    }

    @Override
    public final int getElementIndex(String name) {
        name.getClass();
        Integer index = (Integer) this.elementIndices.get(name);
        if (index != null) {
            return index.intValue();
        }
        // Returns -3 for any name that is not an element.
        return -3;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.elementDescriptors[i];
    }

    @Override
    public final Set getSerialNames() {
        return this.elementNameSet;
    }

    @Override
    public final DescriptorKind getKind() {
        return this.kind;
    }

    @Override
    public final List getAnnotations() {
        return this.annotations;
    }

    @Override
    public final List getElementAnnotations(int i) {
        return this.elementAnnotations[i];
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.elementOptional[i];
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equality needs the same class, the same serial name and equal type-parameter arrays.
            // Element annotations and optionality are not compared.
            if (!(obj instanceof PluginGeneratedSerialDescriptor2) || !getSerialName().equals(((SerialDescriptor) obj).getSerialName()) || !Arrays.equals(this.typeParameterDescriptors, ((PluginGeneratedSerialDescriptor2) obj).typeParameterDescriptors)) {
                return false;
            }
            SerialDescriptor thatDesc = (SerialDescriptor) obj;
            if (getElementsCount() != thatDesc.getElementsCount()) {
                return false;
            }
            int count = this.elementsCount;
            int index = 0;
            while (index < count) {
                SerialDescriptor[] serialDescriptorArr = this.elementDescriptors;
                // Each element descriptor is compared only by serial name and kind, not in depth.
                if (!CoreUtils.areEqual(serialDescriptorArr[index].getSerialName(), thatDesc.getElementDescriptor(index).getSerialName()) || !CoreUtils.areEqual(serialDescriptorArr[index].getKind(), thatDesc.getElementDescriptor(index).getKind())) {
                    return false;
                }
                index++;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ((Number) this.hashCodeLazy.getValue()).intValue();
    }

    @Override
    public final String toString() {
        // Produces the serial name, an opening parenthesis, each element index from 0 to count - 1
        // rendered through the mapper and joined with commas, then a closing parenthesis.
        return CollectionUtils.joinToString(SerialUtils.until(0, this.elementsCount), ", ", this.serialName.concat("("), ")", 0, new MapperLambda(this, 19), 24);
    }
}
