package org.andengine.ui.activity;

/**
 * Stand-in for AndEngine's SimpleBaseGameActivity: onCreateResources() and onCreateScene(),
 * declared in BaseGameActivity, are its hooks.
 */
public abstract class SimpleBaseGameActivity extends BaseGameActivity {
}
