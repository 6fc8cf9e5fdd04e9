// Stand-in for Kotlin's parameter null check (kotlin.jvm.internal.Intrinsics) under its obfuscated name.
package de;

import kotlin.jvm.internal.Intrinsics;

public final class k_2 {
    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
