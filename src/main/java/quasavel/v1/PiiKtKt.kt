/*
 * Builds a Pii message from a DSL block, or copies one by editing a fresh builder, leaving the
 * source message unchanged.
 */
@file:JvmName("PiiKtKt")

package quasavel.v1

import unnamed.UnitValue

fun _initializepii(
  block: PiiKt.Dsl.() -> UnitValue,
): PiiOuterClass.Pii = PiiKt.Dsl._create(PiiOuterClass.Pii.newBuilder()).apply { block() }._build()
inline fun PiiOuterClass.Pii.copy(block: PiiKt.Dsl.() -> UnitValue): PiiOuterClass.Pii =
    PiiKt.Dsl._create(this.toBuilder()).apply { block() }._build()
