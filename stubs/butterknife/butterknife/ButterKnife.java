/*
 * Stand-in for the ButterKnife runtime (not served). One runtime for both generations of
 * generated binders in this code base: the 10.x X_ViewBinding(target, View) classes and the 7.x
 * X$$ViewBinder classes with their Finder/ViewBinder API. bind() finds the binder of the target's
 * class (or of its nearest superclass that has one) by reflection, as the real runtime does.
 */
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ButterKnife {

    private ButterKnife() {
        throw new AssertionError("No instances.");
    }

    /**
     * 7.x: finds views in a source object (an Activity, a Dialog or a View).
     */
    @SuppressWarnings("UnusedDeclaration")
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
            T view = findOptionalView(source, id, who);
            if (view == null) {
                String name = getResourceEntryName(source, id);
                throw new IllegalStateException("Required view '" + name + "' with ID " + id
                        + " for " + who + " was not found. If this view is optional add '@Nullable'"
                        + " (fields) or '@Optional' (methods) annotation.");
            }
            return view;
        }

        public <T> T findOptionalView(Object source, int id, String who) {
            View view = findView(source, id);
            return castView(view, id, who);
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            try {
                return (T) view;
            } catch (ClassCastException e) {
                throw new IllegalStateException("View '" + getResourceEntryName(view, id)
                        + "' with ID " + id + " for " + who + " was of the wrong type.", e);
            }
        }

        @SuppressWarnings("unchecked")
        public <T> T castParam(Object value, String from, int fromPosition, String to, int toPosition) {
            try {
                return (T) value;
            } catch (ClassCastException e) {
                throw new IllegalStateException("Parameter #" + (fromPosition + 1) + " of method '" + from
                        + "' was of the wrong type for parameter #" + (toPosition + 1) + " of method '" + to
                        + "'.", e);
            }
        }

        private String getResourceEntryName(Object source, int id) {
            if (source instanceof View) {
                return ((View) source).getContext().getResources().getResourceEntryName(id);
            }
            return getContext(source).getResources().getResourceEntryName(id);
        }
    }

    /**
     * 7.x: the generated X$$ViewBinder classes.
     */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    private static final Map<Class<?>, Binding> BINDINGS = new LinkedHashMap<>();

    /**
     * Binds an Activity, a Dialog or a View (to its own views), or any other target to nothing.
     */
    @NonNull
    @UiThread
    public static Unbinder bind(@NonNull Object target) {
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            return bind(target, activity.getWindow().getDecorView(), activity, Finder.ACTIVITY);
        }
        if (target instanceof Dialog) {
            Dialog dialog = (Dialog) target;
            return bind(target, dialog.getWindow().getDecorView(), dialog, Finder.DIALOG);
        }
        if (target instanceof View) {
            return bind(target, (View) target, target, Finder.VIEW);
        }
        return bind(target, null, target, null);
    }

    @NonNull
    @UiThread
    public static Unbinder bind(@NonNull Object target, @NonNull View source) {
        return bind(target, source, source, Finder.VIEW);
    }

    @NonNull
    @UiThread
    public static Unbinder bind(@NonNull Object target, @NonNull Activity source) {
        return bind(target, source.getWindow().getDecorView(), source, Finder.ACTIVITY);
    }

    @NonNull
    @UiThread
    public static Unbinder bind(@NonNull Object target, @NonNull Dialog source) {
        return bind(target, source.getWindow().getDecorView(), source, Finder.DIALOG);
    }

    @SuppressWarnings("unchecked")
    private static Unbinder bind(Object target, View rootView, Object source, Finder finder) {
        Binding binding = findBindingForClass(target.getClass());
        if (binding == null) {
            return Unbinder.EMPTY;
        }
        try {
            if (binding.viewBindingConstructor != null) {
                if (rootView == null) {
                    return Unbinder.EMPTY;
                }
                return (Unbinder) binding.viewBindingConstructor.newInstance(target, rootView);
            }
            final ViewBinder<Object> viewBinder = (ViewBinder<Object>) binding.viewBinderConstructor.newInstance();
            if (finder == null) {
                return Unbinder.EMPTY;
            }
            viewBinder.bind(finder, target, source);
            // The 7.x binder's unbind comes back here as an Unbinder, unlike ButterKnife 7, whose
            // bind methods return nothing and which unbinds through a static
            // ButterKnife.unbind(target).
            return () -> viewBinder.unbind(target);
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("Unable to invoke binder for " + target.getClass().getName(), e);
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

    private static final class Binding {
        final Constructor<?> viewBindingConstructor;
        final Constructor<?> viewBinderConstructor;

        Binding(Constructor<?> viewBindingConstructor, Constructor<?> viewBinderConstructor) {
            this.viewBindingConstructor = viewBindingConstructor;
            this.viewBinderConstructor = viewBinderConstructor;
        }
    }

    private static Binding findBindingForClass(Class<?> cls) {
        synchronized (BINDINGS) {
            if (BINDINGS.containsKey(cls)) {
                return BINDINGS.get(cls);
            }
        }
        Binding binding;
        String clsName = cls.getName();
        if (clsName.startsWith("android.") || clsName.startsWith("java.") || clsName.startsWith("androidx.")) {
            binding = null;
        } else {
            ClassLoader loader = cls.getClassLoader();
            binding = null;
            try {
                Class<?> bindingClass = Class.forName(clsName + "_ViewBinding", false, loader);
                // A _ViewBinding class that lacks a (target class, View) constructor falls through
                // to the $$ViewBinder and superclass lookups in this stub, unlike ButterKnife 10,
                // which throws a RuntimeException for it.
                binding = new Binding(bindingClass.getConstructor(cls, View.class), null);
            } catch (ClassNotFoundException | NoSuchMethodException ignored) {
                try {
                    Class<?> binderClass = Class.forName(clsName + "$$ViewBinder", false, loader);
                    binding = new Binding(null, binderClass.getConstructor());
                } catch (ClassNotFoundException | NoSuchMethodException ignoredToo) {
                    binding = findBindingForClass(cls.getSuperclass());
                }
            }
        }
        synchronized (BINDINGS) {
            BINDINGS.put(cls, binding);
        }
        return binding;
    }
}
