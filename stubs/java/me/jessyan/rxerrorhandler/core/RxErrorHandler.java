package me.jessyan.rxerrorhandler.core;

/** Stand-in for RxErrorHandler's RxErrorHandler: the app only passes it to its presenters, which keep it. */
public class RxErrorHandler {
}
