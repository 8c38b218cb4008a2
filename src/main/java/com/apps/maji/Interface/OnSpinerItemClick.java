/*
 * Callbacks for a picked item with its position, or a tapped view.
 */
package com.apps.maji.Interface;

import android.view.View;

public interface OnSpinerItemClick {
    public void onClick(String item, int position);

    void onTextClick(View view);
}
