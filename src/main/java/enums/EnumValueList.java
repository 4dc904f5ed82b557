/*
 * Read-only list over an array of enum constants. Membership and index lookups check only the slot
 * at the element's ordinal. They therefore rely on each constant sitting at the index equal to its
 * ordinal, as in an enum's values() array.
 */
package enums;

import app.support.NullChecks;

import collections.AbstractListBase;
import collections.ArrayHelpers;

import java.io.Serializable;

import utils.ListUtils;

public final class EnumValueList extends AbstractListBase implements EnumValues, Serializable {
    public final Enum[] entries;

    public EnumValueList(Enum[] entries) {
        NullChecks.checkParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        NullChecks.checkParameter(element, "element");
        // Returns true only if that slot holds this exact instance; a null or non-Enum argument
        // has already returned false above.
        Enum lastElement = (Enum) ArrayHelpers.getOrNull(this.entries, element.ordinal());
        if (lastElement == element) {
            return true;
        }
        return false;
    }

    public final Object get(int i) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        // Out-of-range indexes throw with a message built from the index and the size.
        if (i < 0 || i >= length) {
            throw new IndexOutOfBoundsException(ListUtils.concat("index: ", i, ", size: ", length));
        }
        return enumArr[i];
    }

    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        NullChecks.checkParameter(element, "element");
        int ordinal = element.ordinal();
        Enum lastElement = (Enum) ArrayHelpers.getOrNull(this.entries, ordinal);
        if (lastElement == element) {
            return ordinal;
        }
        return -1;
    }

    /**
     * Each constant can only match at its ordinal, so the last index equals indexOf's result.
     */
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        NullChecks.checkParameter(element, "element");
        return indexOf(element);
    }
}
