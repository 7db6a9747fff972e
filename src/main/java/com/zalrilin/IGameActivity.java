/*
 * Lets a platform reach the game's Android activity without knowing its class.
 */
package com.zalrilin;

import android.app.Activity;

/**
 * The game's activity as the platforms see it.
 */
public interface IGameActivity
{
	Activity getActivity();
}
