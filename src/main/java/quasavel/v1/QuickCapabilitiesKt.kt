/*
 * Provides a Kotlin builder DSL for the QuickCapabilities message and its Android and Ios
 * sub-messages. Each Dsl wraps a protobuf builder. The inline _initialize and copy functions
 * create a builder, wrap it through _create, and run the caller's block so that property writes go
 * straight into that builder. They then call _build to produce the immutable message. The android
 * and ios properties share the platformSpecific oneof, so at most one is set at a time, and
 * platformSpecificCase reports which one.
 */
package quasavel.v1

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.ProtoDslMarker
import java.util.Objects
import kotlin.PublishedApi

object QuickCapabilitiesKt {
    inline fun _initializeandroid(
        block: AndroidKt.Dsl.() -> Unit
    ):
    InitializationRequestOuterClass.QuickCapabilities.Android =
        AndroidKt.Dsl._create(
            InitializationRequestOuterClass.QuickCapabilities.Android.newBuilder()
        ).apply { block() }._build()

    /**
     * The Ios Dsl offers nothing to set, so this returns an empty Ios message whatever the block
     * does with it.
     */
    inline fun _initializeios(block: IosKt.Dsl.() ->
    Unit): InitializationRequestOuterClass.QuickCapabilities.Ios =
        IosKt.Dsl._create(
            InitializationRequestOuterClass.QuickCapabilities.Ios.newBuilder()
        ).apply { block() }._build()

    /**
     * Wraps rather than copies the builder it is given, so every property write mutates that
     * builder; the private constructor leaves _create as the only way to obtain one.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
        private val _builder: InitializationRequestOuterClass.QuickCapabilities.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @PublishedApi
            internal fun _create(builder: InitializationRequestOuterClass.QuickCapabilities.Builder):
            Dsl = Dsl(builder)
        }

        // Returns the message built from the wrapped builder's current contents.
        @kotlin.jvm.JvmSynthetic
        @PublishedApi
        internal fun _build():
            InitializationRequestOuterClass.QuickCapabilities =
            _builder.build()

        // Setting android selects the Android branch of the platformSpecific oneof and discards
        // any ios value; reading it while unset yields the default Android instance rather than
        // null.
        var android: InitializationRequestOuterClass.QuickCapabilities.Android
            @JvmName("getAndroid")
            get() = _builder.getAndroid()
            @JvmName("setAndroid")
            set(value) {
                _builder.setAndroid(value)
            }

        // Clears the value only when android is the active oneof branch; an ios value is left
        // untouched.
        fun clearAndroid() {
            _builder.clearAndroid()
        }
        /**
         * @return Whether the android field is set.
         */
        fun hasAndroid(): Boolean {
            return _builder.hasAndroid()
        }

        // Mirrors android: setting ios replaces any android value in the shared oneof.
        var ios: InitializationRequestOuterClass.QuickCapabilities.Ios
            @JvmName("getIos")
            get() = _builder.getIos()
            @JvmName("setIos")
            set(value) {
                _builder.setIos(value)
            }

        fun clearIos() {
            _builder.clearIos()
        }
        /**
         * @return Whether the ios field is set.
         */
        fun hasIos(): Boolean {
            return _builder.hasIos()
        }

        // Reports which oneof branch is set, or the not-set case after construction or after
        // clearPlatformSpecific.
        val platformSpecificCase:
            InitializationRequestOuterClass.QuickCapabilities.PlatformSpecificCase
            @JvmName("getPlatformSpecificCase")
            get() = _builder.getPlatformSpecificCase()

