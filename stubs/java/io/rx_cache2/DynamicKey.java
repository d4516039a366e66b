package io.rx_cache2;

/** Stand-in for RxCache's DynamicKey: which entry of a provider. */
public final class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
