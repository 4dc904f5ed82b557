/*
 * Single-method hook with no arguments or result, run to release an ad.
 */
package com.google.nativetemplates.utils;

/**
 * Releases an ad once its screen is gone.
 */
public interface AdDisposable {
    void invoke();
}
