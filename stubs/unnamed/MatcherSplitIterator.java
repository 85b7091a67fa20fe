package unnamed;

/** Stand-in for the iterator of Guava's Splitter.on(CharMatcher): a pass over the text that keeps its splitter. */
public class MatcherSplitIterator extends TextSplitter.SplitIterator {
    public final TextSplitter strategy;

    public MatcherSplitIterator(TextSplitter strategy, CharSequence toSplit) {
        super(strategy, toSplit);
        this.strategy = strategy;
    }
}
