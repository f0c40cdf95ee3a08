/*
 * Declares the view fields of the home webtoon screen layout and the static entry points that
 * inflate or bind it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.home_webtoon_fragment, and the overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). bind follows the same pattern through the inherited bind
 * method. A concrete subclass finds the views and passes them to the protected constructor, which
 * only stores them, so the fields are set once and never change.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.SideBySideView;
import com.obnevik.kakaowebtoon.customview.widget.subtab.WebtoonTabLayout;

/**
 * Abstract because it has no binding logic of its own. Callers get an instance of a subclass from
 * inflate or bind and use the typed fields instead of looking views up by id.
 */
public abstract class HomeWebtoonFragmentBinding extends ViewDataBinding {

	/**
	 * The fields are in alphabetical order, and the constructor takes its view arguments in that
	 * same order, so a subclass must pass them by position in exactly this sequence.
	 */
	@NonNull
    public final AppCompatTextView artistTextView;

	@NonNull
    public final AppCompatImageButton backButton;

	@NonNull
	public final BadgeListView badgeTextListView;

	@NonNull
    public final ConstraintLayout bottomTabContainer;

	@NonNull
    public final WebtoonTabLayout bottomTabLayout;

	@NonNull
    public final ViewPager bottomViewPager;

	/**
	 * Typed as project widgets rather than framework views, so callers can use their own methods
	 * without casting.
	 */
	@NonNull
	public final SideBySideView characterView;

	@NonNull
    public final Space contentSpace;

	@NonNull
    public final AppCompatTextView genreTextView;

	@NonNull
    public final FrameLayout goViewerButtonLayout;

	@NonNull
    public final AppCompatTextView goViewerSubTitleTextView;

	@NonNull
    public final AppCompatTextView goViewerTitleTextView;

	@NonNull
	public final StatusBarConstraintLayout homeWebtoonContentLayout;

	@NonNull
    public final AppCompatImageButton likeButton;

	@NonNull
    public final AppCompatTextView likeCountTextView;

	@NonNull
    public final AppCompatImageButton moreButton;

	@NonNull
    public final View progressLine;

	/**
	 * In the concrete subclass this is slot 0 of the bindings array, the root view of the layout.
	 */
	@NonNull
    public final CoordinatorLayout rootLayout;

	@NonNull
    public final ProgressBar ticketDescProgress;

	@NonNull
    public final AppCompatTextView ticketDescTextView;

	@NonNull
    public final View titleGradientView;

	@NonNull
    public final AppCompatTextView titleTextView;

	@NonNull
    public final AppBarLayout toolbarLayout;

	@NonNull
    public final Toolbar topLayout;

	@NonNull
    public final AppCompatTextView viewCountTextView;

    /**
     * Takes the binding component, the root view and the count of observed local fields, which go
     * straight to ViewDataBinding. The remaining 25 arguments are stored unchanged.
     */
    protected HomeWebtoonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView artistTextView
        , AppCompatImageButton backButton
        , BadgeListView badgeTextListView
        , ConstraintLayout bottomTabContainer
        , WebtoonTabLayout bottomTabLayout
        , ViewPager bottomViewPager
        , SideBySideView characterView
        , Space contentSpace
        , AppCompatTextView genreTextView
        , FrameLayout goViewerButtonLayout
        , AppCompatTextView goViewerSubTitleTextView
        , AppCompatTextView goViewerTitleTextView
        , StatusBarConstraintLayout homeWebtoonContentLayout
        , AppCompatImageButton likeButton
        , AppCompatTextView likeCountTextView
        , AppCompatImageButton moreButton
        , View progressLine
        , CoordinatorLayout rootLayout
        , ProgressBar ticketDescProgress
        , AppCompatTextView ticketDescTextView
        , View titleGradientView
        , AppCompatTextView titleTextView
        , AppBarLayout toolbarLayout
        , Toolbar topLayout
        , AppCompatTextView viewCountTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artistTextView = artistTextView;
        this.backButton = backButton;
        this.badgeTextListView = badgeTextListView;
        this.bottomTabContainer = bottomTabContainer;
        this.bottomTabLayout = bottomTabLayout;
        this.bottomViewPager = bottomViewPager;
        this.characterView = characterView;
        this.contentSpace = contentSpace;
        this.genreTextView = genreTextView;
        this.goViewerButtonLayout = goViewerButtonLayout;
        this.goViewerSubTitleTextView = goViewerSubTitleTextView;
        this.goViewerTitleTextView = goViewerTitleTextView;
        this.homeWebtoonContentLayout = homeWebtoonContentLayout;
        this.likeButton = likeButton;
        this.likeCountTextView = likeCountTextView;
        this.moreButton = moreButton;
        this.progressLine = progressLine;
        this.rootLayout = rootLayout;
        this.ticketDescProgress = ticketDescProgress;
        this.ticketDescTextView = ticketDescTextView;
        this.titleGradientView = titleGradientView;
        this.titleTextView = titleTextView;
        this.toolbarLayout = toolbarLayout;
        this.topLayout = topLayout;
        this.viewCountTextView = viewCountTextView;
    }

    /**
     * Deprecated overload that lets the caller choose the component. root and attachToRoot are
     * passed through, so with attachToRoot true the inflated tree is added to root.
     */
    @Deprecated
    @NonNull
    public static HomeWebtoonFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeWebtoonFragmentBinding>inflateInternal(inflater, R.layout.home_webtoon_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeWebtoonFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<HomeWebtoonFragmentBinding>inflateInternal(inflater, R.layout.home_webtoon_fragment, null, false, component);
    }

    public static HomeWebtoonFragmentBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeWebtoonFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from home_webtoon_fragment, since the layout id
        // passed here selects which binding is created.
        return (HomeWebtoonFragmentBinding)bind(component, view, R.layout.home_webtoon_fragment);
    }

    @NonNull
    public static HomeWebtoonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the result is not attached to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeWebtoonFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
