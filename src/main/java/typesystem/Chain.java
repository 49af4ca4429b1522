/*
 * Immutable singly linked node holding a KtDeclaration and the following node.
 */
package typesystem;

import types.KtDeclaration;

public final class Chain {

    public final KtDeclaration element;

    public final Chain next;

    public Chain(KtDeclaration element, Chain next) {
        this.element = element;
        this.next = next;
    }
}