        // Unsets whichever branch is active, android or ios.
        fun clearPlatformSpecific() {
            _builder.clearPlatformSpecific()
        }
    }

    /**
     * DSL for the Android sub-message, whose only exposed field is the repeated capabilities list.
     */
    object AndroidKt {
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        @ProtoDslMarker
        class Dsl private constructor(
            private val _builder: InitializationRequestOuterClass.QuickCapabilities.Android.Builder
        ) {
            companion object {
                @kotlin.jvm.JvmSynthetic
                @PublishedApi
                internal fun _create(builder: InitializationRequestOuterClass.QuickCapabilities.Android.Builder):
                    Dsl = Dsl(builder)
            }

            @kotlin.jvm.JvmSynthetic
            @PublishedApi
            internal fun _build():
                InitializationRequestOuterClass.QuickCapabilities.Android =
                _builder.build()

            /**
             * An uninstantiable, behaviorless type to represent the field in
             * generics.
             */
            @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
            class CapabilitiesProxy private constructor() :
                DslProxy()

            /**
             * Returns a DslList tagged with CapabilitiesProxy, so the add, plusAssign, set and
             * clear extensions below apply only to this field; those extensions write straight to
             * the builder rather than to the list they are called on.
             */
            val capabilities:
                DslList<InitializationRequestOuterClass.QuickCapabilities.Android.Capability, CapabilitiesProxy>
                @kotlin.jvm.JvmSynthetic
                get() = DslList(
                    Objects.requireNonNull(_builder.capabilitiesList)
                )
            /**
             * @param value The capabilities to add.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("addCapabilities")
            fun DslList<InitializationRequestOuterClass.QuickCapabilities.Android.Capability, CapabilitiesProxy>.add(value: InitializationRequestOuterClass.QuickCapabilities.Android.Capability) {
                // Appends one entry; duplicates are kept, since this is a repeated field.
                _builder.addCapabilities(value)
            }
            /**
             * @param value The capabilities to add.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("plusAssignCapabilities")
            inline operator fun DslList<InitializationRequestOuterClass.QuickCapabilities.Android.Capability, CapabilitiesProxy>.plusAssign(value: InitializationRequestOuterClass.QuickCapabilities.Android.Capability) {
                // Lets callers write capabilities += value inside the block.
                add(value)
            }
            /**
             * @param values The capabilities to add.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("addAllCapabilities")
            fun DslList<InitializationRequestOuterClass.QuickCapabilities.Android.Capability, CapabilitiesProxy>.addAll(values: kotlin.collections.Iterable<InitializationRequestOuterClass.QuickCapabilities.Android.Capability>) {
                // Appends every element in iteration order; an empty iterable leaves the list
                // unchanged.
                _builder.addAllCapabilities(values)
            }
            /**
             * @param values The capabilities to add.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("plusAssignAllCapabilities")
            inline operator fun DslList<InitializationRequestOuterClass.QuickCapabilities.Android.Capability, CapabilitiesProxy>.plusAssign(values: kotlin.collections.Iterable<InitializationRequestOuterClass.QuickCapabilities.Android.Capability>) {
                addAll(values)
            }
            /**
             * @param index The index to set the value at.
             * @param value The capabilities to set.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("setCapabilities")
            operator fun DslList<InitializationRequestOuterClass.QuickCapabilities.Android.Capability, CapabilitiesProxy>.set(index: kotlin.Int, value: InitializationRequestOuterClass.QuickCapabilities.Android.Capability) {
                // Replaces an existing position and never grows the list: with two entries, index
                // 1 replaces the second entry, while index 2 fails.
                _builder.setCapabilities(index, value)
            }

            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("clearCapabilities")
            fun DslList<InitializationRequestOuterClass.QuickCapabilities.Android.Capability, CapabilitiesProxy>.clear() {
                _builder.clearCapabilities()
            }
        }
    }

    /**
     * DSL for the Ios sub-message, which exposes only construction and building.
     */
    object IosKt {
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        @ProtoDslMarker
        class Dsl private constructor(
            private val _builder: InitializationRequestOuterClass.QuickCapabilities.Ios.Builder
        ) {
            companion object {
                @kotlin.jvm.JvmSynthetic
                @PublishedApi
                internal fun _create(builder: InitializationRequestOuterClass.QuickCapabilities.Ios.Builder):
                    Dsl = Dsl(builder)
            }

            @kotlin.jvm.JvmSynthetic
            @PublishedApi
            internal fun _build():
                InitializationRequestOuterClass.QuickCapabilities.Ios =
                _builder.build()
        }
    }
}
