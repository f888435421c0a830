package org.andengine.ui.activity;

/**
 * Stand-in for AndEngine's SimpleBaseGameActivity: z() (resources) and A() (scene), declared in
 * BaseGameActivity, are its hooks.
 */
public abstract class SimpleBaseGameActivity extends BaseGameActivity {
}
