/*
 * A single shared instance keeps the last region lists and screen between two calls, so
 * getCityData must run before showDialo. getCityData flattens the nested region records into three
 * index-aligned lists: city list i belongs to province i, and area list [i][j] belongs to city j
 * of that province. showDialo later rebuilds nested records from those lists with toRegions to
 * feed the dialog. loadRegions tries the stored preference text before the bundled file, and parse
 * turns empty, null or malformed JSON into an empty list so that fallback happens. The screen, the
 * listener and the open dialog are held only weakly.
 */
package com.hl.chat.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hl.chat.R;
import com.hl.chat.mvp.model.AreaBean;
import com.hl.chat.mvp.model.AreaBeanResult;
import com.hl.chat.mvp.model.CityBean;
import com.hl.chat.mvp.model.ProvinceBean;
import com.hl.chat.view.dialog.CheckAddressDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The province / city / area picker of the profile editor. getCityData fills the caller's three
 * lists from the region data (the server's list cached under "province" once the address screen
 * has loaded it, else the bundled assets/province.json, both [{name, city:[{name, area:[..]}]}]);
 * showDialo lets the user pick from those lists, level by level, and hands the pick to the
 * SelectAddressListener as "province city area".
 */
public class CitySelectUtils {

    /**
     * Read by readAsset only when the stored preference text yields no regions.
     */
    private static final String ASSET = "province.json";
    /**
     * Shared by every caller, so a later getCityData replaces the lists and screen an earlier call
     * stored.
     */
    private static CitySelectUtils instance;

    /**
     * Weak, so the singleton does not keep a closed screen alive; showDialo does nothing once it
     * has been collected.
     */
    private WeakReference<Context> contextRef;
    private List<ProvinceBean> provinces = new ArrayList<>();
    /**
     * Wildcard types let the caller's nested ArrayLists be stored as they are; index i lines up
     * with provinces.get(i).
     */
    private List<? extends List<CityBean>> cities = new ArrayList<>();
    private List<? extends List<? extends List<AreaBean>>> areas = new ArrayList<>();
    /**
     * Weak, so if the caller holds its listener nowhere else it can be collected, and a confirmed
     * pick is then dropped without notice.
     */
    private WeakReference<SelectAddressListener> selectAddressListener;
    /**
     * The dialog from the latest showDialo, kept so the next call can close it before opening
     * another.
     */
    private WeakReference<CheckAddressDialog> dialogRef;

    /**
     * Synchronized, so two threads calling at once both get the same instance.
     */
    public static synchronized CitySelectUtils getInstance() {
        if (instance == null) {
            instance = new CitySelectUtils();
        }
        return instance;
    }

    /**
     * Fills options1 (provinces), options2 (the cities of each province) and options3 (the areas
     * of each city) afresh, and remembers them and the screen for showDialo. addressView is the
     * row that shows the address; the caller updates it when the server has taken the pick.
     */
    public void getCityData(Context context, ArrayList<ProvinceBean> options1, ArrayList<ArrayList<CityBean>> options2,
                            ArrayList<ArrayList<ArrayList<AreaBean>>> options3, TextView addressView) {
        contextRef = new WeakReference<>(context);
        // Clearing first means calling again with the same lists does not append the regions
        // twice.
        options1.clear();
        options2.clear();
        options3.clear();
        for (AreaBeanResult p : loadRegions(context)) {
            ProvinceBean province = new ProvinceBean();
            province.setName(p.getName());
            ArrayList<CityBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<AreaBean>> areaLists = new ArrayList<>();
            // A province with no city list still gets an entry with empty city and area lists,
            // which keeps the three lists aligned.
            if (p.getCity() != null) {
                for (AreaBeanResult.CityBean c : p.getCity()) {
                    CityBean city = new CityBean();
                    city.setName(c.getName());
                    cityList.add(city);
                    ArrayList<AreaBean> areaList = new ArrayList<>();
                    if (c.getArea() != null) {
                        for (String a : c.getArea()) {
                            AreaBean area = new AreaBean();
                            area.setName(a);
                            areaList.add(area);
                        }
                    }
                    // Added even when the city has no areas, so index j here matches index j in
                    // cityList.
                    areaLists.add(areaList);
                }
            }
            options1.add(province);
            options2.add(cityList);
            options3.add(areaLists);
        }
        // These are the caller's own lists, not copies, so changes the caller makes to them later
        // show up in the next showDialo.
        provinces = options1;
        cities = options2;
        areas = options3;
    }

