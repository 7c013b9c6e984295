/*
 * Callback that passes a tapped complaint item to its handler.
 */
package com.soldator.dews.listener;

import com.soldator.dews.models.ComplainModel;

public interface OnComplainClickListener {

    void onComplainClick(ComplainModel model);
}
