/*
 * Holds a fixed set of image-request defaults. The no-argument constructor is the only way to
 * build one, so every instance has the same values. equals and hashCode compare every field, and
 * so any two instances are equal.
 */
package unnamed;

import android.graphics.Bitmap;

import coil.transition.Transition;

public final class ImageOptions {
    public final Bitmap.Config bitmapConfig;
    public final boolean allowHardware;
    public final DefaultTransitionFactory transitionFactory;
    public final CoroutineServiceElement fetcherFactory;
    public final CoroutineServiceElement decoderFactory;
    public final CoroutineServiceElement transformationFactory;
    public final CoroutineServiceElement eventListenerFactory;
    public final int precision;
    public final int networkPolicy;
    public final int memoryCachePolicy;
    public final int diskCachePolicy;

    public ImageOptions() {
        SharedScheduler defaultTransitionFactory = SchedulerHolder.shared;
        MainThreadDispatcher defaultFetcherFactory = MainDispatcherHolder.dispatcher.immediate;
        IoScheduler defaultDecoderFactory = IoScheduler.instance;
        Bitmap.Config defaultBitmapConfig = BitmapConfigs.defaultConfig;

        this.fetcherFactory = defaultFetcherFactory;
        this.decoderFactory = defaultDecoderFactory;
        // The transformation and event-listener fields are set to the same object as the decoder
        // field, so all three are identical.
        this.transformationFactory = this.decoderFactory;
        this.eventListenerFactory = this.transformationFactory;

        this.transitionFactory = Transition.Factory.a;

        // Precision is 3, and the network, memory-cache and disk-cache policies are all 1; these
        // ints feed equals and hashCode directly.
        this.precision = 3;
        this.bitmapConfig = defaultBitmapConfig;
        this.allowHardware = true;

        this.networkPolicy = 1;
        this.memoryCachePolicy = 1;
        this.diskCachePolicy = 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ImageOptions other)) {
            return false;
        } else if (!ObjectsEqualsHelper.areEqual(this.fetcherFactory, other.fetcherFactory)) {
            return false;
        } else if (!ObjectsEqualsHelper.areEqual(this.decoderFactory, other.decoderFactory)) {
            return false;
        } else if (!ObjectsEqualsHelper.areEqual(this.transformationFactory, other.transformationFactory)) {
            return false;
        } else if (!ObjectsEqualsHelper.areEqual(this.eventListenerFactory, other.eventListenerFactory)) {
            return false;
        } else if (!ObjectsEqualsHelper.areEqual(this.transitionFactory, other.transitionFactory)) {
            return false;
        } else if (this.precision != other.precision) {
            return false;
        } else if (this.bitmapConfig != other.bitmapConfig) {
            return false;
        } else if (this.allowHardware != other.allowHardware) {
            return false;
        } else if (this.networkPolicy != other.networkPolicy) {
            return false;
        } else if (this.memoryCachePolicy != other.memoryCachePolicy) {
            return false;
        } else {
            return this.diskCachePolicy == other.diskCachePolicy;
        }
    }

    @Override
    public final int hashCode() {
        int hash1 = this.fetcherFactory.hashCode() * 31;
        int hash2 = (this.decoderFactory.hashCode() + hash1) * 31;
        int hash3 = (this.transformationFactory.hashCode() + hash2) * 31;
        int hash4 = (this.eventListenerFactory.hashCode() + hash3) * 31;
        // Only null-checks the transition factory; the next line hashes the
        // DefaultTransitionFactory class constant, not the instance, so this term is the same for
        // every object.
        this.transitionFactory.getClass();
        // The transition factory hashes by its class.
        int hash5 = (DefaultTransitionFactory.class.hashCode() + hash4) * 31;
        int hash6 = DataClassHelper.hashInt(this.precision, hash5, 31);
        // Folds in the bitmap config's hash and allowHardware, then a constant false with its own
        // multiplier, keeping the hash layout fixed.
        int hash7 = DataClassHelper.hashBoolean(DataClassHelper.hashBoolean((this.bitmapConfig.hashCode() + hash6) * 31, 31, this.allowHardware), 923521, false);
        int hash8 = DataClassHelper.hashInt(this.networkPolicy, hash7, 31);
        int hash9 = DataClassHelper.hashInt(this.memoryCachePolicy, hash8, 31);
        // The disk-cache policy is hashed through hashOrdinal and added last, with no final
        // multiply, unlike the other int fields.
        return EnumHashes.hashOrdinal(this.diskCachePolicy) + hash9;
    }
}
