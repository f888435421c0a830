/*
 * An empty android.app.Activity subclass that adds no fields or behaviour.
 */
package com.mitabex.chanca.game2016;
public class BaseActivity extends android.app.Activity {}
