package unnamed;

import java.util.List;

public final class EmptyListHolder extends TypeHolder<List<? extends MediaBean>> {
}
