package app.adapter;

/**
 * Marker for the object a WatchFaceAdapter reports its clicks to (an IndexedHolder that names the
 * host screen).
 */
public interface AdapterListener {
}
