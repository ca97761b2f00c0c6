/*
 * Routes every click to onClick2; because onClick is final, subclasses can only implement
 * onClick2.
 */
package com.hl.chat.manager;

import android.view.View;

public abstract class OnClickListener2 implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        onClick2(v);
    }

    public abstract void onClick2(View v);

}
