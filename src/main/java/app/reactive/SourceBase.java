package app.reactive;

import io.reactivex.rxjava3.core.h;

import app.consumer.SourceConsumer;

/**
 * Adds an abstract subscribe and dispose contract on top of h.
 */
public abstract class SourceBase extends h {
    public abstract void subscribeTo(SourceConsumer observer);

    public abstract void dispose();
}
