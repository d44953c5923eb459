// Stand-in for the ButterKnife runtime, both forms the tree holds: the 7.x form (generated <Target>$$ViewBinder
// classes implementing ButterKnife.ViewBinder, handed a ButterKnife.Finder) and the 8.5+ form (generated
// <Target>_ViewBinding classes implementing Unbinder, constructed with (target, source view)).
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** Where a 7.x binder looks views up: in a view, an activity's window or a dialog. */
    public enum Finder {
        VIEW {
            @Override
            protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return ((View) source).getContext();
            }
        },
        ACTIVITY {
            @Override
            protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return (Activity) source;
            }
        },
        DIALOG {
            @Override
            protected View findView(Object source, int id) {
                return ((Dialog) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return ((Dialog) source).getContext();
            }
        };

        protected abstract View findView(Object source, int id);

        public abstract Context getContext(Object source);

        public <T> T findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException("No view '" + name(source, id) + "' (id " + id + ") for " + who);
            }
            return castView(view, id, who);
        }

        /** The cast itself happens where the binder assigns the result to the field's type. */
        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }

        private String name(Object source, int id) {
            try {
                return getContext(source).getResources().getResourceEntryName(id);
            } catch (RuntimeException e) {
                return String.valueOf(id);
            }
        }
    }

    /** The 7.x generated binder of one target class. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** Per target class, the constructor of its binding (8.5+), its binder (7.x), or null for none. */
    private static final Map<Class<?>, Object> BINDINGS = new LinkedHashMap<>();
    /** The 7.x binder each bound target was bound by, for unbind(Object). */
    private static final Map<Object, ViewBinder<Object>> BOUND = new WeakHashMap<>();

    public static Unbinder bind(Activity target) {
        return bind(target, target, Finder.ACTIVITY, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW, source);
    }

    /** Clears the fields a 7.x binder set on the target; nothing for a target bound in the 8.5+ form. */
    public static void unbind(Object target) {
        ViewBinder<Object> binder;
        synchronized (BOUND) {
            binder = BOUND.remove(target);
        }
        if (binder != null) {
            binder.unbind(target);
        }
    }

    @SuppressWarnings("unchecked")
    private static Unbinder bind(final Object target, Object source, Finder finder, View sourceView) {
        Object binding = findBinding(target.getClass());
        if (binding == null) {
            return Unbinder.EMPTY;
        }
        if (binding instanceof ViewBinder) {
            final ViewBinder<Object> binder = (ViewBinder<Object>) binding;
            binder.bind(finder, target, source);
            synchronized (BOUND) {
                BOUND.put(target, binder);
            }
            return new Unbinder() {
                @Override
                public void unbind() {
                    ButterKnife.unbind(target);
                }
            };
        }
        try {
            return ((Constructor<? extends Unbinder>) binding).newInstance(target, sourceView);
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("Unable to invoke " + binding, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unable to create binding instance.", cause);
        }
    }

    /** Looks for the generated class of cls, then of each superclass up to the framework's own classes. */
    private static Object findBinding(Class<?> cls) {
        synchronized (BINDINGS) {
            if (BINDINGS.containsKey(cls)) {
                return BINDINGS.get(cls);
            }
        }
        Object binding = null;
        String name = cls.getName();
        if (!name.startsWith("android.") && !name.startsWith("androidx.") && !name.startsWith("java.")) {
            ClassLoader loader = cls.getClassLoader();
            try {
                Class<?> bindingClass = Class.forName(name + "_ViewBinding", true, loader);
                Constructor<?> constructor = bindingClass.getConstructor(cls, View.class);
                constructor.setAccessible(true);
                binding = constructor;
            } catch (ClassNotFoundException e) {
                try {
                    Constructor<?> constructor = Class.forName(name + "$$ViewBinder", true, loader).getDeclaredConstructor();
                    constructor.setAccessible(true);
                    binding = constructor.newInstance();
                } catch (ClassNotFoundException e2) {
                    binding = findBinding(cls.getSuperclass());
                } catch (ReflectiveOperationException e2) {
                    throw new RuntimeException("Unable to create binder for " + name, e2);
                }
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Unable to find binding constructor for " + name, e);
            }
        }
        synchronized (BINDINGS) {
            BINDINGS.put(cls, binding);
        }
        return binding;
    }
}
