package com.usercentrics.sdk.unreal.model;

import kotlin.jvm.functions.Function0;

import unnamed.LambdaBase;

public final class UnrealHeaderImageTypeSerializerProvider extends LambdaBase implements Function0 {
    public static final UnrealHeaderImageTypeSerializerProvider INSTANCE = new UnrealHeaderImageTypeSerializerProvider(0);

    public UnrealHeaderImageTypeSerializerProvider(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The plug-in makes no $serializer for an enum: its companion's serializer() is the one.
        return UnrealHeaderImageType.Companion.serializer();
    }
}
