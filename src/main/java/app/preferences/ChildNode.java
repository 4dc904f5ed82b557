/*
 * Abstract Scheduler subtype adding no members; PreferencesFileProvider casts to it.
 */
package app.preferences;

public abstract class ChildNode extends Scheduler {}
