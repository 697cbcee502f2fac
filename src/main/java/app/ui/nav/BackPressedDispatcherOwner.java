/*
 * Lifecycle owner that also exposes an OnBackPressedDispatcher for back-press handling.
 */
package app.ui.nav;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

public interface BackPressedDispatcherOwner extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
