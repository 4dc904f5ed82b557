/*
 * Adds no members and exposes the inherited static helpers under another type.
 */
package app.support;

public abstract class AppUtilsCompat extends AppUtils {}
