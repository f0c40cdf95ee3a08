/*
 * Pages the pager's fragments through one fragment transaction per update. startUpdate checks the
 * container, and instantiateItem, destroyItem and setPrimaryItem queue their steps on a
 * transaction that whichever of them runs first opens; finishUpdate then commits it at once. A
 * page's fragment is looked up under the tag that makeFragmentName builds from the container id
 * and getItemId. If the manager still holds it, it is attached again; otherwise getItem makes it
 * and it is added. Each tag used goes into mTags, which getActiveFragments uses to pick this
 * adapter's fragments out of the manager.
 */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager adapter that keeps every page's fragment in the fragment manager once made and only
 * detaches those that leave the view, like FragmentPagerAdapter, but lets subclasses name the
 * fragments (makeFragmentName) and read the ones it holds (getActiveFragments).
 */
public abstract class WebtoonFragmentPagerAdapter extends PagerAdapter {
    /**
     * Any value other than BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT takes the user-visible-hint path,
     * since the code tests only for that one.
     */
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 0;
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    private final FragmentManager mFragmentManager;
    private final int mBehavior;
    @Nullable
    private FragmentTransaction mCurTransaction = null;
    @Nullable
    protected Fragment mCurrentPrimaryItem = null;

    public WebtoonFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        mFragmentManager = fm;
        mBehavior = behavior;
    }

    @NonNull
    public abstract Fragment getItem(int position);

    public long getItemId(int position) {
        // Tags follow this id, so by default a position gets back the fragment made for that
        // position while the manager holds it, even if the item there has changed.
        return position;
    }

    /**
     * The tag under which a page's fragment is kept in the fragment manager.
     */
    @NonNull
    public String makeFragmentName(int viewId, long id) {
        // For example, a container with id 7 and item id 3 gives "android:switcher:7:3".
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * The fragments that this adapter has put into the fragment manager and that are still there.
     */
    @NonNull
    public List<Fragment> getActiveFragments() {
        List<Fragment> out = new ArrayList<>();
        // Only tags recorded by instantiateItem on this instance count, so fragments the manager
        // brought back on its own are left out until their page is instantiated again.
        for (Fragment fragment : mFragmentManager.getFragments()) {
            String tag = fragment.getTag();
            if (tag != null && fragment.getId() != View.NO_ID && mTags.contains(tag)) {
                out.add(fragment);
            }
        }
        return out;
    }

    private final List<String> mTags = new ArrayList<>();

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        final long itemId = getItemId(position);
        String name = makeFragmentName(container.getId(), itemId);
        // getItem is called only when no fragment carries the tag, so it should return a new
        // fragment each time.
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            mCurTransaction.add(container.getId(), fragment, name);
        }
        if (!mTags.contains(name)) {
            mTags.add(name);
        }
        // A page that is not the primary one starts with its menu hidden and either capped at
        // STARTED or with its hint off; setPrimaryItem raises the current page later.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            if (mBehavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                mCurTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            } else {
                fragment.setUserVisibleHint(false);
            }
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Detaching keeps the fragment and its tag in the manager while its view goes, so
        // instantiateItem can attach it again.
        mCurTransaction.detach(fragment);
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
            // Runs the queued steps now, even after the state has been saved; the field is cleared
            // so the next update opens a new transaction.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }
}
