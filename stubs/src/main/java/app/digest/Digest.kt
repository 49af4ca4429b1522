// Stand-in for the BouncyCastle digest that TaskHolder (the DRBG kind) hands to its DRBG; no served package has it under this name.
package app.digest

interface Digest
