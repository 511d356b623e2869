// Stand-in for Fragmentation's SupportActivity: hosts the fragment stack and routes Back through it.
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.loadMultiple(getSupportFragmentManager(), containerId, 0, toFragment);
    }

    /** Pushes onto the stack of the fragment on top (in its container), or into the content view. */
    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        SupportFragment top = getTopFragment();
        SupportHelper.start(getSupportFragmentManager(), top != null ? top.getId() : android.R.id.content,
                (SupportFragment) toFragment, launchMode, null, 0);
    }

    public SupportFragment getTopFragment() {
        return SupportHelper.active(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.find(getSupportFragmentManager(), fragmentClass);
    }

    /** The fragments on top get Back first (innermost child first); then {@link #onBackPressedSupport()}. */
    @Override
    public void onBackPressed() {
        SupportFragment top = getTopFragment();
        if (top != null && top.dispatchBackPressed()) return;
        onBackPressedSupport();
    }

    /** Pops the stack, or finishes when only its root is left. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        SupportFragment top = getTopFragment();
        if (top != null && SupportHelper.stack(fm, top.getId()).size() > 1) {
            top.pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
