// Stand-in for Kotlin's boolean box (kotlin.jvm.internal.Ref.BooleanRef) under its obfuscated name.
package de;

public final class w {
    public boolean a;
}
