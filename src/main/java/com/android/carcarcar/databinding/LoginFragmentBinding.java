/*
 * Wraps the views of login_fragment and exposes the back button, phone and code inputs, send-code
 * text, protocol text and login image as public fields for other code to wire up. Nothing is bound
 * from data: there are no variables, setVariable stores nothing and executeBindings only clears
 * the dirty flags. The inflate overloads build the tree from the layout resource, and bind wraps
 * an existing view only if its tag names this layout. Any listener or text on these views has to
 * be set through the fields, because no binding pass touches them.
 */
package com.android.carcarcar.databinding;

import com.android.carcarcar.R;

public class LoginFragmentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings: back button 1, phone input 2,
     * code input 3, send-code text 4, protocol text 5 and login image 6; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_img, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_verify, 3);
        sViewsWithIds.put(R.id.send_verify_click, 4);
        sViewsWithIds.put(R.id.user_protocol, 5);
        sViewsWithIds.put(R.id.login_btn, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaImageButton backImg;
    @android.support.annotation.NonNull
    public final android.widget.EditText etPhone;
    @android.support.annotation.NonNull
    public final android.widget.EditText etVerify;
    @android.support.annotation.NonNull
    public final android.widget.ImageView loginBtn;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView sendVerifyClick;
    @android.support.annotation.NonNull
    public final com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView userProtocol;
    // Areas for merged data flags
    private long mDirtyFlags = -1L;

    public LoginFragmentBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six views listed in sViewsWithIds; the casts below must
        // match each slot's view type or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backImg = (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[1];
        this.etPhone = (android.widget.EditText) bindings[2];
        this.etVerify = (android.widget.EditText) bindings[3];
        this.loginBtn = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the six id-mapped views are left as found.
        this.mboundView0.setTag(null);
        this.sendVerifyClick = (android.widget.TextView) bindings[4];
        this.userProtocol = (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[5];
        setRootTag(root);
        // Raises the dirty bit, so a first, empty pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is pending; it goes back to 0 once executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so none is handled here.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every variable id and value, including null, and keeps none of them.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The whole pass: read and clear the flags under the lock; no view is changed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LoginFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LoginFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil does both inflation and binding, attaching to root only when
        // attachToRoot is true.
        return (com.android.carcarcar.databinding.LoginFragmentBinding)android.databinding.DataBindingUtil.<com.android.carcarcar.databinding.LoginFragmentBinding>inflate(inflater, com.android.carcarcar.R.layout.login_fragment, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LoginFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LoginFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so root layout params from the XML are not applied, then checks
        // the tag in bind.
        return bind(inflater.inflate(com.android.carcarcar.R.layout.login_fragment, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LoginFragmentBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LoginFragmentBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag, or with a tag from another layout, throws RuntimeException carrying
        // that tag in the message.
        if (!"layout/login_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.android.carcarcar.databinding.LoginFragmentBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): null
flag mapping end*/
}
