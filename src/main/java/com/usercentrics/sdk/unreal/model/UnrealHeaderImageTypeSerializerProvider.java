package com.usercentrics.sdk.unreal.model;

import kotlin.jvm.functions.Function0;

import unnamed.LambdaBase;

public final class UnrealHeaderImageTypeSerializerProvider extends LambdaBase implements Function0 {
    public static final UnrealHeaderImageTypeSerializerProvider INSTANCE = new UnrealHeaderImageTypeSerializerProvider(0);

    public UnrealHeaderImageTypeSerializerProvider(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return UnrealHeaderImageType.$serializer.INSTANCE;
    }
}
