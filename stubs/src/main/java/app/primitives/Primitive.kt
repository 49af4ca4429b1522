// Stand-in for the tink primitive marker that TaskHolder (kind 4) indexes by; no served package has it under this name.
package app.primitives

interface Primitive
