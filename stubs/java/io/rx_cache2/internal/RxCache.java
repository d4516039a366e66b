package io.rx_cache2.internal;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * Stand-in for RxCache's RxCache (held in memory): using(interface) makes a provider whose methods take
 * (Observable loader, DynamicKey, EvictDynamicKey) and give Observable of Reply; the loader's data is kept per
 * method and key, given again without loading until an EvictDynamicKey(true) drops it.
 */
public final class RxCache {
    private final Map<String, Object> mEntries = new ConcurrentHashMap<>();

    /**
     * Only makes the directory: entries stay in memory and end with the process, where RxCache
     * writes them into it.
     */
    public RxCache(File cacheDirectory) {
        cacheDirectory.mkdirs();
    }

    public <T> T using(Class<T> providers) {
        return providers.cast(Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        return provide(method, args);
                    }
                }));
    }

    private Observable<Reply<Object>> provide(Method method, Object[] args) {
        Observable<?> loader = null;
        Object dynamicKey = "";
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<?>) arg;
            } else if (arg instanceof DynamicKey) {
                dynamicKey = ((DynamicKey) arg).getDynamicKey();
            } else if (arg instanceof EvictDynamicKey) {
                evict = ((EvictDynamicKey) arg).evict();
            }
        }
        if (loader == null) {
            throw new IllegalArgumentException(method.getName() + " takes no Observable to load from");
        }
        final String key = method.getDeclaringClass().getName() + "." + method.getName() + "$" + dynamicKey;
        final boolean drop = evict;
        final Observable<?> source = loader;
        return Observable.defer(new Callable<ObservableSource<Reply<Object>>>() {
            @Override
            public ObservableSource<Reply<Object>> call() {
                if (drop) {
                    mEntries.remove(key);
                }
                // @LifeCache is not read, so an entry never expires, while RxCache reloads after
                // the set lifetime.
                Object cached = mEntries.get(key);
                if (cached != null) {
                    return Observable.just(new Reply<>(cached));
                }
                return source.map(new Function<Object, Reply<Object>>() {
                    @Override
                    public Reply<Object> apply(Object data) {
                        mEntries.put(key, data);
                        return new Reply<>(data);
                    }
                });
            }
        });
    }
}
