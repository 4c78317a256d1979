package com.android.internal.util;

/**
 * Stand-in for a hidden framework interface: Fresco before 1.0 uses this hidden framework interface, which no longer
 * exists in the Android 15 (SDK 35) android-all jar that Robolectric runs.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
