package rx.request;

import io.reactivex.rxjava3.core.r_2;

import request.RequestParam;

import reactive.ReactiveBase;
import reactive.ReactiveConfig;

/**
 * Subclasses build one r_2 for each request parameter, and the config is passed to the base.
 */
public abstract class RxRequestAdapter extends ReactiveBase {

    public abstract r_2 createFlowable(RequestParam requestParam);

    public RxRequestAdapter(ReactiveConfig config) {
        super(config);
    }
}
