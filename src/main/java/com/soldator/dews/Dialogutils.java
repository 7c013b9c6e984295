/*
 * Keeps one shared progress dialog in a static field: show creates a new one on each call and
 * replaces the reference, and hide dismisses whichever is stored. Exceptions in either are
 * printed, never thrown.
 */
package com.soldator.dews;

import android.app.Activity;
import android.app.ProgressDialog;

public class Dialogutils {
    public static ProgressDialog thisProgDialog;

    public static void showProgressDialog(Activity context) {
        try {
            thisProgDialog = new ProgressDialog(context);
            thisProgDialog.setMessage("Loading...");
            if (!thisProgDialog.isShowing()) {
                thisProgDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideProgressDialog(Activity context) {
        try {
            if (thisProgDialog == null)
                thisProgDialog = new ProgressDialog(context);
            if (thisProgDialog.isShowing()) {
                thisProgDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
