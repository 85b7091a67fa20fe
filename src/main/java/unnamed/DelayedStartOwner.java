/*
 * Drives show and hide animations for a player's control overlay held by a PlayerControlHost. The
 * constructor looks up the control views by resource id and builds five 250 ms AnimatorSets that
 * slide the bottom bar and progress view along translationY while animating the center controls.
 * Their start and end listeners move controlsState between fully visible, hidden minimal, hidden
 * completely and two animating states. toggleVisibility picks a set from controlsState, and
 * resetHideTimeout then schedules one of four hide runnables on the host.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import destiny.locker.calculator.hidevideo.photovault.R;

import java.util.ArrayList;
import java.util.List;

public final class DelayedStartOwner {

  // Values of controlsState.
  private static final int CONTROLS_STATE_VISIBLE_FULLY = 0;
  private static final int CONTROLS_STATE_HIDDEN_MINIMAL = 1;
  private static final int CONTROLS_STATE_HIDDEN_COMPLETELY = 2;
  /**
   * Set while any hiding set runs; resetHideTimeout then does nothing and toggleVisibility defers
   * a show through pendingShow.
   */
  private static final int CONTROLS_STATE_ANIMATING_TO_HIDE = 3;
  private static final int CONTROLS_STATE_ANIMATING_TO_SHOW_FULLY = 4;

  /**
   * Animates translationY from start to end; the duration comes from the AnimatorSet it is played
   * in.
   */
  public static ObjectAnimator createTranslationAnimator(float start, float end, View targetView) {
    return ObjectAnimator.ofFloat(targetView, "translationY", start, end);
  }

  /**
   * Returns the current height plus top and bottom margins when the layout params carry margins,
   * or 0 for a null view; for example, height 100 with margins 8 and 12 gives 120.
   */
  public static int getViewHeightWithMargins(View view) {
    if (view == null) return 0;
    int height = view.getHeight();
    android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
    if (lp instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
      height += mlp.topMargin + mlp.bottomMargin;
    }
    return height;
  }

  public static int getViewWidthWithMargins(View view) {
    if (view == null) return 0;
    int width = view.getWidth();
    android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
    if (lp instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
      width += mlp.leftMargin + mlp.rightMargin;
    }
    return width;
  }

  public final PlayerControlHost playerView;
  public final ViewGroup centerControls;
  public final ViewGroup minimalControls;
  public final View progressView;
  public final ViewGroup bottomBar;
  public final ViewGroup timeView;
  public final ViewGroup basicControls;
  public final ViewGroup extraControls;
  public final ViewGroup extraControlsScrollView;
  public final View overflowShowButton;
  public final ValueAnimator extraControlsInAnimator;
  public final ValueAnimator extraControlsOutAnimator;
  /**
   * Views shown through setViewVisibility, each held at most once; isViewVisible checks this list,
   * not the view's own visibility.
   */
  public final List<View> visibleViews;

  public final Runnable toggleRunnable =
      this::toggleVisibility;
  public final Runnable hideMinimalRunnable = new HideMinimalRunnable(this);
  public final Runnable hideDelayedRunnable = new HideDelayedRunnable(this);
  public final Runnable hideAfterTimeoutRunnable = new HideAfterTimeoutRunnable(this);
  public final Runnable hideWhenIdleRunnable = new HideWhenIdleRunnable(this);
  /**
   * When false, toggleVisibility jumps straight to fully visible without animating, and
   * resetHideTimeout schedules the idle runnable instead.
   */
  public boolean autoHideEnabled = true;
  /**
   * While true, the center animators leave the time bar's scale alone, and always-visible views
   * are set INVISIBLE instead of VISIBLE.
   */
  public boolean isScrubbing;
  /**
   * Set by toggleVisibility during a hide animation; the hiding set's end listener then posts
   * toggleRunnable and clears the flag.
   */
  public boolean pendingShow;
  public int controlsState = 0;

  public final AnimatorSet hideBottomBarSet;
  public final AnimatorSet hideProgressSet;
  public final AnimatorSet showBottomBarSet;
  public final AnimatorSet showMinimalSet;
  public final AnimatorSet showProgressSet;

  public final View.OnLayoutChangeListener layoutChangeListener = new ControlsLayoutChangeListener(this);

  public DelayedStartOwner(PlayerControlHost host) {
    this.playerView = host;
    visibleViews = new ArrayList<>();

    View background = host.findViewById(R.id.exo_controls_background);
    centerControls = host.findViewById(R.id.exo_center_controls);
    minimalControls = host.findViewById(R.id.exo_minimal_controls);
    bottomBar = host.findViewById(R.id.exo_bottom_bar);
    timeView = host.findViewById(R.id.exo_time);
    progressView = host.findViewById(R.id.exo_progress);
    basicControls = host.findViewById(R.id.exo_basic_controls);
    extraControls = host.findViewById(R.id.exo_extra_controls);
    extraControlsScrollView = host.findViewById(R.id.exo_extra_controls_scroll_view);
    overflowShowButton = host.findViewById(R.id.exo_overflow_show);
    View overflowHideButton = host.findViewById(R.id.exo_overflow_hide);

    // The overflow buttons get listeners only when both exist, so a layout with just one of them
    // gets no listener from here.
    if (overflowShowButton != null && overflowHideButton != null) {
      overflowShowButton.setOnClickListener(new OverflowClickListener(this));
      overflowHideButton.setOnClickListener(new OverflowClickListener(this));
    }

    // Runs from 1 to 0, passing each value to FadeOutUpdateListener with the background view. At
    // the end the background, center and minimal controls become INVISIBLE.
    ValueAnimator minimalToCenterAnimator = ValueAnimator.ofFloat(1f, 0f);
    minimalToCenterAnimator.setInterpolator(new LinearInterpolator());
    minimalToCenterAnimator.addUpdateListener(new FadeOutUpdateListener(this, background));
    minimalToCenterAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        // Shrinks the time bar scale from its current value to 0 over 250 ms, cancelling any
        // running scale animation first so the new range starts from where it stopped; this is
        // skipped while scrubbing.
        boolean ts = progressView instanceof TimeBarView && !isScrubbing;
        
        if (ts) {
          TimeBarView timeBar = (TimeBarView) progressView;
          if (timeBar.scaleAnimator.isStarted()) {
            timeBar.scaleAnimator.cancel();
          }
          timeBar.scaleAnimator.setFloatValues(timeBar.scale, 0.0f);
          timeBar.scaleAnimator.setDuration(250);
          timeBar.scaleAnimator.start();
        }
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (background != null) {
          background.setVisibility(View.INVISIBLE);
        }
        if (centerControls != null) {
          centerControls.setVisibility(View.INVISIBLE);
        }
        if (minimalControls != null) {
          minimalControls.setVisibility(View.INVISIBLE);
        }
      }
    });

    // Mirror of the animator above: it runs from 0 to 1, makes the background and center controls
    // visible at the start, and shows the minimal controls only while scrubbing.
    ValueAnimator centerToMinimalAnimator = ValueAnimator.ofFloat(0f, 1f);
    centerToMinimalAnimator.setInterpolator(new LinearInterpolator());
    centerToMinimalAnimator.addUpdateListener(new FadeInUpdateListener(this, background));
    centerToMinimalAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        if (background != null) {
          background.setVisibility(View.VISIBLE);
        }
        if (centerControls != null) {
          centerControls.setVisibility(View.VISIBLE);
        }
        if (minimalControls != null) {
          minimalControls.setVisibility(isScrubbing ? View.VISIBLE : View.INVISIBLE);
        }
        boolean ts = progressView instanceof TimeBarView && !isScrubbing;
        
        if (ts) {
          TimeBarView timeBar = (TimeBarView) progressView;
          if (timeBar.scaleAnimator.isStarted()) {
            timeBar.scaleAnimator.cancel();
          }
          timeBar.hideScrubber = false;
          timeBar.scaleAnimator.setFloatValues(timeBar.scale, 1.0f);
          timeBar.scaleAnimator.setDuration(250);
          timeBar.scaleAnimator.start();
        }
      }
    });

    Resources res = host.getResources();
    // Distance that pushes the bar down so that only a slice as tall as the progress bar stays
    // within its original bounds; for example, a 120 px bar and a 48 px progress bar give 72 px.
    // bottomBarHeight pushes the bar fully out.
    float progressMargin = res.getDimension(R.dimen.exo_styled_bottom_bar_height)
        - res.getDimension(R.dimen.exo_styled_progress_bar_height);
    float bottomBarHeight = res.getDimension(R.dimen.exo_styled_bottom_bar_height);

    // Hides from fully visible to hidden minimal by running minimalToCenterAnimator and sliding
    // the bar and progress view down by progressMargin. It ends in state 1 and then replays any
    // show deferred through pendingShow.
    hideBottomBarSet = new AnimatorSet();
    hideBottomBarSet.setDuration(250L);
    hideBottomBarSet.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            setControlsState(CONTROLS_STATE_ANIMATING_TO_HIDE);
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            setControlsState(CONTROLS_STATE_HIDDEN_MINIMAL);
            if (pendingShow) {
              host.post(toggleRunnable);
              pendingShow = false;
            }
          }
        });
    hideBottomBarSet
        .play(minimalToCenterAnimator)
        .with(createTranslationAnimator(0, progressMargin, progressView))
        .with(createTranslationAnimator(0, progressMargin, bottomBar));

    // Hides from minimal to complete by sliding from progressMargin down to bottomBarHeight. It
    // ends in state 2, which makes the host GONE.
    hideProgressSet = new AnimatorSet();
    hideProgressSet.setDuration(250L);
    hideProgressSet.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            setControlsState(CONTROLS_STATE_ANIMATING_TO_HIDE);
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            setControlsState(CONTROLS_STATE_HIDDEN_COMPLETELY);
            if (pendingShow) {
              host.post(toggleRunnable);
              pendingShow = false;
            }
          }
        });
    hideProgressSet
        .play(createTranslationAnimator(progressMargin, bottomBarHeight, progressView))
        .with(createTranslationAnimator(progressMargin, bottomBarHeight, bottomBar));

    // Runs a hide, not a show: it goes straight from fully visible to hidden completely, reusing
    // minimalToCenterAnimator and sliding from 0 to bottomBarHeight.
    showBottomBarSet = new AnimatorSet();
    showBottomBarSet.setDuration(250L);
    showBottomBarSet.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            setControlsState(CONTROLS_STATE_ANIMATING_TO_HIDE);
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            setControlsState(CONTROLS_STATE_HIDDEN_COMPLETELY);
            if (pendingShow) {
              host.post(toggleRunnable);
              pendingShow = false;
            }
          }
        });
    showBottomBarSet
        .play(minimalToCenterAnimator)
        .with(createTranslationAnimator(0, bottomBarHeight, progressView))
        .with(createTranslationAnimator(0, bottomBarHeight, bottomBar));

    // Shows from hidden minimal by sliding up from progressMargin to 0 with
    // centerToMinimalAnimator. It passes through state 4 and ends fully visible.
    showMinimalSet = new AnimatorSet();
    showMinimalSet.setDuration(250L);
    showMinimalSet.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            setControlsState(CONTROLS_STATE_ANIMATING_TO_SHOW_FULLY);
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            setControlsState(CONTROLS_STATE_VISIBLE_FULLY);
          }
        });
    showMinimalSet
        .play(centerToMinimalAnimator)
        .with(createTranslationAnimator(progressMargin, 0, progressView))
        .with(createTranslationAnimator(progressMargin, 0, bottomBar));

    // Shows from hidden completely in the same way, but slides up from bottomBarHeight; the host
    // becomes VISIBLE as soon as the start listener leaves state 2.
    showProgressSet = new AnimatorSet();
    showProgressSet.setDuration(250L);
    showProgressSet.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            setControlsState(CONTROLS_STATE_ANIMATING_TO_SHOW_FULLY);
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            setControlsState(CONTROLS_STATE_VISIBLE_FULLY);
          }
        });
    showProgressSet
        .play(centerToMinimalAnimator)
        .with(createTranslationAnimator(bottomBarHeight, 0, progressView))
        .with(createTranslationAnimator(bottomBarHeight, 0, bottomBar));

    // Slides the extra-controls row in. At the start the row is made visible, pushed right by its
    // own width and scrolled to that width; at the end basicControls turn INVISIBLE.
    extraControlsInAnimator = ValueAnimator.ofFloat(0f, 1f);
    extraControlsInAnimator.setDuration(250L);
    extraControlsInAnimator.addUpdateListener(new ExtraControlsInUpdateListener(this));
    extraControlsInAnimator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            if (extraControlsScrollView != null) {
              extraControlsScrollView.setVisibility(View.VISIBLE);
              extraControlsScrollView.setTranslationX(extraControlsScrollView.getWidth());
              extraControlsScrollView.scrollTo(extraControlsScrollView.getWidth(), 0);
            }
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            if (basicControls != null) {
              basicControls.setVisibility(View.INVISIBLE);
            }
          }
        });

    // Reverse of the animator above: basicControls become visible at the start, and the
    // extra-controls row turns INVISIBLE once the slide ends.
    extraControlsOutAnimator = ValueAnimator.ofFloat(1f, 0f);
    extraControlsOutAnimator.setDuration(250L);
    extraControlsOutAnimator.addUpdateListener(new ExtraControlsOutUpdateListener(this));
    extraControlsOutAnimator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            if (basicControls != null) {
              basicControls.setVisibility(View.VISIBLE);
            }
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            if (extraControlsScrollView != null) {
              extraControlsScrollView.setVisibility(View.INVISIBLE);
            }
          }
        });
  }

  /**
   * The row's x offset is (1 - progress) times its width, and the time and basic controls fade by
   * the same factor. With width 400 and progress 0.25 the offset is 300 and the alpha is 0.75; the
   * int cast drops fractions.
   */
  public final void applyTransitionProgress(float progress) {
    if (extraControlsScrollView != null) {
      int offset = (int) ((1f - progress) * extraControlsScrollView.getWidth());
      extraControlsScrollView.setTranslationX(offset);
    }
    if (timeView != null) {
      timeView.setAlpha(1f - progress);
    }
    if (basicControls != null) {
      basicControls.setAlpha(1f - progress);
    }
  }

  public boolean isViewVisible(View view) {
    return view != null && visibleViews.contains(view);
  }

  /**
   * Posts for any non-negative delay, zero included; a negative delay is dropped without posting.
   */
  public final void postDelayedIfPositive(Runnable runnable, long delayMs) {
    if (delayMs >= 0) {
      playerView.postDelayed(runnable, delayMs);
    }
  }

  /**
   * Clears all four hide runnables, so only the one posted next is pending.
   */
  public void removeHideCallbacks() {
    playerView.removeCallbacks(hideWhenIdleRunnable);
    playerView.removeCallbacks(hideMinimalRunnable);
    playerView.removeCallbacks(hideAfterTimeoutRunnable);
    playerView.removeCallbacks(hideDelayedRunnable);
  }

  /**
   * During a hide animation this returns without touching timers, and a host timeout of 0 or less
   * only cancels pending hides. Otherwise, with auto hide off the idle runnable waits the full
   * timeout; in hidden minimal the delayed runnable waits a fixed 2000 ms; in any other state the
   * timeout runnable waits the full timeout.
   */
  public void resetHideTimeout() {
    if (controlsState == CONTROLS_STATE_ANIMATING_TO_HIDE) {
      return;
    }
    removeHideCallbacks();
    int timeout = playerView.getShowTimeoutMs();
    if (timeout > 0) {
      if (!autoHideEnabled) {
        postDelayedIfPositive(hideWhenIdleRunnable, timeout);
      } else if (controlsState == CONTROLS_STATE_HIDDEN_MINIMAL) {
        postDelayedIfPositive(hideDelayedRunnable, 2000L);
      } else {
        postDelayedIfPositive(hideAfterTimeoutRunnable, timeout);
      }
    }
  }

  /**
   * A null view is ignored. Hiding uses GONE, so the view gives up its space; showing an
   * always-visible view while scrubbing uses INVISIBLE, so it keeps its space.
   */
  public void setViewVisibility(View view, boolean visible) {
    if (view == null) {
      return;
    }
    if (!visible) {
      view.setVisibility(View.GONE);
      visibleViews.remove(view);
    } else {
      if (isScrubbing && isAlwaysVisibleView(view)) {
        view.setVisibility(View.INVISIBLE);
      } else {
        view.setVisibility(View.VISIBLE);
      }
      if (!visibleViews.contains(view)) {
        visibleViews.add(view);
      }
    }
  }

  /**
   * Entering state 2 makes the host GONE, and leaving state 2 makes it VISIBLE. Listeners hear
   * only real changes and receive the host's View visibility, not the state code: a move from 3 to
   * 2 reports GONE, and repeating 2 reports nothing.
   */
  public final void setControlsState(int state) {
    int lastState = controlsState;
    controlsState = state;
    if (state == CONTROLS_STATE_HIDDEN_COMPLETELY) {
      playerView.setVisibility(View.GONE);
    } else if (lastState == CONTROLS_STATE_HIDDEN_COMPLETELY) {
      playerView.setVisibility(View.VISIBLE);
    }
    if (lastState != state) {
      for (PlayerControlHost.VisibilityListener listener : playerView.visibilityListeners) {
        listener.onVisibilityChange(playerView.getVisibility());
      }
    }
  }

  /**
   * True for the bottom bar and for the previous, next, rewind and fast-forward buttons, with or
   * without amount labels.
   */
  public final boolean isAlwaysVisibleView(View view) {
    int id = view.getId();
    return id == R.id.exo_bottom_bar
        || id == R.id.exo_prev
        || id == R.id.exo_next
        || id == R.id.exo_rew
        || id == R.id.exo_rew_with_amount
        || id == R.id.exo_ffwd
        || id == R.id.exo_ffwd_with_amount;
  }

  /**
   * Runs the show set that matches the hidden state. State 0 starts nothing, and during a show
   * animation the method returns before resetting the timer.
   */
  public final void toggleVisibility() {
    if (!autoHideEnabled) {
      setControlsState(CONTROLS_STATE_VISIBLE_FULLY);
    } else {
      switch (controlsState) {
        case CONTROLS_STATE_HIDDEN_MINIMAL:
          showMinimalSet.start();
          break;
        case CONTROLS_STATE_HIDDEN_COMPLETELY:
          showProgressSet.start();
          break;
        case CONTROLS_STATE_ANIMATING_TO_HIDE:
          pendingShow = true;
          break;
        case CONTROLS_STATE_ANIMATING_TO_SHOW_FULLY:
          return;
        default:
          break;
      }
    }
    resetHideTimeout();
  }

}
