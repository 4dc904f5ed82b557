package selection;

/**
 * A panel whose items can be checked.
 */
public interface SelectionHost {
}
