/*
 * Callback with four position-indexed handlers; three also receive the triggering View and a
 * checked flag.
 */
package com.hl.chat.interfaces;

import android.view.View;

public interface EditShopCartNumListener {

    //I+
    void doIncrease(int positin, View v, boolean isChecked);

    //I-
    void doDecrease(int positin, View v, boolean isChecked);

    //手动更新购买数量
    void doUpdate(int positin, View v, boolean isChecked);

    void childDelete(int positon);
}
