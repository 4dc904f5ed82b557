/*
 * Seven constants; adding or moving one shifts the ordinal ranges that the class comment relies
 * on.
 */
package components;

/**
 * The kind of an undo history entry. EditorUtils.componentOf depends on this order: ordinals 0 to
 * 2 are text kinds, 3 to 5 shape kinds and 6 the background.
 */
public enum ActionKind {
    text_action,
    text_create,
    text_delete,
    shape_action,
    shape_create,
    shape_delete,
    bg_action
}
