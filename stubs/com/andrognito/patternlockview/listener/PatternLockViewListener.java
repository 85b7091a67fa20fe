// Stand-in for com.andrognito.patternlockview.listener.PatternLockViewListener (the PatternLockView
// library, not served here), written from what the app's code calls.
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/**
 * Hears a PatternLockView: the first dot of a pattern, each dot added, the finished pattern when the
 * finger lifts, and a cleared pattern.
 */
public interface PatternLockViewListener {
    void onStarted();

    void onProgress(List<PatternLockView.Dot> progressPattern);

    void onComplete(List<PatternLockView.Dot> pattern);

    void onCleared();
}
