// Stand-in for Gson's ReflectionHelper (renamed reflect.ReflectionUtil).
package reflect;

import java.lang.reflect.Constructor;

public class ReflectionUtil {
    /** "pkg.Cls(Type1, Type2)". */
    public static String describe(Constructor constructor) {
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            text.append(i == 0 ? "" : ", ").append(types[i].getSimpleName());
        }
        return text.append(')').toString();
    }
}
