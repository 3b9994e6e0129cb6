package com.usercentrics.sdk.unreal.model;

import kotlin.jvm.functions.Function0;

import unnamed.LambdaBase;

public final class UnrealSectionAlignmentSerializerProvider extends LambdaBase implements Function0 {
    public static final UnrealSectionAlignmentSerializerProvider INSTANCE = new UnrealSectionAlignmentSerializerProvider(0);

    public UnrealSectionAlignmentSerializerProvider(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The plug-in makes no $serializer for an enum: its companion's serializer() is the one.
        return UnrealSectionAlignment.Companion.serializer();
    }
}
