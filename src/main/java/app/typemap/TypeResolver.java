/*
 * Builds one ClassHierarchyResolver per constraint class when this class is initialized, then
 * answers which validator handles a given target class. resolveTargetClass first maps the class
 * through the resolver's alias cache. It then tries, in order, a catch-all Object validator, an
 * exact target match, and a hierarchy search; arrays are searched by element type. Successful
 * searches are written back so later calls hit the exact match, and a failed lookup raises
 * KfsValidationException.
 */
package app.typemap;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import io.reactivex.internal.observers.q_2;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.p_2;

import constraints.ArrayConverter;
import constraints.ConverterCategory;
import constraints.ConverterFamily;
import constraints.ConverterGroup;
import constraints.ConverterKind;
import constraints.ConverterPair;
import constraints.ConverterSet;
import constraints.ConverterVariantK;
import constraints.ConverterVariantL;
import constraints.ConverterVariantM;
import constraints.KeyedConverterType;
import constraints.ScalarConverter;

import app.device.AccountManager;
import app.device.BleUtils;
import app.device.DialHelper1;
import app.device.DialHelper2;
import app.device.DialHelper3;
import app.device.DialHelper4;
import app.device.DialManager;
import app.device.TelephonyUtils;

import app.parcel.write.ByteUtil;
import app.parcel.write.ConverterImplB;
import app.parcel.write.ConverterImplD;
import app.parcel.write.ConverterImplE;
import app.parcel.write.ConverterImplF;
import app.parcel.write.ConverterImplG;
import app.parcel.write.ParcelWriter;

import app.support4.SharedHelper3;
import app.support4.SharedUtils;
import app.support4.ServiceLocator;

import app.util3.ConfigUtil;
import app.util3.DataUtils;

import app.util4.ColorModelChecker;
import app.util4.CommonUtils;
import app.util4.MiscUtils;
import app.util4.RealmFactory;
import app.util4.ZgHelper1;
import app.util4.ZgHelper2;
import app.util4.ZgHelper4;
import app.util4.ZgHelper7;

import checkers.CoroutineLauncher;
import checkers.PermissionChecker1;
import checkers.PermissionChecker2;

import helpers.HvHelper;
import state.StHelper;
import rules.YgHelper1;
import rules.YgHelper2;
import rules.YgHelper3;

import com.dradanor.orunningplus.utils.AppLogger;

/**
 * 按约束类型登记校验器，并为目标类查找对应的校验器。
 */
public abstract class TypeResolver {

    /**
     * Raw map from a constraint class to the resolver built for it; resolveTargetClass casts each
     * value back to ClassHierarchyResolver.
     */
    public static final ConcurrentHashMap registry = new ConcurrentHashMap<>();

