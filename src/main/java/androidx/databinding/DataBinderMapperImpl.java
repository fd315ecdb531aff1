package androidx.databinding;

import android.view.View;

import java.lang.reflect.Field;

/**
 * The mapper that a data-binding build generates and DataBindingUtil instantiates by this name. A
 * layout named x_y is bound by the hand-written flc.ast.databinding.XYBindingImpl, created with
 * (DataBindingComponent, View); a root tag "layout/x_y_0" names the layout x_y.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        StringBuilder className = new StringBuilder();
        for (String part : name.split("_")) {
            className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        className.append("BindingImpl");
        Class<?> cls;
        try {
            cls = Class.forName("flc.ast.databinding." + className);
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            return (ViewDataBinding) cls.getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot bind layout " + name, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout of this app has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
        try {
            Field field = aicai.xiaofei.xiaole.R.layout.class.getField(name);
            return field.getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
