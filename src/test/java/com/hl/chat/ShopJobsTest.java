/*
 * Drives the app's shopping screens under Robolectric against the backend package, whose shop
 * state is read through Shop.state(backend.db), and checks both what each screen shows and what
 * that state holds afterwards. Each test seeds users, cart rows, addresses or orders straight into
 * that state, builds an activity or hosts a fragment, and clicks through it. When a screen starts
 * another, the test builds the next activity from the intent it started. Slow answers are awaited
 * with waitFor on visible text or on Shop fields. Writes to and assertions on the shared state are
 * made while holding the backend.db monitor.
 */
package com.hl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.activity.AddNewAddressActivity1;
import com.hl.chat.activity.AddressManagerActivity1;
import com.hl.chat.activity.ChargebackActivity;
import com.hl.chat.activity.GoodsDetailsActivity;
import com.hl.chat.activity.MineOrderActivity1;
import com.hl.chat.activity.OrderDetailsActivity;
import com.hl.chat.activity.PingtaiPayActivity;
import com.hl.chat.activity.SeckillListActivity;
import com.hl.chat.activity.SubmitOrderActivity;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;
import com.hl.chat.fragment.BusinessZoneFragment;
import com.hl.chat.fragment.LiveFragment;
import com.hl.chat.fragment.ShopCartFragment;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.mvp.model.HomeCategorysResult;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hl.chat.utils.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Db;
import backend.Shop;

