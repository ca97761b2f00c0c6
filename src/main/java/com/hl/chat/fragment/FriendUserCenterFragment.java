/*
 * Shows another user's profile page: a menu list whose header holds that user's cp (partner) card
 * and a playable voice clip. newInstance stores the uid and a BodyOtherHomeBean in the arguments.
 * initData then builds the menu entries and calls BodyOtherHome, which reads the bean back, fills
 * the list and, when the RecyclerView exists, attaches the adapter and header. headView inflates
 * the header and stores its child views in fields that BodyOtherHome writes to. The header's voice
 * button creates a MediaPlayerUtils, which onPause and onDestroy stop.
 */
package com.hl.chat.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.FirendUserCenterMenuListAdapter;
import com.hl.chat.base.BaseLazyFragmentOne;
import com.hl.chat.beanv2.BodyOtherHomeBean;
import com.hl.chat.mvp.model.UserCenterMenu;
import com.hl.chat.mvp.presenter.HomeGoodsPresenter;
import com.hl.chat.utils.MediaPlayerUtils;
import com.hl.chat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendUserCenterFragment extends BaseLazyFragmentOne {
    RecyclerView recyclerView;
    private FirendUserCenterMenuListAdapter menuListAdapter;
    private List<UserCenterMenu> mList = new ArrayList<>();
    private String uid = "";
    ImageView iv_cp_head;
    TextView tv_cp_name;
    TextView tv_qinmidu,tv_voice_type;
    TextView tv_select,tv_voice;
    RelativeLayout rlCp;
    String audioPath;
    MediaPlayerUtils mediaPlayerUtils;
    BodyOtherHomeBean bodyOtherHomeBean;
    /**
     * BodyOtherHome reads the bean back under the same "bean" key, so the two key strings must
     * stay equal, and the bean must be Serializable to go into the Bundle.
     */
    public static FriendUserCenterFragment newInstance(String uid, BodyOtherHomeBean bodyOtherHome) {
        FriendUserCenterFragment fragment = new FriendUserCenterFragment();
        Bundle b = new Bundle();
        b.putString("uid", uid);
        b.putSerializable("bean", bodyOtherHome);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected HomeGoodsPresenter createPresenter() {
        return  new HomeGoodsPresenter();
    }

    @Override
    protected void initData() {
        // These two fixed entries go in first, so the adapter always sees them at positions 0 and
        // 1, ahead of the two gift entries that BodyOtherHome appends.
        this.mList.add(new UserCenterMenu("基本信息", R.drawable.ic_jiben_xinxi));
        this.mList.add(new UserCenterMenu("相册", R.drawable.ic_sdlw_line));
        BodyOtherHome();
    }
    /**
     * Needs arguments holding a non-null "bean" whose data has non-null gift lists; otherwise it
     * throws. Each call appends exactly two entries, one for gifts given and one for gifts
     * received. When a list is empty its entry still goes in with an empty title, so the list
     * length does not change. Example: zero gifts given and two received gives "基本信息", "相册", "",
     * "收到礼物".
     */
    public void BodyOtherHome() {
        bodyOtherHomeBean = (BodyOtherHomeBean) getArguments().getSerializable("bean");
        bodyOtherHomeBean.getData().getSkill();
            if (bodyOtherHomeBean.getData().getGift_giv().size()!=0){
                this.mList.add(new UserCenterMenu("送出礼物", R.drawable.ic_jineng_bf));
            }else {
                this.mList.add(new UserCenterMenu("", R.drawable.ic_jineng_bf));
            }
            if (bodyOtherHomeBean.getData().getAccept_gift().size()!=0){
                this.mList.add(new UserCenterMenu("收到礼物", R.drawable.ic_sclw_line));
            }else {
                this.mList.add(new UserCenterMenu("", R.drawable.ic_jineng_bf));
            }
            // With no RecyclerView the method stops after filling mList, so no adapter, header, cp
            // or voice data is set up.
            if(recyclerView == null) {
                return;
            }else {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                menuListAdapter = new FirendUserCenterMenuListAdapter(R.layout.rl_user_center_menu, mList,bodyOtherHomeBean);
                // headView() must run here, before the cp and voice blocks below, because it
                // assigns rlCp, tv_select, iv_cp_head and the text views that those blocks write
                // to.
                menuListAdapter.addHeaderView(headView());
                recyclerView.setAdapter(menuListAdapter);
                //初始化cp数据
                if (bodyOtherHomeBean.getData().getHeader().getCp() != null) {
                    rlCp.setVisibility(View.VISIBLE);
                    tv_select.setVisibility(View.GONE);
                    Glide.with(mContext)
                            .load(bodyOtherHomeBean.getData().getHeader().getCp().getAvatar())
                            .error(R.color.gray1)
                            .into(iv_cp_head);
                    tv_cp_name.setText(bodyOtherHomeBean.getData().getHeader().getCp().getNick());
                    tv_qinmidu.setText("亲密度: " + bodyOtherHomeBean.getData().getHeader().getCp().getQin_mi());
                } else {
                    rlCp.setVisibility(View.GONE);
                    tv_select.setVisibility(View.VISIBLE);
                }
                //初始化音乐数据
                if (bodyOtherHomeBean.getData().getHeader().getVoice() != null) {
                    tv_voice_type.setText(bodyOtherHomeBean.getData().getHeader().getVoice().getName());
                    // The length is shown with a trailing ″ mark; for example, a length of 12 is
                    // displayed as 12″.
                    tv_voice.setText(bodyOtherHomeBean.getData().getHeader().getVoice().getLength() + "″");
                    audioPath = bodyOtherHomeBean.getData().getHeader().getVoice().getPath();
                }
                menuListAdapter.notifyDataSetChanged();
            }
    }
    /**
     * Inflates the header without a parent and keeps its child views in fields, so BodyOtherHome
     * can fill them once the header is attached.
     */
    private View headView() {
        View headView =  View.inflate(mContext, R.layout.layout_friend_user_center_header,null);
        iv_cp_head = headView.findViewById(R.id.iv_cp_head);
        tv_cp_name = headView.findViewById(R.id.tv_cp_name);
        tv_qinmidu = headView.findViewById(R.id.tv_qinmidu);
        TextView tv_cp_tag = headView.findViewById(R.id.tv_cp_tag);
        tv_select = headView.findViewById(R.id.tv_select);
        tv_voice = headView.findViewById(R.id.tv_voice);
        tv_voice_type = headView.findViewById(R.id.tv_voice_type);
        rlCp = headView.findViewById(R.id.rl_cp);
        LinearLayout lincp = headView.findViewById(R.id.ll_cp);
        // Every tap creates a new MediaPlayerUtils. The one from the previous tap is stopped
        // first, and onPause and onDestroy stop the current one.
        tv_voice.setOnClickListener(view -> {
            if (audioPath==null){
                ToastUtils.showToast(MyApplication.getContext(),"音乐链接为空");
            }else {
                if (mediaPlayerUtils != null){
                    mediaPlayerUtils.onStop();
                }
                mediaPlayerUtils = new MediaPlayerUtils();
                mediaPlayerUtils.playMedia(audioPath);

            }

        });
        lincp.setOnClickListener(view -> {});

        return headView;
    }

    @Override
    protected void loadData() {


    }

    @Override
    protected void initView(View view) {
    }






    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_friend_user_center;
    }

    @Override
    public void onFail() {
        super.onFail();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check is needed because no player exists until the voice button is first
        // tapped.
        if (mediaPlayerUtils != null){
            mediaPlayerUtils.onStop();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here keeps a clip from playing on after the page leaves the screen.
        if (mediaPlayerUtils != null){
            mediaPlayerUtils.onStop();
        }
    }

}
