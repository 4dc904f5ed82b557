package com.google.nativetemplates.utils;

/**
 * Receiver of a native ad load; a failed load is reported to it only when the load is not silent.
 */
public interface AdFailureHandler {
}
