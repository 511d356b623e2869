/*
 * Wraps the views of the launcher_activity layout and wires a Presenter's onViewClicked to clicks
 * on the countdown view. setPresenter raises dirty bit 0x1 and invalidateAll raises bit 0x2; each
 * then asks for a rebind. executeBindings takes and clears the flags under the object's lock. If
 * either bit was set, it gives countDownView a listener built from the current presenter, or null
 * when there is none. The static inflate and bind methods build an instance from a new or existing
 * view tree, and bind refuses any view whose tag does not name this layout.
 */
package com.android.carcarcar.databinding;

import com.android.carcarcar.R;

public class LauncherActivityBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the advert image's view id to slot 2 of the array that mapBindings returns; slot 0
     * holds the root and slot 1 the countdown view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.advertise_img, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView advertiseImg;
    @android.support.annotation.NonNull
    public final com.android.commonlibs.widget.CountDownView countDownView;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @android.support.annotation.Nullable
    private com.android.carcarcar.ui.LauncherActivity.Presenter mPresenter;
    /**
     * One listener object is kept and reused across rebinds: it is created on the first bind with
     * a non-null presenter and then pointed at each new presenter through setValue.
     */
    private com.android.carcarcar.databinding.LauncherActivityBinding.OnClickListenerImpl mPresenterOnViewClickedAndroidViewViewOnClickListener;
    // Areas for merged data flags
    private long mDirtyFlags = -1L;

    public LauncherActivityBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root RelativeLayout, 1 the countdown view and 2 the advert image,
        // matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.advertiseImg = (android.widget.ImageView) bindings[2];
        this.countDownView = (com.android.commonlibs.widget.CountDownView) bindings[1];
        // The countdown view and the root have their tags cleared once they are mapped; the advert
        // image is not touched here.
        this.countDownView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the layout dirty, so the first executeBindings installs the click listener, which
        // is null until a presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, but executeBindings tests the mask 0x3, so this alone
                // reapplies the listener from whatever presenter is held.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setPresenter or invalidateAll until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Id 2 is the presenter variable, the same id setPresenter reports through
            // notifyPropertyChanged. Any other id stores nothing and returns false, and a value of
            // the wrong type makes the cast throw ClassCastException.
            if (2 == variableId) {
                setPresenter((com.android.carcarcar.ui.LauncherActivity.Presenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPresenter(@android.support.annotation.Nullable com.android.carcarcar.ui.LauncherActivity.Presenter Presenter) {
        // The field is written before bit 0x1 is raised, so a binding pass triggered by that bit
        // reads the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Bit 0x1 is only OR-ed in, so several calls before the pass runs bind just the last
        // presenter.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.android.carcarcar.ui.LauncherActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock the setters use. A change that arrives
        // during this pass raises a fresh bit and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.carcarcar.ui.LauncherActivity.Presenter presenter = mPresenter;
        com.android.carcarcar.databinding.LauncherActivityBinding.OnClickListenerImpl presenterOnViewClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the local listener stays null, and the countdown view
                // loses its click listener. Example: setPresenter(p) binds p's listener; a later
                // setPresenter(null) binds null.
                if (presenter != null) {
                    // read presenter.onViewClicked(android.view.View)
                    presenterOnViewClickedAndroidViewViewOnClickListener = ((mPresenterOnViewClickedAndroidViewViewOnClickListener == null) ? (mPresenterOnViewClickedAndroidViewViewOnClickListener = new com.android.carcarcar.databinding.LauncherActivityBinding.OnClickListenerImpl()) : mPresenterOnViewClickedAndroidViewViewOnClickListener).setValue(presenter);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // Runs for either dirty bit and may pass null, which clears any earlier listener.
                this.countDownView.setOnClickListener(presenterOnViewClickedAndroidViewViewOnClickListener);
        }
    }

    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LauncherActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LauncherActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and binds it; the new tree is attached to root only
        // when attachToRoot is true.
        return (com.android.carcarcar.databinding.LauncherActivityBinding)android.databinding.DataBindingUtil.<com.android.carcarcar.databinding.LauncherActivityBinding>inflate(inflater, com.android.carcarcar.R.layout.launcher_activity, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LauncherActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LauncherActivityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from the root element are not applied; the
        // result then goes through bind's tag check.
        return bind(inflater.inflate(com.android.carcarcar.R.layout.launcher_activity, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LauncherActivityBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.android.carcarcar.databinding.LauncherActivityBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout fails here, and so does a view with no tag, because
        // equals(null) is false.
        if (!"layout/launcher_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.android.carcarcar.databinding.LauncherActivityBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): presenter
    flag 1 (0x2L): null
flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.android.carcarcar.ui.LauncherActivity.Presenter value;
        /**
         * Returns null for a null presenter, so the caller installs no listener; otherwise it
         * returns itself, ready to hand to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.android.carcarcar.ui.LauncherActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter held at the last bind. value is non-null
            // whenever this object is installed, because setValue returns null otherwise.
            this.value.onViewClicked(arg0); 
        }
    }
}
