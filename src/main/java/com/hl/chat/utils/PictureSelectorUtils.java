/*
 * Opens the PictureSelector gallery for images, loading thumbnails with Glide, and offers camera
 * capture, preview, compression and optional cropping. The picks come back through the activity's
 * result callback under PictureConfig.CHOOSE_REQUEST. The caller passes the selection limit, the
 * selection mode, the crop aspect ratio and the crop and GIF switches, and the list is shown as
 * already selected.
 */
package com.hl.chat.utils;

import androidx.fragment.app.FragmentActivity;

import com.hl.chat.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectorUtils {
    /**
     * 开启图片选择器
     *
     * @param list                 已选中的图片
     */
    public static void getPic(FragmentActivity activity, List<LocalMedia> list, int selectConfigBean,
                              int mode, int x, int y, boolean isCrop, boolean isGif) {
        // selectConfigBean is the maximum number of images. At least one must be picked and an
        // empty result cannot be returned. x and y set the starting crop ratio, which matters only
        // when isCrop is true, and free-style cropping lets the user change it.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWithVideoImage(true)
                .maxSelectNum(selectConfigBean)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .setRequestedOrientation(-1)
                .isOriginalImageControl(false)
                .selectionMode(mode)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(isCrop)
                .compress(true)
                .synOrAsy(true)
                .withAspectRatio(x, y)
                .hideBottomControls(true)
                .isGif(isGif)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .selectionMedia(list)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
