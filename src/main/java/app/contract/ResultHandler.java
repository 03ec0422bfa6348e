/*
 * Fans one value out to many observers on the main thread. publish bumps a version counter and
 * posts one message for each observer whose own version is older. It then stamps that observer, so
 * each publish reaches each observer at most once. handleMessage delivers the value and recycles
 * the message's PoolEntry into a static pool shared by all instances. addSubscriber keeps each
 * observer listed once, and update skips publishing when the same reference is passed again.
 */
package app.contract;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/**
 * 多订阅者数据分发类, 在主线程把数据交给订阅者, 消息对象可复用
 */
final public class ResultHandler<D> extends Handler {

    public D data;
    public final ArrayList subscribers;

    public int version;

    public static abstract class Observer<D> {

        public abstract void deliver(D data);

        /**
         * Starts at -1, so the first publish (version 0) reaches a fresh observer; an observer
         * added after a publish waits for the next one.
         */
        public int version;


        public Observer() {
            version = -1;
        }
    }

    public ResultHandler() {
        // Bound to the main looper, so deliver runs on the main thread whatever thread calls
        // publish.
        super(Looper.getMainLooper());
        subscribers = new ArrayList();
        version = -1;
    }

    public final static class PoolEntry {
        public Observer<?> subscriber;
        public Object data;
        public PoolEntry next;

        public static final Object poolLock = new Object();

        /**
         * Singly linked free list guarded by poolLock; poolSize caps it at 10 entries.
         */
        public static PoolEntry pool;
        public static int poolSize;
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            PoolEntry poolEntry = (PoolEntry) msg.obj;
            ((Observer) poolEntry.subscriber).deliver(poolEntry.data);

            synchronized (PoolEntry.poolLock) {
                // The entry is returned to the pool after delivery, holding neither observer nor
                // data; entries beyond 10 are left for GC.
                poolEntry.subscriber = null;
                poolEntry.data = null;
                if (PoolEntry.poolSize < 10) {
                    poolEntry.next = PoolEntry.pool;
                    PoolEntry.pool = poolEntry;
                    ++PoolEntry.poolSize;
                }

                return;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    public final void publish(D data) {
        ++version;
        this.data = data;

        for (int i = 0; i < subscribers.size(); i++) {
            final Observer observer = (Observer) subscribers.get(i);
            if (observer != null && observer.version < version) {
                observer.version = version;
                PoolEntry poolEntry;

                synchronized (PoolEntry.poolLock) {
                    if (PoolEntry.pool != null) {
                        poolEntry = PoolEntry.pool;
                        PoolEntry.pool = poolEntry.next;
                        poolEntry.next = null;
                        --PoolEntry.poolSize;
                        poolEntry.data = null;
                        poolEntry.subscriber = null;
                    } else {
                        poolEntry = new PoolEntry();
                    }
                }

                poolEntry.subscriber = observer;
                // Each entry snapshots the data, so a later publish does not change what an
                // already queued message delivers.
                poolEntry.data = this.data;
                Message msg = obtainMessage();
                msg.obj = poolEntry;
                msg.sendToTarget();
            }
        }
    }


    public final void addSubscriber(Observer<D> o) {
        for (int i = 0; i < subscribers.size(); i++) {
            // Matching is by identity; a repeat instance is moved to the end rather than listed
            // twice.
            if (subscribers.get(i) == o) {
                subscribers.remove(i);
                break;
            }
        }
        subscribers.add(o);
    }

    /**
     * 更新数据
     */
    public final void update(D data) {
        if (data != this.data) {
            publish(data);
        }
    }
}
