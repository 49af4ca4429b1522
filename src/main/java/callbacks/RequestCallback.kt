package callbacks

/** The request side of a FitCloud protocol operation, handed with its packets to the protocol queue. */
interface RequestCallback
