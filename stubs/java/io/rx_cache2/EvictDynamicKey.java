package io.rx_cache2;

/** Stand-in for RxCache's EvictDynamicKey: whether to drop the entry of the DynamicKey and load it again. */
public final class EvictDynamicKey {
    private final boolean evict;

    public EvictDynamicKey(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
