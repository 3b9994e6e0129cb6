package com.usercentrics.sdk.unreal.model;

import kotlin.jvm.functions.Function0;

import unnamed.LambdaBase;

public final class UnrealSectionAlignmentSerializerProvider extends LambdaBase implements Function0 {
    public static final UnrealSectionAlignmentSerializerProvider INSTANCE = new UnrealSectionAlignmentSerializerProvider(0);

    public UnrealSectionAlignmentSerializerProvider(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return UnrealSectionAlignment.$serializer.INSTANCE;
    }
}
