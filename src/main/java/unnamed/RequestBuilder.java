/*
 * Base for builders that are parameterized by their own subtype and copied through Object.clone;
 * the only state here is a transition factory.
 */
package unnamed;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;

public abstract class RequestBuilder<CHILD extends RequestBuilder<CHILD, TranscodeType>, TranscodeType>
        implements Cloneable {
    /**
     * Defaults to NoTransition's factory, so no transition is applied unless a subclass or caller
     * replaces it.
     */
    public TransitionFactory<? super TranscodeType> transition =
            (TransitionFactory<? super TranscodeType>) NoTransition.getFactory();

    /**
     * Shallow copy typed as the subclass: the copy shares the same transition factory reference.
     * The class implements Cloneable, so the wrapped CloneNotSupportedException cannot occur here.
     */
    public final CHILD copy() {
        try {
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
