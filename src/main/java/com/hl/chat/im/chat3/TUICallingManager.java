package com.hl.chat.im.chat3;

import android.content.Context;

import com.hl.chat.MyApplication;
import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.liteav.trtccalling.model.impl.TUICallingImpl;

/**
 * The app's entry to audio/video calls, over the application's TUICalling service.
 */
public class TUICallingManager {

    private static final TUICallingManager instance = new TUICallingManager();
    private TUICalling calling;

    public static TUICallingManager sharedInstance() {
        return instance;
    }

    /**
     * Binds to the call service of the application; done by {@link ServiceInitializer}.
     */
    public synchronized void init(Context context) {
        if (calling == null) {
            calling = TUICallingImpl.sharedInstance(context);
            // a started call opens the call screen
            TRTCAudioCallActivity.listen(context);
        }
    }

    /**
     * Calls the users (one-to-one with a single id).
     */
    public void call(String[] userIds, TUICalling.Type type) {
        init(MyApplication.getContext());
        calling.call(userIds, type);
    }
}
