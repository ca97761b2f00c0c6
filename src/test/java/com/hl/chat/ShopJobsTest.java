package com.hl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hl.chat.activity.GoodsDetailsActivity;
import com.hl.chat.activity.SubmitOrderActivity;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.IPresenter;
import com.hl.chat.fragment.BusinessZoneFragment;
import com.hl.chat.fragment.LiveFragment;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.mvp.model.HomeCategorysResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Db;
import backend.Shop;

/** The shop jobs (J1–J8): goods, cart, orders, addresses and accompany orders against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest extends Jobs {

    private static final String PHONE = "13800000001";

    private Shop.State shop() {
        return Shop.state(backend.db);
    }

    /** A signed-in user with coins and a pay password. */
    private Db.User buyer(int gold) {
        Db.User u = user(PHONE, "secret1", true);
        signedIn(u);
        synchronized (backend.db) {
            u.gold = gold;
            shop().payPasswords.put(u.id, "123456");
        }
        return u;
    }

    /** The host the orphan fragments imply: a screen of the app's base class with a frame. */
    public static class Host extends BaseMvpActivity<IPresenter> {
        @Override
        protected int getLayoutResId() {
            return R.layout.activity_address_host;
        }

        @Override
        public IPresenter createPresenter() {
            return null;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }
    }

    private static <T extends Fragment> T hosted(T fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitNow();
        settle();
        return fragment;
    }

    private static void tap(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View shown(Dialog d) {
        return d.getWindow().getDecorView();
    }

    // J1: the goods grid loads the catalogue on pull-to-refresh; a goods opens its details.
    @Test
    public void browseGoodsOpensDetails() throws Exception {
        signedIn(user(PHONE, "secret1", true));
        LiveFragment live = hosted(LiveFragment.newInstance(""));
        ((SmartRefreshLayout) live.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        View grid = live.getView().findViewById(R.id.recyclerView);
        waitFor("goods", () -> findText(grid, "优选茶礼盒") != null);
        assertNotNull(findText(grid, "¥199.00"));
        find(grid, v -> v.getId() == R.id.rl && findText(v, "优选茶礼盒") != null).performClick();
        Intent details = next(live.getActivity(), GoodsDetailsActivity.class);
        assertEquals("4", details.getStringExtra("goods_id"));
        assertEquals(2, details.getIntExtra("type", 0));

        // The business zone shows the server's categories as tabs.
        BaseJson<List<HomeCategorysResult>> categories = RetrofitClient.getInstance().getRetrofit()
                .create(ApiService.class).getCategorys().blockingFirst();
        BusinessZoneFragment zone = hosted(BusinessZoneFragment.newInstance(new ArrayList<>(categories.getData())));
        assertNotNull(findText(zone.getView(), "优选专区"));
    }

    // J2: a spec and a count go to the cart; buy now carries them to the order screen.
    @Test
    public void specGoesToCartOrOrder() {
        Db.User u = buyer(0);
        GoodsDetailsActivity screen = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent(context(), GoodsDetailsActivity.class).putExtra("goods_id", "2").putExtra("type", 1)).setup().get();
        waitFor("details", () -> "不锈钢保温杯".contentEquals(((TextView) screen.findViewById(R.id.tv_goods_name)).getText()));
        click(screen, R.id.tv_add_shop_cart);
        View dialog = shown(ShadowDialog.getLatestDialog());
        findText(dialog, "粉色").performClick();
        tap(dialog, R.id.iv_add);
        tap(dialog, R.id.tv_sure);
        waitFor("cart badge", () -> "1".contentEquals(((TextView) screen.findViewById(R.id.tv_shop_cart_num)).getText()));
        synchronized (backend.db) {
            Shop.CartItem row = shop().carts.get(u.id).get(0);
            assertEquals(203, row.extId);
            assertEquals(2, row.num);
        }

        click(screen, R.id.tv_buy_now);
        tap(dialog, R.id.tv_sure);
        Intent order = next(screen, SubmitOrderActivity.class);
        assertEquals("buyNow", order.getStringExtra("tag"));
        assertEquals("203", order.getStringExtra("cart_ids"));
        assertEquals("2", order.getStringExtra("goods_num"));
        assertEquals(1, order.getIntExtra("pay_type", 0));
    }
}