    static {
        // Every resolver is built during this static initializer. If any listed class lacks the
        // expected generic interface shape, its constructor throws and initialization of
        // TypeResolver fails.
        Class<?>[] classes0 = {
                ConverterImplD.class,
        };
        // Each constraint key gets its own resolver, so the same target type can map to different
        // validators under different constraints.
        registry.put(KeyedConverterType.class, new ClassHierarchyResolver(classes0));

        Class<?>[] classes = {
                PermissionChecker1.class,
                CoroutineLauncher.class,
                PermissionChecker2.class,
                DialHelper1.class,
                HvHelper.class,
                DialHelper2.class,
                DialHelper3.class,
                DialHelper4.class,
                DialManager.class,
                AccountManager.class,
                BleUtils.class,
                TelephonyUtils.class,
        };
        registry.put(ConverterSet.class, new ClassHierarchyResolver(classes));

        Class<?>[] classes6 = {
                SharedHelper3.class,
                SharedUtils.class,
                ServiceLocator.class,
                StHelper.class,
        };
        registry.put(ConverterGroup.class, new ClassHierarchyResolver(classes6));

        Class<?>[] classes7 = {
                YgHelper1.class,
                YgHelper2.class,
                YgHelper3.class,
                q_2.class,

                ZgHelper1.class,
                ZgHelper2.class,
                CommonUtils.class,
                ZgHelper4.class,
                MiscUtils.class,
                ColorModelChecker.class,
                RealmFactory.class,
                ZgHelper7.class,
        };
        registry.put(ConverterCategory.class, new ClassHierarchyResolver(classes7));

        Class<?>[] type5 = {
                ByteUtil.class
        };
        registry.put(ConverterKind.class, new ClassHierarchyResolver(type5));

        Class<?>[] type6 = {
                p_2.class,
                AppLogger.class
        };
        registry.put(ConverterFamily.class, new ClassHierarchyResolver(type6));

        Class<?>[] type7 = {
                ConfigUtil.class,
                DataUtils.class
        };
        registry.put(ConverterPair.class, new ClassHierarchyResolver(type7));

        Class<?>[] array0 = {
                ParcelWriter.class
        };
        registry.put(ScalarConverter.class, new ClassHierarchyResolver(array0));

        Class<?>[] array1 = {
                ConverterImplB.class
        };
        registry.put(ArrayConverter.class, new ClassHierarchyResolver(array1));

        Class<?>[] type8 = {
                ConverterImplF.class,
        };
        registry.put(ConverterVariantL.class, new ClassHierarchyResolver(type8));

        Class<?>[] type9 = {
                ConverterImplE.class,
        };
        registry.put(ConverterVariantK.class, new ClassHierarchyResolver(type9));

        Class<?>[] type10 = {
                ConverterImplG.class,
        };
        registry.put(ConverterVariantM.class, new ClassHierarchyResolver(type10));
    }

    public static Class<?> resolveTargetClass(Class<?> baseClazz, Class<?> clazz) throws KfsValidationException {
        // baseClazz must be one of the keys registered in the static block, since the code below
        // reads the resolver's fields directly.
        ClassHierarchyResolver constraintGroup = (ClassHierarchyResolver) registry.get(baseClazz);
        Class<?> targetClass = null;

        if (clazz != null) {
            // A class found in hierarchyCache is searched under its mapped class instead of
            // itself.
            Class<?> searchClass = constraintGroup.hierarchyCache.containsKey(clazz)
                    ? (Class<?>) constraintGroup.hierarchyCache.get(clazz) : clazz;

            // A validator registered for Object itself wins for every class, ahead of any exact or
            // hierarchy match.
            if (constraintGroup.implementations.containsKey(Object.class)) {
                targetClass = (Class<?>) constraintGroup.implementations.get(Object.class);
            } else if (constraintGroup.implementations.containsKey(searchClass)) {
                targetClass = (Class<?>) constraintGroup.implementations.get(searchClass);
            } else {
                // Arrays are matched by element type. With Object[] registered, String[] misses
                // the exact check, its element String misses, and String's superclass Object then
                // matches.
                if (searchClass.isArray()) {
                    Class<?> componentType = searchClass.getComponentType();
                    targetClass = ClassHierarchyResolver.findMappedType(constraintGroup.arrayComponentMap, componentType);
                } else {
                    // Non-array classes walk their superclasses first, then their interfaces.
                    targetClass = ClassHierarchyResolver.findMappedType(
                            constraintGroup.implementations, searchClass);
                }

                if (targetClass != null) {
                    // A hit is stored under the searched class, so a repeat call takes the
                    // exact-match branch; misses are not stored and are searched again each time.
                    constraintGroup.implementations.put(searchClass, targetClass);
                }
            }
        }

        // A null clazz always ends here, e.g. with the message "unsupported target class:null for
        // constraint:ConverterSet".
        if (targetClass == null) {
            throw new KfsValidationException(new StringBuilder("unsupported target class:").append(clazz == null ? null : clazz.getSimpleName())
                    .append(" for constraint:").append(baseClazz.getSimpleName()).toString());
        }
        return targetClass;
    }
}