/** The shop jobs: goods, cart, orders, addresses and accompany orders against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest extends Jobs {

    /**
     * Phone number that buyer() and the directly signed-in users share; anchor() signs in with a
     * different number, so the buyer and the anchor are distinct users.
     */
    private static final String PHONE = "13800000001";

    /**
     * Gives the shop state: carts and addresses keyed by user id, plus the order list. Callers in
     * this class touch it only inside synchronized (backend.db).
     */
    private Shop.State shop() {
        return Shop.state(backend.db);
    }

    /** A signed-in user with coins and a pay password. */
    private Db.User buyer(int gold) {
        Db.User u = user(PHONE, "secret1", true);
        signedIn(u);
        synchronized (backend.db) {
            // Gold and the pay password are set under the lock after signing in. pay() types
            // "123456" to pass the check, and orderNeedsAddressPasswordAndBalance types "654321"
            // to fail it.
            u.gold = gold;
            u.payPassword = "123456";
        }
        return u;
    }

    private static <T extends Fragment> T hosted(T fragment) {
        // Returns the same fragment after host() and settle(), so callers can read its view in the
        // same expression that creates it.
        host(fragment);
        settle();
        return fragment;
    }

    private static void tap(View root, int id) {
        // performClick returns true only when a click listener is attached, so a view that ignores
        // clicks fails the test here. Idling the main looper afterwards runs whatever the click
        // posted.
        assertTrue(root.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View shown(Dialog d) {
        // The decor view lets findViewById and findText search the dialog's content, which is not
        // part of the activity's view tree.
        return d.getWindow().getDecorView();
    }

    // The goods grid loads the catalogue on pull-to-refresh; a goods opens its details.
    @Test
    public void browseGoodsOpensDetails() throws Exception {
        signedIn(user(PHONE, "secret1", true));
        LiveFragment live = hosted(LiveFragment.newInstance(""));
        ((SmartRefreshLayout) live.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        View grid = live.getView().findViewById(R.id.recyclerView);
        waitFor("goods", () -> findText(grid, "优选茶礼盒") != null);
        assertNotNull(findText(grid, "¥199.00"));
        // Matches the item view with id rl that contains the goods name, the clickable cell rather
        // than the TextView inside it.
        find(grid, v -> v.getId() == R.id.rl && findText(v, "优选茶礼盒") != null).performClick();
        Intent details = next(live.getActivity(), GoodsDetailsActivity.class);
        // The details intent carries the goods id as a string and type 2 for this grid; the tests
        // that open details themselves pass type 1.
        assertEquals("4", details.getStringExtra("goods_id"));
        assertEquals(2, details.getIntExtra("type", 0));

        // The business zone shows the server's categories as tabs.
        BaseJson<List<HomeCategorysResult>> categories = RetrofitClient.getInstance().getRetrofit()
                .create(ApiService.class).getCategorys().blockingFirst();
        // The categories are fetched with a blocking call through the app's own ApiService and
        // handed to newInstance as an ArrayList; one of them must show as a tab title.
        BusinessZoneFragment zone = hosted(BusinessZoneFragment.newInstance(new ArrayList<>(categories.getData())));
        assertNotNull(findText(zone.getView(), "优选专区"));
    }

    // A spec and a count go to the cart; buy now carries them to the order screen.
    @Test
    public void specGoesToCartOrOrder() {
        // No coins are needed, because this flow stops at the order screen without paying.
        Db.User u = buyer(0);
        GoodsDetailsActivity screen = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent(context(), GoodsDetailsActivity.class).putExtra("goods_id", "2").putExtra("type", 1)).setup().get();
        waitFor("details", () -> "不锈钢保温杯".contentEquals(((TextView) screen.findViewById(R.id.tv_goods_name)).getText()));
        click(screen, R.id.tv_add_shop_cart);
        // Add to cart opens a spec dialog. Its decor view is kept and tapped again after buy now
        // below, so the same dialog carries the chosen spec and count into both paths.
        View dialog = shown(ShadowDialog.getLatestDialog());
        findText(dialog, "粉色").performClick();
        // One tap of iv_add gives the count of 2 asserted below, so the dialog starts at 1.
        tap(dialog, R.id.iv_add);
        tap(dialog, R.id.tv_sure);
        waitFor("cart badge", () -> "1".contentEquals(((TextView) screen.findViewById(R.id.tv_shop_cart_num)).getText()));
        synchronized (backend.db) {
            // Choosing 粉色 for goods 2 stores ext id 203 with count 2 in the buyer's cart on the
            // server.
            Shop.CartItem row = shop().carts.get(u.id).get(0);
            assertEquals(203, row.extId);
            assertEquals(2, row.num);
        }

        click(screen, R.id.tv_buy_now);
        // After buy now only tv_sure is tapped and no spec is chosen again, so 203 and 2 in the
        // extras must come from the earlier choice.
        tap(dialog, R.id.tv_sure);
        Intent order = next(screen, SubmitOrderActivity.class);
        assertEquals("buyNow", order.getStringExtra("tag"));
        // For buy now, cart_ids holds the spec's ext id rather than a cart row id, and goods_num
        // holds the count as a string.
        assertEquals("203", order.getStringExtra("cart_ids"));
        assertEquals("2", order.getStringExtra("goods_num"));
        assertEquals(1, order.getIntExtra("pay_type", 0));
    }

    /** Puts a spec and count in the user's cart on the server. */
    private void inCart(Db.User u, int extId, int num) {
        synchronized (backend.db) {
            Shop.CartItem row = new Shop.CartItem();
            // Row ids are 500 plus the ext id, so ext 101 gives row 601. Assertions in this class
            // compare only extId and num.
            row.id = 500 + extId;
            row.extId = extId;
            row.num = num;
            // computeIfAbsent creates the user's list on first use, so repeated calls append rows
            // in call order.
            shop().carts.computeIfAbsent(u.id, k -> new ArrayList<>()).add(row);
        }
    }

    private static View row(View list, String text) {
        // Only direct children of the list match, so the result is the whole row and not a nested
        // text view. The text is used as the assertion message, so a failure names the row that is
        // missing.
        View row = find(list, v -> v.getParent() == list && findText(v, text) != null);
        assertNotNull(text, row);
        return row;
    }

    // The cart lists the server's rows; counts change there, selected rows are settled or deleted.
    @Test
    public void cartChangesCountsSettlesAndDeletes() {
        Db.User u = buyer(0);
        // Two rows: ext 101 (无线蓝牙耳机) with count 1 and ext 301 (手机支架) with count 2.
        inCart(u, 101, 1);
        inCart(u, 301, 2);
        ShopCartFragment cart = hosted(new ShopCartFragment());
        View list = cart.getView().findViewById(R.id.recyclerView);
        waitFor("cart rows", () -> findText(list, "手机支架") != null);
        // The add button on the 手机支架 row raises its count from 2 to 3 on the server, and the row
        // then shows 3.
        tap(row(list, "手机支架"), R.id.add_goods_Num);
        waitFor("count 3", () -> findText(row(list, "手机支架"), "3") != null);
        tap(row(list, "无线蓝牙耳机"), R.id.ck_goods_select);
        // Only the earphones row is selected, so the total is its single price of 199.00. The 手机支架
        // row is not counted even though its count changed.
        assertEquals("199.00", ((TextView) cart.getView().findViewById(R.id.tv_total_price)).getText().toString());
        tap(cart.getView(), R.id.btn_balance);
        Intent order = next(cart.getActivity(), SubmitOrderActivity.class);
        assertEquals("shopCart", order.getStringExtra("tag"));
        // Settling the cart passes the selected rows' ext ids, here only 101, and not the row ids.
        assertEquals("101", order.getStringExtra("cart_ids"));

        // edit_tv is tapped before btn_delete here and in cartNeedsASelection, and tapped again
        // below before btn_balance is used.
        tap(cart.getView(), R.id.edit_tv);
        tap(cart.getView(), R.id.btn_delete);
        tap(shown(ShadowDialog.getLatestDialog()), R.id.tv_sure);
        // The still-selected earphones row is the one deleted. The remaining row on the server is
        // 手机支架, still at the count of 3 set above.
        waitFor("row deleted", () -> findText(list, "无线蓝牙耳机") == null);
        synchronized (backend.db) {
            assertEquals(1, shop().carts.get(u.id).size());
            assertEquals(3, shop().carts.get(u.id).get(0).num);
        }

        // with the last row deleted too, settling starts no order of deleted rows
        tap(row(list, "手机支架"), R.id.ck_goods_select);
        tap(cart.getView(), R.id.btn_delete);
        tap(shown(ShadowDialog.getLatestDialog()), R.id.tv_sure);
        // Waits on the adapter's item count rather than on text, because an empty list has no text
        // to look for.
        waitFor("cart empty", () -> ((androidx.recyclerview.widget.RecyclerView) list).getAdapter().getItemCount() == 0);
        tap(cart.getView(), R.id.edit_tv);
        tap(cart.getView(), R.id.btn_balance);
        // With no rows left to select, settling starts no activity at all.
        assertNull(shadowOf(cart.getActivity()).getNextStartedActivity());
    }

    /** A saved address of the user on the server. */
    private void savedAddress(Db.User u, int id, String name, String province, int isDefault) {
        synchronized (backend.db) {
            Shop.Address a = new Shop.Address();
            a.id = id;
            a.name = name;
            a.mobile = "13800000002";
            a.province = province;
            a.detail = "中关村大街1号";
            // isDefault is 1 or 0. savedAddress(u) makes 张三 (id 900) the default, which the
            // buy-now order screen then shows and the paid order records.
            a.isDefault = isDefault;
            shop().addresses.computeIfAbsent(u.id, k -> new ArrayList<>()).add(a);
        }
    }

    private void savedAddress(Db.User u) {
        savedAddress(u, 900, "张三", "北京市 北京市 海淀区", 1);
    }

    /** The order screen as the goods details start it for "buy now". */
    private static SubmitOrderActivity buyNow(String spec, String num, int payType) {
        // Mirrors the extras that GoodsDetailsActivity puts for buy now in specGoesToCartOrOrder:
        // tag, type 1, pay_type, the spec's ext id as cart_ids and the count as goods_num.
        Intent i = new Intent(context(), SubmitOrderActivity.class).putExtra("tag", "buyNow").putExtra("type", 1)
                .putExtra("pay_type", payType).putExtra("cart_ids", spec).putExtra("goods_num", num);
        SubmitOrderActivity screen = Robolectric.buildActivity(SubmitOrderActivity.class, i).setup().get();
        // The total is filled only once the order's goods have loaded, so its ¥ prefix marks the
        // screen as ready for the caller.
        waitFor("order goods", () -> text(screen, R.id.tv_total_price).startsWith("¥"));
        return screen;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Submits the order screen and types the pay password into the dialog it shows. */
    private static void pay(SubmitOrderActivity screen, String password) {
        // Submitting shows a password dialog. The password is set directly on et_pas, and tv_sure
        // is tapped through the dialog's decor view.
        click(screen, R.id.tv_submit_order);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_pas)).setText(password);
        tap(shown(d), R.id.tv_sure);
    }

    // Buy now, paid from the balance with the pay password, then my orders.
    @Test
    public void buyNowPaysFromBalance() {
        // Starts with 500 coins. Two of ext 101 at 199 each cost 398, which leaves 102.
        Db.User u = buyer(500);
        savedAddress(u);
        SubmitOrderActivity screen = buyNow("101", "2", 1);
        assertEquals("¥398.00", text(screen, R.id.tv_total_price));
        assertEquals("张三", text(screen, R.id.name_tv));
        pay(screen, "123456");
        // A balance payment opens my orders with tag 1. The default of 0 makes a missing extra
        // fail the assertion.
        assertEquals(1, next(screen, MineOrderActivity1.class).getIntExtra("tag", 0));
        synchronized (backend.db) {
            assertEquals(102, u.gold);
            Shop.Order o = shop().orders.get(0);
            assertEquals(398, o.total);
            // A balance-paid order has status 1, while the voucher order in the next test stays at
            // 0 until the platform acts.
            assertEquals(1, o.status);
            assertEquals(900, o.addressId);
        }
    }

    // An 优选 goods is paid outside the app: the platform's accounts, an uploaded voucher, and
    // the order waits for the platform.
    @Test
    public void voucherOrderWaitsForThePlatform() throws Exception {
        Db.User u = buyer(0);
        savedAddress(u);
        // pay_type 2 takes the voucher route for ext 401. The buyer has 0 coins and still has 0
        // after ordering.
        SubmitOrderActivity screen = buyNow("401", "1", 2);
        click(screen, R.id.ll_pay_data);
        // PingtaiPayActivity is built from the intent the order screen started, only to check that
        // the platform's accounts load. The flow then continues on the order screen.
        PingtaiPayActivity accounts = Robolectric.buildActivity(PingtaiPayActivity.class,
                next(screen, PingtaiPayActivity.class)).setup().get();
        waitFor("accounts", () -> text(accounts, R.id.tv_alipay).contains("某某科技有限公司"));
        click(screen, R.id.tv_submit_order);
        // Submitting without a voucher is refused with a toast, before any password dialog
        // appears.
        assertEquals("请上传支付凭证", toast());

        // The permissions in Constants.needPermissions1 are granted before the upload tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.needPermissions1);
        click(screen, R.id.iv_upload);
        LocalMedia media = picture("voucher.jpg", new byte[] {7, 7, 7});
        settle();
        // The picker's answer is delivered by hand: a CHOOSE_REQUEST result with RESULT_OK whose
        // intent holds the three-byte media from picture().
        shadowOf(screen).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, android.app.Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        waitFor("voucher", () -> "成功".equals(toast()));
        pay(screen, "123456");
        // Voucher orders open my orders on tab 0, so the default used here is 1.
        assertEquals(0, next(screen, MineOrderActivity1.class).getIntExtra("tag", 1));
        synchronized (backend.db) {
            Shop.Order o = shop().orders.get(0);
            assertEquals(0, o.status);
            // backend.file reads the stored voucher path with its first character dropped. Its
            // length of 3 matches the bytes uploaded.
            assertEquals(3, backend.file(o.voucher.substring(1)).length);
            assertEquals(0, u.gold);
        }
    }

    /** Picks province, city and district in the area dialog of the address form. */
    private static void pickArea(AddNewAddressActivity1 form) {
        // The area dialog reads the province list cached in SPUtils under "province", so this
        // waits until that value is non-empty.
        waitFor("area list", () -> !"".equals(SPUtils.get(context(), "province", "")));
        click(form, R.id.ll_address);
        View areas = shown(ShadowDialog.getLatestDialog());
        // Province, city and district are clicked in turn. Settling before each click lets the
        // names of the next level appear.
        for (String name : new String[] {"北京市", "北京市", "海淀区"}) {
            settle();
            findText(areas, name).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // From the order screen, a new address through the form, picked for the order.
    @Test
    public void newAddressIsPickedForTheOrder() {
        Db.User u = buyer(0);
        SubmitOrderActivity order = buyNow("301", "1", 1);
        // With no saved address, ll_address opens the address book. The pick intent is kept so the
        // book's result can be routed back to the order screen later.
        click(order, R.id.ll_address);
        Intent pick = next(order, AddressManagerActivity1.class);
        AddressManagerActivity1 book = Robolectric.buildActivity(AddressManagerActivity1.class, pick).setup().get();
        click(book, R.id.tv_add);
        AddNewAddressActivity1 form = Robolectric.buildActivity(AddNewAddressActivity1.class,
                next(book, AddNewAddressActivity1.class)).setup().get();
        type(form, R.id.et_name, "李四");
        type(form, R.id.et_phone, "13900000003");
        pickArea(form);
        type(form, R.id.et_address, "中关村大街2号");
        click(form, R.id.tv_sure);
        // The form finishes only after the save has gone through.
        waitFor("saved", form::isFinishing);
        synchronized (backend.db) {
            Shop.Address a = shop().addresses.get(u.id).get(0);
            assertEquals("北京市 北京市 海淀区", a.province);
            // The user's first address is stored as the default, with the three area names joined
            // by spaces.
            assertEquals(1, a.isDefault);
        }

        View list = book.findViewById(R.id.recyclerView);
        waitFor("address listed", () -> findText(list, "李四") != null);
        row(list, "李四").performClick();
        // Clicking a row in the book opened from the order screen finishes the book with that
        // address as its result.
        assertTrue(book.isFinishing());
        // Robolectric does not pass results between separately built activities, so the book's
        // result code and intent are handed to the order screen by hand against the pick intent.
        shadowOf(order).receiveResult(pick, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("李四", text(order, R.id.name_tv));
        // The address line joins the area string and the detail with no separator between them.
        assertEquals("北京市 北京市 海淀区中关村大街2号", text(order, R.id.address_tv));
    }

    // The address book sets another default and deletes an address on the server.
    @Test
    public void addressBookSetsDefaultAndDeletes() {
        Db.User u = buyer(0);
        savedAddress(u);
        savedAddress(u, 901, "王五", "上海市 上海市 徐汇区", 0);
        AddressManagerActivity1 book = Robolectric.buildActivity(AddressManagerActivity1.class,
                new Intent(context(), AddressManagerActivity1.class).putExtra("pos", 0)).setup().get();
        View list = book.findViewById(R.id.recyclerView);
        waitFor("addresses", () -> findText(list, "王五") != null);
        // ll_default on 王五 sets that address as default. The server must then hold 1 for 王五 at
        // index 1 and 0 for 张三 at index 0.
        tap(row(list, "王五"), R.id.ll_default);
        waitFor("default moved", () -> {
            synchronized (backend.db) {
                return shop().addresses.get(u.id).get(1).isDefault == 1 && shop().addresses.get(u.id).get(0).isDefault == 0;
            }
        });
        // The book reloads after the change; its answer must land before the delete.
        waitFor("default shown", () -> shadowOf(((android.widget.ImageView) row(list, "王五").findViewById(R.id.check)).getDrawable())
                .getCreatedFromResId() == R.drawable.ic_shopcart_check_one);
        // Deleting asks for confirmation in a dialog; after confirming, only 王五 remains on the
        // server.
        tap(row(list, "张三"), R.id.iv_delete);
        tap(shown(ShadowDialog.getLatestDialog()), R.id.tv_sure);
        waitFor("deleted", () -> findText(list, "张三") == null);
        synchronized (backend.db) {
            assertEquals(1, shop().addresses.get(u.id).size());
            assertEquals("王五", shop().addresses.get(u.id).get(0).name);
        }
    }

    /** Another user, who sells an accompany service. */
    private Db.User anchor() {
        Db.User a = user("13800000009", "secret9", true);
        synchronized (backend.db) {
            // The nick is what the accompany orders show as the other party.
            a.nick = "小红";
        }
        return a;
    }

    // 我的 ▸ 我的订单 lists the 优选 orders; 复投 buys the same again from the balance. The
    // accompany tab lists the accompany orders.
    @Test
    public void myOrdersListAndReinvest() {
        // Starts with 600 coins, so buying the 500-coin order again leaves 100.
        Db.User u = buyer(600);
        Db.User anchor = anchor();
        synchronized (backend.db) {
            // An 优选 order whose voucher the platform confirmed.
            Shop.Order o = new Shop.Order();
            o.id = 800;
            o.userId = u.id;
            o.goodsId = 4;
            o.extId = 401;
            o.num = 1;
            o.total = 500;
            // area 2 with status 1 is the confirmed 优选 order that the list shows as 释放中.
            o.area = 2;
            o.status = 1;
            shop().orders.add(o);
            // Adds an accompany order from the buyer to the anchor, shown later on the service
            // tab.
            shop().serviceOrder(u, anchor, "王者荣耀", 2, 100);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.mine);
        settle();
        click(main, R.id.ll_my_order);
        MineOrderActivity1 orders = Robolectric.buildActivity(MineOrderActivity1.class,
                next(main, MineOrderActivity1.class)).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        waitFor("优选 order", () -> findText(list, "释放中") != null);
        // btn_one on the row buys the same goods again from the balance: 600 - 500 = 100 coins
        // remain, and a second order joins the list.
        tap(row(list, "优选茶礼盒"), R.id.btn_one);
        waitFor("second order", () -> list.getAdapter().getItemCount() == 2);
        synchronized (backend.db) {
            assertEquals(100, u.gold);
            assertEquals(2, shop().orders.size());
        }
        // The service tab reuses the same RecyclerView for the accompany orders.
        click(orders, R.id.tv_tab_service);
        waitFor("accompany order", () -> findText(list, "小红") != null);
        assertNotNull(findText(list, "待服务"));
    }

    // The cart's goods paid from the balance show on the tab of my orders that the order screen opens.
    @Test
    public void paidGoodsShowInMyOrders() {
        Db.User u = buyer(500);
        savedAddress(u);
        inCart(u, 101, 1);
        inCart(u, 301, 2);
        // A cart order passes comma-separated ext ids and an empty goods_num, unlike buy now.
        SubmitOrderActivity screen = Robolectric.buildActivity(SubmitOrderActivity.class, new Intent(context(), SubmitOrderActivity.class)
                .putExtra("type", 1).putExtra("tag", "shopCart").putExtra("cart_ids", "101,301").putExtra("pay_type", 1)
                .putExtra("goods_num", "")).setup().get();
        waitFor("order goods", () -> text(screen, R.id.tv_total_price).startsWith("¥"));
        pay(screen, "123456");
        MineOrderActivity1 orders = Robolectric.buildActivity(MineOrderActivity1.class,
                next(screen, MineOrderActivity1.class)).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // Each cart row becomes its own goods order, listed as name*count.
        waitFor("goods orders", () -> findText(list, "无线蓝牙耳机*1") != null && findText(list, "手机支架*2") != null);
        View r = row(list, "手机支架*2");
        assertEquals("38.00", ((TextView) r.findViewById(R.id.tv_total_money)).getText().toString());
        assertEquals("待服务", ((TextView) r.findViewById(R.id.tv_order_status)).getText().toString());
        synchronized (backend.db) {
            // 199 for the earphones plus 2 × 19 = 38 for the stand are charged, which leaves 263.
            assertEquals(500 - 199 - 38, u.gold);
        }
        // The row opens its order's details.
        r.performClick();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                next(orders, OrderDetailsActivity.class)).setup().get();
        // Details show the money with the 金币 suffix. Inside ll_order_content, tv_title holds the
        // goods name and tv_time holds the count.
        waitFor("details", () -> "38.00金币".equals(text(details, R.id.tv_order_money)));
        assertEquals("手机支架", ((TextView) details.findViewById(R.id.ll_order_content).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2", ((TextView) details.findViewById(R.id.ll_order_content).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("待服务", text(details, R.id.tv_order_status));
        assertEquals("主播姓名", text(details, R.id.tv_name_title));
    }

    // An accompany order from my orders: the service starts; another one is charged back.
    @Test
    public void accompanyOrderStartsOrChargesBack() {
        Db.User u = buyer(0);
        Db.User anchor = anchor();
        Shop.ServiceOrder started;
        Shop.ServiceOrder charged;
        synchronized (backend.db) {
            // Two accompany orders are created: 2 of 王者荣耀 at 100 and 1 of 和平精英 at 50. The second
            // one is charged back below.
            started = shop().serviceOrder(u, anchor, "王者荣耀", 2, 100);
            charged = shop().serviceOrder(u, anchor, "和平精英", 1, 50);
        }
        // tag 1 opens my orders directly on the accompany tab.
        MineOrderActivity1 orders = Robolectric.buildActivity(MineOrderActivity1.class,
                new Intent(context(), MineOrderActivity1.class).putExtra("tag", 1)).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        waitFor("orders", () -> findText(list, "王者荣耀*2小时") != null);
        row(list, "王者荣耀*2小时").performClick();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                next(orders, OrderDetailsActivity.class)).setup().get();
        waitFor("details", () -> "小红".equals(text(details, R.id.tv_name)));
        assertEquals("开始服务", text(details, R.id.tv_service));
        click(details, R.id.tv_service);
        waitFor("in service", () -> "服务中".equals(text(details, R.id.tv_order_status)));
        synchronized (backend.db) {
            // Starting the service sets state 3, the same value noChargebackOnceServiceStarted
            // sets to block a chargeback.
            assertEquals(3, started.state);
        }

        // The list activity is still alive, so its second row can be clicked after the first
        // details screen was opened.
        row(list, "和平精英*1小时").performClick();
        OrderDetailsActivity other = Robolectric.buildActivity(OrderDetailsActivity.class,
                next(orders, OrderDetailsActivity.class)).setup().get();
        click(other, R.id.tv_chargeback);
        ChargebackActivity chargeback = Robolectric.buildActivity(ChargebackActivity.class,
                next(other, ChargebackActivity.class)).setup().get();
        click(chargeback, R.id.tv_sure);
        waitFor("charged back", chargeback::isFinishing);
        synchronized (backend.db) {
            // A chargeback sets state 6 and returns the 50 paid to a buyer who had 0.
            assertEquals(6, charged.state);
            assertEquals(50, u.gold);
        }
    }

    // The flash sale lists the goods on sale with their sales against stock.
    @Test
    public void flashSaleListsGoods() {
        signedIn(user(PHONE, "secret1", true));
        SeckillListActivity screen = Robolectric.buildActivity(SeckillListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor("sale", () -> findText(list, "手机支架") != null);
        assertNotNull(findText(list, "不锈钢保温杯"));
        // The earphones are not on sale, so they must not appear in the list.
        assertEquals(null, findText(list, "无线蓝牙耳机"));
        // The bar shows sales against stock for 手机支架, which is 75 here.
        assertEquals(75, ((ProgressBar) row(list, "手机支架").findViewById(R.id.progress)).getProgress());
    }

    // A goods with specs needs one chosen, and a spec sold out is refused by the server.
    @Test
    public void specMustBeChosenAndInStock() {
        Db.User u = buyer(0);
        GoodsDetailsActivity screen = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent(context(), GoodsDetailsActivity.class).putExtra("goods_id", "2").putExtra("type", 1)).setup().get();
        waitFor("details", () -> "不锈钢保温杯".equals(text(screen, R.id.tv_goods_name)));
        click(screen, R.id.tv_add_shop_cart);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the colour is picked, so confirming is refused with a toast and the dialog stays
        // open.
        findText(shown(dialog), "蓝色").performClick();
        tap(shown(dialog), R.id.tv_sure);
        assertEquals("请选择属性", toast());
        assertTrue(dialog.isShowing());

        findText(shown(dialog), "粉色").performClick();
        // With both attributes chosen the request reaches the server, which refuses this spec as
        // out of stock.
        findText(shown(dialog), "500ml").performClick();
        tap(shown(dialog), R.id.tv_sure);
        waitFor("refusal", () -> "库存不足".equals(toast()));
        synchronized (backend.db) {
            // getOrDefault covers a user whose cart list was never created.
            assertTrue(shop().carts.getOrDefault(u.id, new ArrayList<>()).isEmpty());
        }
    }

    // Deleting or settling needs a selected row.
    @Test
    public void cartNeedsASelection() {
        inCart(buyer(0), 101, 1);
        ShopCartFragment cart = hosted(new ShopCartFragment());
        waitFor("cart rows", () -> findText(cart.getView(), "无线蓝牙耳机") != null);
        // No row is selected yet, so settling shows pay_goods and starts no order.
        tap(cart.getView(), R.id.btn_balance);
        assertEquals(context().getString(R.string.pay_goods), toast());
        tap(cart.getView(), R.id.edit_tv);
        tap(cart.getView(), R.id.btn_delete);
        assertEquals(context().getString(R.string.delete_goods), toast());
    }

    // An address, a pay password, the right one, and enough balance.
    @Test
    public void orderNeedsAddressPasswordAndBalance() {
        Db.User u = buyer(100);
        // With no saved address, submitting stops at select_address before any dialog appears.
        click(buyNow("101", "1", 1), R.id.tv_submit_order);
        assertEquals(context().getString(R.string.select_address), toast());

        savedAddress(u);
        SubmitOrderActivity screen = buyNow("101", "1", 1);
        click(screen, R.id.tv_submit_order);
        // Confirming an empty password is refused without reaching the server.
        tap(shown(ShadowDialog.getLatestDialog()), R.id.tv_sure);
        assertEquals(context().getString(R.string.input_transaction_password), toast());
        // The empty-password dialog is dismissed before pay() submits again, which opens the next
        // password dialog.
        ShadowDialog.getLatestDialog().dismiss();
        pay(screen, "654321");
        waitFor("wrong password", () -> "交易密码错误".equals(toast()));
        pay(screen, "123456");
        // The right password passes, but 199 is more than the buyer's 100 coins. Nothing is
        // charged and no order is stored.
        waitFor("balance", () -> "余额不足".equals(toast()));
        synchronized (backend.db) {
            assertEquals(100, u.gold);
            assertTrue(shop().orders.isEmpty());
        }
    }

    // The address form checks each field in turn before saving.
    @Test
    public void addressFormChecksEachField() {
        Db.User u = buyer(0);
        AddNewAddressActivity1 form = Robolectric.buildActivity(AddNewAddressActivity1.class,
                new Intent(context(), AddNewAddressActivity1.class).putExtra("pos", 0)).setup().get();
        // Each submit stops at the first empty or bad field, in this order: name, phone, phone
        // length, area, detail.
        click(form, R.id.tv_sure);
        assertEquals(context().getString(R.string.input_consignee), toast());
        type(form, R.id.et_name, "李四");
        click(form, R.id.tv_sure);
        assertEquals(context().getString(R.string.input_phoneNum), toast());
        // Seven digits fail the phone check, and the eleven-digit number then passes it.
        type(form, R.id.et_phone, "1390000");
        click(form, R.id.tv_sure);
        assertEquals(context().getString(R.string.phoneNum_error), toast());
        type(form, R.id.et_phone, "13900000003");
        click(form, R.id.tv_sure);
        assertEquals(context().getString(R.string.select_province_city), toast());
        pickArea(form);
        click(form, R.id.tv_sure);
        assertEquals(context().getString(R.string.input_details_address), toast());
        // Settling lets any save request land before the assertion. The user's address list was
        // never created, so get returns null.
        settle();
        synchronized (backend.db) {
            assertEquals(null, shop().addresses.get(u.id));
        }
    }

    // An order whose service started can't be charged back.
    @Test
    public void noChargebackOnceServiceStarted() {
        Db.User u = buyer(0);
        Shop.ServiceOrder o;
        synchronized (backend.db) {
            o = shop().serviceOrder(u, anchor(), "王者荣耀", 2, 100);
            o.state = 3;
        }
        ChargebackActivity screen = Robolectric.buildActivity(ChargebackActivity.class,
                new Intent(context(), ChargebackActivity.class).putExtra("id", String.valueOf(o.id))).setup().get();
        click(screen, R.id.tv_sure);
        waitFor("refusal", () -> "服务已开始，不能退单".equals(toast()));
        // The refusal keeps the screen open and leaves the order state and the buyer's coins
        // unchanged.
        assertTrue(!screen.isFinishing());
        synchronized (backend.db) {
            assertEquals(3, o.state);
            assertEquals(0, u.gold);
        }
    }
}
