package unnamed;

import com.google.common.base.CharMatcher;

import java.util.Iterator;

/**
 * Stand-in for Guava's Splitter on a CharMatcher (its iterator is package-private in the served
 * Guava): splits text at each character the separator matcher matches, trimming each piece with
 * the trimmer, optionally dropping empty pieces, and giving at most limit pieces.
 */
public class TextSplitter {
    public final CharMatcher separatorMatcher;
    public final CharMatcher trimmer;
    public final boolean omitEmptyStrings;
    public final int limit;

    public TextSplitter(CharMatcher separatorMatcher, CharMatcher trimmer, boolean omitEmptyStrings, int limit) {
        this.separatorMatcher = separatorMatcher;
        this.trimmer = trimmer;
        this.omitEmptyStrings = omitEmptyStrings;
        this.limit = limit;
    }

    /** The pieces of the text, computed as they are iterated. */
    public Iterable<String> split(final CharSequence text) {
        // Guava's split throws NullPointerException at once for null text, but this one does not
        // check it.
        return new Iterable<String>() {
            @Override
            public Iterator<String> iterator() {
                return new MatcherSplitIterator(TextSplitter.this, text);
            }
        };
    }

    /** The state of one pass over the text; ReadyStateIterator computes the pieces from it. */
    public abstract static class SplitIterator extends ReadyStateIterator<String> {
        public final CharSequence toSplit;
        public final CharMatcher trimmer;
        public final boolean omitEmptyStrings;
        public int offset;
        public int limit;

        public SplitIterator(TextSplitter splitter, CharSequence toSplit) {
            this.trimmer = splitter.trimmer;
            this.omitEmptyStrings = splitter.omitEmptyStrings;
            this.limit = splitter.limit;
            this.toSplit = toSplit;
            this.offset = 0;
        }
    }
}
