/*
 * Shows the list_item_activity_2 layout and nothing more, with no listeners or state.
 */
package com.soldator.dews;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ListItemActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_item_activity_2);
    }
}
