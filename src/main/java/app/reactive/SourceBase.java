package app.reactive;

import io.reactivex.rxjava3.core.Flowable;

import app.consumer.SourceConsumer;

/**
 * Adds an abstract subscribe and dispose contract on top of Flowable.
 */
public abstract class SourceBase extends Flowable {
    public abstract void subscribeTo(SourceConsumer observer);

    public abstract void dispose();
}
