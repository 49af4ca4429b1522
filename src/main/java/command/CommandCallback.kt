package command

/** What runs once a watch command was sent (the completion of its Completable). */
interface CommandCallback : io.reactivex.rxjava3.functions.Action
