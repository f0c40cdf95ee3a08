/*
 * Keeps one fragment per nearby page and removes the fragments of pages that leave, saving their
 * state by position so that a returning page can start from it. mFragments and mSavedState are
 * both indexed by position and padded with nulls as needed. instantiateItem reuses a live fragment
 * or makes one through getItem, and destroyItem saves the state, clears the slot and removes the
 * fragment. The page calls share one transaction that finishUpdate commits, and setPrimaryItem
 * shows the current page. saveState and restoreState carry both lists across recreation in a
 * Bundle.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * A pager adapter that keeps a fragment for each page near the current one and removes the others,
 * like FragmentStatePagerAdapter, but lets subclasses read the live fragments (mFragments) and
 * decide per fragment whether its state is kept while it is away (useSavedState).
 */
public abstract class WebtoonFragmentStatePagerAdapter extends PagerAdapter {
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 0;
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    private final FragmentManager mFragmentManager;
    private final int mBehavior;
    @Nullable
    private FragmentTransaction mCurTransaction = null;

    /**
     * Saved state of each removed page by position; null where the state was not kept or none was
     * saved.
     */
    protected final ArrayList<Fragment.SavedState> mSavedState = new ArrayList<>();
    /**
     * The fragment of each position that is instantiated now; null where there is none.
     */
    protected final ArrayList<Fragment> mFragments = new ArrayList<>();
    @Nullable
    protected Fragment mCurrentPrimaryItem = null;

    public WebtoonFragmentStatePagerAdapter(@NonNull FragmentManager fm, int behavior) {
        mFragmentManager = fm;
        mBehavior = behavior;
    }

    @NonNull
    public abstract Fragment getItem(int position);

    /**
     * Told when a page's fragment is removed, just before its state is saved.
     */
    public void getSavedState(@NonNull Fragment fragment) {
    }

    /**
     * Whether the state of a removed fragment is kept and given back when its page returns.
     */
    public boolean useSavedState(@NonNull Fragment fragment) {
        // By default every removed fragment that is still added keeps its state.
        return true;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A live fragment at the position is returned as it is, without opening a transaction or
        // changing its visibility.
        if (mFragments.size() > position) {
            Fragment f = mFragments.get(position);
            if (f != null) {
                return f;
            }
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // The saved state has to be set before the add below, since a fragment takes initial state
        // only before it is added.
        Fragment fragment = getItem(position);
        if (mSavedState.size() > position) {
            Fragment.SavedState fss = mSavedState.get(position);
            if (fss != null && useSavedState(fragment)) {
                fragment.setInitialSavedState(fss);
            }
        }
        // Pads with nulls up to the position: with size 2 and position 4, nulls go in at 2, 3 and
        // 4, and then slot 4 gets the fragment.
        while (mFragments.size() <= position) {
            mFragments.add(null);
        }
        fragment.setMenuVisibility(false);
        if (mBehavior == BEHAVIOR_SET_USER_VISIBLE_HINT) {
            fragment.setUserVisibleHint(false);
        }
        mFragments.set(position, fragment);
        // Added without a tag; the fragment is found again only through mFragments.
        mCurTransaction.add(container.getId(), fragment);
        // The cap comes after the add, since the transaction takes a max lifecycle only for a
        // fragment that belongs to this manager.
        if (mBehavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            mCurTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        while (mSavedState.size() <= position) {
            mSavedState.add(null);
        }
        // The hook runs before the state is read, so a subclass can act on the fragment first.
        getSavedState(fragment);
        // saveFragmentInstanceState needs a fragment still in the manager, hence the isAdded
        // check; a null entry makes the page start fresh.
        mSavedState.set(position, fragment.isAdded() && useSavedState(fragment)
                ? mFragmentManager.saveFragmentInstanceState(fragment) : null);
        if (mFragments.size() > position) {
            // The slot is nulled, not removed, so later entries keep their positions.
            mFragments.set(position, null);
        }
        mCurTransaction.remove(fragment);
        if (fragment.equals(mCurrentPrimaryItem)) {
            mCurrentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                if (mBehavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    if (mCurTransaction == null) {
                        mCurTransaction = mFragmentManager.beginTransaction();
                    }
                    mCurTransaction.setMaxLifecycle(mCurrentPrimaryItem, Lifecycle.State.STARTED);
                } else {
                    mCurrentPrimaryItem.setUserVisibleHint(false);
                }
            }
            fragment.setMenuVisibility(true);
            if (mBehavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                if (mCurTransaction == null) {
                    mCurTransaction = mFragmentManager.beginTransaction();
                }
                mCurTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        Bundle state = null;
        // The bundle is made only when there is something to save, so null comes back when neither
        // list holds anything to keep. For example, no saved states and mFragments of [null, an
        // added fragment] give a bundle whose only key is "f1".
        if (mSavedState.size() > 0) {
            state = new Bundle();
            state.putParcelableArray("states", mSavedState.toArray(new Fragment.SavedState[0]));
        }
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment f = mFragments.get(i);
            if (f != null && f.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                mFragmentManager.putFragment(state, "f" + i, f);
            }
        }
        return state;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        if (state == null) {
            return;
        }
        Bundle bundle = (Bundle) state;
        // The class loader is set first so that the SavedState entries can be unmarshalled.
        bundle.setClassLoader(loader);
        Parcelable[] fss = bundle.getParcelableArray("states");
        // Both lists are rebuilt from the bundle alone; anything held before is dropped.
        mSavedState.clear();
        mFragments.clear();
        if (fss != null) {
            for (Parcelable p : fss) {
                mSavedState.add((Fragment.SavedState) p);
            }
        }
        for (String key : bundle.keySet()) {
            if (key.startsWith("f")) {
                // saveState writes these keys as "f" plus the position, so "f12" gives index 12;
                // the key "states" does not start with "f".
                int index = Integer.parseInt(key.substring(1));
                Fragment f = mFragmentManager.getFragment(bundle, key);
                if (f != null) {
                    while (mFragments.size() <= index) {
                        mFragments.add(null);
                    }
                    // Restored fragments start with their menu hidden until setPrimaryItem picks
                    // the current one.
                    f.setMenuVisibility(false);
                    mFragments.set(index, f);
                }
            }
        }
    }
}
