package com.dradanor.orunningplus.manager

import io.reactivex.rxjava3.core.CompletableTransformer

/** The schedulers of the watch setting writes (message 18 of the CRP handler): [RxTransformers.completableTransformer]. */
object EventCode {
    @JvmField
    val HANDLER_18: CompletableTransformer = RxTransformers.completableTransformer
}
