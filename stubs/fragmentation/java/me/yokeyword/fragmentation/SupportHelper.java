// Stand-in for Fragmentation's SupportHelper: soft input, and the fragment stack of a FragmentManager.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

/** One stack per container: the fragments added to it, in order; the top one shown, the others hidden. */
public class SupportHelper {

    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The fragments of the stack in container {@code containerId}, bottom first. */
    static List<SupportFragment> stack(FragmentManager fm, int containerId) {
        List<SupportFragment> list = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment && !f.isRemoving() && f.getId() == containerId) {
                list.add((SupportFragment) f);
            }
        }
        return list;
    }

    /** The last added fragment that is shown (and, inside a pager, the page the user sees). */
    static SupportFragment active(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isRemoving() && !f.isHidden()
                    && f.getUserVisibleHint()) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    static SupportFragment preFragment(Fragment fragment) {
        if (fragment.getFragmentManager() == null) return null;
        List<SupportFragment> stack = stack(fragment.getFragmentManager(), fragment.getId());
        int i = stack.indexOf(fragment);
        return i > 0 ? stack.get(i - 1) : null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> cls) {
        if (fm == null) return null;
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == cls && !f.isRemoving()) return (T) f;
        }
        return null;
    }

    static void start(FragmentManager fm, int containerId, SupportFragment to, int launchMode,
                      SupportFragment requester, int requestCode) {
        List<SupportFragment> stack = stack(fm, containerId);
        SupportFragment top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (launchMode == ISupportFragment.SINGLETOP && top != null && top.getClass() == to.getClass()) {
            return;
        }
        if (launchMode == ISupportFragment.SINGLETASK) {
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).getClass() == to.getClass()) {
                    popTo(fm, stack, i);
                    return;
                }
            }
        }
        if (requester != null) {
            to.mRequester = requester;
            to.mRequestCode = requestCode;
        }
        FragmentTransaction ft = fm.beginTransaction().add(containerId, to, to.getClass().getName());
        if (top != null) ft.hide(top);
        commit(fm, ft);
    }

    /** Removes the top of the stack in {@code containerId}, shows the one below and hands back its result. */
    static void pop(FragmentManager fm, int containerId) {
        List<SupportFragment> stack = stack(fm, containerId);
        if (!stack.isEmpty()) popTo(fm, stack, stack.size() - 2);
    }

    /** Removes every fragment above index {@code keep} (-1 removes all) and shows the one at {@code keep}. */
    static void popTo(FragmentManager fm, List<SupportFragment> stack, int keep) {
        if (keep >= stack.size() - 1) return;
        FragmentTransaction ft = fm.beginTransaction();
        List<SupportFragment> removed = new ArrayList<>();
        for (int i = stack.size() - 1; i > keep; i--) {
            ft.remove(stack.get(i));
            removed.add(stack.get(i));
        }
        if (keep >= 0) ft.show(stack.get(keep));
        commit(fm, ft);
        for (SupportFragment f : removed) {
            if (f.mRequester != null) {
                f.mRequester.onFragmentResult(f.mRequestCode, f.mResultCode, f.mResultData);
                f.mRequester = null;
            }
        }
    }

    static void loadMultiple(FragmentManager fm, int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment f = (Fragment) fragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) ft.hide(f);
        }
        commit(fm, ft);
    }

    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide != show) ft.hide((Fragment) hide);
        commit(fm, ft);
    }

    /** Commits and runs the transaction at once, unless the manager is busy: then it runs right after. */
    static void commit(FragmentManager fm, FragmentTransaction ft) {
        Fragmentation config = Fragmentation.getDefault();
        try {
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            if (config.getHandler() == null) throw e;
            config.getHandler().onException(e);
            return;
        }
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException busy) {
            // already inside a transaction or a lifecycle dispatch of this manager: runs when it ends
        }
        if (config.getMode() != Fragmentation.NONE) {
            StringBuilder sb = new StringBuilder("stack:");
            for (Fragment f : fm.getFragments()) {
                sb.append(' ').append(f.getClass().getSimpleName()).append(f.isHidden() ? "(hidden)" : "");
            }
            Log.d("Fragmentation", sb.toString());
        }
    }
}
