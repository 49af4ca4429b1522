/*
 * Pairs a list with a type code for two uses. As an Rx source it emits the list once and
 * completes; as a callback-manager entry it passes the list and each observer to a
 * FileObserverHelper method chosen by type.
 */
package com.dradanor.orunningplus.manager;

import com.jieli.jl_filebrowse.interfaces.FileObserver;
import com.jieli.jl_filebrowse.tool.FileObserverHelper;
import com.jieli.jl_rcsp.tool.callback.BaseCallbackManager;

import java.util.List;

public final class FileObserverCallback implements io.reactivex.rxjava3.core.ObservableOnSubscribe, BaseCallbackManager.CallbackImpl {
    public final List list;

    public final int type;

    public FileObserverCallback(List list, int type) {
        this.type = type;
        this.list = list;
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        io.reactivex.rxjava3.core.ObservableEmitter emitterImpl =
                (io.reactivex.rxjava3.core.ObservableEmitter) emitter;
        // The subscriber receives the same list reference held here, followed at once by
        // completion.
        emitterImpl.onNext(list);
        emitterImpl.onComplete();
    }

    @Override
    public void onPost(Object observer) {
        switch (type) {
            case 1:
                // Type 1 goes to b and every other value goes to a; the observer must be a
                // FileObserver or the cast throws ClassCastException.
                FileObserverHelper.b(list, (FileObserver) observer);
                break;
            default:
                FileObserverHelper.a(list, (FileObserver) observer);
                break;
        }
    }
}
