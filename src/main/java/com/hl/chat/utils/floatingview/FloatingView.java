/*
 * Keeps one bubble view per instance and moves it between activity content frames. attach keeps a
 * weak reference to the container and the application context, and re-adds an existing bubble
 * there. add builds the bubble from the layout on that context the first time, refreshes its
 * content through onShow, and places it in the current container. remove drops the reference at
 * once and posts both the removal from the parent and the listener's onRemove to the main thread.
 * detach pulls the bubble from a container it sits in and forgets that container if it is the
 * current one.
 */
package com.hl.chat.utils.floatingview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hl.chat.R;
import com.hl.chat.utils.AppUtils;
import com.hl.chat.utils.SPUtils;

import java.lang.ref.WeakReference;

/**
 * The voice-room bubble (layout home_float, room cover in iv_room) shown over whichever activity
 * is attached. attach() is called from every activity's onStart, so the bubble follows the
 * visible screen; add() shows it, remove() takes it away.
 */
public class FloatingView {

    private static FloatingView instance;

    private final int layoutId;
    private final int bottomMarginDp;
    /**
     * Bound to the main looper, so the removal posted by remove() runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FloatingMagnetView mView;
    /**
     * Weak, so holding the current container does not keep a finished activity alive.
     */
    private WeakReference<FrameLayout> mContainer;
    private MagnetViewListener mListener;
    /**
     * The bubble is built on the application context rather than one activity, so it can move
     * between activities.
     */
    private Context appContext;

    protected FloatingView(int layoutId, int bottomMarginDp) {
        this.layoutId = layoutId;
        this.bottomMarginDp = bottomMarginDp;
    }

    public static FloatingView get() {
        if (instance == null) {
            instance = new FloatingView(R.layout.home_float, 120);
        }
        return instance;
    }

    /**
     * Creates the bubble if needed and puts it into the attached activity. Does nothing before
     * the first attach (the bubble is built on the application context taken from there).
     */
    public FloatingView add() {
        if (mView == null) {
            Context context = appContext;
            if (context == null) {
                return this;
            }
            FloatingMagnetView view = new FloatingMagnetView(context);
            // Inflates the layout straight into the magnet view, which becomes the bubble's root.
            LayoutInflater.from(context).inflate(layoutId, view, true);
            view.setLayoutParams(createLayoutParams(context));
            view.setMagnetViewListener(mListener);
            mView = view;
        }
        // onShow runs on every add, including when the view already exists, so the content is
        // refreshed each time.
        onShow(mView);
        addToContainer(getContainer());
        return this;
    }

    /**
     * Hook for filling the bubble each time it is shown; the room bubble loads the room cover.
     */
    protected void onShow(FloatingMagnetView view) {
        View icon = view.findViewById(R.id.iv_room);
        if (!(icon instanceof ImageView)) {
            return;
        }
        Context context = view.getContext();
        // Reads the stored room cover address; when nothing is stored, the empty-string default is
        // used.
        String background = String.valueOf(SPUtils.get(context, "background", ""));
        RequestOptions options = RequestOptions.circleCropTransform();
        // GIF covers load as animated GIFs and others as plain images. Both are cropped to a
        // circle and fall back to gray on error.
        if (AppUtils.getFormatName(background).equals("gif")) {
            Glide.with(context).asGif().load(background).error(R.color.gray1).apply(options).into((ImageView) icon);
        } else {
            Glide.with(context).load(background).error(R.color.gray1).apply(options).into((ImageView) icon);
        }
    }

    /**
     * Takes the bubble away and tells the listener; the next add() builds a new one.
     */
    public FloatingView remove() {
        final FloatingMagnetView view = mView;
        // Cleared before the post, so an add() that runs before the posted removal builds a fresh
        // bubble instead of reusing the one being removed.
        mView = null;
        if (view != null) {
            handler.post(() -> {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                view.onRemove();
            });
        }
        return this;
    }

    public FloatingView attach(Activity activity) {
        return attach(getActivityRoot(activity));
    }

    public FloatingView attach(FrameLayout container) {
        if (container == null) {
            return this;
        }
        mContainer = new WeakReference<>(container);
        // Kept for add(), which cannot build the bubble until some container has been attached.
        appContext = container.getContext().getApplicationContext();
        addToContainer(container);
        return this;
    }

    public FloatingView detach(Activity activity) {
        return detach(getActivityRoot(activity));
    }

    public FloatingView detach(FrameLayout container) {
        // Removes the bubble only from the container it actually sits in, so detaching an activity
        // that already lost it to a newer one leaves it in place.
        if (mView != null && container != null && mView.getParent() == container) {
            container.removeView(mView);
        }
        // Forgets the current container only if it is the one being detached; a late detach from
        // an older activity after a new attach does not clear it.
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }

    public FloatingMagnetView getView() {
        return mView;
    }

    public FloatingView listener(MagnetViewListener magnetViewListener) {
        mListener = magnetViewListener;
        if (mView != null) {
            mView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    private void addToContainer(FrameLayout container) {
        if (mView == null || container == null || mView.getParent() == container) {
            return;
        }
        // A view can have only one parent, so the bubble is taken out of the previous activity's
        // frame first.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        container.addView(mView);
    }

    private FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }

    private FrameLayout.LayoutParams createLayoutParams(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        // The bubble starts at the bottom right. The bottom margin converts bottomMarginDp to
        // pixels, so 120 dp at density 3 is 360 px. The side margins are MARGIN_EDGE pixels.
        params.setMargins(FloatingMagnetView.MARGIN_EDGE, 0, FloatingMagnetView.MARGIN_EDGE, (int) (bottomMarginDp * density));
        return params;
    }

    private static FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        // The android.R.id.content frame is the activity's content area; the method returns null
        // if it is not a FrameLayout.
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return content instanceof FrameLayout ? (FrameLayout) content : null;
    }
}
