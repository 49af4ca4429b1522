package callbacks

/** The wheel and header listeners picked by kind (25: the contact picker's letter headers). */
typealias SideIndexProvider = app.selection.SideIndexProvider
