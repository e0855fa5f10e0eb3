// Small replacement for a method-scanning library that no registry here serves: finds the public
// methods of an object that carry an annotation of a given simple name.
package reflect.util.method.scan;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MethodScanner {
    private MethodScanner() {
    }

    public static List<Method> findAnnotated(Object object, String annotationName) {
        List<Method> found = new ArrayList<>();
        for (Method method : object.getClass().getMethods()) {
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation.annotationType().getSimpleName().equals(annotationName)) {
                    found.add(method);
                    break;
                }
            }
        }
        return found;
    }
}
