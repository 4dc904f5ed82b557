/*
 * Five constants with no fields; Java serializes an enum by its name, so renaming a constant
 * breaks stored arguments.
 */
package components;

/**
 * The kind of editor object an action or tool applies to. Passed in fragment arguments, so it is
 * Serializable (as every enum is).
 */
public enum ComponentType {
    text,
    shape,
    bg,
    multiple,
    unspecified
}
