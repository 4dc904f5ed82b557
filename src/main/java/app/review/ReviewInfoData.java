/*
 * Immutable pair of a non-null PendingIntent and an isNoOp flag, compared, hashed and printed by
 * value.
 */
package app.review;

import android.app.PendingIntent;

public final class ReviewInfoData extends ReviewInfoBase {
    public final PendingIntent pendingIntent;
    public final boolean isNoOp;

    public ReviewInfoData(PendingIntent pendingIntent, boolean isNoOp) {
        // Null is rejected up front, so equals, hashCode and toString can dereference
        // pendingIntent.
        if (pendingIntent == null) {
            throw new NullPointerException("Null pendingIntent");
        }
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ReviewInfoBase is cast to ReviewInfoData, and it equals this one when both fields
        // match.
        if (obj instanceof ReviewInfoBase) {
            ReviewInfoBase reviewInfoBase = (ReviewInfoBase) obj;
            if (this.pendingIntent.equals(((ReviewInfoData) reviewInfoBase).pendingIntent)) {
                ReviewInfoBase reviewInfoBase2 = reviewInfoBase;
                if (this.isNoOp == ((ReviewInfoData) reviewInfoBase2).isNoOp) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the intent hash with the prime 1000003, then XORs 1231 for true or 1237 for false,
        // the values Boolean.hashCode uses.
        return ((this.pendingIntent.hashCode() ^ 1000003) * 1000003) ^ (true != this.isNoOp ? 1237 : 1231);
    }

    public final String toString() {
        String pendingIntent = this.pendingIntent.toString();
        boolean z = this.isNoOp;
        StringBuilder sb = new StringBuilder(pendingIntent.length() + 54);
        sb.append("ReviewInfo{pendingIntent=");
        sb.append(pendingIntent);
        sb.append(", isNoOp=");
        sb.append(z);
        sb.append("}");
        return sb.toString();
    }
}
