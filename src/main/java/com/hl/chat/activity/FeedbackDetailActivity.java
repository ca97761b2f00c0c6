/*
 * Shows one earlier feedback entry that the list screen passes in the intent. It displays the
 * entry's pictures in a four-column grid, its body text, number and creation time, and either the
 * reply text or a not-replied label. Nothing is fetched from the network and no presenter is
 * created.
 */
package com.hl.chat.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.adapter.GridImageAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.base.IPresenter;
import com.hl.chat.beanv2.FeedBackListBean;
import com.hl.chat.manager.FullyGridLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class FeedbackDetailActivity extends BaseMvpActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_image)
    RecyclerView rlImage;
    @BindView(R.id.tv_body)
    TextView tv_body;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.liner_hf)
    LinearLayout liner_hf;
    @BindView(R.id.tv_hf)
    TextView tv_hf;
    private GridImageAdapter gridImageAdapter;

    private FullyGridLayoutManager manager;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * This placeholder is replaced in initData by the entry taken from the intent.
     */
    private FeedBackListBean.DataBean dataBean = new FeedBackListBean.DataBean();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("反馈进度详情");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//设置不显示标题
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rlImage.setLayoutManager(manager);
        gridImageAdapter = new GridImageAdapter(this);
        gridImageAdapter.setSelectMax(Constants.selectMax);
        gridImageAdapter.setList(selectList);
        gridImageAdapter.setTag(1);
        rlImage.setAdapter(gridImageAdapter);
    }

    @Override
    protected void initData() {
        // The key must match the one FeedbackListActivity uses. A missing extra leaves dataBean
        // null, and the loop below then throws.
        dataBean = (FeedBackListBean.DataBean) getIntent().getSerializableExtra("feedBackListBean");
        // Each image string becomes the path of a LocalMedia, so the same grid adapter used for
        // picking can show the entry's pictures.
        for (int i = 0; i < dataBean.getImgs().size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(dataBean.getImgs().get(i));
            selectList.add(localMedia);
        }
        // Uses gridImageAdapter, so initView must already have run.
        gridImageAdapter.setList(selectList);
        gridImageAdapter.notifyDataSetChanged();
        tv_body.setText(dataBean.getBody());
        tv_2.setText("咨询单号：" + dataBean.getNo());
        tv_3.setText("反馈时间：" + dataBean.getCreated_at());
        // Only status 1 counts as replied; any other value shows 未回复 even if reply text is
        // present.
        if (dataBean.getStatus() == 1) {
            tv_hf.setText(dataBean.getReply_txt());
        } else {
            tv_hf.setText("未回复");
        }
    }


    /**
     * No presenter is needed because this screen makes no requests.
     */
    @Override
    public IPresenter createPresenter() {
        return null;
    }

}
