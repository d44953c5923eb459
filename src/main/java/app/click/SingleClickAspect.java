/*
 * Runs an annotated click handler only when its click is not a rapid repeat, as judged by
 * DoubleClickGuard with the interval from SingleClick. One instance is built in the static
 * initializer; getInstance returns it or, if building threw, raises NoAspectBoundException
 * carrying that error.
 */
package app.click;

import android.view.View;

import java.lang.reflect.Method;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

public class SingleClickAspect {

    public SingleClickAspect() {
    }

    public static SingleClickAspect instance = null;

    /**
     * Keeps the failure from the static initializer so getInstance can report its cause.
     */
    private static Throwable initError;

    static {

        try {
            createInstance();
        } catch (Throwable throwable) {
            initError = throwable;
        }
    }

    private static void createInstance() {
        instance = new SingleClickAspect();
    }

    public static SingleClickAspect getInstance() {
        if (instance == null)
            throw new NoAspectBoundException("com.ixvoro.toolbox.common.singleclick.SingleClickAspect", initError);
        return instance;
    }


    public void checkSingleClick(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        // Only the first View argument is used; any later View arguments are ignored.
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                view = (View) arg;
                break;
            }
        }
        if (view == null) {
            return;
        }
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        // With the default 1500, a second tap on the same view 800 ms after the first is dropped
        // and the handler is not invoked.
        if (!DoubleClickGuard.isRapidClick(view, singleClick.value())) {
            joinPoint.proceed();
        }
    }
}
