/*
 * Marks an annotated descriptor as a declaration, adding no members of its own.
 */
package annotation;

public interface AnnotatedDeclaration extends AnnotatedDescriptor {
}
