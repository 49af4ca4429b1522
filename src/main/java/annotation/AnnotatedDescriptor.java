/*
 * Lets an element look up one annotation by qualified name or return all of its annotations.
 */
package annotation;

import java.util.Collection;

import annotationmodel.AnnotationRef;
import names.QualifiedName;

public interface AnnotatedDescriptor extends Element {
   AnnotationRef findAnnotation(QualifiedName name);

   Collection getAnnotations();
}
