/*
 * Wires the two action buttons of the car_source_detail_fragment layout to a
 * CarSourceDetailFragment.Presenter and exposes its scroll view, top bar, bottom layout and
 * coordinator as fields. setPresenter stores the presenter, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then wraps the presenter in one reusable OnClickListenerImpl and
 * installs that listener on both callPhoneBtn and lookOtherBtn. Both clicks therefore end in the
 * presenter's single onViewClicked, which receives the clicked view and must tell the buttons
 * apart itself. With no presenter, both buttons get a null listener.
 */
package com.android.carcarcar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.carcarcar.R;
import com.android.carcarcar.ui.carsource.fragment.CarSourceDetailFragment;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CarSourceDetailFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 hold views found by id. Slots 1 to 3 (contentView, lookOtherBtn,
        // callPhoneBtn) have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.coordinator_layout, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.topbar, 7);
    }

    @NonNull
    public final Button callPhoneBtn;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final Button lookOtherBtn;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final PullToZoomScrollViewEx scrollView;
    /**
     * Null until setPresenter runs. executeBindings treats null as no click handling.
     */
    @Nullable
    private CarSourceDetailFragment.Presenter mPresenter;
    @NonNull
    public final QMUITopBarLayout topbar;
    /**
     * Created on first need and reused on later passes; only its target presenter changes.
     */
    private OnClickListenerImpl presenterClickListener;
    private long mDirtyFlags = -1L;

    public CarSourceDetailFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0, the tag-cleared views at 1 to 3 and the id-found views at 4
        // to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottomLayout = (LinearLayout) bindings[6];
        this.callPhoneBtn = (Button) bindings[3];
        this.callPhoneBtn.setTag(null);
        this.contentView = (LinearLayout) bindings[1];
        this.contentView.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[4];
        this.lookOtherBtn = (Button) bindings[2];
        this.lookOtherBtn.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (PullToZoomScrollViewEx) bindings[5];
        this.topbar = (QMUITopBarLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full pass. Because executeBindings tests 0x3, the listeners are
            // re-installed even without a new presenter.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the presenter variable, matching notifyPropertyChanged(2) in setPresenter. Other
        // ids return false.
        if (2 == variableId) {
            setPresenter((CarSourceDetailFragment.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable CarSourceDetailFragment.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed. For example, flags of 0 become 0x1, and the
            // next pass re-reads the presenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public CarSourceDetailFragment.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Forwards a click to a presenter's onViewClicked. A single instance serves every button it is
     * installed on.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CarSourceDetailFragment.Presenter value;
        public OnClickListenerImpl setValue(CarSourceDetailFragment.Presenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is installed, because executeBindings calls
            // setValue only with a non-null presenter.
            this.value.onViewClicked(view);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so the null check and the setValue call below see the same presenter.
        com.android.carcarcar.ui.carsource.fragment.CarSourceDetailFragment.Presenter presenter = mPresenter;
        OnClickListenerImpl presenterOnViewClickedAndroidViewViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Inside this branch the shared listener is created lazily and pointed at the
                // current presenter. setValue returns the listener itself because the presenter is
                // non-null here.
                if (presenter != null) {
                    // read presenter::onViewClicked
                    presenterOnViewClickedAndroidViewViewAndroidViewViewOnClickListener = (((presenterClickListener == null) ? (presenterClickListener = new OnClickListenerImpl()) : presenterClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share one listener, so the presenter receives the clicked View to
            // branch on. When the presenter was null, this passes null and removes any earlier
            // listener.
            this.callPhoneBtn.setOnClickListener(presenterOnViewClickedAndroidViewViewAndroidViewViewOnClickListener);
            this.lookOtherBtn.setOnClickListener(presenterOnViewClickedAndroidViewViewAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static CarSourceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarSourceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CarSourceDetailFragmentBinding) DataBindingUtil.<CarSourceDetailFragmentBinding>inflate(inflater, R.layout.car_source_detail_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CarSourceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarSourceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.car_source_detail_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static CarSourceDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarSourceDetailFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or mismatched root tag throws before the constructor can cast the mapped views.
        if (!"layout/car_source_detail_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarSourceDetailFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): variable _all
    flag mapping end*/
}
