/*
 * Binds the main layout: a frame container, a bottom navigation bar and the included main toolbar.
 * The toolbar is held as a nested binding, and its invalidation, pending check and binding pass
 * are all driven from this one.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ir.tallevio.client.R;

public class ActivityMainBinding extends ViewDataBinding  {
    
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: the relative-layout root at 0, the toolbar binding at 1, the
        // container at 2 and the navigation bar at 3.
        INCLUDES = new IncludedLayouts(4);
        // Parent index 0 means the toolbar is included directly in the root, not inside a child
        // layout as in the other activity bindings.
        INCLUDES.setIncludes(0, 
            new String[] {"toolbar_main"},
            new int[] {1},
            new int[] {R.layout.toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.navBar, 3);
    }
    public final android.widget.FrameLayout container;
    private final android.widget.RelativeLayout relativeLayout;
    public final android.support.design.widget.BottomNavigationView navBar;
    public final MainToolbarBinding toolbarMain;
    private long dirtyFlags = -1L;
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[2];
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        // The root is the only layout reached by tag, so it is the only tag cleared.
        this.relativeLayout.setTag(null);
        this.navBar = (android.support.design.widget.BottomNavigationView) bindings[3];
        this.toolbarMain = (MainToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarMain);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidation spreads to the toolbar so that both are rebuilt on the next pass.
        toolbarMain.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending work makes this binding report pending even when its own flag is
        // zero.
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarMain);
    }
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout throws here, before the constructor maps anything.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
