/*
 * Lets the user pick a province, then a city, then an area from a nested AreaBeanResult list, all
 * in one bottom-anchored RecyclerView. A single string list backs the adapter and is cleared and
 * refilled in place at each level. position1 records the current level, while province, city and
 * area hold the chosen indexes. Only the final tap reaches doConfirm with the three names.
 * tv_cancle reports doCancel, and neither path dismisses the dialog itself.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.adapter.AddressContentAdapter;
import com.hl.chat.mvp.model.AreaBeanResult;

import java.util.ArrayList;
import java.util.List;

public class CheckAddressDialog extends Dialog {
    private int check = 0;
    private ClickListenerInterface clickListenerInterface;
    Context mcontext;
    List<AreaBeanResult> contactList;
    /**
     * The selected index for each level, which stays -1 until that level is chosen.
     */
    private int province = -1;
    private int city = -1;
    private int area = -1;
    /**
     * The current level: -1 shows provinces, 1 shows cities, 2 shows areas.
     */
    private int position1 = -1;

    public CheckAddressDialog(@NonNull Context context, @StyleRes int themeResId, List<AreaBeanResult> contactList) {
        super(context, themeResId);
        this.mcontext = context;
        this.contactList = contactList;
        init(mcontext, contactList);
    }


    public void init(Context mcontext, List<AreaBeanResult> contactList) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_checkaddress, null);
        setContentView(view);

        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_address);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mcontext);
        List<String> list = new ArrayList<>();

        // Starts at the top level with one row per province name; an empty contactList gives an
        // empty list.
        for (AreaBeanResult bean : contactList) {
            list.add(bean.getName());
        }

        AddressContentAdapter addressContentAdapter = new AddressContentAdapter(list);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(addressContentAdapter);
        addressContentAdapter.notifyDataSetChanged();
        tv_cancle.setOnClickListener(v -> {
            clickListenerInterface.doCancel();
        });

        addressContentAdapter.setOnItemClickListener((quickAdapter, view12, position) -> {
            //一级分类
            if (position1 == -1) {
                // For example, tapping row 3 sets province to 3 and replaces the rows with that
                // province's city names.
                province = position;
                list.clear();
                // This local list shadows the city field only within this branch; the index
                // assignment in the next branch writes to the field.
                List<AreaBeanResult.CityBean> city = contactList.get(province).getCity();

                for (AreaBeanResult.CityBean bean : city) {
                    list.add(bean.getName());
                }

                quickAdapter.notifyDataSetChanged();
                position1 = 1;
                // Scrolls back to the first row so the new level is not shown at the previous
                // scroll offset.
                recyclerView.scrollToPosition(0);
            } else if (position1 == 1) {
                list.clear();
                city = position;
                for (String s : contactList.get(province).getCity().get(city).getArea()) {
                    list.add(s);
                }
                quickAdapter.notifyDataSetChanged();
                position1 = 2;
                recyclerView.scrollToPosition(0);
            } else if (position1 == 2) {
                area = position;
                // Taps on rows 3, 0 and 5 produce doConfirm with province 3's name, city 0's name
                // and the sixth area string. Further taps at this level call doConfirm again with
                // the new area index.
                clickListenerInterface.doConfirm(contactList.get(province).getName(), contactList.get(province).getCity().get(city).getName(), contactList.get(province).getCity().get(city).getArea().get(area));
            }
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(CheckAddressDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {

        void doCancel();

        void doConfirm(String province, String city, String area);

    }

}
