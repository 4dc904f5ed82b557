/*
 * Byte-level helpers over a buffer made of linked segments, each with a data array, bounds b and
 * c, and a next link f. rangeEquals and select read across segments in place without consuming
 * them, while readUtf8LineSafe consumes a line and its terminator. HEX_DIGITS holds the lowercase
 * hex characters encoded with the charset a_2.a.
 */
package app.zip;

import app.support.t0_2;

import ub.d0_2;
import ub.i0_2;
import ub.i_2;

import za.a_2;

public abstract class ZipUtilsKt {
    public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(a_2.a);

    public static final boolean rangeEquals(i0_2 segment, int pos, byte[] bytes, int bytesLimit) {
        int limit = segment.c;
        byte[] data = segment.a;
        // The loop starts at index 1, with pos already at the byte that is compared with bytes[1];
        // bytes[0] is not checked here.
        for (int i = 1; i < bytesLimit; i++) {
            if (pos == limit) {
                segment = segment.f;
                t0_2.j(segment);
                pos = segment.b;
                limit = segment.c;
                data = segment.a;
            }
            if (data[pos] != bytes[i]) {
                return false;
            }
            pos++;
        }
        return true;
    }
    public static final String readUtf8LineSafe(i_2 buffer, long newline) {
        // A carriage return (13) just before the line feed at newline is dropped as well. For
        // "ab\r\n" with newline 3, "ab" is read and 2 bytes are skipped; for "ab\n" with newline
        // 2, "ab" is read and 1 byte is skipped.
        if (newline <= 0 || buffer.t(newline - 1) != 13) {
            String str = buffer.W(newline, a_2.a);
            buffer.c(1L);
            return str;
        }
        String str2 = buffer.W(newline - 1, a_2.a);
        buffer.c(2L);
        return str2;
    }
    // Walks the options trie over the buffered bytes and returns the index of the matched option.
    public static final int select(i_2 buffer, d0_2 options, boolean selectTruncated) {
        i0_2 head = buffer.a;
        // With no segments, the result is -2 when selectTruncated is set and -1 otherwise.
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        i0_2 segment = head;
        byte[] data = head.a;
        int pos = head.b;
        int lim = head.c;
        int[] trie = options.b;
        int triePos = 0;
        int prefixIndex = -1;
        scan:
        while (true) {
            // A possiblePrefixIndex other than -1 records an option that is fully matched so far;
            // it is returned if a later byte fails.
            int node = trie[triePos++];
            int possiblePrefixIndex = trie[triePos++];
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            // For node -3, trie holds 3 bytes and then one next step. A positive node lists node
            // bytes followed by node next steps: for node 2, the step for trie[triePos + 1] is at
            // trie[triePos + 3].
            if (node < 0) {
                // A run of bytes that must all match in order.
                int prefixLimit = triePos + (node * -1);
                while (true) {
                    nextPos = pos + 1;
                    int byteValue = data[pos] & 255;
                    int nextTriePos = triePos + 1;
                    if (byteValue != trie[triePos]) {
                        return prefixIndex;
                    }
                    boolean reachedPrefixLimit = nextTriePos == prefixLimit;
                    if (nextPos == lim) {
                        t0_2.j(segment);
                        segment = segment.f;
                        t0_2.j(segment);
                        nextPos = segment.b;
                        lim = segment.c;
                        data = segment.a;
                        // Segments form a ring, so getting back to head means every buffered byte
                        // has been read; if this happens in the middle of a run, the scan ends as
                        // truncated.
                        if (segment == head) {
                            if (!reachedPrefixLimit) {
                                break scan;
                            }
                            segment = null;
                        }
                    }
                    if (reachedPrefixLimit) {
                        nextStep = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }
            } else {
                // A choice among several bytes, each with its own next step.
                nextPos = pos + 1;
                int byteValue = data[pos] & 255;
                int limit = triePos + node;
                while (true) {
                    if (triePos == limit) {
                        return prefixIndex;
                    }
                    if (byteValue == trie[triePos]) {
                        nextStep = trie[triePos + node];
                        if (nextPos == lim) {
                            segment = segment.f;
                            t0_2.j(segment);
                            nextPos = segment.b;
                            lim = segment.c;
                            data = segment.a;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative step is the index of the matched option; a negative one is the trie
            // position of the next node, negated.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        return selectTruncated ? -2 : prefixIndex;
    }
}
