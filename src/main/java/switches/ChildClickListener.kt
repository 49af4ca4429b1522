package switches

/** A callback object that also takes item-child clicks (through BaseQuickAdapter.OnItemChildClickListener). */
interface ChildClickListener
