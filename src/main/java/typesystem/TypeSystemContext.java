/*
 * Declares the queries a type checker runs over type references, nodes, constructors, projections
 * and descriptors, with no implementation here. Most methods take one type value and return a
 * boolean test or a related type; a few also take an int index into a type's arguments or
 * parameters. setUpperBound, reset, flushCaches and clearTypeCache return nothing, so they can act
 * only by changing the implementation's own state.
 */
package typesystem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import builtins.BuiltinKind;
import descriptors.PropertyDescriptor;
import typemodel.ClassRef;
import typemodel.ClassifierKind;
import typemodel.ProjectionRef;
import typemodel.SimpleTypeRef;
import typemodel.TypeConstructorRef;
import typemodel.TypeNode;
import typemodel.TypeRef;
import types.ClassType;
import types.KtClass;
import types.NotNullType;
import types.SupertypeInfo;
import types.TypeGroup;
import types.TypeKind;
import types.TypeProjection;

public interface TypeSystemContext {
   NotNullType getTypeArgumentType(TypeRef type);

   TypeConstructorRef getTypeConstructor(TypeRef type);

   boolean isInlineClass(TypeNode node);

   ClassType getClassTypeOf(SimpleTypeRef type);

   Set getMemberNames(TypeRef type);

   boolean isPrimitive(TypeNode node);

   /**
    * Compares two TypeNode values, while isSameClass compares two TypeRef values.
    */
   boolean isSameType(TypeNode first, TypeNode second);

   boolean isAnyType(TypeNode node);

   NotNullType getNotNullType(SimpleTypeRef type);

   boolean isNullable(TypeRef type);

   /**
    * Builds a KtClass from a lower and an upper TypeRef, in that order.
    */
   KtClass getFlexibleType(TypeRef lower, TypeRef upper);

   boolean isSubtypeOf(PropertyDescriptor descriptor, TypeNode node);

   SimpleTypeRef getDefaultType(SimpleTypeRef type);

   boolean isNothingType(TypeRef type);

   Collection getSupertypes(TypeNode node);

   int getArity(ClassRef classRef);

   boolean isCapturedType(TypeNode node);

   boolean isDenotable(TypeConstructorRef constructor);

   /**
    * The int index has no declared bounds, so its valid range and what happens outside it are left
    * to the implementation.
    */
   TypeProjection getTypeParameter(ClassRef classRef, int index);

   boolean isDefinitelyNotNull(TypeProjection projection);

   PropertyDescriptor getTypeArgument(TypeNode node, int index);

   boolean isUnitType(SimpleTypeRef type);

   boolean isStubType(TypeRef type);

   /**
    * Returns nothing, so the new bound is recorded only inside the implementation.
    */
   void setUpperBound(TypeRef type, TypeNode bound);

   int getVariance2(TypeNode node);

    void reset(TypeRef type);

   boolean isTypeVariable(TypeRef type);

   boolean isInterfaceType(TypeNode node);

   TypeGroup getSubtypes(SimpleTypeRef type);

   ClassType getArrayElement(SimpleTypeRef type);

   boolean isFunctionType(TypeNode node);

   boolean isRecordType(SimpleTypeRef type);

   SupertypeInfo getSuperTypeCount(SimpleTypeRef type);

   boolean isAnnotationType(TypeConstructorRef constructor);

   ProjectionRef getProjection(TypeProjection projection);

   boolean isEnumType(TypeNode node);

   ProjectionRef getErasedType(PropertyDescriptor descriptor);

   boolean isFinalClass(TypeRef type);

   ClassType getRepresentative(TypeGroup group);

   /**
    * flushCaches and clearTypeCache each take a single type and return nothing; which cache
    * entries are dropped is up to the implementation.
    */
   void flushCaches(TypeRef type);

   void clearTypeCache(SimpleTypeRef type);

   TypeProjection getBuiltinType(BuiltinKind kind);

   KtClass getLowerBound(TypeProjection projection);

   ClassType getUpperBound(TypeRef type);

   boolean isOpenType(SimpleTypeRef type);

   ClassType getTypeFromDescriptor(TypeKind kind);

   TypeAliasInfo getTypeAliasOf(TypeRef type);

   int getTypeNodeCount(SimpleTypeRef type);

   boolean isSameClass(TypeRef first, TypeRef second);

   ClassRef getOuterClass(TypeRef type);

   boolean isPrivateClass(TypeRef type);

   KtClass getFlexibleBounds(SimpleTypeRef type);

   TypeKind getTypeKind(TypeRef type);

   TypeProjection getIndexedArgument(TypeRef type, int index);

   /**
    * The boolean flag selects which variant is requested.
    */
   ClassType getNullableVariant(TypeRef type, boolean nullable);

   KtClass getUpperBoundOrAny(TypeConstructorRef constructor);

   ClassifierKind getClassifierKind(TypeConstructorRef constructor);

   TypeRef getOriginalType(TypeRef type);

   /**
    * Takes a raw ArrayList, so element types are not checked at compile time; callers must pass
    * values the implementation can handle.
    */
   KtClass createIntersectionType(ArrayList components);

   TypeMapper getTypeMapper(TypeConstructorRef constructor);

   ClassType getLowerTypeBound(SimpleTypeRef type);

   TypeProjection getSubstitutedArgument(SimpleTypeRef type, int index);

   boolean isTypeParameterOf(KtClass type);

   ClassType getStarProjection(TypeGroup group);
}
