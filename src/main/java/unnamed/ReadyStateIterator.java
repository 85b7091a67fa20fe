/*
 * Lazy iterator that computes each element only when hasNext is called and caches it until next
 * takes it. NOT_READY means the next element must be computed; READY means one is cached. DONE
 * means the input is exhausted, and FAILED means a computation is underway or threw. For the
 * splitter subclass, hasNext scans from offset to the next separator and trims the piece. It may
 * also skip empty pieces and honours a maximum piece count. remove is unsupported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ReadyStateIterator<T> implements Iterator<T> {
    public State state;
    @NullableDecl
    public T next;

    public ReadyStateIterator() {
        this.state = State.NOT_READY;
    }

    @Override
    public final boolean hasNext() {
        if (this.state != State.FAILED) {
            if (this.state != State.READY) {
                if (this.state != State.DONE) {
                    // Set before computing, so a computation that throws leaves the iterator
                    // FAILED, and any later hasNext or next throws IllegalStateException.
                    this.state = State.FAILED;
                    // the only subclass is the text splitter's iterator; its next piece is computed here
                    TextSplitter.SplitIterator splitIterator = (TextSplitter.SplitIterator) this;
                    int start = splitIterator.offset;
                    String piece;
                    while (true) {
                        int offset = splitIterator.offset;
                        // An offset of -1 means the last piece has already been produced.
                        if (offset == -1) {
                            splitIterator.state = State.DONE;
                            piece = null;
                            break;
                        }
                        MatcherSplitIterator matcherIterator = (MatcherSplitIterator) splitIterator;
                        int end = matcherIterator.strategy.separatorMatcher.indexIn(matcherIterator.toSplit, offset);
                        // With no further separator, the piece runs to the end of the text and
                        // becomes the last one.
                        if (end == -1) {
                            end = splitIterator.toSplit.length();
                            splitIterator.offset = -1;
                        } else {
                            splitIterator.offset = end + 1;
                        }
                        int nextOffset = splitIterator.offset;
                        if (nextOffset == start) {
                            // separator matched at the start: move on by one character
                            nextOffset++;
                            splitIterator.offset = nextOffset;
                            if (nextOffset > splitIterator.toSplit.length()) {
                                splitIterator.offset = -1;
                            }
                            continue;
                        }
                        // Trims characters the trimmer matches from both ends. Splitting "a, b" on
                        // commas with a whitespace trimmer gives "a", with offset then 2. For the
                        // second piece, start moves from 2 to 3, giving "b".
                        while (start < end && splitIterator.trimmer.matches(splitIterator.toSplit.charAt(start))) {
                            start++;
                        }
                        while (end > start && splitIterator.trimmer.matches(splitIterator.toSplit.charAt(end - 1))) {
                            end--;
                        }
                        if (splitIterator.omitEmptyStrings && start == end) {
                            // An empty piece is dropped and scanning restarts at the next offset;
                            // if that offset is -1, the loop then finishes.
                            start = splitIterator.offset;
                            continue;
                        }
                        // limit counts the pieces still allowed: with limit 2, "a,b,c" yields "a"
                        // and then "b,c".
                        int limit = splitIterator.limit;
                        if (limit == 1) {
                            // the last allowed piece takes the rest of the text
                            end = splitIterator.toSplit.length();
                            splitIterator.offset = -1;
                            while (end > start && splitIterator.trimmer.matches(splitIterator.toSplit.charAt(end - 1))) {
                                end--;
                            }
                        } else {
                            splitIterator.limit = limit - 1;
                        }
                        piece = splitIterator.toSplit.subSequence(start, end).toString();
                        break;
                    }
                    this.next = (T) piece;
                    if (this.state != State.DONE) {
                        this.state = State.READY;
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public final T next() {
        if (this.hasNext()) {
            // Resetting to NOT_READY makes the following hasNext compute the next element;
            // clearing next drops the iterator's reference to the returned value.
            this.state = State.NOT_READY;
            T result = this.next;
            this.next = null;
            return result;
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public enum State {
        READY,
        NOT_READY,
        DONE,
        FAILED
    }
}
