package com.talveto.component.jni;

/**
 * Handed along with an async call; no result is passed back through it.
 */
public interface NativeAsyncCallback {
}
