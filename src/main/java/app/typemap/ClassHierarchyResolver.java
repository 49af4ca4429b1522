/*
 * Indexes validator classes by the target type named in their first generic interface, then finds
 * the validator for any class by walking its superclasses and interfaces. The constructor fills
 * implementations (target type to validator) and arrayComponentMap (element type of an
 * object-array target to validator). The two static methods search either map, calling each other
 * until a key matches or the hierarchy runs out.
 */
package app.typemap;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按校验器的目标类型建立索引，并沿类层级查找匹配的校验器。
 */
public final class ClassHierarchyResolver {

    /**
     * Keyed by each validator's target type; resolveTargetClass in TypeResolver also adds
     * successful hierarchy lookups here.
     */
    public final ConcurrentHashMap<Type, Class<?>> implementations = new ConcurrentHashMap<>();
    /**
     * For a target such as Object[], this map holds Object to validator, so a request for String[]
     * can still match through String's superclass.
     */
    public final ConcurrentHashMap<Type, Class<?>> arrayComponentMap = new ConcurrentHashMap<>();
    public final ClassAliasMap hierarchyCache = new ClassAliasMap(this);
    /**
     * Field initializers run before the constructor body, so this map is already filled when the
     * loop reads it.
     */
    public final PrimitiveArrayMap primitiveArrayMap = new PrimitiveArrayMap(this);

    /**
     * Each class must have a parameterized first interface with at least two type arguments, or
     * construction throws; a later class with the same target replaces an earlier one.
     */
    public ClassHierarchyResolver(Class<?>... clazzes) {
        for (Class<?> clazz : clazzes) {
            Class<?> implComponentType;
            boolean isPCT = false;
            // 校验器首个泛型接口的第二个类型参数即其目标类型
            Type genericImplInterface = clazz.getGenericInterfaces()[0];
            Type[] actualTypeArguments = ((ParameterizedType) genericImplInterface).getActualTypeArguments();
            Type constraintImplementation = actualTypeArguments[1];
            if (constraintImplementation instanceof Class) {
                implComponentType = (Class<?>) constraintImplementation;
            } else if (constraintImplementation instanceof GenericArrayType) {
                implComponentType = (Class<?>) ((GenericArrayType) constraintImplementation).getGenericComponentType();
                // A generic array with a primitive component is keyed by its array class, e.g. int
                // gives int[].class; any other component is skipped.
                if (primitiveArrayMap.containsKey(implComponentType)) {
                    isPCT = true;
                    constraintImplementation = primitiveArrayMap.get(implComponentType);
                } else {
                    continue;
                }
            } else {
                // Targets that are neither a class nor a generic array, such as type variables or
                // parameterized types, register nothing.
                continue;
            }
            implementations.put(constraintImplementation, clazz);

            // Primitive arrays stay out of arrayComponentMap; an object-array target such as
            // Number[] adds Number here.
            if (!isPCT && implComponentType.isArray()) {
                Class<?> secondComponentType = implComponentType.getComponentType();
                arrayComponentMap.put(secondComponentType, clazz);
            }
        }
    }

    /**
     * Checks the class itself, then its whole superclass chain, then its interfaces in declared
     * order, and returns the first hit. For example, with List as a key, ArrayList misses,
     * AbstractList misses, and then AbstractList's List interface matches.
     */
    public static Class<?> findMappedClass(ConcurrentHashMap<Type, Class<?>> map, Class<?> clazz) {
        // 直接类匹配
        if (map.containsKey(clazz)) {
            return map.get(clazz);
        }

        // 递归检查父类
        Class<?> superclass = findMappedType(map, clazz.getGenericSuperclass());
        if (superclass != null) {
            return superclass;
        }

        // 递归检查接口
        for (Type type : clazz.getGenericInterfaces()) {
            Class<?> matchedClass = findMappedType(map, type);
            if (matchedClass != null) {
                return matchedClass;
            }
        }

        return null;
    }


    /**
     * 递归处理Type类型，包括Class和ParameterizedType。
     */
    public static Class<?> findMappedType(ConcurrentHashMap<Type, Class<?>> map, Type type) {
        // Type variables, wildcards and generic arrays match nothing; a parameterized type is
        // searched by its raw class, with its arguments ignored.
        if (type == null) return null;

        // 处理直接类
        if (type instanceof Class) {
            Class<?> clazz = findMappedClass(map, (Class<?>) type);
            if (clazz != null) {
                return clazz;
            }
        }

        // 处理参数化类型
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Type rawType = pt.getRawType();
            if (rawType instanceof Class) {
                return findMappedClass(map, (Class<?>) rawType);
            }
        }

        return null;
    }
}
