/*
 * A functional interface with no arguments or result; AdCache and AdManager pass empty lambdas of
 * it as default actions.
 */
package com.google.nativetemplates.utils;

/**
 * Something to do once an ad is done with: continue the flow that waited for it (the splash opens
 * home), or react to a click on a native ad.
 */
public interface AdAction {
    void invoke();
}
