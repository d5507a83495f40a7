package app.favorite;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import app.subscription.SubscribeController;

/**
 * Extends java.util.Observable: notifyObservers only delivers after setChanged(), which is why
 * both notify methods call it first.
 */
public class FavoriteNotifier extends Observable {
    /**
     * Tags map to observers so they can be removed by tag; reusing a tag replaces the map entry
     * but leaves the older observer registered.
     */
    private final Map<String, java.util.Observer> observers = new HashMap();
    private final FavoriteSubscriber subscriber = new FavoriteSubscriber(this);

    private static class InstanceHolder {
        private static final FavoriteNotifier instance = new FavoriteNotifier();
    }

    public static FavoriteNotifier getInstance() {
        return InstanceHolder.instance;
    }

    private FavoriteNotifier() {
    }

    public synchronized void registerObserver(java.util.Observer observer, String tag) {
        addObserver(observer);
        this.observers.put(tag, observer);
    }

    /**
     * An unknown tag passes null to deleteObserver, which ignores it.
     */
    public void unregisterObserver(String tag) {
        deleteObserver(this.observers.get(tag));
        this.observers.remove(tag);
    }

    public void notifyEvent(StateEvent event) {
        setChanged();
        notifyObservers(event);
    }

    public void notifyError(Throwable throwable) {
        setChanged();
        notifyObservers(throwable);
    }

    /**
     * Same as subscribeWithCallback with no callback.
     */
    public void subscribe(int contentsNo) {
        subscribeWithCallback(contentsNo, null);
    }

    public void subscribeWithCallback(int contentsNo, SubscribeController.SubscribeCallback callback) {
        this.subscriber.subscribe(contentsNo, callback);
    }

    public void queryState(int contentsNo) {
        this.subscriber.queryState(contentsNo);
    }

    public void unsubscribe(int contentsNo) {
        this.subscriber.unsubscribe(contentsNo);
    }
}
