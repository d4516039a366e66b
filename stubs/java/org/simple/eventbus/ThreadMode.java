package org.simple.eventbus;

/** Stand-in for AndroidEventBus' ThreadMode. */
public enum ThreadMode {
    MAIN
}
