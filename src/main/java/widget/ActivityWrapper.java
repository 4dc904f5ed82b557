/*
 * Carries one object, the host, from where a request starts to where its callback lands.
 */
package widget;

/**
 * Holds the screen a network callback writes its result into (SearchActivity for the online
 * suggestions).
 */
public final class ActivityWrapper {
    public final Object host;

    public ActivityWrapper(Object host) {
        this.host = host;
    }
}
