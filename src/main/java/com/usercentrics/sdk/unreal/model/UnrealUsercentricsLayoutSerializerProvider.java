package com.usercentrics.sdk.unreal.model;

import kotlin.jvm.functions.Function0;

import unnamed.LambdaBase;

public final class UnrealUsercentricsLayoutSerializerProvider extends LambdaBase implements Function0 {
    public static final UnrealUsercentricsLayoutSerializerProvider INSTANCE = new UnrealUsercentricsLayoutSerializerProvider(0);

    public UnrealUsercentricsLayoutSerializerProvider(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The plug-in's $serializer is synthetic, so Java reaches it through the companion's serializer().
        return UnrealUsercentricsLayout.Companion.serializer();
    }
}
