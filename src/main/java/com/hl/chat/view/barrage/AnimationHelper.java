/*
 * Builds horizontal slide animations whose duration scales with the distance travelled.
 */
package com.hl.chat.view.barrage;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {

    public static Animation createTranslateAnim(Context context,int fromX,int toX){
        TranslateAnimation translateAnimation=new TranslateAnimation(fromX,toX,0,0);
        // Gives 3000 ms per full screen width: on a 1080 px screen, 1080 to 0 takes 3000 ms and
        // 540 to 0 takes 1500 ms.
        translateAnimation.setDuration((long)(Math.abs(toX-fromX)*1.0f/BarrageTools.getScreenWidth(context)*3000));
        translateAnimation.setInterpolator(new DecelerateAccelerateInterpolator());
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }
}
