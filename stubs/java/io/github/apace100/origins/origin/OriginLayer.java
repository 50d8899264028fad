// Stand-in for an Origins layer: the origins a player may choose in it.
package io.github.apace100.origins.origin;

import java.util.HashSet;
import java.util.Set;

public final class OriginLayer {
    final Set<Origin> origins = new HashSet<>();

    public boolean contains(Origin origin) {
        return origins.contains(origin);
    }
}
