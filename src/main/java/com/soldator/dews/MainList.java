package com.soldator.dews;

import android.app.Activity;

/**
 * Declares nothing. It is a bare Activity with no layout or behavior of its own.
 */
public class MainList extends Activity {
}
