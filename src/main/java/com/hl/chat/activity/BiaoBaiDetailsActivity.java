/*
 * Shows one post between a sender and a receiver, with its gifts, like count, liker avatars and a
 * paged comment list. initData sends two asynchronous POSTs: lst_one fetches the post, which
 * getDetail writes into the header views, and commentAllList fetches a page of comments into the
 * adapter. initView wires reply targeting through main_id and comment_id, plus pull-to-refresh and
 * load-more paging driven by page. Comments are sent through the presenter, and the releaseComment
 * callback bumps the count and reloads. A like tap toggles is_zan and fabulous on the cached
 * listOneBean.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.BiaobaiCommentListAdapterOne;
import com.hl.chat.adapter.ListOneAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.CommentAllListBean;
import com.hl.chat.beanv2.ListOneBean;
import com.hl.chat.mvp.contract.BiaobaiDetailsContract;
import com.hl.chat.mvp.model.BiaoBaiCommentList;
import com.hl.chat.mvp.model.BiaoBaiDetails;
import com.hl.chat.mvp.presenter.BiaoBaiDetailsPresenter;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.SoftInputUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.nineView.NineGridImageView;
import com.hl.chat.view.nineView.NineGridImageViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BiaoBaiDetailsActivity extends BaseMvpActivity<BiaoBaiDetailsPresenter> implements BiaobaiDetailsContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_image)
    CircleImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_vip_is)
    ImageView iv_vip_is;
    @BindView(R.id.iv_vip_is_other)
    ImageView iv_vip_is_other;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.iv_xin)
    ImageView ivXin;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_liwu)
    ImageView ivLiwu;
    @BindView(R.id.rl_gift)
    NineGridImageView rlGift;
    @BindView(R.id.iv_image_other)
    CircleImageView ivImageOther;
    @BindView(R.id.tv_name_other)
    TextView tvNameOther;
    @BindView(R.id.tv_age_other)
    TextView tvAgeOther;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_zujia)
    TextView tvZujia;
    @BindView(R.id.rl_head)
    RecyclerView rlHead;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_comment_list)
    RecyclerView rlCommentList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.ll_song)
    LinearLayout llSong;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tv_zhufu_num)
    TextView tvZhufuNum;
    /**
     * Holds nothing in this class; the gift grid builds its own local list in getDetail.
     */
    private List<String> mList = new ArrayList<>();
    private BiaobaiCommentListAdapterOne biaobaiCommentListAdapterOne;
    private ListOneAdapter biaobaiheadListAdapter;
    /**
     * One-based comment page sent to commentAllList. Refresh, posting a comment and onFail paths
     * reset or roll it back so it matches the rows shown.
     */
    private int page = 1;
    private int limit = 15;
    /**
     * Backing list handed to the comment adapter in initView; setNewData and addData replace or
     * extend what the adapter shows.
     */
    private List<CommentAllListBean.DataBean.DataBean2> mList1 = new ArrayList<>();
    /**
     * Top-level comment being replied to, sent as main_id when posting; "0" means a new top-level
     * comment.
     */
    private String main_id = "0";
    /**
     * Sub-comment being replied to within main_id; "0" when replying to the top-level comment
     * itself or not replying.
     */
    private String comment_id = "0";
    /**
     * Sender and receiver uids, set by getDetail. Both stay null until the details request
     * succeeds.
     */
    public String sendUid;
    public String loveUid;
    private int zanNum;
    private int commentNum;
    /**
     * Parsed details response, null until lst_one succeeds. The like handler and releaseComment
     * read and mutate its first item as the local source of truth.
     */
    ListOneBean listOneBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the inflated layout; the views are null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_biao_bai_details;
    }

    @Override
    protected void initData() {
        // Both requests start at once and finish in any order. Each opens the loading dialog, and
        // each success or failure closes it.
        commentAllList(getIntent().getStringExtra("id"));
        lst_one(getIntent().getStringExtra("id"));
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the own-profile screen when the stored login uid equals the sender,
                // otherwise the friend profile. Before details load, sendUid is null and
                // String.valueOf gives "null", so the friend screen opens with a null uid extra.
                if (SPUtils.get(mContext,"uid","").equals(String.valueOf(sendUid))){
                    mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtra("uid",sendUid));
                }else {
                    mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class).putExtra("uid",sendUid));
                }
            }
        });
        ivImageOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SPUtils.get(mContext,"uid","").equals(String.valueOf(loveUid))){
                    mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtra("uid",loveUid));
                }else {
                    mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class).putExtra("uid",loveUid));
                }
            }
        });
        tvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps until the details have loaded, since the like handler reads fields
                // of listOneBean.
                if (listOneBean != null) {
                    giveLikeConfession(getIntent().getStringExtra("id"));
                }
            }
        });
    }
    /**
     * Requests comments for the post at the current page, 5 per request, and updates both the
     * adapter and the refresh layout's spinners.
     */
    private void commentAllList(String id) {
        ProgressDialogUtils.createLoadingDialog(BiaoBaiDetailsActivity.this);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("dynamic_id", id);
        map1.put("page", page);
        map1.put("limit", 5);
        OkHttpManager.getInstance(BiaoBaiDetailsActivity.this).postByAsyn(Apiv2Config.commentAllList, map1, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                // Undoes the increment from load-more so a retry asks for the same page. For
                // example, a failed page 3 leaves page at 2, and the next load-more requests 3
                // again. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String status, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson json = new Gson().fromJson(result, BaseJson.class);
                if (json.getCode() == Constants.SUCCESS) {
                    CommentAllListBean bean = new Gson().fromJson(result, CommentAllListBean.class);
                    // A non-empty page 1 replaces the list (refresh or post-comment reload), while
                    // a later page appends. An empty later page marks the end, so load-more stops;
                    // an empty page 1 just ends the refresh and the empty view shows.
                    if (bean.getData().getData().size() > 0) {
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            biaobaiCommentListAdapterOne.setNewData(bean.getData().getData());
                        } else {
                            refreshLayout.finishLoadMore();
                            biaobaiCommentListAdapterOne.addData(bean.getData().getData());
                        }
                    } else {
                        if (page > 1){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                    }
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), json.getMsg());
                }
            }
        });

    }

    /**
     * 加载表白详情
     */
    private void lst_one(String id) {
        // Loads the post. The response is expected to hold at least one item, because this
        // callback and getDetail read index 0 directly.
        ProgressDialogUtils.createLoadingDialog(BiaoBaiDetailsActivity.this);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("id", id);
        OkHttpManager.getInstance(BiaoBaiDetailsActivity.this).postByAsyn(Apiv2Config.lst_one, map1, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String status, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson json = new Gson().fromJson(result, BaseJson.class);
                if (json.getCode() == Constants.SUCCESS) {
                    listOneBean = new Gson().fromJson(result, ListOneBean.class);
                    getDetail(listOneBean);
                    // Builds a new liker-avatar adapter on every successful load, so a refresh
                    // swaps in fresh data rather than merging. The avatars are laid out in a
                    // horizontal row.
                    biaobaiheadListAdapter = new ListOneAdapter(R.layout.item_biaobai_head_list, listOneBean.getData().getData().get(0).getLike_part());
                    rlHead.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    rlHead.setAdapter(biaobaiheadListAdapter);
                    biaobaiheadListAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showToast(MyApplication.getContext(), json.getMsg());
                }
            }
        });
    }
    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("表白详情");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar's up arrow closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Stops the comment list from taking focus or nested-scrolling itself, so scrolling is
        // left to the surrounding layout.
        rlCommentList.setFocusable(false);
        rlCommentList.setNestedScrollingEnabled(false);
        biaobaiCommentListAdapterOne = new BiaobaiCommentListAdapterOne(R.layout.item_biaobai_comment_list_one, mList1);
        rlCommentList.setLayoutManager(new LinearLayoutManager(mContext));
        // Shown by the adapter whenever mList1 has no rows.
        biaobaiCommentListAdapterOne.setEmptyView(View.inflate(mContext, R.layout.layout_comment_empty, null));
        rlCommentList.setAdapter(biaobaiCommentListAdapterOne);
        biaobaiCommentListAdapterOne.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The reply button on a top-level comment targets that comment as a whole, so
                    // comment_id is cleared back to "0" before the keyboard opens.
                    case R.id.tv_hf_1:
                        main_id = "" + biaobaiCommentListAdapterOne.getItem(position).getId();
                        comment_id = "0";
                        SoftInputUtils.showSoftInput(etContent, BiaoBaiDetailsActivity.this);
                        break;
                }
            }
        });
        biaobaiCommentListAdapterOne.setOnItemHfClickListener(new BiaobaiCommentListAdapterOne.ItemHfClickListener() {
            @Override
            public void itemHf(int sonPosition, int position) {
                main_id = "" + biaobaiCommentListAdapterOne.getItem(position).getId();
                if (biaobaiCommentListAdapterOne.getItem(position).getSon() == null) {
                    comment_id = "0";
                } else {
                    comment_id = "" + biaobaiCommentListAdapterOne.getItem(position).getSon().get(sonPosition).getId();
                }
                SoftInputUtils.showSoftInput(etContent, BiaoBaiDetailsActivity.this);
            }
        });
        // Reloads both the details and page 1 of comments. Re-running initData also re-sets the
        // click listeners, which replace rather than stack.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData();
        });
        // Advances the page before requesting it; commentAllList's failure path rolls it back.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            commentAllList(getIntent().getStringExtra("id"));
        });
    }

    @Override
    public BiaoBaiDetailsPresenter createPresenter() {
        return new BiaoBaiDetailsPresenter();
    }

    @Override
    public void getDetails(BiaoBaiDetails user) {

    }

    /**
     * Posts the trimmed input as a comment or reply using the current main_id and comment_id.
     * Blank or whitespace-only text shows a toast and sends nothing.
     */
    public void onClick() {
        if (etContent.getText().toString().trim().equals("")) {
            ToastUtils.showToast(mContext, "请输入评论内容");
            return;
        }
        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
        // Reset so the comment reload in releaseComment replaces the list from page 1 instead of
        // appending it to a later page.
        page = 1;
        presenter.releaseComment(getIntent().getStringExtra("id"), etContent.getText().toString().trim(), "", comment_id, main_id);


    }

    @Override
    public void getCommentList(BiaoBaiCommentList commentAllListBean) {


    }

    /**
     * Fills the header from the first data item: both users' avatars, names, ages, VIP badges,
     * price, gifts, like and comment counts, and the message. It also records both uids for the
     * avatar click handlers.
     */
    public void getDetail(ListOneBean user) {
        sendUid = String.valueOf(user.getData().getData().get(0).getUid());
        loveUid = String.valueOf(user.getData().getData().get(0).getLove_uid());
        if (user.getData().getData().get(0).getSend_user().getIs_vip() == 1) {
            iv_vip_is.setVisibility(View.VISIBLE);
        } else {
            iv_vip_is.setVisibility(View.GONE);
        }
        if (user.getData().getData().get(0).getReceive_user().getIs_vip() == 1) {
            iv_vip_is_other.setVisibility(View.VISIBLE);
        } else {
            iv_vip_is_other.setVisibility(View.GONE);
        }
        GlideUtils.load(mContext, user.getData().getData().get(0).getSend_user().getAvatar(), ivImage, new RequestOptions());
        tvName.setText(user.getData().getData().get(0).getSend_user().getName());
        tvAge.setText(user.getData().getData().get(0).getSend_user().getAge() + "");
        // Sender sex 1 gets the man age badge and 2 the woman badge; any other value leaves the
        // layout's default background.
        if (user.getData().getData().get(0).getSend_user().getSex() == 1) {
            tvAge.setBackgroundResource(R.drawable.ic_man_age);
        }
        if (user.getData().getData().get(0).getSend_user().getSex() == 2) {
            tvAge.setBackgroundResource(R.drawable.ic_woman_age);
        }
        tvMoney.setText(user.getData().getData().get(0).getPrice() + "金币");
        // Only turns the icon on when is_optimum is 1; any other value leaves the layout's own
        // visibility.
        if (user.getData().getData().get(0).getIs_optimum() == 1) {
            ivXin.setVisibility(View.VISIBLE);
        }
        NineGridImageViewAdapter imageAdapter = new NineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String url) {
                GlideUtils.load(mContext, url, imageView, new RequestOptions());
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }
        };
        List<String> list = new ArrayList<>();
        // Collects one image per gift and binds the grid only when there is at least one. With no
        // gifts the grid keeps whatever adapter and images it already had.
        if (user.getData().getData().get(0).getGift_lst().size() > 0) {
            for (int i = 0; i < user.getData().getData().get(0).getGift_lst().size(); i++) {
                list.add(user.getData().getData().get(0).getGift_lst().get(i).getImage());
            }
            rlGift.setAdapter(imageAdapter);
            rlGift.setImagesData(list);
        }

        GlideUtils.load(mContext, user.getData().getData().get(0).getReceive_user().getAvatar(), ivImageOther, new RequestOptions());
        tvNameOther.setText(user.getData().getData().get(0).getReceive_user().getName());
        tvAgeOther.setText(user.getData().getData().get(0).getReceive_user().getAge() + "");
        // Unlike the sender, the receiver gets the woman badge for any sex other than 1, e.g. 0 or
        // 2.
        if (user.getData().getData().get(0).getReceive_user().getSex() == 1) {
            tvAgeOther.setBackgroundResource(R.drawable.ic_man_age);
        } else {
            tvAgeOther.setBackgroundResource(R.drawable.ic_woman_age);
        }
        tvCommentNum.setText("评论 " + user.getData().getData().get(0).getComment_number());
        // The like count appears twice, in the blessing sentence and on the like button;
        // giveLikeConfession later rewrites both.
        zanNum = user.getData().getData().get(0).getFabulous();
        tvZhufuNum.setText("等" + zanNum + "人祝福");
        tvZan.setText(String.valueOf(zanNum));
        commentNum = user.getData().getData().get(0).getComment_number();
        // The pronoun in the message prefix follows the receiver's sex: 1 gets the male form, and
        // anything else the female form.
        if (user.getData().getData().get(0).getReceive_user().getSex() == 1) {
            tvDes.setText("并对他说：" + user.getData().getData().get(0).getContent());
        } else {
            tvDes.setText("并对她说：" + user.getData().getData().get(0).getContent());
        }
    }

    /**
     * Runs after a comment is posted. It updates the visible count, clears the input and reply
     * target, and reloads the comments.
     */
    @Override
    public void releaseComment(Object user) {
        if (listOneBean.getData().getData().get(0) != null) {
            // Shows the count plus one and keeps it in listOneBean, so the next comment counts on.
            int number = listOneBean.getData().getData().get(0).getComment_number() + 1;
            listOneBean.getData().getData().get(0).setComment_number(number);
            tvCommentNum.setText("评论 " + number);
        }
        etContent.setText("");
        // Back to "0" so the next comment is top-level unless a reply button is tapped again.
        main_id = "0";
        comment_id = "0";
        commentAllList(getIntent().getStringExtra("id"));
    }

    /**
     * Ends any running refresh or load-more spinner and closes the loading dialog when a presenter
     * request fails.
     */
    @Override
    public void onFail() {
        super.onFail();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * Toggles the current user's like on the post, then mirrors the change locally instead of
     * reloading the details.
     */
    private void giveLikeConfession(String id) {
        ProgressDialogUtils.createLoadingDialog(BiaoBaiDetailsActivity.this);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("dynamic_id", id);
        OkHttpManager.getInstance(BiaoBaiDetailsActivity.this).postByAsyn(Apiv2Config.giveLikeConfession, map1, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String status, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson json = new Gson().fromJson(result, BaseJson.class);
                if (json.getCode() == Constants.SUCCESS) {
                    // The new count comes from the cached is_zan, not from the response. For
                    // example, fabulous 7 with is_zan 1 becomes 6 and is_zan 0; with is_zan 0 it
                    // becomes 8 and is_zan 1.
                    int zan = listOneBean.getData().getData().get(0).getFabulous();

                    if (listOneBean.getData().getData().get(0).getIs_zan() == 1) {
                        //说明当前的状态是点赞了的
                        zan -= 1;
                        listOneBean.getData().getData().get(0).setIs_zan(0);
                    } else {
                        //说明当前的状态是未点赞的
                        zan += 1;
                        listOneBean.getData().getData().get(0).setIs_zan(1);

                    }
                    // Writes the new count back to listOneBean so the next tap toggles from the
                    // updated values.
                    listOneBean.getData().getData().get(0).setFabulous(zan);
                    tvZan.setText(String.valueOf(zan));
                    tvZhufuNum.setText("等" + zan + "人祝福");
                }else {
                    ToastUtils.showToast(MyApplication.getContext(), json.getMsg());
                }

            }
        });

    }

}
