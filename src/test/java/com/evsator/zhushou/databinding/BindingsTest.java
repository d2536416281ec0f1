/*
 * Robolectric tests over every Binding class found among the class files beside
 * LayoutEmptyBinding. The first test inflates each binding and requires every View field to be
 * non-null and either the root or inside the root's tree. The second removes one view that has an
 * id and requires bind to fail with a message naming that id. inflate prefers a static
 * inflate(LayoutInflater) and otherwise calls bind on a layout named after the class.
 */
package com.evsator.zhushou.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import com.ghall.app.wfcloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Every hand-kept binding of this package against its layout. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void eachBindingInflatesItsLayoutAndReturnsItsViews() throws Exception {
        List<Class<?>> bindings = bindingClasses();
        // A floor on the count, so a scan that finds too few classes fails instead of passing
        // trivially.
        assertTrue(bindings.size() >= 15);
        for (Class<?> type : bindings) {
            ViewBinding binding = inflate(type);
            assertNotNull(type.getSimpleName(), binding.getRoot());
            for (Field field : type.getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    View view = (View) field.get(binding);
                    assertNotNull(type.getSimpleName() + "." + field.getName(), view);
                    // isBelow walks up the parents looking for the root.
                    assertTrue(field.getName(), view == binding.getRoot() || isBelow(view, binding.getRoot()));
                }
            }
        }
    }

    @Test
    public void bindOnALayoutLackingARequiredViewNamesItsId() throws Exception {
        int checked = 0;
        for (Class<?> type : bindingClasses()) {
            ViewBinding binding = inflate(type);
            View root = binding.getRoot();
            View missing = null;
            for (Field field : type.getFields()) {
                Object value = field.get(binding);
                // The last non-root view with an id in field order is chosen; views without an id
                // are skipped because the message must name an id.
                if (value instanceof View && value != root && ((View) value).getId() != View.NO_ID) {
                    missing = (View) value;
                }
            }
            if (missing == null) {
                continue;
            }
            ((ViewGroup) missing.getParent()).removeView(missing);
            try {
                // Reflection wraps what bind throws in an InvocationTargetException; its cause
                // carries the message that is checked.
                type.getMethod("bind", View.class).invoke(null, root);
                fail(type.getSimpleName() + " bound without " + missing);
            } catch (InvocationTargetException e) {
                // getResourceName gives the full package:type/entry name, which the message is
                // expected to contain.
                assertEquals("Missing required view with ID: "
                        + context.getResources().getResourceName(missing.getId()), e.getCause().getMessage());
            }
            checked++;
        }
        // One lower than the first test's floor, since bindings whose only id'd view is the root
        // are skipped.
        assertTrue(checked >= 14);
    }

    private ViewBinding inflate(Class<?> type) throws Exception {
        // The app theme is applied so that theme attributes in the layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme));
        try {
            return (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException noInflate) {
            // A bind-only binding: its layout is named after the class.
            String name = type.getSimpleName().replace("Binding", "").replaceAll("(?<!^)([A-Z])", "_$1").toLowerCase();
            // LayoutEmptyBinding becomes LayoutEmpty, then Layout_Empty, then layout_empty.
            int layout = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            // An id of 0 means no layout has that name.
            assertFalse(name, layout == 0);
            return (ViewBinding) type.getMethod("bind", View.class).invoke(null, inflater.inflate(layout, null));
        }
    }

    private static boolean isBelow(View view, View root) {
        // Stops at the first parent that is not a View, since the root was not reached.
        for (Object parent = view.getParent(); parent != null; parent = ((View) parent).getParent()) {
            if (parent == root) {
                return true;
            }
            if (!(parent instanceof View)) {
                return false;
            }
        }
        return false;
    }

    private static List<Class<?>> bindingClasses() throws Exception {
        String pkg = BindingsTest.class.getPackage().getName();
        // The classes must be files on disk: a File can only be built from a file: URI.
        File dir = new File(LayoutEmptyBinding.class.getResource("LayoutEmptyBinding.class").toURI()).getParentFile();
        List<Class<?>> found = new ArrayList<>();
        for (String file : dir.list()) {
            if (file.endsWith("Binding.class")) {
                // Strips ".class", which is 6 characters, to get the class name.
                found.add(Class.forName(pkg + "." + file.substring(0, file.length() - 6)));
            }
        }
        return found;
    }
}