    public void setSelectAddressListener(SelectAddressListener listener) {
        this.selectAddressListener = new WeakReference<>(listener);
    }

    /**
     * Opens the picker on the screen given to getCityData. Nothing happens before getCityData,
     * when that screen is gone, or when there is no region data.
     */
    public void showDialo() {
        Context context = contextRef == null ? null : contextRef.get();
        if (context == null || provinces.isEmpty()
                || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // Only one picker is kept open: a still-showing one from an earlier call is dismissed
        // first.
        CheckAddressDialog previous = dialogRef == null ? null : dialogRef.get();
        if (previous != null && previous.isShowing()) {
            previous.dismiss();
        }
        // toRegions rebuilds the dialog's nested data from the stored lists on every call.
        final CheckAddressDialog picker = new CheckAddressDialog(context, R.style.DialogStyle, toRegions());
        picker.setCanceledOnTouchOutside(true);
        picker.setClicklistener(new CheckAddressDialog.ClickListenerInterface() {
            @Override
            public void doCancel() {
                picker.dismiss();
            }

            @Override
            public void doConfirm(String province, String city, String area) {
                picker.dismiss();
                SelectAddressListener listener = selectAddressListener == null ? null : selectAddressListener.get();
                if (listener != null) {
                    // The three parts are joined with single spaces, so an empty part leaves two
                    // spaces next to each other.
                    listener.listener(province + " " + city + " " + area);
                }
            }
        });
        // Recorded before show so that a repeat showDialo can find and dismiss this dialog.
        dialogRef = new WeakReference<>(picker);
        picker.show();
    }

    private List<AreaBeanResult> toRegions() {
        List<AreaBeanResult> regions = new ArrayList<>();
        for (int i = 0; i < provinces.size(); i++) {
            AreaBeanResult p = new AreaBeanResult();
            p.setName(provinces.get(i).getName());
            List<AreaBeanResult.CityBean> cityList = new ArrayList<>();
            // The size checks here and below cover lists of unequal length; a missing city or area
            // list counts as empty.
            List<CityBean> citiesOfProvince = i < cities.size() ? cities.get(i) : Collections.emptyList();
            for (int j = 0; j < citiesOfProvince.size(); j++) {
                AreaBeanResult.CityBean c = new AreaBeanResult.CityBean();
                c.setName(citiesOfProvince.get(j).getName());
                List<String> names = new ArrayList<>();
                if (i < areas.size() && j < areas.get(i).size()) {
                    for (AreaBean a : areas.get(i).get(j)) {
                        names.add(a.getName());
                    }
                }
                c.setArea(names);
                cityList.add(c);
            }
            p.setCity(cityList);
            regions.add(p);
        }
        return regions;
    }

    private static List<AreaBeanResult> loadRegions(Context context) {
        // String.valueOf turns a null into the text "null", which Gson reads as null, so parse
        // returns an empty list for it.
        String json = String.valueOf(SPUtils.get(context, "province", ""));
        List<AreaBeanResult> regions = parse(json);
        // An empty result, whether from no stored value, bad JSON or an empty array, falls back to
        // the bundled file.
        if (regions.isEmpty()) {
            regions = parse(readAsset(context));
        }
        return regions;
    }

    private static List<AreaBeanResult> parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            // The anonymous TypeToken subclass keeps the generic List type, so Gson builds
            // AreaBeanResult elements rather than maps.
            List<AreaBeanResult> list = new Gson().fromJson(json, new TypeToken<List<AreaBeanResult>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    private static String readAsset(Context context) {
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    public interface SelectAddressListener {
        /**
         * @param address the pick as "province city area"
         */
        void listener(String address);
    }
}
