// Part of the MVVMSmart stand-in (no registry serves MVVMSmart): reads a screen's type arguments to build its view model.
package com.wzq.mvvmsmart.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class TypeArgs {
    private TypeArgs() {
    }

    /** The class given as type argument {@code index} of {@code base} in the hierarchy of {@code c}, or {@code fallback}. */
    @SuppressWarnings("unchecked")
    static <T> Class<T> of(Class<?> c, Class<?> base, int index, Class<?> fallback) {
        for (; c != null && c != base; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == base) {
                Type a = ((ParameterizedType) t).getActualTypeArguments()[index];
                if (a instanceof ParameterizedType) a = ((ParameterizedType) a).getRawType();
                if (a instanceof Class) return (Class<T>) a;
            }
        }
        return (Class<T>) fallback;
    }
}
