/*
 * Exposes the SHA-1 object identifier 1.3.14.3.2.26 as idSha1. initCompleted is true once initOids
 * has run during interface initialization.
 */
package app.crypto.oid;

import asn1.ObjectIdentifier;

public interface OiwObjectIds {

    ObjectIdentifier idSha1 = createSha1Oids();

    /**
     * Initializing this constant runs initOids, which builds three more identifiers and keeps only
     * the returned true.
     */
    public static boolean initCompleted = initOids();

    static boolean initOids() {
        new ObjectIdentifier("1.3.14.3.2.27");
        new ObjectIdentifier("1.3.14.3.2.29");
        new ObjectIdentifier("1.3.14.7.2.1.1");
        return true;
    }

    // creates the other OIW identifiers without keeping them and returns the SHA-1 one
    static ObjectIdentifier createSha1Oids() {
        new ObjectIdentifier("1.3.14.3.2.2");
        new ObjectIdentifier("1.3.14.3.2.3");
        new ObjectIdentifier("1.3.14.3.2.4");
        new ObjectIdentifier("1.3.14.3.2.6");
        new ObjectIdentifier("1.3.14.3.2.7");
        new ObjectIdentifier("1.3.14.3.2.8");
        new ObjectIdentifier("1.3.14.3.2.9");
        new ObjectIdentifier("1.3.14.3.2.17");
        return new ObjectIdentifier("1.3.14.3.2.26");
    }

}
