package rx.request;

import io.reactivex.rxjava3.core.Observable;

import request.RequestParam;

import reactive.ReactiveBase;
import reactive.ReactiveConfig;

/**
 * Subclasses build one Observable for each request parameter, and the config is passed to the base.
 */
public abstract class RxRequestAdapter extends ReactiveBase {

    public abstract Observable createFlowable(RequestParam requestParam);

    public RxRequestAdapter(ReactiveConfig config) {
        super(config);
    }
}
