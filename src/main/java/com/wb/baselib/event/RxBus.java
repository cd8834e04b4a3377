/*
 * Event bus on a serialized PublishSubject. post delivers on the main thread, and each
 * registerRxBus subscription filters the stream by event type. Every subscription is stored with
 * the chain of objects enclosing its consumer. unSubscribe disposes and removes each registration
 * whose chain contains the given owner. The registration list is guarded by its own lock, so
 * register and unSubscribe may run on different threads.
 */
package com.wb.baselib.event;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus matched by event class, delivered on the main thread. A registration's owner is the
 * consumer's enclosing instance (this$0 chain), so unSubscribe(this) from an activity or fragment
 * drops every consumer it created, also those created inside its own anonymous listeners.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * Serializing keeps onNext calls from several threads from overlapping.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final List<Registration> registrations = new ArrayList<>();

    private static class Registration {
        final List<Object> owners;
        final Class<?> ownerClass;
        final Disposable disposable;

        Registration(List<Object> owners, Class<?> ownerClass, Disposable disposable) {
            this.owners = owners;
            this.ownerClass = ownerClass;
            this.disposable = disposable;
        }

        boolean ownedBy(Object owner) {
            for (Object o : owners) {
                if (o == owner) {
                    return true;
                }
            }
            // With no enclosing instance, an owner matches by class: its class must equal the
            // consumer class's enclosing class.
            return owners.isEmpty() && ownerClass == owner.getClass();
        }
    }

    public static RxBus getIntanceBus() {
        return INSTANCE;
    }

    public void post(final Object event) {
        // Posts from the main thread are delivered synchronously. Posts from other threads are
        // queued to the main looper and arrive later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bus.onNext(event);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> bus.onNext(event));
        }
    }

    public <T> void registerRxBus(Class<T> eventType, final Consumer<T> consumer) {
        // ofType matches by instance, so subclasses of eventType are delivered too.
        Disposable d = bus.ofType(eventType).subscribe(event -> {
            // A throwing consumer is logged, so the exception never reaches the stream and the
            // subscription keeps receiving.
            try {
                consumer.accept(event);
            } catch (Throwable t) {
                Log.e("RxBus", "consumer failed for " + event, t);
            }
        });
        synchronized (registrations) {
            registrations.add(new Registration(enclosingInstances(consumer), consumer.getClass().getEnclosingClass(), d));
        }
    }

    public void unSubscribe(Object owner) {
        synchronized (registrations) {
            // The iterator's remove is used so registrations can be dropped while iterating.
            for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
                Registration r = it.next();
                if (r.ownedBy(owner)) {
                    r.disposable.dispose();
                    it.remove();
                }
            }
        }
    }

    /**
     * Follows synthetic this$ fields outward. For a consumer created inside an activity's
     * anonymous listener, the chain is [listener, activity].
     */
    private static List<Object> enclosingInstances(Object o) {
        List<Object> chain = new ArrayList<>();
        Object current = o;
        while (current != null) {
            Object outer = null;
            for (Field f : current.getClass().getDeclaredFields()) {
                if (f.isSynthetic() && f.getName().startsWith("this$")) {
                    try {
                        f.setAccessible(true);
                        outer = f.get(current);
                    } catch (Exception ignored) {
                    }
                    // Only the first this$ field of each object is followed.
                    break;
                }
            }
            if (outer != null) {
                chain.add(outer);
            }
            current = outer;
        }
        return chain;
    }
}
