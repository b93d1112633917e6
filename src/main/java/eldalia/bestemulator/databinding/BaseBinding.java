package eldalia.bestemulator.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;

/** setVariable keeps each value; a subclass applies them in executeBindings. */
public abstract class BaseBinding extends ViewDataBinding {
    private final SparseArray<Object> variables = new SparseArray<>();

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
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    // Values are applied again on each run, so there is always something to bind.
    @Override
    public boolean hasPendingBindings() {
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
