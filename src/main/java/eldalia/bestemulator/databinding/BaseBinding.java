package eldalia.bestemulator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;

/**
 * Base of the binding classes: setVariable keeps each value, and a subclass applies them to its
 * views in executeBindings.
 */
public abstract class BaseBinding extends ViewDataBinding {
    private final SparseArray<Object> variables = new SparseArray<>();
    private boolean dirty;

    BaseBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
    }

    Object get(int variableId) {
        return variables.get(variableId);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        variables.put(variableId, value);
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
